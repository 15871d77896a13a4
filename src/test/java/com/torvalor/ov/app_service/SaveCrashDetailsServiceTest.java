/*
 * Simulates a crash on the register screen through the default uncaught-exception handler and
 * follows the report from local storage to the backend store. A SecurityManager turns the
 * handler's System.exit into an exception so the test can continue, and a finally block removes it
 * afterwards. The test then checks that the screen is finishing, that the crash text is stored and
 * that an alarm will restart the launcher screen. Starting the splash with that alarm's intent
 * queues SaveCrashDetailsService, whose work uploads exactly one report for the customer and
 * clears the local copy.
 */
package com.torvalor.ov.app_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Intent;

import com.torvalor.ov.TestOVApplication;
import com.app.crashreport.CrashUtility;
import com.google.firebase.auth.FirebaseAuth;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.Store;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.view.SplashScreenActivity;
import com.torvalor.ov.view.login.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.Permission;

/**
 * A crash on the register screen: the report saved, the app restarted from the launcher, which
 * has the report uploaded and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveCrashDetailsServiceTest {

    private Application mApp;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        // Clears the cached customer shared across tests.
        AppInstance.getAppInstance().setAppCustomerInstance(null, mApp);
    }

    /**
     * Lets the handler the register screen installed handle the crash; the test JVM stays up.
     */
    @SuppressWarnings("removal")
    private static void crash(Throwable exception) {
        // Captured before anything else changes; if no handler is installed it is null and the
        // call below throws NullPointerException.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Grants every permission check but turns System.exit into a SecurityException that
        // unwinds back into this method.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // The status goes into the message so the catch block can check which exit code
                // was used.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            handler.uncaughtException(Thread.currentThread(), exception);
            // Reached only if the handler returned without exiting.
            fail("the process should have exited");
        } catch (SecurityException exited) {
            assertEquals("exit 2", exited.getMessage());
        } finally {
            // Removing both the manager and the handler keeps them from affecting later tests in
            // the same JVM.
            System.setSecurityManager(null);
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }

    @Test
    public void aCrashIsSavedTheAppRestartedAndTheReportUploaded() {
        FirebaseAuth.getInstance().signInWithCustomToken("CUSCRASH01");
        MainLooper.idleUntil(() -> FirebaseAuth.getInstance().getCurrentUser() != null);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, new Intent(mApp, RegisterActivity.class)
                .putExtra("mobileNumber", "+919876500001").putExtra("AUTHORIZED_USER_FIREBASE_ID", "CUSCRASH01")
                .putExtra("KEY_DEVICE_ID", TestOVApplication.DEVICE_ID)).setup().get();

        crash(new IllegalStateException("Register crashed"));

        // The handler finished the screen before exiting.
        assertTrue(register.isFinishing());
        assertTrue(CrashUtility.getLatestCrashInStringFromStorage(mApp).contains("Register crashed"));
        // The scheduled alarm's PendingIntent holds the restart intent, read without firing it.
        Intent restart = shadowOf(shadowOf(mApp.getSystemService(AlarmManager.class)).peekNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), restart.getComponent().getClassName());

        // Starting the splash with the restart intent is what queues the upload job checked below.
        Robolectric.buildActivity(SplashScreenActivity.class, restart).setup();
        assertEquals(SaveCrashDetailsService.class.getName(),
                mApp.getSystemService(JobScheduler.class).getPendingJob(103).getService().getClassName());
        // The host job scheduler runs the enqueued work off the main thread.
        MainLooper.idleUntil(() -> CrashUtility.getLatestCrashFromStorage(mApp) == null);
        // Exactly one report stored under the crashing customer shows it was uploaded once.
        assertEquals(1, Store.where("app_crashReports", "reportedBy", "CUSCRASH01").size());
    }
}
