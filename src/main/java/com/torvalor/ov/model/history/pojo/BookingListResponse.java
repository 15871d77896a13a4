package com.torvalor.ov.model.history.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.model.common.pojo.Common;

import java.util.ArrayList;

/**
 * Reply of appBookingDetailsGetByCustomer: one page of the customer's bookings and the cursor
 * for the next.
 */
public class BookingListResponse {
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
        @SerializedName("bookingList")
        @Expose
        private ArrayList<Booking> bookingList;

        /**
         * Sent back as lastVisible to fetch the page after this one.
         */
        @SerializedName("lastVisible")
        @Expose
        private String lastVisible;

        public ArrayList<Booking> getBookingList() {
            return bookingList;
        }

        public void setBookingList(ArrayList<Booking> bookingList) {
            this.bookingList = bookingList;
        }

        public String getLastVisible() {
            return lastVisible;
        }

        public void setLastVisible(String lastVisible) {
            this.lastVisible = lastVisible;
        }
    }
}
