/*
 * Gson model for the videoUrlListGet reply. The videos are reached through getData().getUrlList(),
 * and each one is a YoutubeUrl.
 */
package com.torvalor.ov.model.youtube.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvalor.ov.model.common.pojo.Common;

import java.util.ArrayList;

/**
 * Reply of videoUrlListGet: the how-to-earn videos.
 */
public class YoutubeUrlResponse {
    /**
     * The shared common part of the reply, in the same Common type the other replies use.
     */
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
         * Null when the key is absent and empty when the array is. Keeps the order of the JSON
         * array.
         */
        @SerializedName("urlList")
        @Expose
        private ArrayList<YoutubeUrl> urlList;

        public ArrayList<YoutubeUrl> getUrlList() {
            return urlList;
        }

        public void setUrlList(ArrayList<YoutubeUrl> urlList) {
            this.urlList = urlList;
        }
    }
}
