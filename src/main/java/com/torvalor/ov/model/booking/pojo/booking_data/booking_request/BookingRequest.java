/*
 * Holds one booking request as a plain mutable bean. It carries pickup and drop addresses, pickup
 * and driver coordinates, status and cancel values, charges, earnings, cab preferences and an
 * optional nested outstation record. Gson maps it through the @SerializedName keys, and the
 * Parcelable methods flatten it into an Android Parcel so it can be handed between components.
 * writeToParcel and CREATOR.createFromParcel must stay in lockstep, with the same fields in the
 * same order and matching read/write types, because a Parcel stores no field names. currentRadius
 * is in neither parcel method, so it comes back as 0 after a parcel round trip.
 */
package com.torvalor.ov.model.booking.pojo.booking_data.booking_request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvalor.ov.model.booking.pojo.booking_data.BookedDriverData;
import com.torvalor.ov.model.driver.Driver;

public class BookingRequest implements Parcelable {

    /**
     * Android looks up this public static field named CREATOR by reflection when unparcelling, so
     * renaming it or making it non-static breaks rebuilding BookingRequest from a Parcel.
     */
    public static final Creator<BookingRequest> CREATOR = new Creator<BookingRequest>() {
        @Override
        public BookingRequest createFromParcel(Parcel parcelIn) {
            // Fields are read in the same order writeToParcel writes them
            BookingRequest bookingRequest = new BookingRequest();
            bookingRequest.bookingId = parcelIn.readString();
            bookingRequest.pickUpAddress = parcelIn.readString();
            bookingRequest.pickUpLatitude = parcelIn.readDouble();
            bookingRequest.pickUpLongitude = parcelIn.readDouble();
            bookingRequest.driverLatitude = parcelIn.readDouble();
            bookingRequest.driverLongitude = parcelIn.readDouble();
            // requestStatus is read as a long to match writeLong; reading it with a different
            // width would misalign every later read in this sequence.
            bookingRequest.requestStatus = parcelIn.readLong();
            bookingRequest.pickUpTime = parcelIn.readString();
            bookingRequest.driverId = parcelIn.readString();
            // readParcelable returns null when writeToParcel wrote a null driverDetails, and the
            // given class loader is used to load the class whose name was stored in the parcel.
            bookingRequest.driverDetails = parcelIn.readParcelable(Driver.class.getClassLoader());
            bookingRequest.customerCancelledBookingRequest = parcelIn.readLong();
            bookingRequest.customerId = parcelIn.readString();
            bookingRequest.timestamp = parcelIn.readLong();
            bookingRequest.pickupChargesAfterKm = parcelIn.readDouble();
            bookingRequest.applicablePickupChargesPerKm = parcelIn.readDouble();
            bookingRequest.rewardsOnPickup = parcelIn.readDouble();
            bookingRequest.pickupExceedKm = parcelIn.readDouble();
            bookingRequest.distanceInKm = parcelIn.readString();
            // readInt pairs with the writeInt for bookingType; the neighbouring doubles and longs
            // must not be swapped with it.
            bookingRequest.bookingType = parcelIn.readInt();
            // The nested outstation record is rebuilt by its own CREATOR, or comes back null if
            // none was written.
            bookingRequest.outstationInfo = parcelIn.readParcelable(OutstationInfoForBookingRequest.class.getClassLoader());
            bookingRequest.tripDistance = parcelIn.readString();
            bookingRequest.dropAddress = parcelIn.readString();
            bookingRequest.totalDriverEarning = parcelIn.readString();
            bookingRequest.incentive = parcelIn.readString();
            bookingRequest.driverEarning = parcelIn.readString();
            bookingRequest.driverCabPreference = parcelIn.readLong();
            bookingRequest.userSelectedCabPreference = parcelIn.readString();
            return bookingRequest;
        }

        @Override
        public BookingRequest[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the Parcel framework fills
            // when unparcelling arrays.
            return new BookingRequest[size];
        }
    };

    /**
     * Each key here matches its field name, but Gson reads the annotation, so renaming a Java
     * field leaves the JSON key unchanged.
     */
    @SerializedName("bookingId")
    private String bookingId;

