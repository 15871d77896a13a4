package com.torvalor.ov.model.common.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response envelope of the write endpoints, which carry only the common header.
 */
public class CommonResponse {
    @SerializedName("common")
    @Expose
    private Common common;

    /**
     * @return The common
     */
    public Common getCommon() {
        return common;
    }
}
