package com.torvalor.ov.model.help.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.torvalor.ov.BR;

/**
 * A help ticket the customer raises about a booking, stored as global_complaints/{id}, where the
 * id is the readable complaint number from the serialNumberComplaint function. It is listed by
 * userID and userType, newest timestamp first, and handed to the detail screen in an Intent.
 */
@IgnoreExtraProperties
public class Complaint extends BaseObservable implements Parcelable {

    private String id;
    private String userID;
    private String summary;
    private String status;
    private String title;
    /**
     * The support side's remark on the ticket; empty when the customer raises it.
     */
    private String remark;
    private String userType;
    private Timestamp timestamp;
    private String bookingId;

    /**
     * Firestore builds the object through this constructor before filling its properties.
     */
    public Complaint() {
    }

    public Complaint(String id, String userID, String summary, String status, String title,
                     String remark, String userType, Timestamp timestamp, String bookingId) {
        this.id = id;
        this.userID = userID;
        this.summary = summary;
        this.status = status;
        this.title = title;
        this.remark = remark;
        this.userType = userType;
        this.timestamp = timestamp;
        this.bookingId = bookingId;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Complaint(Parcel in) {
        id = in.readString();
        userID = in.readString();
        summary = in.readString();
        status = in.readString();
        title = in.readString();
        remark = in.readString();
        userType = in.readString();
        timestamp = in.readParcelable(Timestamp.class.getClassLoader());
        bookingId = in.readString();
    }

    public static final Creator<Complaint> CREATOR = new Creator<Complaint>() {
        @Override
        public Complaint createFromParcel(Parcel in) {
            return new Complaint(in);
        }

        @Override
        public Complaint[] newArray(int size) {
            return new Complaint[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Bindable
    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
        notifyPropertyChanged(BR.summary);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    /**
     * Rebinds the views showing the title, e.g. after an issue is picked from the list.
     */
    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userID);
        dest.writeString(summary);
        dest.writeString(status);
        dest.writeString(title);
        dest.writeString(remark);
        dest.writeString(userType);
        dest.writeParcelable(timestamp, flags);
        dest.writeString(bookingId);
    }
}
