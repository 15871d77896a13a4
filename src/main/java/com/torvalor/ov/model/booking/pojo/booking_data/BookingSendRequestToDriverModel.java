package com.torvalor.ov.model.booking.pojo.booking_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvalor.ov.model.common.pojo.Common;

/**
 * Reply of bookingRequestOnSend, which offers a booking to one driver. Only the common header is
 * read: status true means the offer was recorded.
 */
public class BookingSendRequestToDriverModel {
    @SerializedName("common")
    @Expose
    private Common common;

    public Common getCommon() {
        return common;
    }

    public void setCommon(Common common) {
        this.common = common;
    }

    @Override
    public String toString() {
        return "BookingSendRequestToDriverModel{status=" + (common != null ? common.getStatus() : null)
                + ", message=" + (common != null ? common.getMessage() : null) + "}";
    }
}
