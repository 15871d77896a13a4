/*
 * Holds five reward-point values that Gson fills from JSON keys with the same names as the fields,
 * and that move between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order and with the same types: total
 * cost (double), user points (long), balance (long), applied cost (double), cost per point
 * (double). A mismatch reads bytes into the wrong fields. No setter checks ranges or how the
 * fields relate to each other, so values are stored exactly as given.
 */
package com.torvalor.ov.model.booking.pojo.cab;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RewardPointInfo implements Parcelable {

    @SerializedName("totalCostOfRewardPoint")
    private double totalCostOfRewardPoint;
    @SerializedName("userRewardPoint")
    private long userRewardPoint;
    @SerializedName("balancedRewardPoint")
    private long balancedRewardPoint;
    @SerializedName("appliedCostOfRewardPoint")
    private double appliedCostOfRewardPoint;

    @SerializedName("costPerRewardPoint")
    private double costPerRewardPoint;

    public double getTotalCostOfRewardPoint() {
        return totalCostOfRewardPoint;
    }

    public void setTotalCostOfRewardPoint(double totalCostOfRewardPoint) {
        this.totalCostOfRewardPoint = totalCostOfRewardPoint;
    }

    public long getUserRewardPoint() {
        return userRewardPoint;
    }

    public void setUserRewardPoint(long userRewardPoint) {
        this.userRewardPoint = userRewardPoint;
    }

    public long getBalancedRewardPoint() {
        return balancedRewardPoint;
    }

    public void setBalancedRewardPoint(long balancedRewardPoint) {
        this.balancedRewardPoint = balancedRewardPoint;
    }

    public double getAppliedCostOfRewardPoint() {
        return appliedCostOfRewardPoint;
    }

    public void setAppliedCostOfRewardPoint(double appliedCostOfRewardPoint) {
        this.appliedCostOfRewardPoint = appliedCostOfRewardPoint;
    }

    public double getCostPerRewardPoint() {
        return costPerRewardPoint;
    }

    public void setCostPerRewardPoint(double costPerRewardPoint) {
        this.costPerRewardPoint = costPerRewardPoint;
    }

    @Override
    public String toString() {
        return "RewardPointInfo{" +
                "totalCostOfRewardPoint=" + totalCostOfRewardPoint +
                ", userRewardPoint=" + userRewardPoint +
                ", balancedRewardPoint=" + balancedRewardPoint +
                ", appliedCostOfRewardPoint=" + appliedCostOfRewardPoint +
                ", costPerRewardPoint=" + costPerRewardPoint +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so no special parcel handling is
        // needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format; a field added here must be read at the same
        // position in createFromParcel.
        dest.writeDouble(this.totalCostOfRewardPoint);
        dest.writeLong(this.userRewardPoint);
        dest.writeLong(this.balancedRewardPoint);
        dest.writeDouble(this.appliedCostOfRewardPoint);
        dest.writeDouble(this.costPerRewardPoint);
    }

    public static final Creator<RewardPointInfo> CREATOR = new Creator<RewardPointInfo>() {
        @Override
        public RewardPointInfo createFromParcel(Parcel source) {
            // Builds the object with the implicit no-arg constructor and assigns the private
            // fields directly, reading them in exactly the order writeToParcel wrote them.
            RewardPointInfo rewardPointInfo = new RewardPointInfo();
            rewardPointInfo.totalCostOfRewardPoint = source.readDouble();
            rewardPointInfo.userRewardPoint = source.readLong();
            rewardPointInfo.balancedRewardPoint = source.readLong();
            rewardPointInfo.appliedCostOfRewardPoint = source.readDouble();
            rewardPointInfo.costPerRewardPoint = source.readDouble();
            return rewardPointInfo;
        }

        @Override
        public RewardPointInfo[] newArray(int size) {
            // Only sizes the array; its slots start as null and the Parcel framework fills them.
            return new RewardPointInfo[size];
        }
    };
}
