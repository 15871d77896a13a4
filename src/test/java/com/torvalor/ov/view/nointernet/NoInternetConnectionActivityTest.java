/*
 * Checks two ways the app opens NoInternetConnectionActivity once a signed-in customer's dashboard
 * is up: a connectivity broadcast reporting no network, or a GPS fix flagged as mock. Each test
 * takes the intent the app started, builds the screen from it, and checks the message, formatted
 * with the name Asha, and the Retry button. connect sets the shadow ConnectivityManager's state
 * before broadcasting, so anything that queries it on the broadcast sees the new state.
 */
package com.torvalor.ov.view.nointernet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torvalor.ov.R;
import com.torvalor.ov.SignedInCustomer;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.view.SplashScreenActivity;
import com.torvalor.ov.view.home.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The screen the app shows when the connection drops (Retry back to the launcher once online) or
 * when a location comes from a mock provider.
 */
@RunWith(RobolectricTestRunner.class)
public class NoInternetConnectionActivityTest {

    private Application mApp;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        AppInstance.getAppInstance().setAppCustomerInstance(null, mApp);
    }

    /**
     * The device's connection changes, and the system tells the app.
     */
    private void connect(boolean connected) {
        ConnectivityManager connectivity = mApp.getSystemService(ConnectivityManager.class);
        // Connected means an active mobile network; disconnected means no active network at all.
        shadowOf(connectivity).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED) : null);
        // Wi-Fi is reported disconnected in both cases, so only the active mobile network decides
        // whether the device is online.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        mApp.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling delivers the broadcast to the registered receivers before the test reads any
        // started intent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void retryRestartsTheLauncherOnlyOnceTheConnectionIsBack() {
        SignedInCustomer.signIn("CUSOFFLINE01");
        Robolectric.buildActivity(DashboardActivity.class).setup();
        // Clears what the dashboard started on setup, so the next intent read is the one caused by
        // the connection change.
        shadowOf(mApp).clearNextStartedActivities();

        connect(false);
        // Read from the application, since the offline screen is started outside the dashboard
        // activity.
        Intent offline = shadowOf(mApp).getNextStartedActivity();
        assertEquals(NoInternetConnectionActivity.class.getName(), offline.getComponent().getClassName());
        NoInternetConnectionActivity screen = Robolectric.buildActivity(NoInternetConnectionActivity.class, offline).setup().get();
        assertEquals(mApp.getString(R.string.err_network_connection, "Asha"),
                ((TextView) screen.findViewById(R.id.dialogMessageText)).getText().toString());

        // The clock moves two seconds before each Retry tap, so the two taps are at least that far
        // apart.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        screen.findViewById(R.id.dialogButtonRetry).performClick();
        // While still offline, Retry starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());

        connect(true);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        screen.findViewById(R.id.dialogButtonRetry).performClick();
        Intent launcher = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), launcher.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes the launcher replace the existing task instead of
        // stacking above it.
        assertTrue((launcher.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void aMockLocationOnTheHomeMapOpensTheScreenWithoutRetry() {
        SignedInCustomer.signIn("CUSMOCK01");
        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = mApp.getSystemService(LocationManager.class);
        // GPS is enabled before the dashboard is built, so the location simulated below reaches
        // it.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Robolectric.buildActivity(DashboardActivity.class).setup();
        shadowOf(mApp).clearNextStartedActivities();

        Location mock = new Location(LocationManager.GPS_PROVIDER);
        mock.setLatitude(12.97);
        mock.setLongitude(77.59);
        // setMock(true) is the only thing marking this fix; the coordinates are ordinary.
        mock.setMock(true);
        shadowOf(locationManager).simulateLocation(mock);
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(mApp).getNextStartedActivity();
        assertEquals(NoInternetConnectionActivity.class.getName(), next.getComponent().getClassName());
        NoInternetConnectionActivity screen = Robolectric.buildActivity(NoInternetConnectionActivity.class, next).setup().get();
        assertEquals(mApp.getString(R.string.err_mock_location, "Asha"),
                ((TextView) screen.findViewById(R.id.dialogMessageText)).getText().toString());
        // For a mock location, the Retry button is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.dialogButtonRetry).getVisibility());
    }
}
