/*
 * Carries a booking id and a driver trip status code, filled from JSON through the serialized
 * names. It is Parcelable so it can be passed between Android components.
 */
package com.torvalor.ov.model.booking.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BookingTripStatusUpdateReceiver implements Parcelable {

    /**
     * Can be null when no booking is present. writeString and readString carry null through the
     * parcel.
     */
    @SerializedName("currentBookingIdIfAny")
    private String currentBookingIdIfAny;

    @SerializedName("driverCurrentTripStatusUpdate")
    private int driverCurrentTripStatusUpdate;

    public BookingTripStatusUpdateReceiver() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, the string first and then the
     * int. Changing one order without the other would misread the data.
     */
    protected BookingTripStatusUpdateReceiver(Parcel in) {
        currentBookingIdIfAny = in.readString();
        driverCurrentTripStatusUpdate = in.readInt();
    }

    public String getCurrentBookingIdIfAny() {
        return currentBookingIdIfAny;
    }

    public void setCurrentBookingIdIfAny(String currentBookingIdIfAny) {
        this.currentBookingIdIfAny = currentBookingIdIfAny;
    }

    public int getDriverCurrentTripStatusUpdate() {
        return driverCurrentTripStatusUpdate;
    }

    public void setDriverCurrentTripStatusUpdate(int driverCurrentTripStatusUpdate) {
        this.driverCurrentTripStatusUpdate = driverCurrentTripStatusUpdate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(currentBookingIdIfAny);
        dest.writeInt(driverCurrentTripStatusUpdate);
    }

    @Override
    public String toString() {
        return "BookingTripStatusUpdateReceiver{" +
                "currentBookingIdIfAny='" + currentBookingIdIfAny + '\'' +
                ", driverCurrentTripStatusUpdate=" + driverCurrentTripStatusUpdate +
                '}';
    }

    /**
     * Used by Android to rebuild instances from a parcel and to size arrays of them.
     */
    public static final Creator<BookingTripStatusUpdateReceiver> CREATOR = new Creator<BookingTripStatusUpdateReceiver>() {
        @Override
        public BookingTripStatusUpdateReceiver createFromParcel(Parcel in) {
            return new BookingTripStatusUpdateReceiver(in);
        }

        @Override
        public BookingTripStatusUpdateReceiver[] newArray(int size) {
            return new BookingTripStatusUpdateReceiver[size];
        }
    };

}
