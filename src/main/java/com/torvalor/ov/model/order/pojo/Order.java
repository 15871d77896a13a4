package com.torvalor.ov.model.order.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Razorpay order created by the paymentOrderId function. amount is in paise.
 */
public class Order {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("amount")
    @Expose
    private long amount;

    @SerializedName("currency")
    @Expose
    private String currency;

    @SerializedName("receipt")
    @Expose
    private String receipt;

    @SerializedName("status")
    @Expose
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The Razorpay checkout options that pay this order: order_id, amount and currency. The
     * caller adds the display name and the prefill fields before opening checkout.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject options = new JSONObject();
        options.put("order_id", id);
        options.put("amount", amount);
        options.put("currency", currency != null ? currency : "INR");
        return options;
    }
}
