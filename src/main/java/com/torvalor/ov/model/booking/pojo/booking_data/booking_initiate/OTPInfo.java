/*
 * Carries a trip's start and completion codes along with two integer readings, and passes them
 * between components as a Parcel. There is no Parcel constructor: CREATOR builds an empty instance
 * and fills its private fields directly, in the order writeToParcel writes them.
 */
package com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OTPInfo implements Parcelable {
    @SerializedName("startTripOTP")
    private String startTripOTP;

    @SerializedName("completeTripOTP")
    private String completeTripOTP;

    /**
     * Both ints read 0 when a Gson source lacks the key, so a stored 0 cannot be told apart from a
     * missing value.
     */
    @SerializedName("startTripKM")
    private int startTripKM;

    @SerializedName("completeTripKM")
    private int completeTripKM;

    public OTPInfo() {
    }

    /**
     * Reads two strings and then two ints; writeToParcel must keep exactly this order, or the
     * values land in the wrong fields.
     */
    public static final Creator<OTPInfo> CREATOR = new Creator<OTPInfo>() {
        @Override
        public OTPInfo createFromParcel(Parcel in) {
            OTPInfo simpleObject = new OTPInfo();
            simpleObject.startTripOTP = in.readString();
            simpleObject.completeTripOTP = in.readString();
            simpleObject.startTripKM = in.readInt();
            simpleObject.completeTripKM = in.readInt();
            return simpleObject;
        }

        @Override
        public OTPInfo[] newArray(int size) {
            return new OTPInfo[size];
        }
    };

    public String getStartTripOTP() {
        return startTripOTP;
    }

    public void setStartTripOTP(String startTripOTP) {
        this.startTripOTP = startTripOTP;
    }

    public String getCompleteTripOTP() {
        return completeTripOTP;
    }

    public void setCompleteTripOTP(String completeTripOTP) {
        this.completeTripOTP = completeTripOTP;
    }

    public int getStartTripKM() {
        return startTripKM;
    }

    public void setStartTripKM(int startTripKM) {
        this.startTripKM = startTripKM;
    }

    public int getCompleteTripKM() {
        return completeTripKM;
    }

    public void setCompleteTripKM(int completeTripKM) {
        this.completeTripKM = completeTripKM;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors createFromParcel; a null code is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startTripOTP);
        dest.writeString(completeTripOTP);
        dest.writeInt(startTripKM);
        dest.writeInt(completeTripKM);
    }

}
