/*
 * Calls the token-sync work directly on the test thread and checks the customer document under
 * "global_customers/<id>" together with the IS_UPDATE_TOKEN_DEVICE_ID_SERVICE_CALLED flag. A sync
 * happens only when a customer is signed in and a token is stored; each failing case leaves out
 * one of the two. The success case waits for the flag, while the failure cases idle the main
 * looper once and expect the flag to stay false.
 */
package com.torvalor.ov.app_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.torvalor.ov.MainLooper;
import com.torvalor.ov.SignedInCustomer;
import com.torvalor.ov.Store;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.preference.AppPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * The push token sync (UpdatePushNotificationIdAndDeviceID through ProfileUpdateRepository).
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatePushNotificationIdAndDeviceIDTest {

    private Application mApp;
    private UpdatePushNotificationIdAndDeviceID mService;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        AppInstance.getAppInstance().setAppCustomerInstance(null, mApp);
        // create() runs onCreate, so onHandleWork can be called as the job system would.
        mService = Robolectric.buildService(UpdatePushNotificationIdAndDeviceID.class).create().get();
    }

    @Test
    public void aNewTokenAndTheCityOfTheCurrentPositionReachTheCustomer() {
        SignedInCustomer.signIn("CUSTOKEN01");
        // Stores the token where the messaging service keeps a new one.
        AppPreferencesManager.putString("NOTIFICATION_REGISTRATION_TOKEN", "fcm-token-CUSTOKEN01", mApp);
        // This position is expected to resolve to the city asserted below.
        AppInstance.getAppInstance().setUserUpdatedLocation(mApp, 12.97, 77.59);

        // Calling onHandleWork directly skips the JobScheduler, so the work starts immediately.
        mService.onHandleWork(new Intent(mApp, UpdatePushNotificationIdAndDeviceID.class));

        // The flag turns true only once the sync has finished, so it is the signal to wait for.
        MainLooper.idleUntil(() -> AppPreferencesManager.getBoolean("IS_UPDATE_TOKEN_DEVICE_ID_SERVICE_CALLED", mApp));
        Map<String, Object> customer = Store.document("global_customers/CUSTOKEN01");
        assertEquals("fcm-token-CUSTOKEN01", customer.get("deviceRegistrationToken"));
        assertEquals("Bengaluru", customer.get("registeredInCity"));
    }

    @Test
    public void withoutAStoredTokenAndNoFirebaseProjectNothingIsSent() {
        SignedInCustomer.signIn("CUSTOKEN02");

        mService.onHandleWork(new Intent(mApp, UpdatePushNotificationIdAndDeviceID.class));
        // A single idle drains queued work; with nothing to wait for, a still-false flag shows
        // nothing was sent.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AppPreferencesManager.getBoolean("IS_UPDATE_TOKEN_DEVICE_ID_SERVICE_CALLED", mApp));
        // The document has no token field because no sync wrote one.
        assertNull(Store.document("global_customers/CUSTOKEN02").get("deviceRegistrationToken"));
    }

    @Test
    public void aStoredTokenWithNoCustomerSignedInSendsNothing() {
        // A token is stored but no customer is signed in, which is the other missing precondition.
        AppPreferencesManager.putString("NOTIFICATION_REGISTRATION_TOKEN", "fcm-token-NOBODY", mApp);

        mService.onHandleWork(new Intent(mApp, UpdatePushNotificationIdAndDeviceID.class));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AppPreferencesManager.getBoolean("IS_UPDATE_TOKEN_DEVICE_ID_SERVICE_CALLED", mApp));
    }
}
