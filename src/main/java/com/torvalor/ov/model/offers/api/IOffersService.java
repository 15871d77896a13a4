package com.torvalor.ov.model.offers.api;

import com.google.gson.JsonObject;
import com.torvalor.ov.model.offers.pojo.OffersBaseModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoint for the current offers, fetched a page at a time.
 */
public interface IOffersService {

    @POST("offerListForDriver")
    Call<OffersBaseModel> doGetNewOffers(@Body JsonObject body);
}
