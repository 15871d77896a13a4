/*
 * Top-level Gson response wrapper: the JSON "common" object lands in a Common and the "data"
 * object in an AdvertiseDataModel. A key missing from the JSON leaves its field null.
 */
package com.torvalor.ov.model.advertise.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvalor.ov.model.common.pojo.Common;

public class AdvertiseBaseModel {

    @SerializedName("common")
    @Expose
    private Common common;

    @SerializedName("data")
    @Expose
    private AdvertiseDataModel data;

    /**
     * @return The common
     */
    public Common getCommon() {
        return common;
    }

    /**
     * Public no-argument constructor, which Gson can use to create the instance before filling its
     * fields.
     */
    public AdvertiseBaseModel() {
    }

    /**
     * @param common The common
     */
    public void setCommon(Common common) {
        this.common = common;
    }

    /**
     * @return The data
     */
    public AdvertiseDataModel getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(AdvertiseDataModel data) {
        this.data = data;
    }
}
