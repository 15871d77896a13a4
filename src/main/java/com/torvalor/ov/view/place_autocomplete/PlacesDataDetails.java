package com.torvalor.ov.view.place_autocomplete;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A place the customer searched for or saved: its Google place id, name, address, coordinates and,
 * for a favourite, the label it was saved under. Recent searches are kept as Gson JSON in
 * preferences; favourites are stored in the customer's favouritePlaceInfoMap in Firestore.
 * Natural order is newest search first.
 */
@IgnoreExtraProperties
public class PlacesDataDetails implements Comparable<PlacesDataDetails> {

    @SerializedName("placeID")
    @Expose
    private String placeID;

    @SerializedName("primaryText")
    @Expose
    private String primaryText;

    @SerializedName("address")
    @Expose
    private String address;

    /**
     * Null for a place that is not a favourite.
     */
    @SerializedName("favouriteName")
    @Expose
    private String favouriteName;

    @SerializedName("latitude")
    @Expose
    private double latitude;

    @SerializedName("longitude")
    @Expose
    private double longitude;

    /**
     * Epoch milliseconds of the last time the place was picked or saved.
     */
    @SerializedName("lastSearchTimestamp")
    @Expose
    private long lastSearchTimestamp;

    /**
     * Firestore and Gson build the object through this constructor before filling it.
     */
    public PlacesDataDetails() {
    }

    public String getPlaceID() {
        return placeID;
    }

    public void setPlaceID(String placeID) {
        this.placeID = placeID;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
    }

    /**
     * Spelled with a lower-case "a" as the callers use it; the stored property is "address".
     */
    public String getaddress() {
        return address;
    }

    public void setaddress(String address) {
        this.address = address;
    }

    public String getFavouriteName() {
        return favouriteName;
    }

    public void setFavouriteName(String favouriteName) {
        this.favouriteName = favouriteName;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getLastSearchTimestamp() {
        return lastSearchTimestamp;
    }

    public void setLastSearchTimestamp(long lastSearchTimestamp) {
        this.lastSearchTimestamp = lastSearchTimestamp;
    }

    /**
     * Newest lastSearchTimestamp first, so trimming the end of a sorted list drops the oldest
     * entries. Equal times fall back to the shown name (favourite label, else primary text),
     * ignoring case, with unnamed places last.
     */
    @Override
    public int compareTo(PlacesDataDetails other) {
        int byTime = Long.compare(other.lastSearchTimestamp, lastSearchTimestamp);
        if (byTime != 0) {
            return byTime;
        }
        String name = shownName();
        String otherName = other.shownName();
        if (name == null || otherName == null) {
            return name == null ? (otherName == null ? 0 : 1) : -1;
        }
        return name.compareToIgnoreCase(otherName);
    }

    private String shownName() {
        return favouriteName != null ? favouriteName : primaryText;
    }
}
