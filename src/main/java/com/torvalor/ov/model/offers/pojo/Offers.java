/*
 * Carries one offer banner in both directions. Gson fills id and offerImageURL from the offers
 * reply, and Parcelable lets the object travel inside an Intent and be rebuilt through CREATOR.
 */
package com.torvalor.ov.model.offers.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One offer banner. It travels from the offers service to the offers screen in a broadcast
 * Intent.
 */
public class Offers implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("offerImageURL")
    @Expose
    private String offerImageURL;

    /**
     * Leaves both fields null until Gson or the setters fill them.
     */
    public Offers() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Offers(Parcel in) {
        id = in.readString();
        offerImageURL = in.readString();
    }

    public static final Creator<Offers> CREATOR = new Creator<Offers>() {
        @Override
        public Offers createFromParcel(Parcel in) {
            return new Offers(in);
        }

        @Override
        public Offers[] newArray(int size) {
            return new Offers[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOfferImageURL() {
        return offerImageURL;
    }

    public void setOfferImageURL(String offerImageURL) {
        this.offerImageURL = offerImageURL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order matters: the Parcel constructor reads id first and offerImageURL second. Any
        // new field must be written here and read there at the same position.
        dest.writeString(id);
        dest.writeString(offerImageURL);
    }
}
