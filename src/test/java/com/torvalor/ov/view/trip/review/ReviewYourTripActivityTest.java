/*
 * Exercises the review screen that follows a trip: its scratch card, the driver rating with
 * feedback, and a trip cancelled before any driver. Two tests reach the screen the way the app
 * does, by opening the dashboard on a booking that has reached status 8. One of them books
 * directly through OnTrip, and the other books through the fare sheet with a driver device
 * accepting. The third test builds the screen on a current booking set in AppInstance, and the
 * results are read back from the store's booking, customer and driver documents.
 */
package com.torvalor.ov.view.trip.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RatingBar;
import android.widget.TextView;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.R;
import com.torvalor.ov.TestBookings;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.view.home.DashboardActivity;
import com.torvalor.ov.view.home.GetFareCabList;
import com.torvalor.ov.view.home.OnTrip;
import com.torvalor.ov.view.home.Rides;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import standin.backend.DriverDevices;

/**
 * After the trip: rating the driver, the feedback, and the trip's scratch card.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewYourTripActivityTest {

    @After
    public void tearDown() {
        DriverDevices.goOffline("DRV-R1");
        // DRV-R2 goes online only in the cab-sheet test, so it is taken offline only when its
        // available-cab document exists.
        if (Rides.doc("app_availableCabs/DRV-R2") != null) {
            DriverDevices.goOffline("DRV-R2");
        }
    }

    @Test
    public void aRatingGoesToTheBookingAndTheDriverAndTheScratchCardCreditsItsPoints() {
        // The trip ended while the app was closed: opening it hands the trip to the review.
        OnTrip.book("CUS8000000021", "DRV-R1", "Cash", 8);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ReviewYourTripActivity review = OnTrip.started(dashboard, ReviewYourTripActivity.class);

        // The scratch card, not the progress dialog its request shows first.
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.scratch_view) != null);
        Dialog card = ShadowDialog.getLatestDialog();
        // 5 % of the fare of 210.
        assertEquals(review.getString(R.string.txt_earn_reward) + "11", ((TextView) card.findViewById(R.id.rewardAmount)).getText().toString());
        ScratchView scratch = card.findViewById(R.id.scratch_view);
        // The swipe below is sized from the view's height, so the test waits until layout has
        // given it one.
        MainLooper.idleUntil(() -> scratch.getHeight() > 0);
        long time = SystemClock.uptimeMillis();
        scratch.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Ten rows a tenth of the height apart are each swept across the full width, with event
        // times 10 ms apart, so the card's area is covered row by row.
        for (int y = 0; y < scratch.getHeight(); y += scratch.getHeight() / 10) {
            scratch.dispatchTouchEvent(MotionEvent.obtain(time, time += 10, MotionEvent.ACTION_MOVE, 0, y, 0));
            scratch.dispatchTouchEvent(MotionEvent.obtain(time, time += 10, MotionEvent.ACTION_MOVE, scratch.getWidth(), y, 0));
        }
        scratch.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 0, 0, 0));
        // The 11 points land on the customer's document once the card has been scratched.
        MainLooper.idleUntil(() -> Long.valueOf(11).equals(Rides.doc("global_customers/CUS8000000021").get("rewardPoints")));
        card.findViewById(R.id.cancel_dialog).performClick();

        ((RatingBar) review.findViewById(R.id.ratingbar)).setRating(4);
        ((TextView) review.findViewById(R.id.input_write_your_comment)).setText("Smooth ride");
        // Moves the simulated clock a second past the screen's start before Rate now, like the
        // one-second wait the other tests keep before a first tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        review.findViewById(R.id.btn_rate_now).performClick();
        OnTrip.started(review, DashboardActivity.class);
        Map<?, ?> feedback = (Map<?, ?>) Rides.doc("app_Bookings/BKCUS8000000021").get("tripFeedbackAndRatingInfo");
        assertEquals(4.0, ((Number) feedback.get("customerGivenRating")).doubleValue(), 0);
        assertEquals("Smooth ride", feedback.get("customerGivenFeedback"));
        Map<?, ?> rating = (Map<?, ?>) Rides.doc("global_drivers/DRV-R1").get("ratingDetails");
        // The count for 4 stars is 2 after this single rating, and the overall of 4.333 is not the
        // 4 just given, so the driver's record held earlier ratings and the overall is worked from
        // the whole record.
        assertEquals(2L, ((Number) ((Map<?, ?>) rating.get("ratingRecordMap")).get("4")).longValue());
        assertEquals(4.333, ((Number) rating.get("overAllRating")).doubleValue(), 0.001);
    }

    @Test
    public void aDriverBookedFromTheCabSheetIsRatedOnTheCountsOfTheirRecord() {
        Rides.signIn("CUS8000000023", 0);
        DriverDevices.goOnline("DRV-R2", 12.9760, 77.6075, 20);
        GetFareCabList fares = Rides.openFares(Rides.MG_ROAD, Rides.KORAMANGALA);
        Rides.confirmBooking(fares);
        Rides.awaitOffer("DRV-R2");
        DriverDevices.answer("DRV-R2", true);
        Rides.message(fares);
        // The booking id the app saved is used to step the trip through statuses 3 to 8 one at a
        // time, as the driver's device would.
        String bookingId = AppPreferencesManager.getString("CAB_BOOKING_ID", fares);
        for (long status = 3; status <= 8; status++) {
            DriverDevices.setTripStatus(bookingId, status);
        }
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ReviewYourTripActivity review = OnTrip.started(dashboard, ReviewYourTripActivity.class);

        ((RatingBar) review.findViewById(R.id.ratingbar)).setRating(4);
        ((TextView) review.findViewById(R.id.input_write_your_comment)).setText("On time");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        review.findViewById(R.id.btn_rate_now).performClick();
        OnTrip.started(review, DashboardActivity.class);
        Map<?, ?> rating = (Map<?, ?>) Rides.doc("global_drivers/DRV-R2").get("ratingDetails");
        assertEquals(1L, ((Number) ((Map<?, ?>) rating.get("ratingRecordMap")).get("4")).longValue());
        // With a single 4 in the record, the overall works out to exactly 4.0.
        assertEquals(4.0, ((Number) rating.get("overAllRating")).doubleValue(), 0);
    }

    @Test
    public void aTripCancelledBeforeAnyDriverIsLeftWithoutRating() {
        TestBookings.signIn(RuntimeEnvironment.getApplication(), "CUS8000000022");
        // Status 9 is the status the trip details test finds stored after a cancellation.
        AppInstance.getAppInstance().setUserCurrentBookingData(TestBookings.store("BKCUS8000000022", "CUS8000000022", 9, 2));
        ReviewYourTripActivity review = Robolectric.buildActivity(ReviewYourTripActivity.class).setup().get();
        assertEquals("Pickup of BKCUS8000000022", ((TextView) review.findViewById(R.id.pick_up)).getText().toString());
        // No scratch card for a trip not made; leaving unrated goes home.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Rate now with no rating given still leaves for the dashboard.
        review.findViewById(R.id.btn_rate_now).performClick();
        assertEquals(DashboardActivity.class.getName(), shadowOf(review).getNextStartedActivity().getComponent().getClassName());
        // The trip left behind is no longer the current booking.
        assertNull(AppInstance.getAppInstance().getUserCurrentBookingData());
    }
}
