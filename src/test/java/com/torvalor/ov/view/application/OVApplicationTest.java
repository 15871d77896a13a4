/*
 * Checks both logout paths of OVApplication with a signed-in customer: the local USER_SESSION
 * broadcast, and the SESSION_EXPIRE_NOTIFICATION_RECEIVED preference that is read when
 * SplashScreenActivity starts. signIn sets up three pieces of session state: a Firebase user, the
 * stored Firebase id preference and the AppInstance customer. assertLoggedOut checks that all
 * three are cleared and that LoginActivity was the screen started last.
 */
package com.torvalor.ov.view.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.auth.FirebaseAuth;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.TestOVApplication;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.model.common.pojo.Rating;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.view.SplashScreenActivity;
import com.torvalor.ov.view.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The forced logouts of an expired session: by the USER_SESSION broadcast while the app is in
 * front, and by the stored flag when the app comes to the front.
 */
@RunWith(RobolectricTestRunner.class)
public class OVApplicationTest {

    private Application mApp;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
    }

    private void signIn(String customerId) {
        Customer customer = new Customer();
        customer.setCustomerId(customerId);
        customer.setFirstName("Leela");
        customer.setRatingDetails(new Rating());
        customer.setDeviceId(TestOVApplication.DEVICE_ID);
        // Signs out first, so a user left over from an earlier test cannot satisfy the wait; the
        // custom token is just the customer id, and the wait passes only once the sign-in task has
        // set the current user.
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().signInWithCustomToken(customerId);
        MainLooper.idleUntil(() -> FirebaseAuth.getInstance().getCurrentUser() != null);
        // The preference and the AppInstance customer are set only after Firebase holds the user,
        // so all three parts of the session exist before the test sends its trigger.
        AppPreferencesManager.putString("AUTHORIZED_USER_FIREBASE_ID", customerId, mApp);
        AppInstance.getAppInstance().setAppCustomerInstance(customer, mApp);
    }

    private void assertLoggedOut() {
        // The screen started last.
        Intent next = shadowOf(mApp).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", mApp));
        assertNull(AppInstance.getAppInstance().getAppCustomerInstance(mApp));
    }

    @Test
    public void theSessionBroadcastLogsOut() {
        signIn("CUS9876500041");
        LocalBroadcastManager.getInstance(mApp).sendBroadcast(new Intent(OVApplication.USER_SESSION));
        // LocalBroadcastManager delivers through the main looper, so the receiver runs only when
        // the looper is idled here.
        shadowOf(Looper.getMainLooper()).idle();
        assertLoggedOut();
    }

    @Test
    public void theStoredSessionExpiryLogsOutWhenTheAppComesToTheFront() {
        // Each test signs in its own customer id, so the two logouts start from separate sessions.
        signIn("CUS9876500042");
        AppPreferencesManager.putBoolean("SESSION_EXPIRE_NOTIFICATION_RECEIVED", true, mApp);
        // No idling follows setup, so the flag is acted on while the launcher's create, start and
        // resume run.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // The launcher sends the signed-in customer on to the dashboard; the logout comes after.
        assertLoggedOut();
    }
}
