/*
 * Tracks a trip's progress through a numeric status, a map of Timestamps keyed by the status
 * number written as text, a map of GeoPoints keyed by strings, and cancellation, timing and
 * payment values. Values arrive through Gson keys or the setters, and getTripSpecificTimeStamp
 * reads the timestamp map by turning a status number into its string key. Like
 * TripFeedbackAndRatingInfo it is not Parcelable, so Booking drops it when written to a Parcel.
 */
package com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.GeoPoint;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class TripStatusInfo {
    /**
     * tripStatus is a long while getTripSpecificTimeStamp takes an int, so a caller passing this
     * value must narrow it first.
     */
    @SerializedName("tripStatus")
    private long tripStatus;

    @SerializedName("cancellationIssueId")
    private String cancellationIssueId;

    /**
     * Keys are strings, so a status must be turned into text before lookup, as
     * getTripSpecificTimeStamp does.
     */
    @SerializedName("tripStatusTimeStampMap")
    private HashMap<String, Timestamp> tripStatusTimeStampMap;

    @SerializedName("tripStatusDriverLocationMap")
    private HashMap<String, GeoPoint> tripStatusDriverLocationMap;

    @SerializedName("pickUpTime")
    private String pickUpTime;

    @SerializedName("tripDuration")
    private long tripDuration;

    @SerializedName("waitingTime")
    private String waitingTime;

    @SerializedName("bookingCancelledBy")
    private String bookingCancelledBy;

    @SerializedName("bookingFareCalculationStatus")
    private String bookingFareCalculationStatus;

    /**
     * Reads false when the source has no value, the same as an explicit false.
     */
    @SerializedName("isCostToCompanyPaid")
    private boolean isCostToCompanyPaid;

    public TripStatusInfo() {
    }

    public String getPickUpTime() {
        return pickUpTime;
    }

    public void setPickUpTime(String pickUpTime) {
        this.pickUpTime = pickUpTime;
    }

    public long getTripStatus() {
        return tripStatus;
    }

    public void setTripStatus(long tripStatus) {
        this.tripStatus = tripStatus;
    }

    public String getCancellationIssueId() {
        return cancellationIssueId;
    }

    public void setCancellationIssueId(String cancellationIssueId) {
        this.cancellationIssueId = cancellationIssueId;
    }

    public long getTripDuration() {
        return tripDuration;
    }

    public void setTripDuration(long tripDuration) {
        this.tripDuration = tripDuration;
    }

    public String getBookingCancelledBy() {
        return bookingCancelledBy;
    }

    public void setBookingCancelledBy(String bookingCancelledBy) {
        this.bookingCancelledBy = bookingCancelledBy;
    }

    public String getWaitingTime() {
        return waitingTime;
    }

    public void setWaitingTime(String waitingTime) {
        this.waitingTime = waitingTime;
    }

    public boolean getIsCostToCompanyPaid() {
        return isCostToCompanyPaid;
    }

    public void setIsCostToCompanyPaid(boolean costToCompanyPaid) {
        isCostToCompanyPaid = costToCompanyPaid;
    }

    public HashMap<String, Timestamp> getTripStatusTimeStampMap() {
        return tripStatusTimeStampMap;
    }

    public void setTripStatusTimeStampMap(HashMap<String, Timestamp> tripStatusTimeStampMap) {
        this.tripStatusTimeStampMap = tripStatusTimeStampMap;
    }

    /**
     * Builds the key by string concatenation, so status 3 looks up "3"; the int parameter hides
     * the tripStatus field. Returns null if no timestamp was stored for that status, and throws
     * NullPointerException if the map itself was never set.
     */
    public Timestamp getTripSpecificTimeStamp(int tripStatus) {

        return getTripStatusTimeStampMap().get(tripStatus + "");

    }

    public HashMap<String, GeoPoint> getTripStatusDriverLocationMap() {
        return tripStatusDriverLocationMap;
    }

    public void setTripStatusDriverLocationMap(HashMap<String, GeoPoint> tripStatusDriverLocationMap) {
        this.tripStatusDriverLocationMap = tripStatusDriverLocationMap;
    }

    public String getBookingFareCalculationStatus() {
        return bookingFareCalculationStatus;
    }

    public void setBookingFareCalculationStatus(String bookingFareCalculationStatus) {
        this.bookingFareCalculationStatus = bookingFareCalculationStatus;
    }
}
