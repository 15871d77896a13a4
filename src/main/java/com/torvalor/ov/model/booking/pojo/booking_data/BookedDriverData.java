/*
 * Holds the details of the driver assigned to a booking, filled from JSON by Gson or from
 * Firestore, and passed between Android components as a Parcelable. Five display fields are
 * data-binding properties whose setters notify bound views. The remaining setters only store their
 * value. writeToParcel and the CREATOR must keep one shared field order, or unparceled data lands
 * in the wrong fields.
 */
package com.torvalor.ov.model.booking.pojo.booking_data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;
import com.torvalor.ov.model.common.pojo.Rating;

/**
 * IgnoreExtraProperties makes Firestore skip document fields that have no matching property here
 * instead of logging warnings about them.
 */
@IgnoreExtraProperties
@SuppressWarnings({"unused"})
public class BookedDriverData extends BaseObservable implements Parcelable {

    @SerializedName("driverId")
    private String driverId;

    @SerializedName("cabId")
    private String cabId;

    @SerializedName("profileUrl")
    private String profileUrl;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("mobileNumber")
    private String mobileNumber;

    @SerializedName("email")
    private String email;

    @SerializedName("driverVehicleNumber")
    private String driverVehicleNumber;

    @SerializedName("ratingDetails")
    private Rating ratingDetails;

    @SerializedName("driverLatitude")
    private double driverLatitude;

    @SerializedName("driverLongitude")
    private double driverLongitude;

    @SerializedName("cabImageUrl")
    private String cabImageUrl;

    @SerializedName("isGPBPaid")
    private boolean isGPBPaid;

    @SerializedName("color")
    private String color;

    @SerializedName("model")
    private String model;

    // The public no-argument constructor is needed by Firestore and Gson to create instances, and
    // by the CREATOR below.
    public BookedDriverData() {
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getCabId() {
        return cabId;
    }

    public void setCabId(String cabId) {
        this.cabId = cabId;
    }

    @Bindable
    public String getProfileUrl() {
        return profileUrl;
    }

    // Calls notifyPropertyChanged with a numeric id, so views bound to that id refresh. The number
    // must stay equal to the binding id generated for this property, or a different bound view
    // would be refreshed.
    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
        // data binding id of profileUrl
        notifyPropertyChanged(40);
    }

    @Bindable
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
        // data binding id of firstName
        notifyPropertyChanged(23);
    }

    @Bindable
    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        // data binding id of lastName
        notifyPropertyChanged(30);
    }

    @Bindable
    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        // data binding id of mobileNumber
        notifyPropertyChanged(31);
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        // data binding id of email
        notifyPropertyChanged(19);
    }

    // This setter and the others from here down store their value without notifying, so views
    // bound to these fields do not refresh when they change.
    public String getDriverVehicleNumber() {
        return driverVehicleNumber;
    }

    public void setDriverVehicleNumber(String driverVehicleNumber) {
        this.driverVehicleNumber = driverVehicleNumber;
    }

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

    public String getCabImageUrl() {
        return cabImageUrl;
    }

    public void setCabImageUrl(String cabImageUrl) {
        this.cabImageUrl = cabImageUrl;
    }

    // The get/set pair named with IsGPBPaid makes Firestore's bean mapping use the property name
    // isGPBPaid, matching the Gson key.
    public boolean getIsGPBPaid() {
        return isGPBPaid;
    }

    public void setIsGPBPaid(boolean GPBPaid) {
        isGPBPaid = GPBPaid;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    // Writes the fields in a fixed order that createFromParcel reads back one for one. Rating is
    // written with writeParcelable, and the boolean is stored as one byte, 1 or 0.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(driverId);
        dest.writeString(cabId);
        dest.writeString(profileUrl);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(mobileNumber);
        dest.writeString(email);
        dest.writeString(driverVehicleNumber);
        dest.writeParcelable(ratingDetails, flags);
        dest.writeDouble(driverLatitude);
        dest.writeDouble(driverLongitude);
        dest.writeString(cabImageUrl);
        dest.writeByte((byte) (isGPBPaid ? 1 : 0));
        dest.writeString(color);
        dest.writeString(model);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Includes every field, contact details among them, so the returned text carries the mobile
    // number and email.
    @Override
    public String toString() {
        return "BookedDriverData{" +
                "driverId='" + driverId + '\'' +
                ", cabId='" + cabId + '\'' +
                ", profileUrl='" + profileUrl + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", email='" + email + '\'' +
                ", driverVehicleNumber='" + driverVehicleNumber + '\'' +
                ", ratingDetails=" + ratingDetails +
                ", driverLatitude=" + driverLatitude +
                ", driverLongitude=" + driverLongitude +
                ", cabImageUrl='" + cabImageUrl + '\'' +
                ", isGPBPaid=" + isGPBPaid +
                ", color='" + color + '\'' +
                ", model='" + model + '\'' +
                '}';
    }

    // Assigns fields directly rather than calling setters, so no property change notifications
    // fire while an instance is rebuilt.
    public static final Creator<BookedDriverData> CREATOR = new Creator<BookedDriverData>() {
        @Override
        public BookedDriverData createFromParcel(Parcel in) {
            BookedDriverData data = new BookedDriverData();
            data.driverId = in.readString();
            data.cabId = in.readString();
            data.profileUrl = in.readString();
            data.firstName = in.readString();
            data.lastName = in.readString();
            data.mobileNumber = in.readString();
            data.email = in.readString();
            data.driverVehicleNumber = in.readString();
            // Uses Rating's class loader so the framework can find the Rating class when it reads
            // the nested object back.
            data.ratingDetails = in.readParcelable(Rating.class.getClassLoader());
            data.driverLatitude = in.readDouble();
            data.driverLongitude = in.readDouble();
            data.cabImageUrl = in.readString();
            data.isGPBPaid = in.readByte() != 0;
            data.color = in.readString();
            data.model = in.readString();
            return data;
        }

        @Override
        public BookedDriverData[] newArray(int size) {
            return new BookedDriverData[size];
        }
    };
}
