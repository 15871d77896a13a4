/*
 * Exercises the OTP screen under Robolectric against the backend_sms and global_customers
 * collections. open starts the screen with the phone and device id, then waits for the resend
 * countdown as the sign that a send has completed. Tests read the sent message from backend_sms
 * and pull out its six-digit code. They either deliver the code as an SMS Retriever broadcast or
 * type it through submit. Outcomes are read from the signed-in Firebase user, the next started
 * intent, the latest toast or the shown bottom sheet. setUp clears the app's customer and signs
 * out, so each test begins with no user.
 */
package com.torvalor.ov.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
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
import com.torvalor.ov.view.SplashScreenActivity;
import com.torvalor.ov.view.home.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Getting and verifying the OTP: sent on open, resent by text or voice, read from the SMS, typed
 * in; then signing in as a new, an existing or a blocked customer, or being asked to update.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyMobileActivityTest {

    private Application mApp;
    private VerifyMobileActivity mActivity;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        AppInstance.getAppInstance().setAppCustomerInstance(null, mApp);
        FirebaseAuth.getInstance().signOut();
    }

    /** Opens the screen as the login screen does, and waits until the OTP has been sent. */
    private void open(String phone) {
        Intent intent = new Intent(mApp, VerifyMobileActivity.class)
                .putExtra("mobileNumber", phone)
                .putExtra("KEY_DEVICE_ID", TestOVApplication.DEVICE_ID);
        mActivity = Robolectric.buildActivity(VerifyMobileActivity.class, intent).setup().get();
        MainLooper.idleUntil(this::countingDown);
    }

    /**
     * The resend countdown shows: startTimer makes the link visible once a send's reply has given
     * the OTP id (a hidden link keeps the last tick of an earlier countdown).
     */
    private boolean countingDown() {
        TextView resend = mActivity.findViewById(R.id.txt_resend);
        return resend.getVisibility() == View.VISIBLE && resend.getText().toString().startsWith("00:");
    }

    /** The last message the backend sent to the phone (text or voice). */
    private static Map<String, Object> lastMessageTo(String phone) {
        // The document id is the phone number, so only the latest message per phone is kept.
        // getData() is null when nothing was sent, which the update test asserts.
        return FirebaseFirestore.getInstance().collection("backend_sms").document(phone).get().getResult().getData();
    }

    private static String otpIn(Map<String, Object> message) {
        // Takes the first run of six consecutive digits; for "Your code is 482913" that is
        // "482913". The assertTrue fails the test when no such run exists.
        Matcher otp = Pattern.compile("\\d{6}").matcher((String) message.get("message"));
        assertTrue(otp.find());
        return otp.group();
    }

    /** The phone receives the SMS; the SMS Retriever hands it to the app. */
    private void receiveSms(String text) {
        // The broadcast carries a SUCCESS status and the full SMS text, as the retriever would
        // deliver them.
        mApp.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, text));
    }

    /** Types the OTP and taps Verify, a second after any earlier tap. */
    private void submit(String otp) {
        // Idling a second first keeps repeated submits within one test at least that far apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) mActivity.findViewById(R.id.input_verification_code)).setText(otp);
        mActivity.findViewById(R.id.btn_verify).performClick();
    }

    /** The signed-in user's uid, which their ID token names. */
    private static String signedInUid() {
        // The ID token's string is compared against the expected uid.
        return FirebaseAuth.getInstance().getCurrentUser().getIdToken(false).getResult().getToken();
    }

    private Intent nextScreen() {
        // Pops the first intent the screen started, or returns null when it started none.
        return shadowOf(mActivity).getNextStartedActivity();
    }

    /**
     * Writes a customer document keyed by the id before the screen opens, so the sign-in finds an
     * existing record with the given blocked flag and device id.
     */
    private static void storeCustomer(String customerId, boolean isBlocked, String deviceId) {
        Customer customer = new Customer();
        customer.setCustomerId(customerId);
        customer.setFirstName("Ravi");
        customer.setLastName("Kumar");
        customer.setRatingDetails(new Rating());
        customer.setDeviceId(deviceId);
        customer.setIsBlocked(isBlocked);
        FirebaseFirestore.getInstance().collection("global_customers").document(customerId).set(customer);
    }

    @Test
    public void theSmsReadOnArrivalSignsANewNumberInAndGoesToRegistration() {
        open("+919876500011");
        // The whole last message is handed over, not just its code, so the screen must extract the
        // code itself.
        receiveSms(lastMessageTo("+919876500011").get("message").toString());
        MainLooper.idleUntil(() -> FirebaseAuth.getInstance().getCurrentUser() != null);
        // A further idle lets the work queued after sign-in, such as starting the next screen, run
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        // The input now holds the same six digits pulled from the sent message, so the screen
        // filled it from the SMS.
        assertEquals(otpIn(lastMessageTo("+919876500011")),
                ((EditText) mActivity.findViewById(R.id.input_verification_code)).getText().toString());
        // In this data the uid is "CUS" followed by the ten digits after "+91".
        assertEquals("CUS9876500011", signedInUid());
        Intent register = nextScreen();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("CUS9876500011", register.getStringExtra("AUTHORIZED_USER_FIREBASE_ID"));
        assertEquals("+919876500011", register.getStringExtra("mobileNumber"));
        assertEquals(TestOVApplication.DEVICE_ID, register.getStringExtra("KEY_DEVICE_ID"));
    }

    @Test
    public void theCodeCanBeResentByTextAndThenByVoice() {
        open("+919876500012");
        // After the countdown the plain resend link is enabled; a resend by text follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        TextView resend = mActivity.findViewById(R.id.txt_resend);
        assertTrue(resend.isEnabled());
        resend.performClick();
        MainLooper.idleUntil(this::countingDown);
        // The "via" field records how the latest message went out, here "Text".
        assertEquals("Text", lastMessageTo("+919876500012").get("via"));

        // The next countdown ends on the choice of SMS or call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // After the text resend, the ended countdown shows the SMS-or-call container instead of
        // the plain link.
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.resendOTPBySMSCALLContainer).getVisibility());
        mActivity.findViewById(R.id.resend_otp_voice).performClick();
        MainLooper.idleUntil(this::countingDown);
        assertEquals("Voice", lastMessageTo("+919876500012").get("via"));

        // The code from the voice message is accepted like one sent by text.
        submit(otpIn(lastMessageTo("+919876500012")));
        MainLooper.idleUntil(() -> FirebaseAuth.getInstance().getCurrentUser() != null);
        assertEquals("CUS9876500012", signedInUid());
    }

    @Test
    public void anEmptyShortOrWrongOtpIsRefused() {
        open("+919876500013");
        submit("");
        // Both format errors appear right after the click with no wait, so they are raised before
        // any backend call.
        assertEquals(mActivity.getString(R.string.err_empty_otp), ShadowToast.getTextOfLatestToast());
        submit("123");
        assertEquals(mActivity.getString(R.string.err_valid_otp), ShadowToast.getTextOfLatestToast());

        String otp = otpIn(lastMessageTo("+919876500013"));
        // Changes only the first digit, so the code keeps six digits but differs: "482913" becomes
        // "982913", and "982913" becomes "082913".
        submit((otp.charAt(0) == '9' ? "0" : "9") + otp.substring(1));
        MainLooper.idleUntil(() -> "The OTP you entered is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves no user signed in and starts no screen.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(nextScreen());
    }

    @Test
    public void anExistingCustomerSignsInOnThisDeviceAndGoesToTheDashboard() {
        // The stored device id differs from this device's, so the later check shows it was
        // overwritten.
        storeCustomer("CUS9876500014", false, "an-earlier-phone");
        open("+919876500014");
        submit(otpIn(lastMessageTo("+919876500014")));
        // The wait ends once the customer id is saved in preferences after sign-in.
        MainLooper.idleUntil(() -> AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", mApp) != null);

        assertEquals("CUS9876500014", AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", mApp));
        assertEquals("Ravi", AppInstance.getAppInstance().getAppCustomerInstance(mApp).getFirstName());
        // The customer's deviceId in global_customers now holds this device's id.
        assertEquals(TestOVApplication.DEVICE_ID, FirebaseFirestore.getInstance().collection("global_customers")
                .document("CUS9876500014").get().getResult().get("deviceId"));
        assertEquals(DashboardActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void aBlockedCustomerIsToldSoAndStaysHere() {
        // The stored device id already matches this device, so only the blocked flag differs from
        // the previous test.
        storeCustomer("CUS9876500015", true, TestOVApplication.DEVICE_ID);
        open("+919876500015");
        submit(otpIn(lastMessageTo("+919876500015")));
        MainLooper.idleUntil(() -> mActivity.getString(R.string.user_blocked).equals(ShadowToast.getTextOfLatestToast()));
        // A blocked customer gets the toast and no next screen.
        assertNull(nextScreen());
    }

    @Test
    public void aNewerVersionOnTheServerAsksForAnUpdateInsteadOfSending() {
        // A fresh install started from the launcher while the server's settings carry a newer
        // version; the user enters a number once the start has fetched the settings.
        FirebaseFirestore.getInstance().collection("global_appSettings").document("Customer").update("appCurrentVersionCode", 48);
        // Location permissions are granted before the splash screen is built.
        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        try {
            Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            // The splash screen is done fetching once settings are saved under "settingsGet" in
            // preferences, so the login screen starts after that.
            MainLooper.idleUntil(() -> AppPreferencesManager.getString("settingsGet", mApp) != null);
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
            // Same one-second spacing as submit before tapping Next.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            ((EditText) login.findViewById(R.id.input_mobile_number)).setText("9876500016");
            login.findViewById(R.id.btn_next).performClick();
            mActivity = Robolectric.buildActivity(VerifyMobileActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
            // Waits until the screen has added a fragment, which is the update sheet.
            MainLooper.idleUntil(() -> !mActivity.getSupportFragmentManager().getFragments().isEmpty());
        } finally {
            // Restores version 46 and clears the cached setting even if a step above throws, so
            // later tests see the normal settings.
            FirebaseFirestore.getInstance().collection("global_appSettings").document("Customer").update("appCurrentVersionCode", 46);
            AppInstance.getAppInstance().setAppSetting(null);
        }
        OVMessageBottomSheet sheet = (OVMessageBottomSheet) mActivity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(mActivity.getString(R.string.msg_build_updation),
                ((TextView) sheet.getDialog().findViewById(R.id.dialogMessageText)).getText().toString());
        // No OTP was sent for this number, so the update prompt replaced the send.
        assertNull(lastMessageTo("+919876500016"));

        sheet.getDialog().findViewById(R.id.dialogButtonOK).performClick();
        Intent store = nextScreen();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // OK on the sheet opens the store listing for this app's own package.
        assertEquals("market://details?id=" + mApp.getPackageName(), store.getDataString());
    }
}
