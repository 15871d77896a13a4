/*
 * Checks connectivity whenever a broadcast arrives or `isNetworkAvailable` is called. When there
 * is no connection, it opens the no-internet screen, and in every case it reports the result to
 * one static listener.
 */
package com.torvalor.ov.app_service.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torvalor.ov.view.nointernet.NoInternetConnectionActivity;

public class NetworkConnectivityReceiver extends BroadcastReceiver {
    /**
     * Only one listener is held at a time; each assignment replaces the previous one.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        isNetworkAvailable(context);
    }

    public static void isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        NetworkInfo wifiConnectivityManager = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // The device counts as connected if either the active network or the Wi-Fi network reports
        // connected; for example, an active network that is down while Wi-Fi is connected still
        // gives true.
        boolean isConnected = ((activeNetworkInfo != null && activeNetworkInfo.isConnected())
                || (wifiConnectivityManager != null && wifiConnectivityManager.isConnected()));
        if (!isConnected) {
            Intent nointernet = new Intent(context, NoInternetConnectionActivity.class);
            // `NEW_TASK` is needed because the context may not be an activity, and the clear flags
            // remove the existing task so the no-internet screen becomes its only activity.
            nointernet.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(nointernet);
        }
        // The listener is told in both cases, and after the no-internet screen has already been
        // started when offline.
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(isConnected);
        }
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
