/*
 * A single Retrofit POST that sends a JsonObject body and returns the video list wrapped in
 * YoutubeUrlResponse.
 */
package com.torvalor.ov.model.youtube.api;

import com.google.gson.JsonObject;
import com.torvalor.ov.model.youtube.pojo.YoutubeUrlResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoint for the how-to-earn videos.
 */
public interface YoutubeService {

    @POST("videoUrlListGet")
    Call<YoutubeUrlResponse> doGetYoutubeUrls(@Body JsonObject body);
}
