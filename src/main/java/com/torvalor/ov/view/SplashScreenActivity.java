package com.torvalor.ov.view;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.torvalor.ov.R;
import com.torvalor.ov.app_service.OVNewVersionUpdateService;
import com.torvalor.ov.app_service.SaveCrashDetailsService;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.view.home.DashboardActivity;
import com.torvalor.ov.view.home.NotificationsActivity;
import com.torvalor.ov.view.login.LoginActivity;

/**
 * Launcher. A signed-in customer (a stored Firebase id and a cached customer) goes to the
 * dashboard, anyone else to login. What the notifications pass is handed on: OPEN_NOTIFICATION_PAGE
 * opens the notifications page, and CAB_BOOKING_ID becomes the booking the dashboard shows. A
 * crash report left by the previous run is sent, and the app's settings are fetched.
 */
public class SplashScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_splash_screen);
        // After a crash DefaultExceptionHandler restarts the app here; the report it saved is
        // uploaded (and deleted) in the background.
        SaveCrashDetailsService.startService(this, new Intent(this, SaveCrashDetailsService.class)
                .setAction(SaveCrashDetailsService.ACTION_SAVE_CRASH_DATA));
        // The app's settings, its newest version among them, are fetched on every start, so that
        // the login can ask for an update when one is due; near the stored position if any.
        Location location = AppInstance.getAppInstance().getUserUpdatedLocation(this);
        Intent settingsIntent = new Intent(this, OVNewVersionUpdateService.class);
        if (location != null) {
            settingsIntent.putExtra("KEY_CURRENT_LATITUDE", location.getLatitude())
                    .putExtra("KEY_CURRENT_LONGITUDE", location.getLongitude());
        }
        OVNewVersionUpdateService.startService(this, settingsIntent);

        boolean isSignedIn = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", this) != null
                && AppInstance.getAppInstance().getAppCustomerInstance(this) != null;
        if (!isSignedIn) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (getIntent().getBooleanExtra("OPEN_NOTIFICATION_PAGE", false)) {
            // The notifications page opens the dashboard when it is left.
            startActivity(new Intent(this, NotificationsActivity.class).putExtra("OPEN_NOTIFICATION_PAGE", true));
        } else {
            String cabBookingId = getIntent().getStringExtra("CAB_BOOKING_ID");
            if (cabBookingId != null) {
                AppPreferencesManager.putString("CAB_BOOKING_ID", cabBookingId, this);
            }
            startActivity(new Intent(this, DashboardActivity.class));
        }
        finish();
    }
}
