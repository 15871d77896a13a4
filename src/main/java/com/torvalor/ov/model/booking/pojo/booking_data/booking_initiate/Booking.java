/*
 * Holds one booking record as it moves between Gson or Firestore data, Android data binding and
 * Parcel transfer between components. Gson reads and writes the fields under their @SerializedName
 * keys, and Firestore skips unknown keys because of @IgnoreExtraProperties. Views bound to it
 * refresh through the setters that call notifyPropertyChanged. Only part of the record survives a
 * Parcel round trip: the Parcel constructor and writeToParcel must list the same twelve values in
 * the same order, and four fields are left out of both.
 */
package com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import com.torvalor.ov.model.booking.pojo.booking_data.BookedDriverData;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_request.OutstationInfoForBookingRequest;
import com.torvalor.ov.model.booking.pojo.cab.CabBasicInfo;
import com.torvalor.ov.model.booking.pojo.cab.CabFareCalculationData;
import com.torvalor.ov.model.booking.pojo.cab.RentalPackages;
import com.torvalor.ov.model.reward.pojo.RewardCoupons;

import java.util.ArrayList;

@IgnoreExtraProperties
public class Booking extends BaseObservable implements Parcelable {


    @SerializedName("id")
    private String id;
    @SerializedName("customerId")
    private String customerId;
    @SerializedName("driverId")
    private String driverId;
    @SerializedName("customerReferralCode")
    private String customerReferralCode;
    @SerializedName("hasRevenueGenerated")
    private boolean hasRevenueGenerated;
    @SerializedName("tripBasicInfo")
    private TripBasicInfo tripBasicInfo;
    @SerializedName("bookedDriverData")
    private BookedDriverData bookedDriverData;
    @SerializedName("userSelectedCabData")
    private CabBasicInfo userSelectedCabData;
    @SerializedName("tripStatusInfo")
    private TripStatusInfo tripStatusInfo;
    @SerializedName("outstationInfo")
    private OutstationInfoForBookingRequest outstationInfo;
    @SerializedName("fairCalculation")
    private CabFareCalculationData fairCalculation;
    /**
     * Gson maps this field to the key otpDetails, while the field, getter and setter use the name
     * otpInfo, so the JSON name and the Java name differ.
     */
    @SerializedName("otpDetails")
    private OTPInfo otpInfo;
    @SerializedName("rentalSelectedPackageInfo")
    private RentalPackages rentalSelectedPackageInfo;
    /**
     * Stored under the JSON key scratchCouponData; it is not written to a Parcel, so it is null on
     * a Booking rebuilt from one.
     */
    @SerializedName("scratchCouponData")
    private ArrayList<RewardCoupons> rewardCoupons;
    @SerializedName("tripFeedbackAndRatingInfo")
    private TripFeedbackAndRatingInfo tripFeedbackAndRatingInfo;
    private int bookingStatus;

    public Booking() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; Parcel reads are sequential, so
     * reordering or adding a field on one side only shifts every later read into the wrong field.
     * tripStatusInfo, fairCalculation, rewardCoupons and tripFeedbackAndRatingInfo are not read,
     * so they stay null here.
     */
    protected Booking(Parcel in) {
        id = in.readString();
        customerId = in.readString();
        driverId = in.readString();
        customerReferralCode = in.readString();
        // The boolean travels as one byte: true is written as 1 and read back as 1 != 0, giving
        // true, and any nonzero byte reads as true.
        hasRevenueGenerated = in.readByte() != 0;
        // Each nested object is read with its own class's loader so the Parcel can create it; a
        // null passed to writeParcelable comes back as null.
        tripBasicInfo = in.readParcelable(TripBasicInfo.class.getClassLoader());
        bookedDriverData = in.readParcelable(BookedDriverData.class.getClassLoader());
        userSelectedCabData = in.readParcelable(CabBasicInfo.class.getClassLoader());
        outstationInfo = in.readParcelable(OutstationInfoForBookingRequest.class.getClassLoader());
        otpInfo = in.readParcelable(OTPInfo.class.getClassLoader());
        rentalSelectedPackageInfo = in.readParcelable(RentalPackages.class.getClassLoader());
        bookingStatus = in.readInt();
    }

