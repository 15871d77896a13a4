/*
 * Declares five Retrofit POST calls, each sending a JsonObject as the request body. A returned
 * Call does nothing until the caller executes or enqueues it.
 */
package com.torvalor.ov.model.reward.api;

import com.google.gson.JsonObject;
import com.torvalor.ov.model.common.pojo.CommonResponse;
import com.torvalor.ov.model.reward.pojo.RewardHistoryResponse;
import com.torvalor.ov.model.reward.pojo.ScratchCardListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoints for reward points and scratch cards. The function names are kept exactly
 * as deployed, including "updateScratchCoupoun".
 */
public interface RewardService {

    /**
     * Pages differ only in the body sent. The reply's lastVisible cursor decides which page comes
     * next.
     */
    @POST("referralRewardHistory")
    Call<RewardHistoryResponse> doGetRewardHistory(@Body JsonObject body);

    @POST("rewardRedeem")
    Call<CommonResponse> doRequestFoRedeem(@Body JsonObject body);

    /**
     * This call and the next two share ScratchCardListResponse. Which of its fields are filled
     * depends on the call.
     */
    @POST("getScratchCouponList")
    Call<ScratchCardListResponse> doGetScratchCouponList(@Body JsonObject body);

    @POST("getScratchCoupon")
    Call<ScratchCardListResponse> getScratchCoupon(@Body JsonObject body);

    @POST("updateScratchCoupoun")
    Call<ScratchCardListResponse> updateScratchCoupon(@Body JsonObject body);
}
