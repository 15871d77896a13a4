/*
 * Wraps a map of string keys to integer values together with an overall float rating. It is filled
 * by Gson, passed between components as a Parcelable, and observed by data binding through the
 * overall rating. The constructor that reads a Parcel expects the map first and the float second,
 * the same order writeToParcel uses.
 */
package com.torvalor.ov.model.common.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class Rating extends BaseObservable implements Parcelable {

    @SerializedName("ratingRecordMap")
    private HashMap<String, Integer> ratingRecordMap;

    @SerializedName("overAllRating")
    private float overAllRating;

    public Rating() {
    }

    protected Rating(Parcel in) {
        // The map is read with a generic class loader, so keys and values are restored as whatever
        // types writeMap stored.
        ratingRecordMap = in.readHashMap(Map.class.getClassLoader());
        overAllRating = in.readFloat();
    }

    public static final Creator<Rating> CREATOR = new Creator<Rating>() {
        @Override
        public Rating createFromParcel(Parcel in) {
            return new Rating(in);
        }

        @Override
        public Rating[] newArray(int size) {
            return new Rating[size];
        }
    };

    public HashMap<String, Integer> getRatingRecordMap() {
        return ratingRecordMap;
    }

    /**
     * Returns null for an absent key. It requires the map to have been set, because the map field
     * has no default.
     */
    public Integer filterRatingRecordMap(String key) {
        return getRatingRecordMap().get(key);
    }

    public void setRatingRecordMap(HashMap<String, Integer> ratingRecordMap) {
        this.ratingRecordMap = ratingRecordMap;
    }

    @Bindable
    public float getOverAllRating() {
        return overAllRating;
    }

    public void setOverAllRating(float overAllRating) {
        this.overAllRating = overAllRating;
        // Passes the generated binding id for this property, so bound views re-read
        // getOverAllRating after the change.
        notifyPropertyChanged(35);
    }

    @Override
    public String toString() {
        return "Rating{" +
                "ratingRecordMap=" + ratingRecordMap +
                ", overAllRating=" + overAllRating +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor: map first, then the float.
        dest.writeMap(ratingRecordMap);
        dest.writeFloat(overAllRating);
    }
}
