/*
 * Gson model for the takeAtourImageUrl reply. The image URLs are reached through
 * getData().getTakeTourImageUrls() and keep the order of the JSON array.
 */
package com.torvalor.ov.model.take_a_tour.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvalor.ov.model.common.pojo.Common;

import java.util.ArrayList;

/**
 * Reply of takeAtourImageUrl: the image URLs of the app tour, in the order shown.
 */
public class TakeATourResponse {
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

    /**
     * Null if the reply has no data key, so check it before reading the URLs.
     */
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
         * Null when the key is missing. Each element is a plain URL string, not a wrapping object.
         */
        @SerializedName("takeTourImageUrls")
        @Expose
        private ArrayList<String> takeTourImageUrls;

        public ArrayList<String> getTakeTourImageUrls() {
            return takeTourImageUrls;
        }

        public void setTakeTourImageUrls(ArrayList<String> takeTourImageUrls) {
            this.takeTourImageUrls = takeTourImageUrls;
        }
    }
}
