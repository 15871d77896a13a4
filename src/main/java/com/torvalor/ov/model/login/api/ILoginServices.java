package com.torvalor.ov.model.login.api;

import com.google.gson.JsonObject;
import com.torvalor.ov.model.common.pojo.CommonResponse;
import com.torvalor.ov.model.login.pojo.OTPSendResponse;
import com.torvalor.ov.model.login.pojo.OTPVerificationResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoints for signing in by OTP, changing the mobile number and deleting the account.
 * The three sign-in paths are the ones RetrofitClient sends without a Bearer token.
 */
public interface ILoginServices {

    @POST("authUserSendOtp")
    Call<OTPSendResponse> doSendOtp(@Body JsonObject body);

    @POST("authUserResendOtp")
    Call<OTPSendResponse> doReSendOtp(@Body JsonObject body);

    @POST("authUserVerifyOtp")
    Call<OTPVerificationResponse> doVerifyOtp(@Body JsonObject body);

    @POST("authUserBySendingOtpToUpdate")
    Call<OTPSendResponse> doSendOTPForMobileUpdate(@Body JsonObject body);

    @POST("authUserAndUpdateMobileNo")
    Call<CommonResponse> doVerifyOTPAndUpdateMobileNumber(@Body JsonObject body);

    @POST("deleteUserAccount")
    Call<CommonResponse> deleteUserAccount(@Body JsonObject body);
}
