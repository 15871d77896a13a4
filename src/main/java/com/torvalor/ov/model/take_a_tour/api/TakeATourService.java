package com.torvalor.ov.model.take_a_tour.api;

import com.torvalor.ov.model.take_a_tour.pojo.TakeATourResponse;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Retrofit endpoint for the app tour images. It takes no parameters, so it is a plain GET.
 */
public interface TakeATourService {

    @GET("takeAtourImageUrl")
    Call<TakeATourResponse> getTakeTourImages();
}
