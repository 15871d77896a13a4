/*
 * Holds the pickup and drop-off points of a customer booking: titles, Places SDK Place objects and
 * map marker drawables. Only the titles and places go through the Parcelable path. The markers
 * stay in memory only and are null on an instance rebuilt from a parcel, so callers must set them
 * again after passing the object.
 */
package com.torvalor.ov.model.booking.pojo.booking_data;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.places.api.model.Place;

@SuppressWarnings("WeakerAccess")
public class BookingCustomerData implements Parcelable {

    /**
     * The fields are public and also have getters and setters, so code can change them either way
     * with the same effect.
     */
    public String sourceTitle;
    public String destinationTitle;

    public Place sourcePlace;
    public Place destinationPlace;

    /**
     * Drawables are not Parcelable and are left out of writeToParcel.
     */
    public Drawable sourceMarker;
    public Drawable destinationMarker;

    public BookingCustomerData() {
    }

    /**
     * Reads the two titles and then the two places, mirroring the write order. The Place class
     * loader lets the framework rebuild the nested Place objects.
     */
    protected BookingCustomerData(Parcel in) {
        sourceTitle = in.readString();
        destinationTitle = in.readString();
        sourcePlace = in.readParcelable(Place.class.getClassLoader());
        destinationPlace = in.readParcelable(Place.class.getClassLoader());
    }

    public static final Creator<BookingCustomerData> CREATOR = new Creator<BookingCustomerData>() {
        @Override
        public BookingCustomerData createFromParcel(Parcel in) {
            return new BookingCustomerData(in);
        }

        @Override
        public BookingCustomerData[] newArray(int size) {
            return new BookingCustomerData[size];
        }
    };

    public String getSourceTitle() {
        return sourceTitle;
    }

    public void setSourceTitle(String sourceTitle) {
        this.sourceTitle = sourceTitle;
    }

    public String getDestinationTitle() {
        return destinationTitle;
    }

    public void setDestinationTitle(String destinationTitle) {
        this.destinationTitle = destinationTitle;
    }

    public Place getSourcePlace() {
        return sourcePlace;
    }

    public void setSourcePlace(Place sourcePlace) {
        this.sourcePlace = sourcePlace;
    }

    public Place getDestinationPlace() {
        return destinationPlace;
    }

    public void setDestinationPlace(Place destinationPlace) {
        this.destinationPlace = destinationPlace;
    }

    public Drawable getSourceMarker() {
        return sourceMarker;
    }

    public void setSourceMarker(Drawable sourceMarker) {
        this.sourceMarker = sourceMarker;
    }

    public Drawable getDestinationMarker() {
        return destinationMarker;
    }

    public void setDestinationMarker(Drawable destinationMarker) {
        this.destinationMarker = destinationMarker;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null Place is written as null by writeParcelable and read back as null, so a booking with
     * no destination keeps that state after parceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sourceTitle);
        dest.writeString(destinationTitle);

        dest.writeParcelable(sourcePlace, flags);
        dest.writeParcelable(destinationPlace, flags);
    }
}
