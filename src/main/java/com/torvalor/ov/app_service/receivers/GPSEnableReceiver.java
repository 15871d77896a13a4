/*
 * Reports GPS provider state to one static listener, either when the system broadcasts a provider
 * change or when `isGPSEnable` is called directly.
 */
package com.torvalor.ov.app_service.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

public class GPSEnableReceiver extends BroadcastReceiver {
    /**
     * Only one listener is held at a time; each assignment replaces the previous one.
     */
    public static GPSEnableReceiverListener gpsEnableReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast path and direct calls share the same check.
        GPSEnableReceiver.isGPSEnable(context, intent);
    }

    public static void isGPSEnable(Context context, Intent intent) {

        String action = intent.getAction();
        // For any action other than a provider change, the listener is still called but receives
        // false.
        boolean enabled = false;
        // `matches` tests the whole action string against the pattern, so only the exact
        // provider-changed action (or a string matching its dot wildcards) reaches the GPS query.
        if (action.matches("android.location.PROVIDERS_CHANGED")) {
            LocationManager locationManager;
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }

        if (gpsEnableReceiverListener != null) {
            gpsEnableReceiverListener.onGPSEnableChanged(enabled);
        }
    }

    public interface GPSEnableReceiverListener {
        void onGPSEnableChanged(boolean isEnable);
    }

}
