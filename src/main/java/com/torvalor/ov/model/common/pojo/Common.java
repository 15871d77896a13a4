package com.torvalor.ov.model.common.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Header of every Cloud Function reply: whether it worked, a message for the user and a code
 * (200 success; 204 a newer app version is required; 2001 and 4001 as the fare screens read them).
 */
public class Common {
    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("responseCode")
    @Expose
    private int responseCode;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
