/*
 * Covers My rewards: the balance, the paged reward history, the account button and the checks
 * before redeeming points. signIn and open are shared with the other rewards tests in this
 * package. signIn writes the customer, the referral document and fresh app settings, and open
 * waits for the progress dialog to close. History entries go into backend_rewardTransactions with
 * second timestamps, so a larger age means an older entry. Results are read from the screen, the
 * latest toast or dialog and the stored documents.
 */
package com.torvalor.ov.view.rewards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.R;
import com.torvalor.ov.app_service.OVNewVersionUpdateService;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.OVMessageBottomSheet;
import com.torvalor.ov.model.common.pojo.Rating;
import com.torvalor.ov.model.customer.Customer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/**
 * My rewards: the balance, the paged history and the bank account, and redeeming points.
 */
@RunWith(RobolectricTestRunner.class)
public class MyRewardsActivityTest {

    private Context mContext;

    /**
     * Clears the customer held by the shared AppInstance before signIn sets a new one.
     */
    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        AppInstance.getAppInstance().setAppCustomerInstance(null, mContext);
    }

    /**
     * Signs in a customer with this balance (referral code "R" + id), stores them and their
     * referral document (with the account, if given) and loads the app settings as the dashboard
     * does at the start.
     */
    static Customer signIn(Context context, String customerId, long points, boolean blocked, String accountNo) {
        // Package-private so the account and coupon tests can sign in the same way.
        Customer customer = new Customer();
        customer.setCustomerId(customerId);
        customer.setFirstName("Ravi");
        customer.setReferralCode("R" + customerId);
        customer.setRewardPoints(points);
        customer.setIsBlocked(blocked);
        customer.setRatingDetails(new Rating());
        FirebaseAuth.getInstance().signInWithCustomToken(customerId);
        AppPreferencesManager.putString("AUTHORIZED_USER_FIREBASE_ID", customerId, context);
        AppInstance.getAppInstance().setAppCustomerInstance(customer, context);
        // The customer document is stored under its id, which the redeem test reads back for the
        // new balance.
        FirebaseFirestore.getInstance().collection("global_customers").document(customerId).set(customer);
        Map<String, Object> referral = new HashMap<>();
        referral.put("referralCode", customer.getReferralCode());
        // Without an account the referral has no accountDetails, and the screen then offers to add
        // one.
        if (accountNo != null) {
            Map<String, Object> account = new HashMap<>();
            account.put("accountNo", accountNo);
            account.put("ifscCode", "HDFC0001234");
            referral.put("accountDetails", account);
        }
        FirebaseFirestore.getInstance().collection("global_referrals").document(customer.getReferralCode()).set(referral);
        // Removing the cached settings first means the wait below ends only when doGetAppSetting
        // has stored fresh ones, not on a value left from an earlier test.
        AppPreferencesManager.removeSharedPrefKey(context, "settingsGet");
        Robolectric.buildService(OVNewVersionUpdateService.class).create().get().doGetAppSetting(12.97, 77.59);
        MainLooper.idleUntil(() -> AppPreferencesManager.getString("settingsGet", context) != null);
        return customer;
    }

    /**
     * A history entry of the customer, made age seconds ago.
     */
    private static void history(Customer customer, String type, String status, long points, long age) {
        Map<String, Object> entry = new HashMap<>();
        entry.put("userCode", customer.getReferralCode());
        entry.put("type", type);
        entry.put("status", status);
        entry.put("rewardPoints", points);
        // Seconds since the epoch less age, so an entry with age 0 is the newest.
        entry.put("timestamp", System.currentTimeMillis() / 1000 - age);
        FirebaseFirestore.getInstance().collection("backend_rewardTransactions").add(entry);
    }

    /**
     * Opens My rewards from the drawer's intent and waits for the history and the account.
     */
    static MyRewardsActivity open(Context context) {
        // setup runs the activity through create, start and resume before the wait.
        MyRewardsActivity activity = Robolectric.buildActivity(MyRewardsActivity.class,
                new Intent(context, MyRewardsActivity.class)).setup().get();
        // The progress dialog stays up from the history request through the account's.
        MainLooper.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    private static int rows(MyRewardsActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.reward_history)).getAdapter().getItemCount();
    }

    private void clickRedeem(MyRewardsActivity activity) {
        // One second passes on the clock before each tap on Redeem.
        SystemClock.sleep(1000);
        activity.findViewById(R.id.btn_redeem).performClick();
    }

    /**
     * The latest history entry of the customer in the backend's store.
     */
    private static Map<String, Object> latestEntry(Customer customer) {
        // Filters by the customer's referral code and orders newest first, so document 0 is the
        // latest; with no entries get(0) throws.
        Task<QuerySnapshot> entries = FirebaseFirestore.getInstance().collection("backend_rewardTransactions")
                .whereEqualTo("userCode", customer.getReferralCode())
                .orderBy("timestamp", Query.Direction.DESCENDING).get();
        MainLooper.idleUntil(entries::isComplete);
        return entries.getResult().getDocuments().get(0).getData();
    }

    @Test
    public void theBalanceThePagedHistoryAndTheAccountShow() {
        Customer customer = signIn(mContext, "CUS_RW_HIST", 250, false, "123456789012");
        // Twelve entries of 10 to 21 points, 0 to 1100 seconds old.
        for (int i = 0; i < 12; i++) {
            history(customer, "CREDIT", "SUCCESSFULL", 10 + i, 100 * i);
        }
        MyRewardsActivity activity = open(mContext);
        assertEquals("250", ((TextView) activity.findViewById(R.id.text_reward_point)).getText().toString());
        // Only the first 10 of the 12 show before the list is scrolled.
        assertEquals(10, rows(activity));
        // The user drags the list up until its end, which loads the next page.
        RecyclerView list = activity.findViewById(R.id.reward_history);
        // At most 10 drags, stopping as soon as the row count changes from 10.
        for (int i = 0; i < 10 && rows(activity) == 10; i++) {
            long time = SystemClock.uptimeMillis();
            // Each drag presses near the bottom, moves up 10 px per event with event times 10 ms
            // apart, and lifts at the top.
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, list.getHeight() - 1, 0));
            for (int y = list.getHeight() - 1; y > 0; y -= 10) {
                list.dispatchTouchEvent(MotionEvent.obtain(time, time += 10, MotionEvent.ACTION_MOVE, 50, y, 0));
            }
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 50, 0, 0));
            // Idling lets the scroll settle and the next page be requested.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // All 12 entries once the second page is in.
        MainLooper.idleUntil(() -> rows(activity) == 12);
        // A saved account turns the button into the change-account one.
        assertEquals(activity.getString(R.string.btn_change_account), ((TextView) activity.findViewById(R.id.btn_account)).getText().toString());
    }

    @Test
    public void redeemingPaysThePointsAboveTheMinimumAtTheCostPerPoint() {
        Customer customer = signIn(mContext, "CUS_RW_REDEEM", 500, false, "123456789012");
        // A paid bank entry an hour old, so no pending request blocks redeeming.
        history(customer, "BANK", "SUCCESSFULL", 300, 3600);
        MyRewardsActivity activity = open(mContext);

        clickRedeem(activity);
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
        // 500 points less the minimum of 100, at 0.25 each.
        assertEquals("400", ((TextView) details.findViewById(R.id.requested_reward)).getText().toString());
        // The amount is shown as a decimal, so 100 points' worth reads 100.0 after the rupee sign.
        assertEquals(activity.getString(R.string.Rs) + "100.0", ((TextView) details.findViewById(R.id.rewardAmount)).getText().toString());
        details.findViewById(R.id.btn_ok).performClick();

        // The success sheet is a fragment; its view exists only once it has been created.
        MainLooper.idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof OVMessageBottomSheet && fragment.getView() != null));
        OVMessageBottomSheet sheet = (OVMessageBottomSheet) activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof OVMessageBottomSheet).findFirst().get();
        assertEquals(activity.getString(R.string.title_redeem_successful),
                ((TextView) sheet.getView().findViewById(R.id.messageTitle)).getText().toString());
        // 500 − 400 redeemed leaves 100.
        assertEquals("100", ((TextView) activity.findViewById(R.id.text_reward_point)).getText().toString());
        Map<String, Object> request = latestEntry(customer);
        assertEquals("BANK", request.get("type"));
        // The request is stored as PENDING, with the points as Long and the amount as Double.
        assertEquals("PENDING", request.get("status"));
        assertEquals(400L, request.get("rewardPoints"));
        assertEquals(100.0, (Double) request.get("rewardAmount"), 0);
        Task<DocumentSnapshot> stored = FirebaseFirestore.getInstance().collection("global_customers").document("CUS_RW_REDEEM").get();
        MainLooper.idleUntil(stored::isComplete);
        // The stored customer balance drops to 100 as well, not just the screen's.
        assertEquals(100L, stored.getResult().get("rewardPoints"));
        // The history is reloaded with the request first.
        MainLooper.idleUntil(() -> rows(activity) == 2);
        RecyclerView list = activity.findViewById(R.id.reward_history);
        MainLooper.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        // The new 400-point request is the first row, ahead of the older 300-point entry.
        assertEquals("400", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.reward_point)).getText().toString());
    }

    @Test
    public void aBlockedCustomerCannotRedeem() {
        signIn(mContext, "CUS_RW_BLOCKED", 500, true, "123456789012");
        MyRewardsActivity activity = open(mContext);
        clickRedeem(activity);
        // The blocked customer gets the support message instead of the redeem dialog.
        assertEquals(activity.getString(R.string.ov_support), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void redeemNeedsMoreThanTheMinimumPoints() {
        signIn(mContext, "CUS_RW_MINIMUM", 100, false, "123456789012");
        MyRewardsActivity activity = open(mContext);
        clickRedeem(activity);
        // 100 points equals the minimum of 100, which is not enough; the message is formatted with
        // that minimum.
        assertEquals(activity.getString(R.string.err_no_minimum_rewards_available, 100), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void redeemNeedsABankAccount() {
        signIn(mContext, "CUS_RW_NOACCOUNT", 500, false, null);
        MyRewardsActivity activity = open(mContext);
        // With no account saved, the button offers to add one.
        assertEquals(activity.getString(R.string.btn_add_account), ((TextView) activity.findViewById(R.id.btn_account)).getText().toString());
        clickRedeem(activity);
        assertEquals(activity.getString(R.string.err_no_account_add), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void redeemWaitsForTheLastRequestToBePaid() {
        Customer customer = signIn(mContext, "CUS_RW_PENDING", 500, false, "123456789012");
        // An entry still PENDING from an hour ago blocks a new request.
        history(customer, "BANK", "PENDING", 300, 3600);
        MyRewardsActivity activity = open(mContext);
        clickRedeem(activity);
        assertEquals(activity.getString(R.string.msg_previous_transaction_pending), ShadowToast.getTextOfLatestToast());
    }
}
