/*
 * Robolectric test of the dashboard's notification icon and the notifications list it opens. It
 * stores two notifications in Firestore, one for the signed-in customer's referral code and one
 * for another code, and marks the general category as unread. It then opens the dashboard, checks
 * the unread icon, and clicks the menu item. The NotificationsActivity is built from the captured
 * intent, and the test waits for its list to fill and checks that the read flag is now set. A
 * pause and resume of the dashboard then shows the plain icon again.
 */
package com.torvalor.ov.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.R;
import com.torvalor.ov.SignedInCustomer;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.preference.AppPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * The in-app notifications, opened from the dashboard's toolbar, and the unread icon.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {

    private Context mContext;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        // Clears the shared customer instance before each test, so a customer from an earlier test
        // does not carry over.
        AppInstance.getAppInstance().setAppCustomerInstance(null, mContext);
    }

    /**
     * Stores the document under the given id in app_notifications; userType and userCode decide
     * whose list a notification reaches.
     */
    private static void storeNotification(String id, String userCode, String title) {
        Map<String, Object> notification = new HashMap<>();
        notification.put("userType", "Customer");
        notification.put("userCode", userCode);
        notification.put("title", title);
        notification.put("message", "Details of " + title);
        notification.put("timestamp", 1800000000L);
        FirebaseFirestore.getInstance().collection("app_notifications").document(id).set(notification);
    }

    private static int notificationIcon(Toolbar toolbar) {
        MenuItem item = toolbar.getMenu().findItem(R.id.action_notifications);
        // getCreatedFromResId returns the drawable resource the icon was loaded from, so icons are
        // compared by resource id.
        return shadowOf(item.getIcon()).getCreatedFromResId();
    }

    @Test
    public void theToolbarOpensTheCustomersAndEveryonesNotificationsAndTheyAreThenRead() {
        // The referral code becomes the notification's userCode, so the first stored notification
        // matches this customer.
        String referralCode = SignedInCustomer.signIn("CUSNOTIF01").getReferralCode();
        storeNotification("notifForCUSNOTIF01", referralCode, "Your ride was rated");
        // This notification's code belongs to no signed-in customer, so it must not appear in the
        // count checked below.
        storeNotification("notifForSomeoneElse", "RCSOMEONEELSE", "Not for this customer");
        // A false flag is what makes the dashboard show the unread icon.
        AppPreferencesManager.putBoolean("GENERAL_CATEGORY_NOTIFICATION_READ", false, mContext);

        ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class).setup();
        Toolbar toolbar = dashboard.get().findViewById(R.id.toolbar);
        // The toolbar menu can be built after setup returns, so the looper is idled until the item
        // exists.
        MainLooper.idleUntil(() -> toolbar.getMenu().findItem(R.id.action_notifications) != null);
        assertEquals(R.drawable.ic_unread_notification, notificationIcon(toolbar));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        shadowOf(dashboard.get()).clickMenuItem(R.id.action_notifications);
        Intent next = shadowOf(dashboard.get()).getNextStartedActivity();
        assertEquals(NotificationsActivity.class.getName(), next.getComponent().getClassName());
        // Building from the captured intent gives the notifications screen the exact extras the
        // dashboard sent.
        NotificationsActivity notifications = Robolectric.buildActivity(NotificationsActivity.class, next).setup().get();
        RecyclerView list = notifications.findViewById(R.id.notification_recyclerview);
        // Firestore replies arrive through the main looper, so the test idles until the adapter
        // holds items before counting them.
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // This customer's notification and the one for every customer (seed.json), newest first.
        assertEquals(2, list.getAdapter().getItemCount());
        // Opening the list is what sets the general-category flag to read.
        assertTrue(AppPreferencesManager.getBoolean("GENERAL_CATEGORY_NOTIFICATION_READ", mContext));

        // Pausing and resuming lets the dashboard read the now-true flag again, and its icon
        // switches to ic_notifications.
        dashboard.pause().resume();
        assertEquals(R.drawable.ic_notifications, notificationIcon(toolbar));
    }
}
