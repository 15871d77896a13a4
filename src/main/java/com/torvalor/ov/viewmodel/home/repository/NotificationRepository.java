/*
 * Fetches a customer's notification list through the Retrofit notification service and reports the
 * outcome to an APIResponseListener, passing the caller's request ID back unchanged with every
 * success or failure. The fetch is asynchronous: the method returns at once and the listener fires
 * later from Retrofit's callback. The hasMoreData flag has a plain getter and setter, and the
 * fetch never reads or writes it.
 */
package com.torvalor.ov.viewmodel.home.repository;

import com.google.gson.JsonObject;
import com.torvalor.ov.common.network.RetrofitClient;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.notification.pojo.NotificationResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationRepository {

    private static final String TAG = "NotificationRepository";
    private boolean hasMoreData = false;

    public boolean isHasMoreData() {
        return hasMoreData;
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
    }

    /**
     * Sends userType fixed to Customer and userCode set to userID, then enqueues the call. A body
     * whose common status is true yields the server's notification list. A false status yields an
     * empty list through onSuccess rather than onFailure. A null body, such as on a non-2xx reply
     * where Retrofit leaves body() null, yields onFailure with a bare Exception. A transport error
     * passes its Throwable on.
     */
    public void featchNotificationList(final String userID, final APIResponseListener apiResponseListener, final Integer requestID) {


        JsonObject param = new JsonObject();
        param.addProperty("userType", "Customer");
        param.addProperty("userCode", userID);

        RetrofitClient.getInstance().getNotificationService().doGetAppNotification(param).enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {

                NotificationResponse notificationResponse = response.body();


                if (notificationResponse != null) {

                    ArrayList notificationListModels = new ArrayList<>();
                    if (notificationResponse.getCommon().getStatus()) {

                        apiResponseListener.onSuccess(notificationResponse.getData().getNotificationArrayList(), requestID);


                    } else {
                        apiResponseListener.onSuccess(notificationListModels, requestID);
                    }


                } else {
                    apiResponseListener.onFailure(new Exception(), requestID);
                }
            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                apiResponseListener.onFailure(t, requestID);
            }
        });

    }


}
