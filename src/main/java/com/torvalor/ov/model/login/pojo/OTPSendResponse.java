package com.torvalor.ov.model.login.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvalor.ov.model.common.pojo.Common;

/**
 * Reply of the functions that send an OTP (authUserSendOtp, authUserResendOtp,
 * authUserBySendingOtpToUpdate): the id the OTP is verified against. A common responseCode of
 * 204 on the first send means a newer app version is required and carries no otpId.
 */
public class OTPSendResponse {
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
        @SerializedName("otpId")
        @Expose
        private String otpId;

        public String getOtpId() {
            return otpId;
        }

        public void setOtpId(String otpId) {
            this.otpId = otpId;
        }
    }
}