    @SerializedName("pickUpAddress")
    private String pickUpAddress;

    @SerializedName("pickUpLatitude")
    private double pickUpLatitude;

    @SerializedName("pickUpLongitude")
    private double pickUpLongitude;

    @SerializedName("driverLatitude")
    private double driverLatitude;

    @SerializedName("driverLongitude")
    private double driverLongitude;

    @SerializedName("requestStatus")
    private long requestStatus;

    @SerializedName("pickUpTime")
    private String pickUpTime;

    @SerializedName("driverId")
    private String driverId;

    /**
     * Written with writeParcelable, so the object held here must itself be Parcelable.
     */
    @SerializedName("driverDetails")
    private BookedDriverData driverDetails;

    @SerializedName("customerCancelledBookingRequest")
    private long customerCancelledBookingRequest;

    @SerializedName("customerId")
    private String customerId;

    private long timestamp;

    @SerializedName("pickupChargesAfterKm")
    private double pickupChargesAfterKm;

    @SerializedName("applicablePickupChargesPerKm")
    private double applicablePickupChargesPerKm;

    @SerializedName("rewardsOnPickup")
    private double rewardsOnPickup;

    @SerializedName("pickupExceedKm")
    private double pickupExceedKm;

    /**
     * Stored as text and exposed through getDistanceInKM/setDistanceInKM, whose spelling differs
     * from the field name.
     */
    @SerializedName("distanceInKm")
    private String distanceInKm;

    @SerializedName("bookingType")
    private int bookingType;

    @SerializedName("outstationInfo")
    private OutstationInfoForBookingRequest outstationInfo;

    @SerializedName("tripDistance")
    private String tripDistance;

    @SerializedName("dropAddress")
    private String dropAddress;

    @SerializedName("totalDriverEarning")
    private String totalDriverEarning;

    @SerializedName("incentive")
    private String incentive;

    @SerializedName("driverEarning")
    private String driverEarning;

    @SerializedName("driverCabPreference")
    private long driverCabPreference;

    @SerializedName("userSelectedCabPreference")
    private String userSelectedCabPreference;

    private int currentRadius;

