/*
 * Starts the app the way the launcher does and returns the screen the splash hands off to.
 * launch() resolves the package's launch intent, requires it to target SplashScreenActivity, runs
 * it, then builds and sets up the activity it started with that same intent, failing if that
 * screen finishes at once. The stored state decides the route: with nothing stored the login
 * screen opens, and with a signed-in user, a stored id and a cached customer the dashboard opens
 * and then refreshes the cached customer from the store.
 */
package com.torvalor.ov.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.TestOVApplication;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.model.common.pojo.Rating;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.view.home.DashboardActivity;
import com.torvalor.ov.view.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start from its launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    private Context mContext;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        // The cached customer is process-wide state, which Robolectric keeps between tests.
        AppInstance.getAppInstance().setAppCustomerInstance(null, mContext);
    }

    /**
     * Starts the launcher activity and returns the screen it opens, started and shown.
     */
    private Activity launch() {
        // The launch intent comes from the manifest's launcher entry, so this also checks that
        // SplashScreenActivity is that entry.
        Intent launcher = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launcher.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        // Null if the splash started nothing, which would make activityClass throw.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Building the next screen with the very intent the splash sent passes along any extras it
        // set.
        Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        // A screen that finishes during setup has redirected elsewhere, which would make the
        // returned class misleading.
        assertFalse(screen.isFinishing());
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The cast is unchecked; a class that is not an Activity would fail later in
            // buildActivity.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an assertion rather than a checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void aFreshInstallLandsOnTheLoginScreen() {
        // With no cached customer or stored id, the splash routes to login.
        assertEquals(LoginActivity.class, launch().getClass());
    }

    @Test
    public void aStoredCustomerLandsOnTheDashboardWhichFetchesTheCustomer() {
        Customer customer = new Customer();
        customer.setCustomerId("CUS9876543210");
        customer.setRatingDetails(new Rating());
        customer.setDeviceId(TestOVApplication.DEVICE_ID);
        FirebaseAuth.getInstance().signInWithCustomToken("CUS9876543210");
        AppPreferencesManager.putString("AUTHORIZED_USER_FIREBASE_ID", "CUS9876543210", mContext);
        // The backend holds a newer copy of the customer than the one cached on the device.
        customer.setFirstName("Asha Rao");
        // Writing the store's copy before the name is changed back leaves the backend and the
        // cache with different first names.
        FirebaseFirestore.getInstance().collection("global_customers").document("CUS9876543210").set(customer);
        customer.setFirstName("Asha");
        AppInstance.getAppInstance().setAppCustomerInstance(customer, mContext);

        assertEquals(DashboardActivity.class, launch().getClass());
        // Waits until the cached name matches the backend's, which shows the dashboard fetched and
        // re-cached the customer.
        MainLooper.idleUntil(() -> "Asha Rao".equals(AppInstance.getAppInstance().getAppCustomerInstance(mContext).getFirstName()));
    }
}
