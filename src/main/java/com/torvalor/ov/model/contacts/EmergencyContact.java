package com.torvalor.ov.model.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.torvalor.ov.BR;

/**
 * A person from the phone book whom an SOS message is sent to. The saved contacts are a list in
 * app_emergencyContacts/{userID} and are passed to the picker in an Intent; selected marks the
 * ones ticked in the picker and is stored with them, so they come back ticked.
 */
@IgnoreExtraProperties
public class EmergencyContact extends BaseObservable implements Parcelable {

    private String name;
    private String phoneNo;
    private boolean selected;

    /**
     * Firestore builds the object through this constructor before filling its properties.
     */
    public EmergencyContact() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected EmergencyContact(Parcel in) {
        name = in.readString();
        phoneNo = in.readString();
        selected = in.readByte() != 0;
    }

    public static final Creator<EmergencyContact> CREATOR = new Creator<EmergencyContact>() {
        @Override
        public EmergencyContact createFromParcel(Parcel in) {
            return new EmergencyContact(in);
        }

        @Override
        public EmergencyContact[] newArray(int size) {
            return new EmergencyContact[size];
        }
    };

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
        notifyPropertyChanged(BR.phoneNo);
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(BR.selected);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(phoneNo);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
