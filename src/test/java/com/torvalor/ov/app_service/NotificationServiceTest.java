/*
 * Drives the push-messaging service directly under Robolectric: each test builds a RemoteMessage
 * from key/value pairs, hands it to onMessageReceived on the test thread, then checks what it left
 * behind in posted notifications, preferences, Firebase sign-in state and started activities. A
 * tap is simulated by taking a notification's saved content intent, running it through the
 * launcher screen and reading the next activity that screen starts. setUp clears the cached
 * customer and builds a fresh service per test, and each test signs a customer in before it sends
 * anything. Where a check depends on queued main-thread work, the test idles the main looper
 * first.
 */
package com.torvalor.ov.app_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.RemoteMessage;
import com.torvalor.ov.SignedInCustomer;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.view.SplashScreenActivity;
import com.torvalor.ov.view.home.DashboardActivity;
import com.torvalor.ov.view.home.NotificationsActivity;
import com.torvalor.ov.view.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * Pushes as FCM hands them to the app's messaging service: a trip update, a session expiry, a
 * general message, and a new registration token.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    private Application mApp;
    private NotificationService mService;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        // Clears the customer cached in AppInstance, since it outlives a single test, so one
        // test's sign-in cannot leak into the next.
        AppInstance.getAppInstance().setAppCustomerInstance(null, mApp);
        // create() runs the service's onCreate, so the instance is in the state the system would
        // deliver messages to.
        mService = Robolectric.buildService(NotificationService.class).create().get();
    }

    /**
     * Reads the arguments as alternating key and value, so ("title","A","message","B") gives
     * {title=A, message=B}. An odd count throws ArrayIndexOutOfBoundsException at i + 1, and a
     * repeated key keeps its last value.
     */
    private void receive(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // The sender and message id are fixed and only the data map changes between calls; the
        // call runs synchronously, bypassing FCM delivery.
        mService.onMessageReceived(new RemoteMessage.Builder("ov@fcm.googleapis.com").setMessageId("m1").setData(data).build());
    }

    /**
     * The screen that tapping the notification opens, after the launcher has routed it.
     */
    private Intent tap(Notification notification) {
        // The shadow returns the intent the PendingIntent wraps without sending it.
        Intent launch = shadowOf(notification.contentIntent).getSavedIntent();
        // Every notification is expected to route through the launcher screen rather than open its
        // target directly.
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        // Returns null if the splash started nothing, which makes the callers' getComponent()
        // throw.
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Returns the first notification posted on the given channel id. The thrown AssertionError
     * means that calling it and discarding the result still asserts that such a notification
     * exists.
     */
    private Notification notification(String channel) {
        NotificationManager manager = mApp.getSystemService(NotificationManager.class);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (channel.equals(notification.getChannelId())) {
                return notification;
            }
        }
        throw new AssertionError("No notification on " + channel);
    }

    @Test
    public void aTripUpdateReachesTheDashboardAndItsNotificationOpensTheTrip() {
        SignedInCustomer.signIn("CUSPUSH01");
        // The dashboard is running, so the trip update arrives while the app has a visible screen.
        Robolectric.buildActivity(DashboardActivity.class).setup();
        // A general message came first; the trip's notification still opens the trip.
        receive("notificationtype", "Offers", "title", "Weekend offer", "message", "20% off rentals");

        // bookingid is the value the checks below expect both in preferences under CAB_BOOKING_ID
        // and as an extra on the notification's intent.
        receive("notificationtype", "TripUpdates", "title", "Driver on the way", "message", "Ravi arrives in 4 min",
                "bookingdata", "3", "bookingid", "BKPUSH01", "bookingType", "200");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("BKPUSH01", AppPreferencesManager.getString("CAB_BOOKING_ID", mApp));
        Notification notification = notification("TripUpdates");
        assertEquals("Driver on the way", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("BKPUSH01", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("CAB_BOOKING_ID"));
        Intent next = tap(notification);
        // The trip notification routes to the dashboard even though the earlier Offers message
        // would route to the notifications page.
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSessionExpiryLogsTheCustomerOutAtOnceInTheForeground() {
        SignedInCustomer.signIn("CUSPUSH02");
        Robolectric.buildActivity(DashboardActivity.class).setup();
        // Drops activities started during dashboard setup, so the next started activity read below
        // is the one caused by the expiry.
        shadowOf(mApp).clearNextStartedActivities();

        receive("notificationtype", "SessionExpired", "title", "Session expired", "message", "You signed in elsewhere");
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", mApp));
        // Sign-out, the removed stored id and the login screen together show that the logout
        // happened during this receive, not later.
        assertEquals(LoginActivity.class.getName(), shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());
        // The expiry still posts its own notification on the SessionExpired channel.
        notification("SessionExpired");
    }

    @Test
    public void aSessionExpiryInTheBackgroundLogsOutWhenTheAppReturns() {
        SignedInCustomer.signIn("CUSPUSH03");
        ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class).setup();
        // Pausing and stopping the only activity sends the app to the background before the
        // message arrives.
        dashboard.pause().stop();
        // The process counts as stopped a moment after its last activity stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        receive("notificationtype", "SessionExpired", "title", "Session expired", "message", "You signed in elsewhere");
        shadowOf(Looper.getMainLooper()).idle();
        // While backgrounded the customer stays signed in, so the logout has been deferred rather
        // than dropped.
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());

        dashboard.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Only after the dashboard resumes and the looper drains is the customer signed out.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void aGeneralMessageIsUnreadAndItsNotificationOpensTheNotificationsPage() {
        SignedInCustomer.signIn("CUSPUSH04");
        // Pre-setting the flag to true makes the false read after the message prove that the
        // message reset it.
        AppPreferencesManager.putBoolean("GENERAL_CATEGORY_NOTIFICATION_READ", true, mApp);

        receive("notificationtype", "Offers", "title", "Weekend offer", "message", "20% off rentals");

        assertFalse(AppPreferencesManager.getBoolean("GENERAL_CATEGORY_NOTIFICATION_READ", mApp));
        Intent next = tap(notification("Offers"));
        assertEquals(NotificationsActivity.class.getName(), next.getComponent().getClassName());
        // The extra defaults to false here, so true shows it was set explicitly.
        assertTrue(next.getBooleanExtra("OPEN_NOTIFICATION_PAGE", false));
    }

    @Test
    public void aNewTokenIsKeptAndSyncedForASignedInCustomer() {
        SignedInCustomer.signIn("CUSPUSH05");

        mService.onNewToken("fcm-token-CUSPUSH05");

        assertEquals("fcm-token-CUSPUSH05", AppPreferencesManager.getString("NOTIFICATION_REGISTRATION_TOKEN", mApp));
        // Job id 102 has to match the id the service schedules the sync under; if nothing is
        // pending, getPendingJob returns null and the next line throws.
        JobInfo sync = mApp.getSystemService(JobScheduler.class).getPendingJob(102);
        assertEquals(UpdatePushNotificationIdAndDeviceID.class.getName(), sync.getService().getClassName());
    }
}
