/*
 * Fetches the take-a-tour image URLs with one Retrofit call and passes the outcome to the given
 * listener under the caller's requestId.
 */
package com.torvalor.ov.viewmodel.take_a_tour.repository;

import androidx.annotation.NonNull;

import com.torvalor.ov.common.network.RetrofitClient;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.take_a_tour.pojo.TakeATourResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TakeATourRepository {

    private static final String TAG = "TakeATourRepository";

    public void fetchTakeATourImages(APIResponseListener apiResponseListener, Integer requestId) {
        Call<TakeATourResponse> call = RetrofitClient.getInstance().getTakeTourService().getTakeTourImages();
        call.enqueue(new Callback<TakeATourResponse>() {
            @Override
            public void onResponse(@NonNull Call<TakeATourResponse> call, @NonNull Response<TakeATourResponse> response) {
                // A non-2xx reply or an empty body is reported as a bare Exception. A status-false
                // body still goes to onSuccess, but carries the server message String instead of
                // the URL list.
                if (response.isSuccessful() && response.body() != null) {
                    TakeATourResponse response1 = response.body();
                    if (response1.getCommon().getStatus()) {
                        apiResponseListener.onSuccess(response1.getData().getTakeTourImageUrls(), requestId);
                    } else {
                        apiResponseListener.onSuccess(response1.getCommon().getMessage(), requestId);
                    }

                } else {
                    apiResponseListener.onFailure(new Exception(), requestId);
                }
            }

            @Override
            public void onFailure(@NonNull Call<TakeATourResponse> call, @NonNull Throwable t) {
                apiResponseListener.onFailure(t, requestId);
            }
        });
    }
}
