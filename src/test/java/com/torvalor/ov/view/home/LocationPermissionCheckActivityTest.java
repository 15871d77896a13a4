/*
 * Robolectric tests of LocationPermissionCheckActivity's allow button and what follows it. setUp
 * turns GPS on and starts the screen in a fresh task. A test either marks the fine-location
 * rationale as showable, so a click requests permissions with code 1000 and the test then delivers
 * a result by hand, or leaves it unset, so the click opens this app's details in system settings.
 * Each test then checks which activity was started next, if any.
 */
package com.torvalor.ov.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import com.torvalor.ov.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The screen that asks for location access (the fare screen opens it without the permission).
 */
@RunWith(RobolectricTestRunner.class)
public class LocationPermissionCheckActivityTest {

    /**
     * Fine and coarse are granted together, and their order here matches the order of the result
     * codes passed to onRequestPermissionsResult.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private Application mApp;
    private LocationPermissionCheckActivity mScreen;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        // GPS is switched on before the activity is built, so every test starts with location
        // enabled and only the permission state varies.
        shadowOf(mApp.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent intent = new Intent(mApp, LocationPermissionCheckActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // setup() takes the activity through create, start and resume, so its views exist for
        // findViewById.
        mScreen = Robolectric.buildActivity(LocationPermissionCheckActivity.class, intent).setup().get();
    }

    @Test
    public void allowingAccessWhenAskedGoesOnToTheDashboard() {
        // Access was refused once before, so the screen may ask again.
        shadowOf(mApp.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        mScreen.findViewById(R.id.locationPermissionAllow).performClick();
        // The test later passes this same code back to onRequestPermissionsResult, so the request
        // and the result are paired.
        assertEquals(1000, shadowOf(mScreen).getLastRequestedPermission().requestCode);
        // Clearing drops anything started during the click, so the later getNextStartedActivity
        // sees only what the permission result caused.
        shadowOf(mScreen).clearNextStartedActivities();

        // The shadow application grants both permissions as well, so a permission check made while
        // handling the result also reads them as granted.
        shadowOf(mApp).grantPermissions(LOCATION);
        mScreen.onRequestPermissionsResult(1000, LOCATION,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        Intent next = shadowOf(mScreen).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void allowingBeforeAnyRefusalOpensTheAppsSettings() {
        // No rationale is set, so the package manager's default of false applies.
        mScreen.findViewById(R.id.locationPermissionAllow).performClick();

        Intent next = shadowOf(mScreen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        // The data URI names this app's package, so the settings screen opens on this app's
        // details.
        assertEquals("package:" + mApp.getPackageName(), next.getDataString());
    }

    @Test
    public void aRequestCancelledWithoutAnAnswerLeavesTheScreenAsking() {
        shadowOf(mApp.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        mScreen.findViewById(R.id.locationPermissionAllow).performClick();
        shadowOf(mScreen).clearNextStartedActivities();

        // Empty permission and result arrays are what Android delivers when the request is
        // interrupted; the screen must neither start anything nor finish.
        mScreen.onRequestPermissionsResult(1000, new String[0], new int[0]);

        assertNull(shadowOf(mScreen).getNextStartedActivity());
        assertFalse(mScreen.isFinishing());
    }
}
