/*
 * Describes one cab type with its icon URL, a numeric preference and its rate card. Gson reads it
 * from JSON through the SerializedName keys, and it passes between Android components as a
 * Parcelable.
 */
package com.torvalor.ov.model.booking.pojo.cab;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CabBasicInfo implements Parcelable {
    @SerializedName("cabType")
    private String cabType;
    @SerializedName("iconUrl")
    private String iconUrl;
    @SerializedName("preference")
    private long preference;
    @SerializedName("rateCard")
    private RateCard rateCard;

    public CabBasicInfo() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: type, icon URL, preference,
     * rate card. Changing one side without the other corrupts every later field.
     */
    protected CabBasicInfo(Parcel in) {
        cabType = in.readString();
        iconUrl = in.readString();
        preference = in.readLong();
        // The RateCard class loader is needed to rebuild the nested Parcelable; a null rateCard
        // written by writeParcelable comes back as null.
        rateCard = in.readParcelable(RateCard.class.getClassLoader());
    }

    public static final Creator<CabBasicInfo> CREATOR = new Creator<CabBasicInfo>() {
        @Override
        public CabBasicInfo createFromParcel(Parcel in) {
            return new CabBasicInfo(in);
        }

        @Override
        public CabBasicInfo[] newArray(int size) {
            return new CabBasicInfo[size];
        }
    };

    public String getCabType() {
        return cabType;
    }

    public void setCabType(String cabType) {
        this.cabType = cabType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public long getPreference() {
        return preference;
    }

    public void setPreference(long preference) {
        this.preference = preference;
    }

    public RateCard getRateCard() {
        return rateCard;
    }

    public void setRateCard(RateCard rateCard) {
        this.rateCard = rateCard;
    }

    @Override
    public String toString() {
        return "CabBasicInfo{" +
                "cabType='" + cabType + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", preference=" + preference +
                ", rateCard=" + rateCard +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor; any new field goes into both at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(cabType);
        parcel.writeString(iconUrl);
        parcel.writeLong(preference);
        parcel.writeParcelable(rateCard, i);
    }
}
