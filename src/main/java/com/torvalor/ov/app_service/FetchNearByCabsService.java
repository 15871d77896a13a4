package com.torvalor.ov.app_service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.maps.model.LatLng;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.model.booking.pojo.booking_data.AvailableCabsData;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.viewmodel.home.repository.HomeRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks up the cabs near the point given in "KEY_CURRENT_LATITUDE" / "KEY_CURRENT_LONGITUDE" and
 * broadcasts them locally under NEAR_BY_CABS_DATA, as a parcelable list in "KEY_CAB_DATA". A failed
 * lookup broadcasts nothing.
 */
public class FetchNearByCabsService extends JobIntentService {
    /**
     * Broadcast action of the result. JobIntentService ids must be unique per service class;
     * 100, 102, 103 and 1001 are taken by the other services.
     */
    public static final String NEAR_BY_CABS_DATA = "NEAR_BY_CABS_DATA";
    private static final int JOB_ID = 104;
    private static final int REQUEST_NEAR_BY_CABS = 1001;

    public static void startService(Context context, Intent intent) {
        enqueueWork(context, FetchNearByCabsService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        if (!intent.hasExtra("KEY_CURRENT_LATITUDE") || !intent.hasExtra("KEY_CURRENT_LONGITUDE")) {
            return;
        }
        LatLng location = new LatLng(intent.getDoubleExtra("KEY_CURRENT_LATITUDE", 0.0),
                intent.getDoubleExtra("KEY_CURRENT_LONGITUDE", 0.0));
        final Context appContext = getApplicationContext();

        // The customer id only keeps the customer's own driver entry out of the list.
        Customer customer = AppInstance.getAppInstance().getAppCustomerInstance(appContext);
        String customerId = customer != null ? customer.getCustomerId()
                : AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", appContext);

        // The reply arrives after onHandleWork has returned, so only the application context is
        // used in it.
        new HomeRepository().doFetchNearByCabAtStart(customerId, location, new APIResponseListener() {
            @Override
            public void onSuccess(Object response, Integer requestId) {
                ArrayList<AvailableCabsData> cabs = new ArrayList<>();
                if (response instanceof List) {
                    for (Object item : (List<?>) response) {
                        if (item instanceof AvailableCabsData) {
                            cabs.add((AvailableCabsData) item);
                        }
                    }
                }
                Intent broadcastIntent = new Intent(NEAR_BY_CABS_DATA);
                broadcastIntent.putParcelableArrayListExtra("KEY_CAB_DATA", cabs);
                LocalBroadcastManager.getInstance(appContext).sendBroadcast(broadcastIntent);
            }

            @Override
            public void onFailure(Throwable error, Integer requestId) {
            }
        }, REQUEST_NEAR_BY_CABS);
    }
}
