/*
 * Carries the outstation details attached to a booking request: pickup and return date-time
 * strings, an outstationType code, and startKM and endKM as ints. Gson maps it through the
 * @SerializedName keys, and BookingRequest parcels it with writeParcelable and readParcelable.
 * writeToParcel and createFromParcel must list the five fields in the same order with matching
 * types.
 */
package com.torvalor.ov.model.booking.pojo.booking_data.booking_request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OutstationInfoForBookingRequest implements Parcelable {

    public static final Creator<OutstationInfoForBookingRequest> CREATOR = new Creator<OutstationInfoForBookingRequest>() {
        @Override
        public OutstationInfoForBookingRequest createFromParcel(Parcel parcelIn) {
            // Built with the no-argument constructor, then filled in the exact order writeToParcel
            // writes.
            OutstationInfoForBookingRequest outstationInfo = new OutstationInfoForBookingRequest();
            outstationInfo.returnDateTime = parcelIn.readString();
            outstationInfo.pickUpDateTime = parcelIn.readString();
            // The three ints follow the two strings, matching the writeInt calls.
            outstationInfo.outstationType = parcelIn.readInt();
            outstationInfo.startKM = parcelIn.readInt();
            outstationInfo.endKM = parcelIn.readInt();
            return outstationInfo;
        }

        @Override
        public OutstationInfoForBookingRequest[] newArray(int size) {
            return new OutstationInfoForBookingRequest[size];
        }
    };

    @SerializedName("returnDateTime")
    private String returnDateTime;

    @SerializedName("pickUpDateTime")
    private String pickUpDateTime;

    @SerializedName("outstationType")
    private int outstationType;

    @SerializedName("startKM")
    private int startKM;

    @SerializedName("endKM")
    private int endKM;

    /**
     * Needed by createFromParcel, which assigns each field after construction.
     */
    public OutstationInfoForBookingRequest(){

    }

    public String getReturnDateTime() {
        return returnDateTime;
    }

    public void setReturnDateTime(String returnDateTime) {
        this.returnDateTime = returnDateTime;
    }

    public int getOutstationType() {
        return outstationType;
    }

    public void setOutstationType(int outstationType) {
        this.outstationType = outstationType;
    }

    public int getStartKM() {
        return startKM;
    }

    public void setStartKM(int startKM) {
        this.startKM = startKM;
    }

    public int getEndKM() {
        return endKM;
    }

    public void setEndKM(int endKM) {
        this.endKM = endKM;
    }

    public String getPickUpDateTime() {
        return pickUpDateTime;
    }

    public void setPickUpDateTime(String pickUpDateTime) {
        this.pickUpDateTime = pickUpDateTime;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Both strings may be null, because writeString and readString carry null values.
        parcel.writeString(returnDateTime);
        parcel.writeString(pickUpDateTime);
        parcel.writeInt(outstationType);
        parcel.writeInt(startKM);
        parcel.writeInt(endKM);
    }
}
