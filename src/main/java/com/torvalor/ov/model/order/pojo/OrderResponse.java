package com.torvalor.ov.model.order.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvalor.ov.model.common.pojo.Common;

/**
 * Reply of paymentOrderId: the Razorpay order for a booking and the key id checkout opens with.
 * Data is also kept as JSON in preferences until the payment is confirmed.
 */
public class OrderResponse {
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
        @SerializedName("keyId")
        @Expose
        private String keyId;

        @SerializedName("order")
        @Expose
        private Order order;

        public String getKeyId() {
            return keyId;
        }

        public void setKeyId(String keyId) {
            this.keyId = keyId;
        }

        public Order getOrder() {
            return order;
        }

        public void setOrder(Order order) {
            this.order = order;
        }
    }
}
