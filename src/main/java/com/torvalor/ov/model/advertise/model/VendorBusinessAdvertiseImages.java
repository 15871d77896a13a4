/*
 * Represents one advertisement image with an integer id, a URL string, an Android Uri and a banner
 * flag. AdvertiseVendorDetail keeps a list of these and parcels them through CREATOR. Because
 * there are no @SerializedName annotations, Gson would match JSON keys to the field names
 * themselves.
 */
package com.torvalor.ov.model.advertise.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class VendorBusinessAdvertiseImages implements Parcelable {
    private int id;
    private String url;
    private Uri uri;
    boolean isBannerImage;

    public VendorBusinessAdvertiseImages(int id, String url, Uri uri, boolean isBannerImage) {
        this.id = id;
        this.url = url;
        this.uri = uri;
        this.isBannerImage = isBannerImage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public boolean isBannerImage() {
        return isBannerImage;
    }

    public void setBannerImage(boolean bannerImage) {
        isBannerImage = bannerImage;
    }

    /**
     * Reads id, url, uri and the banner byte in the same order writeToParcel writes them, so a
     * change on one side must also be made on the other.
     */
    protected VendorBusinessAdvertiseImages(Parcel in) {
        id = in.readInt();
        url = in.readString();
        // Uri is Parcelable, so it is read with its own class loader; a null uri written by
        // writeParcelable comes back as null.
        uri = in.readParcelable(Uri.class.getClassLoader());
        isBannerImage = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(url);
        dest.writeParcelable(uri, flags);
        dest.writeByte((byte) (isBannerImage ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VendorBusinessAdvertiseImages> CREATOR = new Creator<VendorBusinessAdvertiseImages>() {
        @Override
        public VendorBusinessAdvertiseImages createFromParcel(Parcel in) {
            return new VendorBusinessAdvertiseImages(in);
        }

        @Override
        public VendorBusinessAdvertiseImages[] newArray(int size) {
            return new VendorBusinessAdvertiseImages[size];
        }
    };
}
