package com.torvalor.ov.model.reward.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the customer's reward history, and the redeem request built from the redeem
 * dialog. type says what happened ("CREDIT", "DEBIT", "BANK" for a payout, refunds, ...), status
 * is "PENDING" until the payout is "SUCCESSFULL". The history delivers timestamp in epoch
 * seconds.
 */
public class RewardTransaction {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("userCode")
    @Expose
    private String userCode;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("rewardPoints")
    @Expose
    private long rewardPoints;

    @SerializedName("rewardAmount")
    @Expose
    private double rewardAmount;

    @SerializedName("timestamp")
    @Expose
    private long timestamp;

    /**
     * Who or what earned the entry, e.g. the referred friend's name or the booking.
     */
    @SerializedName("rewardBy")
    @Expose
    private String rewardBy;

    @SerializedName("accountDetails")
    @Expose
    private Account accountDetails;

    public RewardTransaction() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getRewardPoints() {
        return rewardPoints;
    }

    public void setRewardPoints(long rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    public double getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(double rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getRewardBy() {
        return rewardBy;
    }

    public void setRewardBy(String rewardBy) {
        this.rewardBy = rewardBy;
    }

    public Account getAccountDetails() {
        return accountDetails;
    }

    public void setAccountDetails(Account accountDetails) {
        this.accountDetails = accountDetails;
    }
}
