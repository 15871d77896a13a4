/*
 * Gson model for a reply with a common part and a data part. The rental packages are reached
 * through getData().getRentalPackages(), so callers must pass through the nested Data object.
 */
package com.torvalor.ov.model.rental_package;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvalor.ov.model.booking.pojo.cab.RentalPackages;
import com.torvalor.ov.model.common.pojo.Common;

import java.util.ArrayList;

/**
 * A reply carrying the rental packages of a city.
 */
public class RentalPackagesBaseModel {
    /**
     * Filled from the "common" key, and left null by Gson when the reply has no such key.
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
         * Null when the reply has no rentalPackages key. An empty JSON array gives an empty list
         * instead.
         */
        @SerializedName("rentalPackages")
        @Expose
        private ArrayList<RentalPackages> rentalPackages;

        public ArrayList<RentalPackages> getRentalPackages() {
            return rentalPackages;
        }

        public void setRentalPackages(ArrayList<RentalPackages> rentalPackages) {
            this.rentalPackages = rentalPackages;
        }
    }
}
