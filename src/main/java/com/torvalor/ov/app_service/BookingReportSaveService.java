package com.torvalor.ov.app_service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvalor.ov.common.network.RetrofitClient;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.model.common.pojo.CommonResponse;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Saves the report of a finished booking request: the booking ("BOOKING_DATA") and the offers
 * made to drivers ("REQUESTED_DRIVERS_DATA", a list of BookingRequest) are posted to
 * bookingRequestToSaveDetails as {"bookingData": ..., "requestedDrivers": [...]}. Nothing is
 * reported back; a failed save is dropped.
 */
public class BookingReportSaveService extends JobIntentService {
    /**
     * Unique per JobIntentService class; see FetchNearByCabsService for the ids in use.
     */
    private static final int JOB_ID = 106;

    public static void startService(Context context, Intent intent) {
        enqueueWork(context, BookingReportSaveService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        Booking booking = intent.getParcelableExtra("BOOKING_DATA");
        if (booking == null) {
            return;
        }
        Gson gson = new Gson();
        JsonArray requestedDrivers = new JsonArray();
        // The caller puts an ArrayList, which Intent stores as a Serializable.
        Serializable driversExtra = intent.getSerializableExtra("REQUESTED_DRIVERS_DATA");
        if (driversExtra instanceof List) {
            for (Object request : (List<?>) driversExtra) {
                if (request != null) {
                    requestedDrivers.add(gson.toJsonTree(request));
                }
            }
        }

        JsonObject requestBody = new JsonObject();
        requestBody.add("bookingData", gson.toJsonTree(booking));
        requestBody.add("requestedDrivers", requestedDrivers);

        RetrofitClient.getInstance().getBookingService().doUpdateBookingReport(requestBody).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
            }
        });
    }
}
