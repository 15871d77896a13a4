/*
 * Gson model of a booking-details reply: the Common header plus a Data payload that wraps a single
 * Booking.
 */
package com.torvalor.ov.model.booking.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.model.common.pojo.Common;

/**
 * Reply of appBookingGetDetails: the current state of one booking.
 */
public class BookingDataResponse {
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
         * Stays null when the reply carries no bookingDetails, so callers should check the Common
         * status before reading it.
         */
        @SerializedName("bookingDetails")
        @Expose
        private Booking bookingDetails;

        public Booking getBookingDetails() {
            return bookingDetails;
        }

        public void setBookingDetails(Booking bookingDetails) {
            this.bookingDetails = bookingDetails;
        }
    }
}
