/*
 * Gson maps the offerListForDriver reply: "common" goes into Common and "data" into
 * OffersDataModel, a separate class rather than a nested Data.
 */
package com.torvalor.ov.model.offers.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvalor.ov.model.common.pojo.Common;

/**
 * Reply of offerListForDriver: the current offers.
 */
public class OffersBaseModel {
    @SerializedName("common")
    @Expose
    private Common common;

    /**
     * Null when the reply has no data object, even though a new OffersDataModel starts with an
     * empty list.
     */
    @SerializedName("data")
    @Expose
    private OffersDataModel data;

    public Common getCommon() {
        return common;
    }

    public void setCommon(Common common) {
        this.common = common;
    }

    public OffersDataModel getData() {
        return data;
    }

    public void setData(OffersDataModel data) {
        this.data = data;
    }
}
