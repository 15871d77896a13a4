/*
 * Gson model of an image-upload reply: a Common header with status and message, and a Data payload
 * describing the stored image by id, URL and whether it is a banner.
 */
package com.torvalor.ov.model.advertise.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvalor.ov.model.common.pojo.Common;

/**
 * Reply of the mall's uploadImage: the image stored for an advertisement.
 */
public class ImageUploadResponseModel {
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
         * Gson leaves this at 0 when the reply has no id.
         */
        @SerializedName("id")
        @Expose
        private int id;

        @SerializedName("url")
        @Expose
        private String url;

        /**
         * A missing key leaves the primitive false, so an absent flag reads the same as a
         * non-banner image.
         */
        @SerializedName("isBannerImage")
        @Expose
        private boolean isBannerImage;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Named getIsBannerImage, after the JSON key, instead of the usual isBannerImage bean
         * form.
         */
        public boolean getIsBannerImage() {
            return isBannerImage;
        }

        public void setIsBannerImage(boolean isBannerImage) {
            this.isBannerImage = isBannerImage;
        }
    }
}
