/*
 * Shows a full-screen prompt that asks for location access and then for GPS. Pressing the allow
 * button, or getting a permission result for request code 1000, leads either to the GPS prompt in
 * Utility or to this app's system settings page. The choice depends on whether Android still
 * allows a rationale for fine location. Any GPS status reported back through receivedGPSStatus
 * ends the flow by opening DashboardActivity in a fresh task.
 */
package com.torvalor.ov.view.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.torvalor.ov.R;
import com.torvalor.ov.common.utils.GPSUtilsGetGPSStatus;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.RequiredLocationPermissionBinding;

/**
 * Activity that asks the user to allow location access and turn on GPS.<br>
 */
public class LocationPermissionCheckActivity extends AppCompatActivity implements GPSUtilsGetGPSStatus {
    //SPLASH TIMEOUT CONTROLLER
    private static int SPLASH_TIME_OUT_IN_SEC = 3000;
    private static final String TAG = "LocationPermissionCheckActivity";

    //View binding for xml views
    private RequiredLocationPermissionBinding mRequiredLocationPermissionBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen is set before setupBinding inflates the layout.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setupBinding(savedInstanceState);
    }

    /**
     * Binding xml view to this activity
     */
    private void setupBinding(Bundle savedInstanceState) {
        mRequiredLocationPermissionBinding = DataBindingUtil.setContentView(this,
                R.layout.required_location_permission);
        initialize();
    }

    private void initialize() {
        mRequiredLocationPermissionBinding.locationPermissionAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // shouldShowRequestPermissionRationale is false both before the first request and
                // after the user picks "don't ask again", so in those cases the button opens app
                // settings instead of the GPS prompt.
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    Utility.doAskToTurnGPS(LocationPermissionCheckActivity.this, LocationPermissionCheckActivity.this);
                } else {
                    startSettingScreen();
                }
            }
        });
    }

    private void startSettingScreen() {
        // The package: URI opens this app's own details page. NO_HISTORY keeps the settings screen
        // off the back stack once the user leaves it, and EXCLUDE_FROM_RECENTS hides it from the
        // recents list.
        final Intent i = new Intent()
                .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setData(Uri.parse("package:" + getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                .addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(i);
    }


    @Override
    public void receivedGPSStatus(boolean status) {
        // The status value is not checked; true or false both open DashboardActivity and clear the
        // current task, including this screen.
        Intent nextIntent = new Intent(this, DashboardActivity.class);
        nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(nextIntent);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry of grantResults is checked, and an empty array counts as not
        // granted.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1000) {
                // From Android Q, a grant still rechecks fine location and opens settings if it is
                // denied; if it is granted, it goes on to the GPS prompt, as older versions do.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
                        startSettingScreen();
                    } else {
                        Utility.doAskToTurnGPS(this, this);
                    }
                } else {
                    Utility.doAskToTurnGPS(this, this);
                }
            }

        } else {
            // A denial for request 1000 re-prompts for GPS while a rationale is still allowed;
            // otherwise the user is sent to app settings. Other request codes are ignored.
            if (requestCode == 1000 && permissions.length > 0) {
                if (shouldShowRequestPermissionRationale(permissions[0])) {
                    Utility.doAskToTurnGPS(this, this);
                } else {
                    startSettingScreen();
                }
            }
        }
    }
}
