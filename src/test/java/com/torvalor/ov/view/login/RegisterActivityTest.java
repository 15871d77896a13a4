/*
 * Drives the registration form under Robolectric. open signs in with the customer id and starts
 * the form with the extras the verification screen passes. Each test then fills fields and taps
 * Register through register, and checks one of three results: the global_customers document, the
 * latest toast, or the next started intent. setUp resets the app's customer and saves the JVM's
 * default uncaught-exception handler, and tearDown puts that handler back after each test.
 */
package com.torvalor.ov.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.R;
import com.torvalor.ov.TestOVApplication;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.view.home.DashboardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/**
 * Registering a new customer after the OTP sign-in, and the form's links.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * Holds the form built by open, so open must run before type or register.
     */
    private Application mApp;
    private RegisterActivity mActivity;
    /**
     * Captured before any activity is built, so tearDown restores the handler that existed before
     * the screen replaced it.
     */
    private Thread.UncaughtExceptionHandler mHostHandler;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        // Resets the app's customer to null so no customer from an earlier test carries over.
        AppInstance.getAppInstance().setAppCustomerInstance(null, mApp);
        // The screen installs the app's crash handler for the process, which the test JVM outlives.
        mHostHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(mHostHandler);
    }

    /** Opens the form as the verification screen does for a new number it has signed in. */
    private void open(String customerId, String phone) {
        // Signing out first matters because the wait below checks only for a non-null user, which
        // an earlier sign-in would satisfy at once.
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().signInWithCustomToken(customerId);
        // Sign-in completes asynchronously, so the form is built only once a current user exists.
        MainLooper.idleUntil(() -> FirebaseAuth.getInstance().getCurrentUser() != null);
        // These are the same three extras the verification test expects on the intent it starts
        // for this screen.
        Intent intent = new Intent(mApp, RegisterActivity.class)
                .putExtra("mobileNumber", phone)
                .putExtra("AUTHORIZED_USER_FIREBASE_ID", customerId)
                .putExtra("KEY_DEVICE_ID", TestOVApplication.DEVICE_ID);
        // setup() runs create, start and resume, so the views exist for findViewById.
        mActivity = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) mActivity.findViewById(id)).setText(text);
    }

    /** Taps Register, a second after any earlier tap. */
    private void register() {
        // Advancing the main looper a second before each tap keeps repeated taps within one test
        // at least that far apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        mActivity.findViewById(R.id.btn_register).performClick();
    }

    private static Map<String, Object> storedCustomer(String customerId) {
        // getResult() is read straight away, and getData() gives null when no document exists,
        // which the refused-referral case asserts.
        return FirebaseFirestore.getInstance().collection("global_customers").document(customerId).get().getResult().getData();
    }

    @Test
    public void aCompletedFormRegistersTheCustomerWhoLandsOnTheDashboard() {
        open("CUS9876500021", "+919876500021");
        type(R.id.input_first_name, "Meera");
        type(R.id.input_last_name, "Nair");
        type(R.id.input_email, "meera.nair@example.com");
        ((Spinner) mActivity.findViewById(R.id.cities)).setSelection(2);
        // Idling lets the spinner's posted selection callback run before the form is read.
        shadowOf(Looper.getMainLooper()).idle();
        ((CheckBox) mActivity.findViewById(R.id.terms_and_condition)).setChecked(true);
        register();
        // The wait ends only when the customer id has been saved in preferences, which the test
        // treats as the sign of a finished registration.
        MainLooper.idleUntil(() -> AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", mApp) != null);

        Map<String, Object> customer = storedCustomer("CUS9876500021");
        assertEquals("+919876500021", customer.get("mobileNumber"));
        // The stored city is the entry at index 2 of city_array, the same index selected on the
        // spinner.
        assertEquals(mApp.getResources().getStringArray(R.array.city_array)[2], customer.get("registeredInCity"));
        assertEquals(TestOVApplication.DEVICE_ID, customer.get("deviceId"));
        // Only its presence is checked, because the code is generated outside the test.
        assertNotNull(customer.get("referralCode"));
        // getNextStartedActivity pops the first intent the form started.
        Intent dashboard = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());

        // The dashboard is built from the exact intent the form started, so it receives the form's
        // extras.
        DashboardActivity screen = Robolectric.buildActivity(DashboardActivity.class, dashboard).setup().get();
        assertFalse(screen.isFinishing());
        // The drawer's bound header is the one the dashboard adds last.
        ViewGroup drawer = screen.findViewById(R.id.nav_view);
        // getChildAt(count − 1) picks the header added last. With a single header, that is the
        // only one.
        View header = drawer.getChildAt(drawer.getChildCount() - 1);
        assertEquals("Meera Nair", ((TextView) header.findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void theFormIsCheckedBeforeItIsSent() {
        open("CUS9876500022", "+919876500022");
        // With every field empty, the first-name error is the one shown, so first name is checked
        // before the other fields.
        register();
        assertEquals(mApp.getString(R.string.err_empty_firstname), ShadowToast.getTextOfLatestToast());
        type(R.id.input_first_name, "Meera");
        type(R.id.input_last_name, "Nair");
        // An address ending at "@" has no domain and yields the email error, even though both
        // names are now filled.
        type(R.id.input_email, "meera.nair@");
        register();
        assertEquals(mApp.getString(R.string.err_valid_email), ShadowToast.getTextOfLatestToast());
        type(R.id.input_email, "meera.nair@example.com");
        register();
        // With valid names and email, the unchecked terms box is what remains to be reported.
        assertEquals(mApp.getString(R.string.err_check_terms_and_conditions), ShadowToast.getTextOfLatestToast());

        // The backend refuses a referral code that nobody has.
        ((CheckBox) mActivity.findViewById(R.id.terms_and_condition)).setChecked(true);
        type(R.id.input_referral_code, "NOSUCH0000");
        register();
        // This toast comes from the backend's reply, so the test waits for it instead of reading
        // it at once.
        MainLooper.idleUntil(() -> "The referral code is not valid".equals(ShadowToast.getTextOfLatestToast()));
        // A refused referral leaves no customer document and starts no screen.
        assertNull(storedCustomer("CUS9876500022"));
        assertNull(shadowOf(mActivity).getNextStartedActivity());
    }

    @Test
    public void theTermsAndPrivacyLinksOpenInTheBrowser() {
        open("CUS9876500023", "+919876500023");
        mActivity.findViewById(R.id.tAndCView).performClick();
        Intent terms = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(mApp.getString(R.string.t_and_c_url), terms.getDataString());
        mActivity.findViewById(R.id.privacyPolicyView).performClick();
        // The terms intent was already popped, so this is the second started intent.
        assertEquals(mApp.getString(R.string.privacy_policy__url), shadowOf(mActivity).getNextStartedActivity().getDataString());
    }
}
