/*
 * Holds the rating and text feedback each side of a trip gave, filled through Gson keys or plain
 * setters. It does not implement Parcelable, so Booking leaves it out of its Parcel and it is null
 * on a Booking rebuilt from one.
 */
package com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate;

import com.google.gson.annotations.SerializedName;

public class TripFeedbackAndRatingInfo {
    /**
     * Ratings are doubles with no range check; they read 0.0 when no value was set, the same as a
     * real rating of zero.
     */
    @SerializedName("customerGivenRating")
    private double customerGivenRating;

    @SerializedName("customerGivenFeedback")
    private String customerGivenFeedback;

    @SerializedName("driverGivenRating")
    private double driverGivenRating;

    @SerializedName("driverGivenFeedback")
    private String driverGivenFeedback;



    public TripFeedbackAndRatingInfo() {
    }


    public double getCustomerGivenRating() {
        return customerGivenRating;
    }

    public void setCustomerGivenRating(double customerGivenRating) {
        this.customerGivenRating = customerGivenRating;
    }

    public String getCustomerGivenFeedback() {
        return customerGivenFeedback;
    }

    public void setCustomerGivenFeedback(String customerGivenFeedback) {
        this.customerGivenFeedback = customerGivenFeedback;
    }

    public double getDriverGivenRating() {
        return driverGivenRating;
    }

    public void setDriverGivenRating(double driverGivenRating) {
        this.driverGivenRating = driverGivenRating;
    }

    public String getDriverGivenFeedback() {
        return driverGivenFeedback;
    }

    public void setDriverGivenFeedback(String driverGivenFeedback) {
        this.driverGivenFeedback = driverGivenFeedback;
    }
}
