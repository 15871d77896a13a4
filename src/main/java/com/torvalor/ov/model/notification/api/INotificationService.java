/*
 * One POST call: the given JsonObject is sent as the request body, and the reply is parsed into a
 * NotificationResponse.
 */
package com.torvalor.ov.model.notification.api;

import com.google.gson.JsonObject;
import com.torvalor.ov.model.notification.pojo.NotificationResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoint for the in-app notification list.
 */
public interface INotificationService {

    @POST("notificationGetInApp")
    Call<NotificationResponse> doGetAppNotification(@Body JsonObject body);
}
