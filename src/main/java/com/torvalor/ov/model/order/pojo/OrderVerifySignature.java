/*
 * Gson maps the paymentOnCreateSignature reply: "common" goes into Common and "data" into the
 * nested Data, which carries only the one-time password for the trip.
 */
package com.torvalor.ov.model.order.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvalor.ov.model.common.pojo.Common;

/**
 * Reply of paymentOnCreateSignature: once the payment is confirmed, the one-time password that
 * starts the trip.
 */
public class OrderVerifySignature {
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
         * Null when the reply's data object has no oneTimePassword key. The key must carry exactly
         * this name for Gson to fill the field.
         */
        @SerializedName("oneTimePassword")
        @Expose
        private String oneTimePassword;

        public String getOneTimePassword() {
            return oneTimePassword;
        }

        public void setOneTimePassword(String oneTimePassword) {
            this.oneTimePassword = oneTimePassword;
        }
    }
}
