package com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

/**
 * How a booking is paid, part of its tripBasicInfo. mode is the text of the cash or digital
 * choice the customer made; status becomes "COMPLETED" once the fare is paid.
 */
@IgnoreExtraProperties
public class PaymentDetails {

    @SerializedName("mode")
    private String mode;

    @SerializedName("status")
    private String status;

    /**
     * Firestore and Gson build the object through this constructor before filling it.
     */
    public PaymentDetails() {
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
