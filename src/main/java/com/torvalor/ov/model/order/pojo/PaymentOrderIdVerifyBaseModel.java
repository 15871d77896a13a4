/*
 * Gson maps the paymentVerifier reply: "common" goes into Common and "data" into the nested Data.
 * Data holds the payment's status, payment id and order id, each a plain string taken as sent.
 */
package com.torvalor.ov.model.order.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvalor.ov.model.common.pojo.Common;

/**
 * Reply of paymentVerifier: the state of the payment made against an order. data is null while
 * nothing has been paid; paymentStatus is Razorpay's status (e.g. "captured", "failed").
 */
public class PaymentOrderIdVerifyBaseModel {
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
         * Kept as a String, so any status value parses without error instead of failing as an
         * unknown enum constant.
         */
        @SerializedName("paymentStatus")
        @Expose
        private String paymentStatus;

        @SerializedName("paymentId")
        @Expose
        private String paymentId;

        /**
         * The order this payment was made against. It can be compared with Order.getId() of the
         * order created by paymentOrderId.
         */
        @SerializedName("orderId")
        @Expose
        private String orderId;

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public void setPaymentStatus(String paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public String getPaymentId() {
            return paymentId;
        }

        public void setPaymentId(String paymentId) {
            this.paymentId = paymentId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