    /**
     * createFromParcel needs this no-argument constructor before it assigns the fields one by one.
     */
    public BookingRequest(){
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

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

    public double getDriverLatitude() {
        return driverLatitude;
    }

    public void setDriverLatitude(double driverLatitude) {
        this.driverLatitude = driverLatitude;
    }

    public double getDriverLongitude() {
        return driverLongitude;
    }

    public void setDriverLongitude(double driverLongitude) {
        this.driverLongitude = driverLongitude;
    }

    public long getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(long requestStatus) {
        this.requestStatus = requestStatus;
    }

    public String getPickUpTime() {
        return pickUpTime;
    }

    public void setPickUpTime(String pickUpTime) {
        this.pickUpTime = pickUpTime;
    }

    /**
     * Reads the distanceInKm field despite the capitalised "KM" in the method name.
     */
    public String getDistanceInKM() {
        return distanceInKm;
    }

    public void setDistanceInKM(String distanceInKM) {
        this.distanceInKm = distanceInKM;
    }

    public BookedDriverData getDriverDetails() {
        return driverDetails;
    }

    public void setDriverDetails(BookedDriverData driverDetails) {
        this.driverDetails = driverDetails;
    }

    public long getCustomerCancelledBookingRequest() {
        return customerCancelledBookingRequest;
    }

    public void setCustomerCancelledBookingRequest(long customerCancelledBookingRequest) {
        this.customerCancelledBookingRequest = customerCancelledBookingRequest;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Reflects only what was set on this instance, because the value is not carried across a
     * Parcel.
     */
    public int getCurrentRadius() {
        return currentRadius;
    }

    public void setCurrentRadius(int currentRadius) {
        this.currentRadius = currentRadius;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public double getPickupChargesAfterKm() {
        return pickupChargesAfterKm;
    }

    public void setPickupChargesAfterKm(double pickupChargesAfterKm) {
        this.pickupChargesAfterKm = pickupChargesAfterKm;
    }

    public double getApplicablePickupChargesPerKm() {
        return applicablePickupChargesPerKm;
    }

    public void setApplicablePickupChargesPerKm(double applicablePickupChargesPerKm) {
        this.applicablePickupChargesPerKm = applicablePickupChargesPerKm;
    }

    public double getRewardsOnPickup() {
        return rewardsOnPickup;
    }

    public void setRewardsOnPickup(double rewardsOnPickup) {
        this.rewardsOnPickup = rewardsOnPickup;
    }

    public double getPickupExceedKm() {
        return pickupExceedKm;
    }

    public void setPickupExceedKm(double pickupExceedKm) {
        this.pickupExceedKm = pickupExceedKm;
    }

    public OutstationInfoForBookingRequest getOutstationInfo() {
        return outstationInfo;
    }

    public void setOutstationInfo(OutstationInfoForBookingRequest outstationInfo) {
        this.outstationInfo = outstationInfo;
    }

    public int getBookingType() {
        return bookingType;
    }

    public void setBookingType(int bookingType) {
        this.bookingType = bookingType;
    }

    public String getTripDistance() {
        return tripDistance;
    }

    public void setTripDistance(String tripDistance) {
        this.tripDistance = tripDistance;
    }

    public String getDropAddress() {
        return dropAddress;
    }

    public void setDropAddress(String dropAddress) {
        this.dropAddress = dropAddress;
    }

    public String getTotalDriverEarning() {
        return totalDriverEarning;
    }

    public void setTotalDriverEarning(String totalDriverEarning) {
        this.totalDriverEarning = totalDriverEarning;
    }

    public String getIncentive() {
        return incentive;
    }

    public void setIncentive(String incentive) {
        this.incentive = incentive;
    }

    public String getDriverEarning() {
        return driverEarning;
    }

    public void setDriverEarning(String driverEarning) {
        this.driverEarning = driverEarning;
    }

    public long getDriverCabPreference() {
        return driverCabPreference;
    }

    public void setDriverCabPreference(long driverCabPreference) {
        this.driverCabPreference = driverCabPreference;
    }

    public String getUserSelectedCabPreference() {
        return userSelectedCabPreference;
    }

    public void setUserSelectedCabPreference(String userSelectedCabPreference) {
        this.userSelectedCabPreference = userSelectedCabPreference;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcelOut, int i) {
        // The order below is the wire format that createFromParcel reads back, and any new field
        // must be added at the same position in both methods.
        parcelOut.writeString(bookingId);
        parcelOut.writeString(pickUpAddress);
        parcelOut.writeDouble(pickUpLatitude);
        parcelOut.writeDouble(pickUpLongitude);
        parcelOut.writeDouble(driverLatitude);
        parcelOut.writeDouble(driverLongitude);
        parcelOut.writeLong(requestStatus);
        parcelOut.writeString(pickUpTime);
        parcelOut.writeString(driverId);
        // writeParcelable stores the class name before the object's own data, or a null marker
        // when driverDetails is null; the flags are passed through unchanged.
        parcelOut.writeParcelable(driverDetails, i);
        parcelOut.writeLong(customerCancelledBookingRequest);
        parcelOut.writeString(customerId);
        parcelOut.writeLong(timestamp);
        parcelOut.writeDouble(pickupChargesAfterKm);
        parcelOut.writeDouble(applicablePickupChargesPerKm);
        parcelOut.writeDouble(rewardsOnPickup);
        parcelOut.writeDouble(pickupExceedKm);
        parcelOut.writeString(distanceInKm);
        parcelOut.writeInt(bookingType);
        // The outstation record is nested the same way and may be null.
        parcelOut.writeParcelable(outstationInfo, i);
        parcelOut.writeString(tripDistance);
        parcelOut.writeString(dropAddress);
        parcelOut.writeString(totalDriverEarning);
        parcelOut.writeString(incentive);
        parcelOut.writeString(driverEarning);
        parcelOut.writeLong(driverCabPreference);
        // This is the last value written; createFromParcel must end by reading it as a String.
        parcelOut.writeString(userSelectedCabPreference);
    }
}
