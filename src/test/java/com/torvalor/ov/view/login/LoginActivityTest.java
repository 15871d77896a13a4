/*
 * Launches the login screen the way the app does, by building SplashScreenActivity and starting
 * LoginActivity from the intent the splash started. The tests then drive the permission prompts,
 * the GPS-settings prompt and the mobile-number check. Permission answers go back as activity
 * results carrying the request-permissions extras, because the request itself shows up as a
 * started activity. next waits a second before each tap so that two taps are not merged into one.
 */
package com.torvalor.ov.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import com.torvalor.ov.R;
import com.torvalor.ov.TestOVApplication;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.view.SplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Entering the mobile number on the login screen, opened from the launcher, with the permission
 * and GPS prompts it raises.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private Application mApp;
    private LoginActivity mActivity;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        // The customer kept in AppInstance lasts for the whole process, so each test starts signed
        // out.
        AppInstance.getAppInstance().setAppCustomerInstance(null, mApp);
    }

    private void launch() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The login screen is built from the splash screen's next started intent, so it receives
        // whatever extras the splash passes.
        mActivity = Robolectric.buildActivity(LoginActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** The user answers the screen's permission request, as the system hands the answer back. */
    private void grantRequestedPermissions() {
        ShadowActivity screen = shadowOf(mActivity);
        // Only the latest request is answered, so calling this twice answers two prompts in turn.
        String[] permissions = screen.getLastRequestedPermission().requestedPermissions;
        shadowOf(mApp).grantPermissions(permissions);
        int[] results = new int[permissions.length]; // all PERMISSION_GRANTED (0)
        Intent request = screen.getNextStartedActivityForResult().intent;
        // The request is also listed among the started screens; take it off there too.
        screen.getNextStartedActivity();
        // The names and results arrays must have the same length, one result for each permission
        // requested.
        screen.receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    /** Types the number and taps Next, a second after any earlier tap. */
    private void next(String number) {
        // Idling a second first keeps this tap from being dropped as a repeat of the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) mActivity.findViewById(R.id.input_mobile_number)).setText(number);
        mActivity.findViewById(R.id.btn_next).performClick();
    }

    @Test
    public void aValidNumberGoesOnToVerificationAfterThePermissionPrompts() {
        launch();
        // The first prompt carries request code 1000; the second, checked below, carries 1006.
        assertEquals(1000, shadowOf(mActivity).getLastRequestedPermission().requestCode);
        grantRequestedPermissions();
        // Location granted: the notification permission is asked next, and the device id kept.
        assertEquals(1006, shadowOf(mActivity).getLastRequestedPermission().requestCode);
        grantRequestedPermissions();
        // The device id is stored once the permissions have been granted.
        assertEquals(TestOVApplication.DEVICE_ID, AppPreferencesManager.getString("KEY_DEVICE_ID", mActivity));

        next("9876500001");
        Intent verify = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(VerifyMobileActivity.class.getName(), verify.getComponent().getClassName());
        // The ten typed digits get the +91 prefix before going to verification.
        assertEquals("+919876500001", verify.getStringExtra("mobileNumber"));
        assertEquals(TestOVApplication.DEVICE_ID, verify.getStringExtra("KEY_DEVICE_ID"));
    }

    @Test
    public void withGpsOffTheScreenAsksUntilItIsOnAndKeepsOneFix() {
        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) mApp.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        launch();
        // With GPS off, the screen opens the location settings for a result instead of going on.
        Intent gpsSettings = shadowOf(mActivity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, gpsSettings.getAction());

        // The user turns GPS on in the settings screen, which sets no result.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The screen checks the provider again on RESULT_CANCELED with no data, since the settings
        // screen returns nothing.
        shadowOf(mActivity).receiveResult(gpsSettings, Activity.RESULT_CANCELED, null);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.9716);
        fix.setLongitude(77.5946);
        shadowOf(locationManager).simulateLocation(fix);
        // Idling delivers the simulated fix, and its latitude is stored as text under
        // USER_CURRENT_LATITUDE.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12.9716", AppPreferencesManager.getString("USER_CURRENT_LATITUDE", mActivity));
    }

    @Test
    public void anEmptyOrShortNumberIsRefused() {
        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        launch();
        next("");
        assertEquals(mActivity.getString(R.string.err_empty_mobile_no), ShadowToast.getTextOfLatestToast());
        // Empty input and a five-digit number each raise their own toast.
        next("98765");
        assertEquals(mActivity.getString(R.string.err_valid_mobile_no), ShadowToast.getTextOfLatestToast());
        // Neither refused number starts the verification screen.
        assertNull(shadowOf(mActivity).getNextStartedActivity());
    }
}
