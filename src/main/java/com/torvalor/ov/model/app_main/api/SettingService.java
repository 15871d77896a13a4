/*
 * Declares one Retrofit POST that sends a caller-built JSON body and returns the app settings
 * response.
 */
package com.torvalor.ov.model.app_main.api;

import com.google.gson.JsonObject;
import com.torvalor.ov.model.app_main.pojo.AppSettingResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SettingService {
    @POST("settingsGet")
    Call<AppSettingResponse> getAppSettings(@Body JsonObject request);

}
