/*
 * Checks the two ways the dashboard logs out: the drawer item, and the sheet shown when the stored
 * customer names a device other than this one. openSignedIn writes the customer to Firestore,
 * signs in through FirebaseAuth, stores the id in preferences and in the cache, then opens the
 * dashboard. assertLoggedOutTo checks the same end state in both tests: Login is started on a
 * cleared task, and the auth user, the stored id and the cached customer are all gone.
 */
package com.torvalor.ov.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.R;
import com.torvalor.ov.TestOVApplication;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.OVMessageBottomSheet;
import com.torvalor.ov.model.common.pojo.Rating;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.view.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Logging out of the dashboard: from the drawer, and when the account has been signed in on
 * another device.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardLogoutTest {

    /**
     * Application used for preferences, permissions and resource strings.
     */
    private Application mApp;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        // Clears any customer cached by an earlier test.
        AppInstance.getAppInstance().setAppCustomerInstance(null, mApp);
        // Granted on the login screen.
        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * Opens the dashboard of a signed-in customer whose stored record names the given device, and
     * waits for its fetch of the customer.
     */
    private DashboardActivity openSignedIn(String customerId, String deviceId) {
        Customer customer = new Customer();
        customer.setCustomerId(customerId);
        customer.setFirstName("Anil");
        // Rating details are set to an empty Rating rather than left null.
        customer.setRatingDetails(new Rating());
        // The device id is the only input that differs between the tests:
        // TestOVApplication.DEVICE_ID in one, another value in the other.
        customer.setDeviceId(deviceId);
        FirebaseFirestore.getInstance().collection("global_customers").document(customerId).set(customer);
        // Signs out first so the sign-in starts with no current user. The customer id is passed as
        // the custom token.
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().signInWithCustomToken(customerId);
        // Waits for the sign-in to complete before the id is stored and the screen opens.
        MainLooper.idleUntil(() -> FirebaseAuth.getInstance().getCurrentUser() != null);
        AppPreferencesManager.putString("AUTHORIZED_USER_FIREBASE_ID", customerId, mApp);
        AppInstance.getAppInstance().setAppCustomerInstance(customer, mApp);
        DashboardActivity screen = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Returns only once KEY_DEVICE_ID is in preferences. The second test looks for the relogin
        // sheet right after this returns, so the sheet must be added by then.
        MainLooper.idleUntil(() -> AppPreferencesManager.getString("KEY_DEVICE_ID", mApp) != null);
        return screen;
    }

    private void assertLoggedOutTo(Intent next) {
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Masks the flags so that only CLEAR_TASK is compared, and other flags on the intent do
        // not fail the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", mApp));
        // The cached customer must also be cleared, not only the auth session.
        assertNull(AppInstance.getAppInstance().getAppCustomerInstance(mApp));
    }

    @Test
    public void logoutInTheDrawerSignsOutAndOpensLogin() {
        DashboardActivity screen = openSignedIn("CUS9876500031", TestOVApplication.DEVICE_ID);
        NavigationView drawer = screen.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        assertLoggedOutTo(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void anAccountSignedInOnAnotherDeviceIsAskedToLogInAgain() {
        DashboardActivity screen = openSignedIn("CUS9876500032", "another-phone");
        // Keeps the last OVMessageBottomSheet among the fragments. If there is none, sheet stays
        // null and the assertion below throws NullPointerException.
        OVMessageBottomSheet sheet = null;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OVMessageBottomSheet) {
                sheet = (OVMessageBottomSheet) fragment;
            }
        }
        assertEquals(mApp.getString(R.string.msg_relogin),
                ((TextView) sheet.getDialog().findViewById(R.id.dialogMessageText)).getText().toString());
        // OK on the relogin sheet performs the same logout as the drawer item.
        sheet.getDialog().findViewById(R.id.dialogButtonOK).performClick();
        assertLoggedOutTo(shadowOf(screen).getNextStartedActivity());
    }
}
