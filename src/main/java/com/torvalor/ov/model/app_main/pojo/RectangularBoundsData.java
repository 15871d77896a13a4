/*
 * Carries the two corner coordinates of a rectangle, read from JSON by Gson, with the south-west
 * and north-east points each stored as latitude and longitude.
 */
package com.torvalor.ov.model.app_main.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Missing keys leave a coordinate at 0.0, so an absent corner reads as the point 0,0 instead of
 * raising an error.
 */
@SuppressWarnings("unused")
public class RectangularBoundsData {

    @Expose
    @SerializedName("southWestPointLat")
    private double southWestPointLat;

    @Expose
    @SerializedName("southWestPointLong")
    private double southWestPointLong;

    @Expose
    @SerializedName("northEastPointLat")
    private double northEastPointLat;

    @Expose
    @SerializedName("northEastPointLong")
    private double northEastPointLong;

    public double getSouthWestPointLat() {
        return southWestPointLat;
    }

    public void setSouthWestPointLat(double southWestPointLat) {
        this.southWestPointLat = southWestPointLat;
    }

    public double getSouthWestPointLong() {
        return southWestPointLong;
    }

    public void setSouthWestPointLong(double southWestPointLong) {
        this.southWestPointLong = southWestPointLong;
    }

    public double getNorthEastPointLat() {
        return northEastPointLat;
    }

    public void setNorthEastPointLat(double northEastPointLat) {
        this.northEastPointLat = northEastPointLat;
    }

    public double getNorthEastPointLong() {
        return northEastPointLong;
    }

    public void setNorthEastPointLong(double northEastPointLong) {
        this.northEastPointLong = northEastPointLong;
    }
}
