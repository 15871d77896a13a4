package com.torvalor.ov.model.login.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvalor.ov.model.common.pojo.Common;
import com.torvalor.ov.model.customer.Customer;

/**
 * Reply of authUserVerifyOtp: a custom token to sign in to Firebase with, the user's uid and,
 * for a registered user, the customer profile (null for a new user).
 */
public class OTPVerificationResponse {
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
        @SerializedName("customToken")
        @Expose
        private String customToken;

        @SerializedName("uid")
        @Expose
        private String uid;

        @SerializedName("customer")
        @Expose
        private Customer customer;

        public String getCustomToken() {
            return customToken;
        }

        public void setCustomToken(String customToken) {
            this.customToken = customToken;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public Customer getCustomer() {
            return customer;
        }

        public void setCustomer(Customer customer) {
            this.customer = customer;
        }
    }
}
