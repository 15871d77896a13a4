package com.torvalor.ov.model.reward.pojo;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A scratch card worth rewardPoint points, earned for a booking. creationDate is in epoch
 * seconds. It arrives from the scratch-coupon functions and inside a booking's
 * scratchCouponData, so it maps both from JSON and from Firestore, under the same names
 * ("isScratched", "isExpired").
 */
@IgnoreExtraProperties
public class RewardCoupons {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("rewardPoint")
    @Expose
    private int rewardPoint;

    @SerializedName("creationDate")
    @Expose
    private long creationDate;

    @SerializedName("isScratched")
    @Expose
    private boolean isScratched;

    @SerializedName("isExpired")
    @Expose
    private boolean isExpired;

    public RewardCoupons() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getRewardPoint() {
        return rewardPoint;
    }

    public void setRewardPoint(int rewardPoint) {
        this.rewardPoint = rewardPoint;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * Left out of Firestore mapping, which uses getIsScratched instead, so the stored name is
     * "isScratched" as in the JSON.
     */
    @Exclude
    public boolean isScratched() {
        return isScratched;
    }

    public boolean getIsScratched() {
        return isScratched;
    }

    public void setIsScratched(boolean isScratched) {
        this.isScratched = isScratched;
    }

    /**
     * Left out of Firestore mapping in favour of getIsExpired, like isScratched.
     */
    @Exclude
    public boolean isExpired() {
        return isExpired;
    }

    public boolean getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(boolean isExpired) {
        this.isExpired = isExpired;
    }
}
