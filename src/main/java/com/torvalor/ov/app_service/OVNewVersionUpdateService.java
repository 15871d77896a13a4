/*
 * Fetches app settings from the server in the background for the location in the work intent. It
 * stores them, updates the in-memory settings and broadcasts OV_NEW_VERSION_UPDATE_AVAIL when the
 * reported version code is above 46. onHandleWork hands a latch to doGetAppSetting through
 * pendingCall and waits on it, so the job stays alive until the asynchronous request answers with
 * a response or a failure.
 */
package com.torvalor.ov.app_service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.network.RetrofitClient;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.model.app_main.pojo.AppSettingResponse;
import com.torvalor.ov.model.app_main.pojo.AppSettings;
import com.torvalor.ov.model.app_main.pojo.RectangularBoundsData;

import java.util.concurrent.CountDownLatch;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OVNewVersionUpdateService extends JobIntentService {
    /**
     * enqueueWork needs the same job id on every call for this class; the crash service uses a
     * different one.
     */
    private static final int JOB_ID = 100;
    /**
     * Its value, the simple class name, is the broadcast action.
     */
    public static String OV_NEW_VERSION_UPDATE_AVAIL = OVNewVersionUpdateService.class.getSimpleName();
    /**
     * Set just before doGetAppSetting runs and cleared by it, so each latch belongs to one
     * request.
     */
    private volatile CountDownLatch pendingCall;

    public static void startService(Context context, Intent workIntent) {
        enqueueWork(context, OVNewVersionUpdateService.class, JOB_ID, workIntent);
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        Utility.printLogs("onLocationReceived","OVNewVersionUpdateService  called");
        CountDownLatch done = new CountDownLatch(1);
        pendingCall = done;
        // Absent coordinates default to 0.0.
        doGetAppSetting(intent.getDoubleExtra("KEY_CURRENT_LATITUDE", 0.0),
                intent.getDoubleExtra("KEY_CURRENT_LONGITUDE", 0.0));
        try {
            // Retrofit delivers callbacks on the Android main thread, so waiting on this worker
            // thread does not hold them up.
            done.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the job framework; the response may still arrive
            // after the job has ended.
            Thread.currentThread().interrupt();
        }
    }

    public void doGetAppSetting(double current_latitude, double current_longitude) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("appType", "Customer");
        jsonObject.addProperty("sourceLat", current_latitude);
        jsonObject.addProperty("sourceLong", current_longitude);
        // Taking the latch and clearing the field means a direct call from elsewhere sees null and
        // has nothing to count down, which the null checks below allow for.
        final CountDownLatch done = pendingCall;
        pendingCall = null;
        // enqueue returns immediately; onHandleWork waits until the callback below signals
        // that the response has been handled.
        RetrofitClient.getInstance().getSettingService().getAppSettings(jsonObject).enqueue(new Callback<AppSettingResponse>() {
            @Override
            public void onResponse(Call<AppSettingResponse> call, Response<AppSettingResponse> response) {
                // Only a successful response with a body and a true common status changes
                // anything; every other outcome just releases the latch.
                if (response.isSuccessful() && response.body() != null) {
                    AppSettingResponse responseBody = response.body();
                    if (responseBody.getCommon().getStatus()) {
                        AppSettings appSettings = responseBody.getData().getAppSettings();
                        RectangularBoundsData rectangularBoundsData = responseBody.getData().getReceivedRectangularBoundsData();

                        if (appSettings != null) {
                            //Initialize Application Rectangular Coordinates
                            if (rectangularBoundsData != null) {
                                LatLng southwest = new LatLng(rectangularBoundsData.getSouthWestPointLat(), rectangularBoundsData.getSouthWestPointLong());
                                LatLng northeast = new LatLng(rectangularBoundsData.getNorthEastPointLat(), rectangularBoundsData.getNorthEastPointLong());
                                appSettings.setApplicationRectangularBounds(RectangularBounds.newInstance(southwest, northeast));
                            }

                            // finally get fresh app setting
                            String responseJson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(responseBody);
                            // Only fields marked with @Expose are written to the stored JSON.
                            AppPreferencesManager.putString("settingsGet", responseJson, OVNewVersionUpdateService.this);
                            AppInstance.getAppInstance().setAppSetting(appSettings);

                            int newVersion = appSettings.getAppCurrentVersionCode();

                            // A reported version code of 47 sends the broadcast; 46 or lower does
                            // not.
                            if (newVersion > 46) {
                                //Prepare Broadcast Intent
                                Intent broadcastIntent = new Intent(OV_NEW_VERSION_UPDATE_AVAIL);
                                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
                                localBroadcastManager.sendBroadcast(broadcastIntent);
                            }
                        }

                    }
                }
                // Reached on every normal return from onResponse, so the waiting job can finish.
                if (done != null) done.countDown();
            }

            @Override
            public void onFailure(Call<AppSettingResponse> call, Throwable t) {
                if (done != null) done.countDown();
            }
        });
    }
}
