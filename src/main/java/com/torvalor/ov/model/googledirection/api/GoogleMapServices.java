package com.torvalor.ov.model.googledirection.api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoint for a driving route. The mapApiForDirection function answers with the Google
 * Directions JSON as it is ("status", "routes", ...), so the reply stays a JsonObject.
 */
public interface GoogleMapServices {

    @POST("mapApiForDirection")
    Call<JsonObject> getDirection(@Body JsonObject body);
}
