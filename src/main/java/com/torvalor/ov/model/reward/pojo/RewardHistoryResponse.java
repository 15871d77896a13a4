package com.torvalor.ov.model.reward.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvalor.ov.model.common.pojo.Common;

import java.util.ArrayList;

/**
 * Reply of referralRewardHistory: one page of the reward history and the cursor for the next.
 */
public class RewardHistoryResponse {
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
         * Sent back as lastVisible to fetch the page after this one.
         */
        @SerializedName("lastVisible")
        @Expose
        private String lastVisible;

        @SerializedName("rewardsHistory")
        @Expose
        private ArrayList<RewardTransaction> rewardsHistory;

        public String getLastVisible() {
            return lastVisible;
        }

        public void setLastVisible(String lastVisible) {
            this.lastVisible = lastVisible;
        }

        public ArrayList<RewardTransaction> getRewardsHistory() {
            return rewardsHistory;
        }

        public void setRewardsHistory(ArrayList<RewardTransaction> rewardsHistory) {
            this.rewardsHistory = rewardsHistory;
        }
    }
}
