/*
 * Carries two lists of FilterCategoryData from JSON, one under "categoryFilter" and one under
 * "Filter". Both are written into a Parcel as typed lists in that order.
 */
package com.torvalor.ov.model.advertise.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Filters implements Parcelable {

    @SerializedName("categoryFilter")
    @Expose
    private ArrayList<FilterCategoryData> categoryFilters;
    /**
     * Gson matches keys case-sensitively, so the capital F in "Filter" must match the JSON
     * exactly.
     */
    @SerializedName("Filter")
    @Expose
    private ArrayList<FilterCategoryData> filtersList;

    public ArrayList<FilterCategoryData> getCategoryFilters() {
        return categoryFilters;
    }

    public void setCategoryFilters(ArrayList<FilterCategoryData> categoryFilters) {
        this.categoryFilters = categoryFilters;
    }

    public ArrayList<FilterCategoryData> getFiltersList() {
        return filtersList;
    }

    public void setFiltersList(ArrayList<FilterCategoryData> filtersList) {
        this.filtersList = filtersList;
    }

    /**
     * Reads categoryFilters before filtersList, the same order writeToParcel uses. Each list comes
     * back null if it was null when written, and every element is rebuilt through
     * FilterCategoryData.CREATOR.
     */
    protected Filters(Parcel in) {
        categoryFilters = in.createTypedArrayList(FilterCategoryData.CREATOR);
        filtersList = in.createTypedArrayList(FilterCategoryData.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(categoryFilters);
        dest.writeTypedList(filtersList);
    }

    public static final Creator<Filters> CREATOR = new Creator<Filters>() {
        @Override
        public Filters createFromParcel(Parcel in) {
            return new Filters(in);
        }

        @Override
        public Filters[] newArray(int size) {
            return new Filters[size];
        }
    };
}
