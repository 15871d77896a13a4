/*
 * Gson model shared by three scratch-card calls: a common part and a Data payload. Which Data
 * fields are filled depends on the call that answered. Fields a reply omits keep their Java
 * defaults: null for the list and the single card, and 0 for totalRewardPoints. A caller should
 * check the field its own call fills rather than assume the others are present.
 */
package com.torvalor.ov.model.reward.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvalor.ov.model.common.pojo.Common;

import java.util.ArrayList;

/**
 * Reply of the scratch-coupon functions (getScratchCouponList, getScratchCoupon,
 * updateScratchCoupoun). The list call fills rewardCoupons and totalRewardPoints; the call for
 * one booking fills receivedScratchCard.
 */
public class ScratchCardListResponse {
    @SerializedName("common")
    @Expose
    private Common common;

    @SerializedName("data")
    @Expose
    private Data data;

    public Common getCommon() {
        return common;
    }

    public void setCommon(Common common) {
        this.common = common;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Payload of the reply.
     */
    public static class Data {
        /**
         * Null rather than empty when the reply has no rewardCoupons key, so check it before
         * iterating.
         */
        @SerializedName("rewardCoupons")
        @Expose
        private ArrayList<RewardCoupons> rewardCoupons;

        /**
         * Points from the scratched cards.
         */
        @SerializedName("totalRewardPoints")
        @Expose
        private int totalRewardPoints;

        /**
         * The card received for one booking. It is null when the key is absent.
         */
        @SerializedName("receivedScratchCard")
        @Expose
        private RewardCoupons receivedScratchCard;

        public ArrayList<RewardCoupons> getRewardCoupons() {
            return rewardCoupons;
        }

        public void setRewardCoupons(ArrayList<RewardCoupons> rewardCoupons) {
            this.rewardCoupons = rewardCoupons;
        }

        /**
         * Returns 0 both when nothing was scratched and when the key is missing, since an int
         * cannot be null.
         */
        public int getTotalRewardPoints() {
            return totalRewardPoints;
        }

        public void setTotalRewardPoints(int totalRewardPoints) {
            this.totalRewardPoints = totalRewardPoints;
        }

        public RewardCoupons getReceivedScratchCard() {
            return receivedScratchCard;
        }

        public void setReceivedScratchCard(RewardCoupons receivedScratchCard) {
            this.receivedScratchCard = receivedScratchCard;
        }
    }
}
