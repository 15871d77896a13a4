package com.torvalor.ov.model.firebase.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvalor.ov.model.common.pojo.Common;
import com.torvalor.ov.model.customer.Customer;

/**
 * Reply of authUserCreateCustomer and getCustomerById: the customer's profile.
 */
public class CustomerResponse {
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
        @SerializedName("customer")
        @Expose
        private Customer customer;

        public Customer getCustomer() {
            return customer;
        }

        public void setCustomer(Customer customer) {
            this.customer = customer;
        }

        /**
         * For debug logs: tells only whether a customer came back, not its personal details.
         */
        @Override
        public String toString() {
            return "Data{customer=" + (customer != null ? "present" : "null") + "}";
        }
    }
}
