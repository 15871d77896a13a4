/*
 * Checks the scratch-card grid and scratching one card through to the stored balance. Each test
 * writes coupon documents with fixed ids, signs in the customer with 500 points and opens the grid
 * once its progress dialog closes. The scratch test checks the grid's order, that an expired card
 * won't open, and that rubbing the card updates both Firestore and the grid's total.
 */
package com.torvalor.ov.view.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.anupkumarpanwar.scratchview.ScratchView;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Reward coupons: the grid of scratch cards, and scratching one.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardCouponsActivityTest {

    /**
     * One day in seconds, as coupon dates are stored in seconds.
     */
    private static final long DAY = 24 * 60 * 60;

    private Context mContext;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        AppInstance.getAppInstance().setAppCustomerInstance(null, mContext);
    }

    /**
     * A scratch card of the customer, made ageInDays ago, with an expiry date if expiresInDays is
     * not null.
     */
    private static void coupon(String id, String customerId, long points, long ageInDays, boolean scratched, Long expiresInDays) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> coupon = new HashMap<>();
        coupon.put("userId", customerId);
        coupon.put("bookingId", "BK" + id);
        coupon.put("rewardPoint", points);
        // creationDate lies ageInDays in the past; a negative expiresInDays puts the expiry in the
        // past, so -10 means expired ten days ago.
        coupon.put("creationDate", now - ageInDays * DAY);
        coupon.put("isScratched", scratched);
        if (expiresInDays != null) {
            coupon.put("expiryDate", now + expiresInDays * DAY);
        }
        // A fixed document id lets the test read the card back after scratching.
        FirebaseFirestore.getInstance().collection("backend_scratchCoupons").document(id).set(coupon);
    }

    /**
     * Opens the coupons from the drawer's intent and waits for the grid.
     */
    private RewardCouponsActivity open(String customerId) {
        MyRewardsActivityTest.signIn(mContext, customerId, 500, false, null);
        RewardCouponsActivity activity = Robolectric.buildActivity(RewardCouponsActivity.class,
                new Intent(mContext, RewardCouponsActivity.class)).setup().get();
        MainLooper.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    /**
     * Waits until the grid has bound a view for that position before returning it.
     */
    private static View card(RewardCouponsActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.coupon_recycler_view);
        MainLooper.idleUntil(() -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static Map<String, Object> stored(String collection, String id) {
        Task<DocumentSnapshot> document = FirebaseFirestore.getInstance().collection(collection).document(id).get();
        MainLooper.idleUntil(document::isComplete);
        // getData is null when the document doesn't exist.
        return document.getResult().getData();
    }

    @Test
    public void scratchingACardCreditsItsPointsAndReloadsTheGrid() {
        // A fresh 25-point card, an already scratched 10-point card and a 5-point card that
        // expired ten days ago.
        coupon("CP_RW_NEW", "CUS_RW_COUPONS", 25, 1, false, 30L);
        coupon("CP_RW_OLD", "CUS_RW_COUPONS", 10, 2, true, null);
        coupon("CP_RW_EXPIRED", "CUS_RW_COUPONS", 5, 40, false, -10L);
        RewardCouponsActivity activity = open("CUS_RW_COUPONS");
        String rupee = activity.getString(R.string.Rs);
        // Only the scratched card's 10 counts toward the total.
        assertEquals(rupee + 10, text(activity.getWindow().getDecorView(), R.id.total_rewards));
        // Unscratched cards come first, newest first.
        assertTrue(text(card(activity, 0), R.id.amount).endsWith("25"));
        // Position 1 is the expired 5-point card, older than the 25-point one.
        assertTrue(text(card(activity, 1), R.id.amount).endsWith("5"));

        // An expired card does not open.
        Dialog before = ShadowDialog.getLatestDialog();
        // The same latest dialog before and after the tap shows that no new dialog opened.
        card(activity, 1).performClick();
        assertSame(before, ShadowDialog.getLatestDialog());

        card(activity, 0).performClick();
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog detail = ShadowDialog.getLatestDialog();
        ScratchView scratchView = detail.findViewById(R.id.scratch_view);
        // The view has no size until laid out, and the rub is sized from its height.
        MainLooper.idleUntil(() -> scratchView.getHeight() > 0);
        // The user rubs the card row by row, past the 30 % that reveals it.
        long time = SystemClock.uptimeMillis();
        // A tenth of the height, so about ten rows are rubbed, each as a move to the left edge and
        // then the right.
        int step = scratchView.getHeight() / 10;
        scratchView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int y = 0; y < scratchView.getHeight(); y += step) {
            scratchView.dispatchTouchEvent(MotionEvent.obtain(time, time += 10, MotionEvent.ACTION_MOVE, 0, y, 0));
            scratchView.dispatchTouchEvent(MotionEvent.obtain(time, time += 10, MotionEvent.ACTION_MOVE, scratchView.getWidth(), y, 0));
        }
        scratchView.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 0, 0, 0));
        // The backend marks the card scratched, then credits its points.
        MainLooper.idleUntil(() -> Boolean.TRUE.equals(stored("backend_scratchCoupons", "CP_RW_NEW").get("isScratched"))
                && Long.valueOf(525).equals(stored("global_customers", "CUS_RW_COUPONS").get("rewardPoints")));

        detail.findViewById(R.id.cancel_dialog).performClick();
        // Closing the dialog reloads the grid: 10 + 25 gives 35.
        MainLooper.idleUntil(() -> text(activity.getWindow().getDecorView(), R.id.total_rewards).equals(rupee + 35));
        // With the 25-point card scratched, the expired 5-point card is now first.
        assertTrue(text(card(activity, 0), R.id.amount).endsWith("5"));
    }

    @Test
    public void aCustomerWithoutCardsSeesTheEmptyMessage() {
        RewardCouponsActivity activity = open("CUS_RW_NOCOUPONS");
        // No coupon has this user id, so the empty message shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data_found_msg).getVisibility());
    }
}
