/*
 * Response wrapper with the same "common" block as AdvertiseBaseModel, but its "data" key holds a
 * single AdvertiseVendorDetail. Either field stays null when its key is missing.
 */
package com.torvalor.ov.model.advertise.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvalor.ov.model.common.pojo.Common;

public class RegistrationResponseModel {
    @SerializedName("common")
    @Expose
    private Common common;

    /**
     * @return The common
     */
    public Common getCommon() {
        return common;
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
    public AdvertiseVendorDetail getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(AdvertiseVendorDetail data) {
        this.data = data;
    }

    /**
     * Declared after the accessors; Gson maps it by its annotation, so the field's position in the
     * class does not matter.
     */
    @SerializedName("data")
    @Expose
    private AdvertiseVendorDetail data;
}
