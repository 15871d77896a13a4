package com.torvalor.ov.app_service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.gson.JsonObject;
import com.torvalor.ov.common.network.RetrofitClient;
import com.torvalor.ov.model.common.pojo.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Clears the pick-up request left on a driver once the offer to that driver is over: posts
 * {"driverId": id} (id from the "DRIVERS_DATA" extra) to bookingRequestDriverResponseUpdate.
 * Nothing is reported back; a failed call is dropped.
 */
public class ClearDriverPickUpRequestStatusService extends JobIntentService {
    /**
     * Unique per JobIntentService class; see FetchNearByCabsService for the ids in use.
     */
    private static final int JOB_ID = 107;

    public static void startService(Context context, Intent intent) {
        enqueueWork(context, ClearDriverPickUpRequestStatusService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        String driverId = intent.getStringExtra("DRIVERS_DATA");
        if (driverId == null || driverId.isEmpty()) {
            return;
        }
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("driverId", driverId);

        RetrofitClient.getInstance().getBookingService().doClearDriverPickUpRequestStatus(requestBody).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
            }
        });
    }
}
