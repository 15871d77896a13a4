/*
 * Holds a driver's profile, verification, referral, location and payment data as one object that
 * Firestore maps to and from documents, that Android data binding observes, and that Android can
 * pass between components as a Parcel. Bindable getters paired with notifying setters let bound
 * views refresh when the name, contact, profile picture, referrer or payment amount changes.
 * writeToParcel and CREATOR share one fixed field order, so they must be edited together.
 * checkEmptyField checks the sign-up fields in a set order and reports only the first problem as a
 * toast.
 */
package com.torvalor.ov.model.driver;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.torvalor.ov.R;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.model.common.pojo.Rating;

/**
 * Firestore skips document keys that have no matching property here instead of warning, so stored
 * documents may carry extra fields. The class relies on the implicit no-argument constructor,
 * which both Firestore and CREATOR call; adding a constructor with parameters and no explicit
 * no-argument one would break both.
 */
@IgnoreExtraProperties
public class Driver extends BaseObservable implements Parcelable {
    private String driverId;
    private String profileUrl;
    private String firstName;
    private String lastName;
    private String mobileNumber;
    private String email;
    private String deviceRegistrationToken;
    /**
     * Boolean flags use getIsX/setIsX accessors, so Firestore derives keys like isBlocked from the
     * accessor name, keeping the "is" prefix; renaming an accessor changes the stored key.
     */
    private boolean isBlocked;
    private String blockedReason;
    private boolean isDriverDocumentAndCabDocumentVerified;
    private boolean isDriverDocumentsVerified;
    private String driverVehicleNumber;
    private String cabId;
    private String referralCode;
    private String referBy;
    private String proReferralCode;
    private boolean isRegisterByVendor;
    private String vendorId;
    private Timestamp timestamp;
    private Rating ratingDetails;
    /**
     * Coordinates and payment amount default to 0.0 when a document or parcel never set them, so
     * zero cannot be told apart from missing.
     */
    private double driverLatitude;
    private double driverLongitude;
    private String homeAddress;
    private double paymentAmount;
    private long cabPreference;
    private long rewardPoints;
    private String cabImageUrl;
    private String deviceId;
    /**
     * Marked excluded on the field and on both accessors so Firestore neither reads nor writes it,
     * yet it still travels through the Parcel.
     */
    @Exclude private String OTP;
    private boolean isGPBPaid;

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    /**
     * Only getters marked Bindable can be observed by layouts; their setters below call
     * notifyPropertyChanged with a fixed id so bound views redraw.
     */
    @Bindable
    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
        // Without this call a bound view keeps showing the old value; setters of non-bindable
        // fields update the value without notifying anyone.
        notifyPropertyChanged(40);
    }

    @Bindable
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
        notifyPropertyChanged(23);
    }

    @Bindable
    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        notifyPropertyChanged(30);
    }

    @Bindable
    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        notifyPropertyChanged(31);
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(19);
    }

    public String getDeviceRegistrationToken() {
        return deviceRegistrationToken;
    }

    public void setDeviceRegistrationToken(String deviceRegistrationToken) {
        this.deviceRegistrationToken = deviceRegistrationToken;
    }

    /**
     * Firestore reads this as property isBlocked; a plain isBlocked() getter would map to a
     * different key.
     */
    public boolean getIsBlocked() {
        return isBlocked;
    }

    public void setIsBlocked(boolean blocked) {
        isBlocked = blocked;
    }

    public String getBlockedReason() {
        return blockedReason;
    }

    public void setBlockedReason(String blockedReason) {
        this.blockedReason = blockedReason;
    }

    public boolean getIsDriverDocumentsVerified() {
        return isDriverDocumentsVerified;
    }

    public void setIsDriverDocumentsVerified(boolean driverDocumentsVerified) {
        isDriverDocumentsVerified = driverDocumentsVerified;
    }

    public boolean getIsDriverDocumentAndCabDocumentVerified() {
        return isDriverDocumentAndCabDocumentVerified;
    }

    public void setIsDriverDocumentAndCabDocumentVerified(boolean driverDocumentAndCabDocumentVerified) {
        isDriverDocumentAndCabDocumentVerified = driverDocumentAndCabDocumentVerified;
    }

    public String getDriverVehicleNumber() {
        return driverVehicleNumber;
    }

    public void setDriverVehicleNumber(String driverVehicleNumber) {
        this.driverVehicleNumber = driverVehicleNumber;
    }

    public String getCabId() {
        return cabId;
    }

    public void setCabId(String cabId) {
        this.cabId = cabId;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    @Bindable
    public String getReferBy() {
        return referBy;
    }

    public void setReferBy(String referBy) {
        this.referBy = referBy;
        notifyPropertyChanged(42);
    }

    public String getProReferralCode() {
        return proReferralCode;
    }

    public void setProReferralCode(String proReferralCode) {
        this.proReferralCode = proReferralCode;
    }

    public boolean getIsRegisterByVendor() {
        return isRegisterByVendor;
    }

    public void setIsRegisterByVendor(boolean registerByVendor) {
        isRegisterByVendor = registerByVendor;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    /**
     * Nested Firestore Timestamp; kept as an object so it can be written to the Parcel as a nested
     * Parcelable.
     */
    public Timestamp getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Rating is written and read as a nested Parcelable, so it must itself implement Parcelable
     * with a matching creator.
     */
    public Rating getRatingDetails() {
        return ratingDetails;
    }

    public void setRatingDetails(Rating ratingDetails) {
        this.ratingDetails = ratingDetails;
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

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    @Bindable
    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
        notifyPropertyChanged(36);
    }

    public long getCabPreference() {
        return cabPreference;
    }

    public void setCabPreference(long cabPreference) {
        this.cabPreference = cabPreference;
    }

    public long getRewardPoints() {
        return rewardPoints;
    }

    public void setRewardPoints(long rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    public String getCabImageUrl() {
        return cabImageUrl;
    }

    public void setCabImageUrl(String cabImageUrl) {
        this.cabImageUrl = cabImageUrl;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Both accessors are excluded as well as the field, since Firestore maps through public
     * getters and setters and would otherwise pick the value up.
     */
    @Exclude
    public String getOTP() {
        return OTP;
    }

    @Exclude
    public void setOTP(String OTP) {
        this.OTP = OTP;
    }

    public boolean getIsGPBPaid() {
        return isGPBPaid;
    }

    public void setIsGPBPaid(boolean GPBPaid) {
        isGPBPaid = GPBPaid;
    }

    @Override
    public String toString() {
        // Lists most fields in declaration order, quoting string values; null fields print as
        // null.
        return "Driver{" +
                "driverId='" + driverId + '\'' +
                ", profileUrl='" + profileUrl + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", email='" + email + '\'' +
                ", deviceRegistrationToken='" + deviceRegistrationToken + '\'' +
                ", isBlocked=" + isBlocked +
                ", blockedReason='" + blockedReason + '\'' +
                ", isDriverDocumentAndCabDocumentVerified=" + isDriverDocumentAndCabDocumentVerified +
                ", isDriverDocumentsVerified=" + isDriverDocumentsVerified +
                ", driverVehicleNumber='" + driverVehicleNumber + '\'' +
                ", cabId='" + cabId + '\'' +
                ", referralCode='" + referralCode + '\'' +
                ", referBy='" + referBy + '\'' +
                ", proReferralCode='" + proReferralCode + '\'' +
                ", isRegisterByVendor=" + isRegisterByVendor +
                ", vendorId='" + vendorId + '\'' +
                ", timestamp=" + timestamp +
                ", ratingDetails=" + ratingDetails +
                ", driverLatitude=" + driverLatitude +
                ", driverLongitude=" + driverLongitude +
                ", homeAddress='" + homeAddress + '\'' +
                ", paymentAmount=" + paymentAmount +
                ", cabPreference=" + cabPreference +
                ", rewardPoints=" + rewardPoints +
                ", cabImageUrl=" + cabImageUrl +
                ", deviceId=" + deviceId +
                ", OTP='" + OTP + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Order here is the wire format: every write must have a matching read at the same
        // position in createFromParcel, or every later field is read from the wrong bytes.
        dest.writeString(driverId);
        dest.writeString(profileUrl);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(mobileNumber);
        dest.writeString(email);
        dest.writeString(deviceRegistrationToken);
        // Booleans go out as one byte, 1 for true and 0 for false; the reader turns any non-zero
        // byte back into true.
        dest.writeByte((byte) (isBlocked ? 1 : 0));
        dest.writeString(blockedReason);
        dest.writeByte((byte) (isDriverDocumentAndCabDocumentVerified ? 1 : 0));
        dest.writeByte((byte) (isDriverDocumentsVerified ? 1 : 0));
        dest.writeString(driverVehicleNumber);
        dest.writeString(cabId);
        dest.writeString(referralCode);
        dest.writeString(referBy);
        dest.writeString(proReferralCode);
        dest.writeByte((byte) (isRegisterByVendor ? 1 : 0));
        dest.writeString(vendorId);
        // Nested objects are written with the same flags passed in, so they can apply the same
        // write rules.
        dest.writeParcelable(timestamp, i);
        dest.writeParcelable(ratingDetails, i);
        // Doubles and longs are written at full width, matching readDouble and readLong in the
        // creator.
        dest.writeDouble(driverLatitude);
        dest.writeDouble(driverLongitude);
        dest.writeString(homeAddress);
        dest.writeDouble(paymentAmount);
        dest.writeLong(cabPreference);
        dest.writeLong(rewardPoints);
        dest.writeString(cabImageUrl);
        dest.writeString(deviceId);
        // The one-time code is carried in the parcel even though Firestore never stores it.
        dest.writeString(OTP);
        dest.writeByte((byte) (isGPBPaid ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android uses this creator to rebuild a Driver from a parcel and to allocate typed arrays.
     */
    public static final Creator<Driver> CREATOR = new Creator<Driver>() {
        @Override
        public Driver createFromParcel(Parcel in) {
            // Fields are set directly rather than through setters, so no change notifications fire
            // while the object is being rebuilt and has no observers yet.
            Driver driver = new Driver();
            driver.driverId = in.readString();
            driver.profileUrl = in.readString();
            driver.firstName = in.readString();
            driver.lastName = in.readString();
            driver.mobileNumber = in.readString();
            driver.email = in.readString();
            driver.deviceRegistrationToken = in.readString();
            // Reverses the byte encoding: 1 becomes true, 0 becomes false.
            driver.isBlocked = in.readByte() != 0;
            driver.blockedReason = in.readString();
            driver.isDriverDocumentAndCabDocumentVerified = in.readByte() != 0;
            driver.isDriverDocumentsVerified = in.readByte() != 0;
            driver.driverVehicleNumber = in.readString();
            driver.cabId = in.readString();
            driver.referralCode = in.readString();
            driver.referBy = in.readString();
            driver.proReferralCode = in.readString();
            driver.isRegisterByVendor = in.readByte() != 0;
            driver.vendorId = in.readString();
            // Passing each class's own loader lets the parcel find the creator for that nested
            // type.
            driver.timestamp = in.readParcelable(Timestamp.class.getClassLoader());
            driver.ratingDetails = in.readParcelable(Rating.class.getClassLoader());
            driver.driverLatitude = in.readDouble();
            driver.driverLongitude = in.readDouble();
            driver.homeAddress = in.readString();
            driver.paymentAmount = in.readDouble();
            driver.cabPreference = in.readLong();
            driver.rewardPoints = in.readLong();
            driver.cabImageUrl = in.readString();
            driver.deviceId = in.readString();
            driver.OTP = in.readString();
            // Last value read, matching the last byte written in writeToParcel; appending new
            // fields at the end of both methods keeps earlier positions unchanged.
            driver.isGPBPaid = in.readByte() != 0;
            return driver;
        }

        @Override
        public Driver[] newArray(int size) {
            // Slots start as null; Android fills them when it unparcels an array of drivers.
            return new Driver[size];
        }
    };

    /**
     * this method is used to check all fields empty checking
     *
     * @return boolean
     */
    public boolean checkEmptyField(View view) {
        // Checks run top to bottom and stop at the first failure, which shows one short toast and
        // returns false. For example, with firstName "Ana" and lastName "  ", the trimmed last
        // name is empty, so only the last-name error shows and email and mobile number are not
        // checked. The view is used only to get a Context, so it must be non-null.
        if (firstName == null || firstName.trim().isEmpty()) {
            Toast.makeText(view.getContext(), R.string.err_empty_firstname, Toast.LENGTH_SHORT).show();
        } else if (lastName == null || lastName.trim().isEmpty()) {
            Toast.makeText(view.getContext(), R.string.err_empty_lastname, Toast.LENGTH_SHORT).show();
        } else if (email == null || email.trim().isEmpty()) {
            Toast.makeText(view.getContext(), R.string.err_empty_email, Toast.LENGTH_SHORT).show();
        } else if (!Utility.checkEmail(email.trim())) {
            Toast.makeText(view.getContext(), R.string.err_valid_email, Toast.LENGTH_SHORT).show();
        } else if (mobileNumber == null || mobileNumber.trim().isEmpty()) {
            // A mobile number is only checked for being non-blank; its format is not validated
            // here.
            Toast.makeText(view.getContext(), R.string.err_empty_mobile_no, Toast.LENGTH_SHORT).show();
        } else {
            // True only when all five checks pass.
            return true;
        }
        // Reached after any branch that showed an error toast.
        return false;
    }

}
