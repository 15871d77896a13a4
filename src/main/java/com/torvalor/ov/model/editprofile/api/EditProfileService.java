package com.torvalor.ov.model.editprofile.api;

import com.google.gson.JsonObject;
import com.torvalor.ov.model.common.pojo.CommonResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoint that changes fields of the customer's profile. The body holds the customer
 * "id" and only the fields to change.
 */
public interface EditProfileService {

    @POST("authUserUpdateCustomerDetails")
    Call<CommonResponse> doUpdateProfile(@Body JsonObject body);
}
