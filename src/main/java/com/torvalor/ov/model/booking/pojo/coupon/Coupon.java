package com.torvalor.ov.model.booking.pojo.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.IgnoreExtraProperties;

/**
 * A city promo code from global_promoCodes, looked up by cityId. The document id is copied in
 * with setId and becomes the booking's couponId. The code is valid from fromDate up to and
 * including toDate, for at most limit bookings. It travels back to the booking sheet in an
 * Intent.
 */
@IgnoreExtraProperties
public class Coupon implements Parcelable {

    private String id;
    private String cityId;
    private String promoCode;
    private String description;
    private long limit;
    private Timestamp fromDate;
    private Timestamp toDate;

    /**
     * Firestore builds the object through this constructor before filling its properties.
     */
    public Coupon() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Coupon(Parcel in) {
        id = in.readString();
        cityId = in.readString();
        promoCode = in.readString();
        description = in.readString();
        limit = in.readLong();
        fromDate = in.readParcelable(Timestamp.class.getClassLoader());
        toDate = in.readParcelable(Timestamp.class.getClassLoader());
    }

    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel in) {
            return new Coupon(in);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * How many bookings may use this code.
     */
    public long getLimit() {
        return limit;
    }

    public void setLimit(long limit) {
        this.limit = limit;
    }

    public Timestamp getFromDate() {
        return fromDate;
    }

    public void setFromDate(Timestamp fromDate) {
        this.fromDate = fromDate;
    }

    /**
     * The last moment the code may be applied.
     */
    public Timestamp getToDate() {
        return toDate;
    }

    public void setToDate(Timestamp toDate) {
        this.toDate = toDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(cityId);
        dest.writeString(promoCode);
        dest.writeString(description);
        dest.writeLong(limit);
        dest.writeParcelable(fromDate, flags);
        dest.writeParcelable(toDate, flags);
    }
}
