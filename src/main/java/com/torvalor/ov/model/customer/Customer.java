/*
 * Models a customer record mapped to Firestore documents and bound to views through data binding.
 * Firestore fills it through the no-arg constructor and setters, and ignores document fields that
 * have no matching property. Setters with a fixed integer id call notifyPropertyChanged so bound
 * views refresh. The other setters only store their value. checkEmptyField validates form input
 * before use and reports the first problem it finds as a toast.
 */
package com.torvalor.ov.model.customer;

import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.torvalor.ov.R;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.model.common.pojo.Rating;
import com.torvalor.ov.view.place_autocomplete.PlacesDataDetails;

import java.util.HashMap;

@IgnoreExtraProperties
public class Customer extends BaseObservable {

    private String customerId;
    private String firstName;
    private String lastName;
    private String mobileNumber;
    private String email;
    private String profileUrl;
    private String homeAddress;
    private boolean isBlocked;
    private String referBy;
    private String proReferralCode;
    private String referralCode;
    private String deviceRegistrationToken;
    /**
     * Holds the nested Rating object; Firestore maps it from a sub-map of the customer document.
     */
    private Rating ratingDetails;
    private long rewardPoints;
    private String customerCurrentBookingId;
    private String deviceId;
    /**
     * Starts as an empty map, so the getter returns a non-null map unless the setter is given
     * null.
     */
    private HashMap<String, PlacesDataDetails> favouritePlaceInfoMap = new HashMap<>();
    private double pendingPaymentAmount;
    private int bookingCounter;
    private String registeredInCity;



    @Exclude
    private String OTP;


    public Customer() {

    }

    @Bindable
    public String getCustomerId() {
        // Trims on every read as well as on write. The id must have been set to a non-null value
        // first, or trim() fails.
        return customerId.trim();
    }

    public void setCustomerId(String customerId) {
        // Trims before storing, so ids with stray spaces compare equal later; a null argument
        // fails here.
        this.customerId = customerId.trim();
        notifyPropertyChanged(14);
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

    @Bindable
    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
        notifyPropertyChanged(40);
    }

    @Bindable
    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
        notifyPropertyChanged(24);
    }

    @Bindable
    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
        notifyPropertyChanged(43);
    }

    /**
     * Named getIsBlocked/setIsBlocked so the bean property, and the Firestore field, is called
     * "isBlocked".
     */
    @Bindable
    public boolean getIsBlocked() {
        return isBlocked;
    }

    public void setIsBlocked(boolean isBlocked) {
        this.isBlocked = isBlocked;
        notifyPropertyChanged(27);
    }

    public String getProReferralCode() {
        return proReferralCode;
    }

    public void setProReferralCode(String proReferralCode) {
        this.proReferralCode = proReferralCode;
    }

    public String getReferBy() {
        return referBy;
    }

    public void setReferBy(String referBy) {
        this.referBy = referBy;
    }

    public String getDeviceRegistrationToken() {
        return deviceRegistrationToken;
    }

    public void setDeviceRegistrationToken(String deviceRegistrationToken) {
        this.deviceRegistrationToken = deviceRegistrationToken;
    }

    @Bindable
    public Rating getRatingDetails() {
        return ratingDetails;
    }

    public void setRatingDetails(Rating ratingDetails) {
        this.ratingDetails = ratingDetails;
        notifyPropertyChanged(41);
    }

    @Bindable
    public long getRewardPoints() {
        return rewardPoints;
    }

    public void setRewardPoints(long rewardPoints) {
        this.rewardPoints = rewardPoints;
        notifyPropertyChanged(45);
    }

    @Bindable
    public String getCustomerCurrentBookingId() {
        return customerCurrentBookingId;
    }

    public void setCustomerCurrentBookingId(String customerCurrentBookingId) {
        this.customerCurrentBookingId = customerCurrentBookingId;
        notifyPropertyChanged(13);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Exclude
    public String getOTP() {
        return OTP;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }

    @Bindable
    public HashMap<String, PlacesDataDetails> getFavouritePlaceInfoMap() {
        return favouritePlaceInfoMap;
    }

    public void setFavouritePlaceInfoMap(HashMap<String, PlacesDataDetails> favouritePlaceInfoMap) {
        // Replaces the map reference and does not notify observers, so bound views see the change
        // only on their next rebind.
        this.favouritePlaceInfoMap = favouritePlaceInfoMap;
    }

    @Bindable
    public double getPendingPaymentAmount() {
        return pendingPaymentAmount;
    }

    public void setPendingPaymentAmount(double pendingPaymentAmount) {
        this.pendingPaymentAmount = pendingPaymentAmount;
    }

    public int getBookingCounter() {
        return bookingCounter;
    }

    public void setBookingCounter(int bookingCounter) {
        this.bookingCounter = bookingCounter;
    }

    public String getRegisteredInCity() {
        return registeredInCity;
    }

    public void setRegisteredInCity(String registeredInCity) {
        this.registeredInCity = registeredInCity;
    }

    /**
     * Checks the fields in a fixed order and returns true only if every check passes. On the first
     * failure it shows one short toast, using the anchor view only to get a Context, and returns
     * false. For example, with firstName "Ann", lastName "Lee", email " a@b " and mobileNumber
     * null, the email passes because it is trimmed before Utility.checkEmail. The mobile check
     * then fails, so err_empty_mobile_no is shown and the result is false.
     */
    public boolean checkEmptyField(View anchor) {

        // Stays false unless the final else branch is reached, which happens only when no earlier
        // check fails.
        boolean isOk = false;
        if (firstName == null || firstName.trim().isEmpty())
            Toast.makeText(anchor.getContext(), R.string.err_empty_firstname, Toast.LENGTH_SHORT).show();
        else if (lastName == null || lastName.trim().isEmpty())
            Toast.makeText(anchor.getContext(), R.string.err_empty_lastname, Toast.LENGTH_SHORT).show();
        else if (email == null || email.trim().isEmpty())
            Toast.makeText(anchor.getContext(), R.string.err_empty_email, Toast.LENGTH_SHORT).show();
        else if (!Utility.checkEmail(email.trim()))
            Toast.makeText(anchor.getContext(), R.string.err_valid_email, Toast.LENGTH_SHORT).show();
        else if (mobileNumber == null || mobileNumber.trim().isEmpty())
            Toast.makeText(anchor.getContext(), R.string.err_empty_mobile_no, Toast.LENGTH_SHORT).show();
        else
            isOk = true;
        return isOk;
    }


    @Override
    public String toString() {
        // Builds the string from the raw fields, not the getters, so a null customerId prints as
        // "null" here instead of failing as getCustomerId would.
        return "Customer{" +
                "customerId='" + customerId + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", email='" + email + '\'' +
                ", profileUrl='" + profileUrl + '\'' +
                ", homeAddress='" + homeAddress + '\'' +
                ", isBlocked=" + isBlocked +
                ", referBy='" + referBy + '\'' +
                ", proReferralCode='" + proReferralCode + '\'' +
                ", referralCode='" + referralCode + '\'' +
                ", deviceRegistrationToken='" + deviceRegistrationToken + '\'' +
                ", ratingDetails=" + ratingDetails +
                ", rewardPoints=" + rewardPoints +
                ", customerCurrentBookingId='" + customerCurrentBookingId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", favouritePlaceInfoMap=" + favouritePlaceInfoMap +
                ", pendingPaymentAmount=" + pendingPaymentAmount +
                ", bookingCounter=" + bookingCounter +
                ", OTP='" + OTP + '\'' +
                '}';
    }
}
