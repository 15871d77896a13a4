/*
 * Holds the data block of an advertise listing response: pagination details, the list of vendor
 * ads, the available filters and a boolean registration flag. Gson fills it from JSON, and it
 * implements Parcelable so it can be passed through Android Parcels. Pagination travels by Java
 * serialization, while the ad list and the filters use their own Parcelable code.
 */
package com.torvalor.ov.model.advertise.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdvertiseDataModel implements Parcelable {

    @SerializedName("pagination")
    @Expose
    private Pagination pagination;
    @SerializedName("adUserDetails")
    @Expose
    private ArrayList<AdvertiseVendorDetail> adUserDetails;
    @SerializedName("filters")
    @Expose
    private Filters filters;

    /**
     * The JSON key keeps the spelling "Registerd" while the field name corrects it; Gson matches
     * the key string, so the key must stay exactly as it appears in the JSON.
     */
    @SerializedName("isCustomerAlreadyRegisterdAnyVendor")
    @Expose
    private boolean isCustomerAlreadyRegisteredAnyVendor;

    /**
     * @return The pagination
     */
    public Pagination getPagination() {
        return pagination;
    }

    /**
     * @param pagination The pagination
     */
    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    /**
     * @return The adUserDetails
     */
    public ArrayList<AdvertiseVendorDetail> getAdUserDetails() {
        return adUserDetails;
    }

    /**
     * @param adUserDetails The adUserDetails
     */
    public void setAdUserDetails(ArrayList<AdvertiseVendorDetail> adUserDetails) {
        this.adUserDetails = adUserDetails;
    }

    public Filters getFilters() {
        return filters;
    }

    public void setFilters(Filters filters) {
        this.filters = filters;
    }


    public boolean isCustomerAlreadyRegisteredAnyVendor() {
        return isCustomerAlreadyRegisteredAnyVendor;
    }

    public void setCustomerAlreadyRegisteredAnyVendor(boolean customerAlreadyRegisteredAnyVendor) {
        isCustomerAlreadyRegisteredAnyVendor = customerAlreadyRegisteredAnyVendor;
    }

    /**
     * Read order is pagination, then ad list, then filters, then the flag byte, matching writeToParcel. Any change
     * must be made in both places.
     */
    protected AdvertiseDataModel(Parcel in) {
        // Pagination is Serializable rather than Parcelable, so it goes through readSerializable;
        // a null written by writeSerializable reads back as null.
        pagination = (Pagination) in.readSerializable();
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        adUserDetails = in.createTypedArrayList(AdvertiseVendorDetail.CREATOR);
        filters = in.readParcelable(Filters.class.getClassLoader());
        // Any nonzero byte reads as true; the writer only ever emits 1 or 0.
        isCustomerAlreadyRegisteredAnyVendor = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(pagination);
        dest.writeTypedList(adUserDetails);
        dest.writeParcelable(filters, flags);
        dest.writeByte((byte) (isCustomerAlreadyRegisteredAnyVendor ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdvertiseDataModel> CREATOR = new Creator<AdvertiseDataModel>() {
        @Override
        public AdvertiseDataModel createFromParcel(Parcel in) {
            return new AdvertiseDataModel(in);
        }

        @Override
        public AdvertiseDataModel[] newArray(int size) {
            return new AdvertiseDataModel[size];
        }
    };
}
