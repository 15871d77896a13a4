/*
 * Requests the customer app's list of video URLs through the Retrofit client and reports the
 * outcome to a listener, tagged with the caller's request id.
 */
package com.torvalor.ov.viewmodel.howtoearnyoutubevideo.repository;

import com.google.gson.JsonObject;
import com.torvalor.ov.common.network.RetrofitClient;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.youtube.pojo.YoutubeUrlResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YoutubeVideoRepository {
    private static final String TAG = YoutubeVideoRepository.class.getSimpleName();

    public YoutubeVideoRepository() {
    }

    public void fetchYoutubeUrlList(APIResponseListener apiResponseListener,Integer requestID) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userType", "Customer");
        RetrofitClient
                .getInstance()
                .getYoutubeVideoService()
                .doGetYoutubeUrls(jsonObject)
                .enqueue(new Callback<YoutubeUrlResponse>() {
                    @Override
                    public void onResponse(Call<YoutubeUrlResponse> call, Response<YoutubeUrlResponse> response) {
                        // Retrofit gives no body for a non-2xx reply, so that case and an empty
                        // body both become a message-less Exception, and the listener cannot see
                        // the HTTP code.
                        if(response.isSuccessful() && response.body() != null){
                            YoutubeUrlResponse youtubeUrlResponse = response.body();
                            // Assumes getCommon() is non-null. When status is false, the server
                            // message String goes through onSuccess rather than onFailure, so a
                            // listener receives either the URL list or a String and must check the
                            // type.
                            if(youtubeUrlResponse.getCommon().getStatus()){
                                apiResponseListener.onSuccess(youtubeUrlResponse.getData().getUrlList(),requestID);
                            }
                            else{
                                apiResponseListener.onSuccess(youtubeUrlResponse.getCommon().getMessage(),requestID);
                            }
                        }
                        else{
                            apiResponseListener.onFailure(new Exception(),requestID);
                        }

                    }

                    @Override
                    public void onFailure(Call<YoutubeUrlResponse> call, Throwable t) {
                        // Network or conversion errors pass the original Throwable through
                        // unchanged.
                        apiResponseListener.onFailure(t,requestID);

                    }
                });
    }

}
