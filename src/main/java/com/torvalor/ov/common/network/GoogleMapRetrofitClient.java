/*
 * Lazily creates one Retrofit client for the Google Maps web APIs with a Gson converter. Each
 * getGoogleMapService call builds a fresh service proxy from it.
 */
package com.torvalor.ov.common.network;

import com.torvalor.ov.model.googledirection.api.GoogleMapServices;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GoogleMapRetrofitClient {
    public static final String BASE_URL = "https://maps.googleapis.com/maps/";

    private Retrofit retrofit;


    private static GoogleMapRetrofitClient mInstance;

    private GoogleMapRetrofitClient() {
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Synchronized, so concurrent first calls still build only one client.
     */
    public static synchronized GoogleMapRetrofitClient getInstance() {
        if (mInstance == null) {
            mInstance = new GoogleMapRetrofitClient();
        }
        return mInstance;
    }

    public GoogleMapServices getGoogleMapService() {
        return retrofit.create(GoogleMapServices.class);
    }

}
