/*
 * Checks that opening the dashboard for a signed-in customer gets the device details written: the
 * test waits for the IS_DEVICE_DETAIL_UPDATE preference, then checks the saved app version and the
 * deviceDetails map on the customer's document.
 */
package com.torvalor.ov.workManager;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Build;

import com.torvalor.ov.TestOVApplication;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.SignedInCustomer;
import com.torvalor.ov.Store;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.view.home.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * The device details the dashboard has the worker send once per app version.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateDeviceDetailWorkerTest {

    private Application mApp;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        // Resets the app's customer so that the one signed in below is the one the dashboard uses.
        AppInstance.getAppInstance().setAppCustomerInstance(null, mApp);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theDashboardHasTheDeviceDetailsRecordedOnTheCustomer() {
        SignedInCustomer.signIn("CUSDEVICE01");

        Robolectric.buildActivity(DashboardActivity.class).setup();

        // The store is read only after this preference flag turns true.
        MainLooper.idleUntil(() -> AppPreferencesManager.getBoolean("IS_DEVICE_DETAIL_UPDATE", mApp));
        assertEquals("2.17", AppPreferencesManager.getString("SAVED_APP_VERSION", mApp));
        Map<String, Object> device = (Map<String, Object>) Store.document("global_customers/CUSDEVICE01").get("deviceDetails");
        // The recorded device id, model and version are the test application's id, Robolectric's
        // Build.MODEL and the same 2.17 that is saved in the preferences.
        assertEquals(TestOVApplication.DEVICE_ID, device.get("deviceId"));
        assertEquals(Build.MODEL, device.get("model"));
        assertEquals("2.17", device.get("appVersion"));
    }
}
