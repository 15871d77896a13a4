/*
 * Gson model of a save-place reply: the Common header and a Data payload whose PlaceLocationInfo
 * holds the latitude and longitude of the chosen place. Data and PlaceLocationInfo are static
 * nested classes, so Gson can build them without an outer instance.
 */
package com.torvalor.ov.model.booking.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvalor.ov.model.common.pojo.Common;

/**
 * Reply of mapApiSavePlaces: the coordinates of a place picked from the autocomplete list.
 */
public class PlaceSearchAutoCompleteBaseModel {
    @SerializedName("common")
    @Expose
    private Common common;

    @SerializedName("data")
    @Expose
    private Data data;

    public Common getCommon() {
        return common;
    }

    public void setCommon(Common common) {
        this.common = common;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Payload of the reply.
     */
    public static class Data {
        /**
         * Null when the reply has no placeLocationInfo.
         */
        @SerializedName("placeLocationInfo")
        @Expose
        private PlaceLocationInfo placeLocationInfo;

        public PlaceLocationInfo getPlaceLocationInfo() {
            return placeLocationInfo;
        }

        public void setPlaceLocationInfo(PlaceLocationInfo placeLocationInfo) {
            this.placeLocationInfo = placeLocationInfo;
        }
    }

    /**
     * Where the place is.
     */
    public static class PlaceLocationInfo {
        /**
         * Primitive doubles: a missing key leaves 0.0 rather than null, so a reply without
         * coordinates reads as the point 0,0.
         */
        @SerializedName("latitude")
        @Expose
        private double latitude;

        @SerializedName("longitude")
        @Expose
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }
}
