package com.torvalor.ov.model.app_main.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvalor.ov.model.common.pojo.Common;

/**
 * Reply of settingsGet: the app settings and the rectangle that place search is biased to.
 * The whole reply is cached as JSON with only @Expose fields, so every field here carries it.
 */
public class AppSettingResponse {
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
        @SerializedName("appSettings")
        @Expose
        private AppSettings appSettings;

        @SerializedName("receivedRectangularBoundsData")
        @Expose
        private RectangularBoundsData receivedRectangularBoundsData;

        public AppSettings getAppSettings() {
            return appSettings;
        }

        public void setAppSettings(AppSettings appSettings) {
            this.appSettings = appSettings;
        }

        public RectangularBoundsData getReceivedRectangularBoundsData() {
            return receivedRectangularBoundsData;
        }

        public void setReceivedRectangularBoundsData(RectangularBoundsData receivedRectangularBoundsData) {
            this.receivedRectangularBoundsData = receivedRectangularBoundsData;
        }
    }
}
