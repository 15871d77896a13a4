/*
 * Installs an AppSettings object in AppInstance and flips its requiredLog flag between two Timber
 * calls. Only the line logged while the flag is true should reach the store's "app_logs"
 * collection under the signed-in uid. tearDown removes the settings so other tests do not log
 * remotely.
 */
package com.torvalor.ov.app_service;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.firebase.firestore.DocumentSnapshot;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.SignedInCustomer;
import com.torvalor.ov.Store;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.model.app_main.pojo.AppSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import timber.log.Timber;

/**
 * Remote logging: the app's log tree sends Timber's lines to the backend when the settings ask.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerLogTreeTest {

    private Application mApp;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        AppInstance.getAppInstance().setAppCustomerInstance(null, mApp);
    }

    @After
    public void tearDown() {
        // Without this reset the settings object, still asking for logs, would stay installed for
        // later tests.
        AppInstance.getAppInstance().setAppSetting(null);
    }

    @Test
    public void logLinesReachTheBackendOnlyWhileTheSettingsAskForThem() {
        SignedInCustomer.signIn("CUSLOG01");
        AppSettings settings = new AppSettings();
        // The same object is mutated below, so later flag changes take effect without calling
        // setAppSetting again.
        AppInstance.getAppInstance().setAppSetting(settings);

        settings.setRequiredLog(false);
        Timber.tag("Booking").w("kept on the device");
        settings.setRequiredLog(true);
        Timber.tag("Booking").e("sent to the backend");

        // The remote write is asynchronous, so the test waits until at least one document appears.
        MainLooper.idleUntil(() -> !Store.where("app_logs", "uid", "CUSLOG01").isEmpty());
        List<DocumentSnapshot> logs = Store.where("app_logs", "uid", "CUSLOG01");
        // Exactly one document shows the warning logged while the flag was false was not sent.
        assertEquals(1, logs.size());
        // The stored priority joins the level name and the uid with an underscore, giving
        // ERROR_CUSLOG01.
        assertEquals("ERROR_CUSLOG01", logs.get(0).get("priority"));
        assertEquals("Booking", logs.get(0).get("tag"));
        assertEquals("sent to the backend", logs.get(0).get("message"));
    }
}
