/*
 * Checks the bank-account form reached from My rewards, end to end through the stored referral
 * document. Each test signs in its own customer through MyRewardsActivityTest.signIn, with or
 * without a saved account. It then opens My rewards, taps the account button and builds the
 * account screen from the intent that tap started. The form's three inputs are found by walking
 * the view tree, filled and submitted. The result is checked by the latest toast and by reading
 * accountDetails back from global_referrals.
 */
package com.torvalor.ov.view.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adding or changing the bank account rewards are paid to, from My rewards.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAccountActivityTest {

    private Context mContext;

    /**
     * Clearing the shared customer keeps a previous test's sign-in from reaching this one.
     */
    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        AppInstance.getAppInstance().setAppCustomerInstance(null, mContext);
    }

    /**
     * Signs in the customer, opens My rewards and taps its account button; returns the account
     * screen it starts.
     */
    private AddAccountActivity openFromMyRewards(String customerId, String accountNo) {
        // 500 points, not blocked; a null accountNo leaves the referral without accountDetails.
        MyRewardsActivityTest.signIn(mContext, customerId, 500, false, accountNo);
        MyRewardsActivity rewards = MyRewardsActivityTest.open(mContext);
        // A second passes on the clock before the tap, as with every tap on these screens.
        SystemClock.sleep(1000);
        rewards.findViewById(R.id.btn_account).performClick();
        // The account screen is built from the intent My rewards started, so it gets whatever
        // extras that screen passed.
        Intent next = shadowOf(rewards).getNextStartedActivity();
        return Robolectric.buildActivity(AddAccountActivity.class, next).setup().get();
    }

    /**
     * The account number, confirmation and IFSC inputs, in the form's order.
     */
    private static List<EditText> inputs(View view) {
        // Depth-first over the children in index order, so inputs come back in layout order; index
        // 0, 1 and 2 are the account number, the confirmation and the IFSC only while the layout
        // keeps them in that order.
        List<EditText> inputs = new ArrayList<>();
        if (view instanceof EditText) {
            inputs.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                inputs.addAll(inputs(((ViewGroup) view).getChildAt(i)));
            }
        }
        return inputs;
    }

    private static void submit(AddAccountActivity activity, String accountNo, String confirmation, String ifsc, boolean terms) {
        // The content root holds just the activity's own layout.
        List<EditText> inputs = inputs(activity.findViewById(android.R.id.content));
        inputs.get(0).setText(accountNo);
        inputs.get(1).setText(confirmation);
        inputs.get(2).setText(ifsc);
        ((CheckBox) activity.findViewById(R.id.terms_and_condition)).setChecked(terms);
        SystemClock.sleep(1000);
        activity.findViewById(R.id.btn_submit).performClick();
    }

    private static Object storedAccount(String referralCode) {
        // Reads the referral document straight from Firestore and idles until the task completes;
        // a missing field or document yields null.
        Task<DocumentSnapshot> referral = FirebaseFirestore.getInstance().collection("global_referrals").document(referralCode).get();
        MainLooper.idleUntil(referral::isComplete);
        return referral.getResult().get("accountDetails");
    }

    @Test
    public void anAddedAccountIsSavedToTheReferral() {
        AddAccountActivity activity = openFromMyRewards("CUS_RW_ADD", null);
        submit(activity, "50100012345678", "50100012345678", "HDFC0000123", true);

        MainLooper.idleUntil(activity::isFinishing);
        assertEquals(activity.getString(R.string.msg_account_add_successfully), ShadowToast.getTextOfLatestToast());
        // The referral code is "R" plus the customer id, as signIn sets it.
        Map<?, ?> account = (Map<?, ?>) storedAccount("RCUS_RW_ADD");
        assertEquals("50100012345678", account.get("accountNo"));
        assertEquals("HDFC0000123", account.get("ifscCode"));
    }

    @Test
    public void aChangedAccountStartsFromTheSavedOne() {
        AddAccountActivity activity = openFromMyRewards("CUS_RW_CHANGE", "123456789012");
        List<EditText> inputs = inputs(activity.findViewById(android.R.id.content));
        // The form opens filled from the saved account, whose IFSC is the one signIn writes.
        assertEquals("123456789012", inputs.get(0).getText().toString());
        assertEquals("123456789012", inputs.get(1).getText().toString());
        assertEquals("HDFC0001234", inputs.get(2).getText().toString());

        submit(activity, "999988887777", "999988887777", "HDFC0001234", true);
        MainLooper.idleUntil(activity::isFinishing);
        assertEquals(activity.getString(R.string.msg_account_change_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals("999988887777", ((Map<?, ?>) storedAccount("RCUS_RW_CHANGE")).get("accountNo"));
    }

    @Test
    public void theFormRefusesMismatchedNumbersAMissingIfscAndUncheckedTerms() {
        AddAccountActivity activity = openFromMyRewards("CUS_RW_FORM", null);
        // Each submit tries one fault on the same open form; the latest toast names that fault.
        submit(activity, "50100012345678", "50100012345679", "HDFC0000123", true);
        assertEquals(activity.getString(R.string.err_valid_conform_account_field), ShadowToast.getTextOfLatestToast());
        submit(activity, "50100012345678", "50100012345678", "", true);
        assertEquals(activity.getString(R.string.err_empty_ifsc_code), ShadowToast.getTextOfLatestToast());
        submit(activity, "50100012345678", "50100012345678", "HDFC0000123", false);
        assertEquals(activity.getString(R.string.err_check_terms_and_conditions), ShadowToast.getTextOfLatestToast());

        // Rejected submits neither close the screen nor write an account.
        assertFalse(activity.isFinishing());
        assertNull(storedAccount("RCUS_RW_FORM"));
    }
}