    /**
     * Writes the same twelve values, in the same order, that the Parcel constructor reads.
     * TripStatusInfo and TripFeedbackAndRatingInfo do not implement Parcelable, so writeParcelable
     * cannot take those two fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(customerId);
        dest.writeString(driverId);
        dest.writeString(customerReferralCode);
        dest.writeByte((byte) (hasRevenueGenerated ? 1 : 0));
        dest.writeParcelable(tripBasicInfo, flags);
        dest.writeParcelable(bookedDriverData, flags);
        dest.writeParcelable(userSelectedCabData, flags);
        dest.writeParcelable(outstationInfo, flags);
        dest.writeParcelable(otpInfo, flags);
        dest.writeParcelable(rentalSelectedPackageInfo, flags);
        dest.writeInt(bookingStatus);
    }

    /**
     * Returns 0 to declare no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable so Android can rebuild Booking objects and arrays of them;
     * createFromParcel hands the Parcel to the constructor above.
     */
    public static final Creator<Booking> CREATOR = new Creator<Booking>() {
        @Override
        public Booking createFromParcel(Parcel in) {
            return new Booking(in);
        }

        @Override
        public Booking[] newArray(int size) {
            return new Booking[size];
        }
    };

    @Bindable
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        // The number passed here must be the id the binding layer uses for this property; a
        // different number refreshes another property or none.
        notifyPropertyChanged(25);
    }

    @Bindable
    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
        notifyPropertyChanged(14);
    }

    @Bindable
    public BookedDriverData getBookedDriverData() {
        return bookedDriverData;
    }

    public void setBookedDriverData(BookedDriverData bookedDriverData) {
        this.bookedDriverData = bookedDriverData;
        notifyPropertyChanged(4);
    }

    @Bindable
    public CabBasicInfo getUserSelectedCabData() {
        return userSelectedCabData;
    }

    public void setUserSelectedCabData(CabBasicInfo userSelectedCabData) {
        this.userSelectedCabData = userSelectedCabData;
        notifyPropertyChanged(53);
    }

    @Bindable
    public TripFeedbackAndRatingInfo getTripFeedbackAndRatingInfo() {
        return tripFeedbackAndRatingInfo;
    }

    public void setTripFeedbackAndRatingInfo(TripFeedbackAndRatingInfo tripFeedbackAndRatingInfo) {
        this.tripFeedbackAndRatingInfo = tripFeedbackAndRatingInfo;
        notifyPropertyChanged(51);
    }

    @Bindable
    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
        notifyPropertyChanged(17);
    }

    @Bindable
    public String getCustomerReferralCode() {
        return customerReferralCode;
    }

    public void setCustomerReferralCode(String customerReferralCode) {
        this.customerReferralCode = customerReferralCode;
        notifyPropertyChanged(15);
    }

    @Bindable
    public TripStatusInfo getTripStatusInfo() {
        return tripStatusInfo;
    }

    public void setTripStatusInfo(TripStatusInfo tripStatusInfo) {
        this.tripStatusInfo = tripStatusInfo;
        notifyPropertyChanged(52);
    }

    public TripBasicInfo getTripBasicInfo() {
        return tripBasicInfo;
    }

    public void setTripBasicInfo(TripBasicInfo tripBasicInfo) {
        this.tripBasicInfo = tripBasicInfo;
    }

    public boolean getHasRevenueGenerated() {
        return hasRevenueGenerated;
    }

    public void setHasRevenueGenerated(boolean hasRevenueGenerated) {
        this.hasRevenueGenerated = hasRevenueGenerated;
    }

    public int getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(int bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public CabFareCalculationData getFairCalculation() {
        return fairCalculation;
    }

    public void setFairCalculation(CabFareCalculationData fairCalculation) {
        this.fairCalculation = fairCalculation;
    }


    public OutstationInfoForBookingRequest getOutstationInfo() {
        return outstationInfo;
    }

    public void setOutstationInfo(OutstationInfoForBookingRequest outstationInfo) {
        this.outstationInfo = outstationInfo;
    }

    public OTPInfo getOtpInfo() {
        return otpInfo;
    }

    public void setOtpInfo(OTPInfo otpInfo) {
        this.otpInfo = otpInfo;
    }

    public RentalPackages getRentalSelectedPackageInfo() {
        return rentalSelectedPackageInfo;
    }

    public void setRentalSelectedPackageInfo(RentalPackages rentalSelectedPackageInfo) {
        this.rentalSelectedPackageInfo = rentalSelectedPackageInfo;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this booking;
     * the setter likewise keeps the caller's list rather than a copy.
     */
    public ArrayList<RewardCoupons> getRewardCoupons() {
        return rewardCoupons;
    }

    public void setRewardCoupons(ArrayList<RewardCoupons> rewardCoupons) {
        this.rewardCoupons = rewardCoupons;
    }
}
