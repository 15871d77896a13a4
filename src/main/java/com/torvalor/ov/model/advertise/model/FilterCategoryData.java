/*
 * Pairs a numeric id with a filter name. It serves as a single category on AdvertiseVendorDetail
 * and as list entries in Filters, and it copies itself through a Parcel as a long followed by a
 * String.
 */
package com.torvalor.ov.model.advertise.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterCategoryData implements Parcelable {
    private long id;
    private String filterName;

    public FilterCategoryData(long id, String filterName) {
        this.id = id;
        this.filterName = filterName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    /**
     * Reads the long and then the String, matching writeToParcel; filterName may be null, because
     * readString returns null for a null written string.
     */
    protected FilterCategoryData(Parcel in) {
        id = in.readLong();
        filterName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(filterName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FilterCategoryData> CREATOR = new Creator<FilterCategoryData>() {
        @Override
        public FilterCategoryData createFromParcel(Parcel in) {
            return new FilterCategoryData(in);
        }

        @Override
        public FilterCategoryData[] newArray(int size) {
            return new FilterCategoryData[size];
        }
    };
}
