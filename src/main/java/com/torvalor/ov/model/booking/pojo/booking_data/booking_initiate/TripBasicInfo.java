/*
 * Describes where a trip starts and ends, who the customer is, the booking type and counter, two
 * distance values and payment details. It is carried inside a Booking both through Gson keys and
 * through a Parcel. The Parcel constructor and writeToParcel move fourteen values in the same
 * fixed order; paymentDetails is the only field in neither, so it is null on any instance rebuilt
 * from a Parcel. No method checks or converts values: coordinates, distances and counters are
 * stored exactly as set.
 */
package com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TripBasicInfo implements Parcelable {
    @SerializedName("pickUpAddress")
    private String pickUpAddress;
    /**
     * Latitudes and longitudes are plain doubles with no range check; they read 0.0 when never
     * set, which looks the same as a real 0.0 coordinate.
     */
    @SerializedName("pickUpLatitude")
    private double pickUpLatitude;
    @SerializedName("pickUpLongitude")
    private double pickUpLongitude;
    @SerializedName("dropAddress")
    private String dropAddress;
    @SerializedName("destinationLatitude")
    private double destinationLatitude;
    @SerializedName("destinationLongitude")
    private double destinationLongitude;
    /**
     * Not written to a Parcel, so any payment data set here is lost when the object crosses one.
     */
    @SerializedName("paymentDetails")
    private PaymentDetails paymentDetails;
    @SerializedName("couponId")
    private String couponId;
    /**
     * tripDistance and tripDistanceInMeter are separate longs; nothing here derives one from the
     * other, so a caller that sets one must set the other as well if both are read.
     */
    @SerializedName("tripDistance")
    private long tripDistance;
    @SerializedName("customerName")
    private String customerName;
    @SerializedName("customerContactNumber")
    private String customerContactNumber;
    @SerializedName("customerProfile")
    private String customerProfile;
    /**
     * bookingCounter and bookingType are raw ints stored as given, with no check on their range.
     */
    @SerializedName("bookingCounter")
    private int bookingCounter;
    @SerializedName("bookingType")
    private int bookingType;
    @SerializedName("tripDistanceInMeter")
    private long tripDistanceInMeter;

    public TripBasicInfo() {
    }

    /**
     * Reads the pick-up address and coordinates, then the drop address and coordinates, then
     * couponId, tripDistance, three customer strings, two ints and tripDistanceInMeter. Any field
     * added later must be placed at the same position here and in writeToParcel.
     */
    protected TripBasicInfo(Parcel in) {
        pickUpAddress = in.readString();
        pickUpLatitude = in.readDouble();
        pickUpLongitude = in.readDouble();
        dropAddress = in.readString();
        destinationLatitude = in.readDouble();
        destinationLongitude = in.readDouble();
        couponId = in.readString();
        tripDistance = in.readLong();
        customerName = in.readString();
        customerContactNumber = in.readString();
        customerProfile = in.readString();
        bookingCounter = in.readInt();
        bookingType = in.readInt();
        tripDistanceInMeter = in.readLong();
    }

    /**
     * Lets Android rebuild instances, including when Booking reads this type through
     * readParcelable.
     */
    public static final Creator<TripBasicInfo> CREATOR = new Creator<TripBasicInfo>() {
        @Override
        public TripBasicInfo createFromParcel(Parcel in) {
            return new TripBasicInfo(in);
        }

        @Override
        public TripBasicInfo[] newArray(int size) {
            return new TripBasicInfo[size];
        }
    };

    public String getPickUpAddress() {
        return pickUpAddress;
    }

    public void setPickUpAddress(String pickUpAddress) {
        this.pickUpAddress = pickUpAddress;
    }

    public double getPickUpLatitude() {
        return pickUpLatitude;
    }

    public void setPickUpLatitude(double pickUpLatitude) {
        this.pickUpLatitude = pickUpLatitude;
    }

    public double getPickUpLongitude() {
        return pickUpLongitude;
    }

    public void setPickUpLongitude(double pickUpLongitude) {
        this.pickUpLongitude = pickUpLongitude;
    }

    public String getDropAddress() {
        return dropAddress;
    }

    public void setDropAddress(String dropAddress) {
        this.dropAddress = dropAddress;
    }

    public double getDestinationLatitude() {
        return destinationLatitude;
    }

    public void setDestinationLatitude(double destinationLatitude) {
        this.destinationLatitude = destinationLatitude;
    }

    public double getDestinationLongitude() {
        return destinationLongitude;
    }

    public void setDestinationLongitude(double destinationLongitude) {
        this.destinationLongitude = destinationLongitude;
    }

    public PaymentDetails getPaymentDetails() {
        return paymentDetails;
    }

    public void setPaymentDetails(PaymentDetails paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public long getTripDistance() {
        return tripDistance;
    }

    public void setTripDistance(long tripDistance) {
        this.tripDistance = tripDistance;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerContactNumber() {
        return customerContactNumber;
    }

    public void setCustomerContactNumber(String customerContactNumber) {
        this.customerContactNumber = customerContactNumber;
    }

    public String getCustomerProfile() {
        return customerProfile;
    }

    public void setCustomerProfile(String customerProfile) {
        this.customerProfile = customerProfile;
    }

    public int getBookingCounter() {
        return bookingCounter;
    }

    public void setBookingCounter(int bookingCounter) {
        this.bookingCounter = bookingCounter;
    }

    public int getBookingType() {
        return bookingType;
    }

    public void setBookingType(int bookingType) {
        this.bookingType = bookingType;
    }

    public long getTripDistanceInMeter() {
        return tripDistanceInMeter;
    }

    public void setTripDistanceInMeter(long tripDistanceInMeter) {
        this.tripDistanceInMeter = tripDistanceInMeter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fourteen values in the constructor's order; a null string comes back as null, and
     * each double or long comes back with its exact value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pickUpAddress);
        dest.writeDouble(pickUpLatitude);
        dest.writeDouble(pickUpLongitude);
        dest.writeString(dropAddress);
        dest.writeDouble(destinationLatitude);
        dest.writeDouble(destinationLongitude);
        dest.writeString(couponId);
        dest.writeLong(tripDistance);
        dest.writeString(customerName);
        dest.writeString(customerContactNumber);
        dest.writeString(customerProfile);
        dest.writeInt(bookingCounter);
        dest.writeInt(bookingType);
        dest.writeLong(tripDistanceInMeter);
    }
}
