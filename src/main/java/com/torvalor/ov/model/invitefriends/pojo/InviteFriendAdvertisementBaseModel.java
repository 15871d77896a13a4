/*
 * Gson maps the referralShareImage reply onto this class: "common" goes into Common and "data"
 * into the nested Data, which carries only the image URL.
 */
package com.torvalor.ov.model.invitefriends.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvalor.ov.model.common.pojo.Common;

/**
 * Reply of referralShareImage: the picture shown on the invite-friends screen.
 */
public class InviteFriendAdvertisementBaseModel {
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
         * Null when the data object has no advtImageURL key. Gson matches the key by this exact
         * name, not by the field name.
         */
        @SerializedName("advtImageURL")
        @Expose
        private String advtImageURL;

        public String getAdvtImageURL() {
            return advtImageURL;
        }

        public void setAdvtImageURL(String advtImageURL) {
            this.advtImageURL = advtImageURL;
        }
    }
}
