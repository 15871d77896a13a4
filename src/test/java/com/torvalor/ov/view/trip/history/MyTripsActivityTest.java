/*
 * Drives the My trips screen under Robolectric against bookings stored through TestBookings for a
 * signed-in customer. Each test opens the screen with openWithBookings, waits on the main looper
 * until the list's adapter holds the expected count, then checks one behaviour: newest-first order
 * with a tap that opens the details, a ten-row first page that grows to thirteen after a drag to
 * the end, or the backend's empty-list message.
 */
package com.torvalor.ov.view.trip.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.MainLooper;
import com.torvalor.ov.R;
import com.torvalor.ov.TestBookings;
import com.torvalor.ov.common.constant.AppInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * My trips: the customer's bookings from the backend, page by page.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTripsActivityTest {

    private Context mContext;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        // Clears the app's customer instance before each test so a customer signed in by an
        // earlier test does not carry over; openWithBookings signs in afresh.
        AppInstance.getAppInstance().setAppCustomerInstance(null, mContext);
    }

    /**
     * Stores count bookings of the customer, the first one the newest, and opens My trips as the
     * navigation drawer does.
     */
    private MyTripsActivity openWithBookings(String customerId, int count) {
        TestBookings.signIn(mContext, customerId);
        // Ids run CUS-TRIPS-n-B0, -B1 and so on while the last argument rises with i; per the
        // helper's comment B0 is the newest, so it is expected in row 0.
        for (int i = 0; i < count; i++) {
            TestBookings.store(customerId + "-B" + i, customerId, 8, 60 + i);
        }
        // setup() takes the activity through create, start and resume, as a launch from the
        // navigation drawer would.
        return Robolectric.buildActivity(MyTripsActivity.class, new Intent(mContext, MyTripsActivity.class)).setup().get();
    }

    private static RecyclerView list(MyTripsActivity activity) {
        return activity.findViewById(R.id.recycler_bookings);
    }

    @Test
    public void theTripsShowNewestFirstAndATapOpensItsDetails() {
        MyTripsActivity activity = openWithBookings("CUS-TRIPS-1", 3);
        RecyclerView list = list(activity);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        View first = TestBookings.row(list, 0);
        assertTrue(TestBookings.texts(first).contains("Pickup of CUS-TRIPS-1-B0"));
        // Taps within a second of the device's start count as a double tap.
        SystemClock.sleep(1000);
        first.performClick();
        // The tap is checked through the started intent and through the booking AppInstance holds
        // as selected, which is what TripDetailsActivity reads when it opens.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(TripDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("CUS-TRIPS-1-B0", AppInstance.getUserSelectedBookingData().getId());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        MyTripsActivity activity = openWithBookings("CUS-TRIPS-2", 13);
        RecyclerView list = list(activity);
        // 13 bookings with a first page of 10 leave 3 for the next page, so the count is expected
        // to go from 10 to 13.
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        TestBookings.row(list, 0);

        // The user drags the list up to its end.
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 240, 700, 0));
        // 42 moves of 500 px carry the finger from y 700 far above the list, well past the height
        // ten rows can take, so the list reaches its last row however tall the rows are.
        for (int y = 650; y >= -20000; y -= 500) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 240, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 240, -20000, 0));

        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 13);
    }

    @Test
    public void aCustomerWithoutTripsSeesTheBackendsMessage() {
        MyTripsActivity activity = openWithBookings("CUS-TRIPS-3", 0);
        TextView message = activity.findViewById(R.id.no_data_found_msg);
        // The message text comes from the backend, so the test waits for it to arrive before
        // checking that it is visible.
        MainLooper.idleUntil(() -> "No trips yet".contentEquals(message.getText()));
        assertEquals(View.VISIBLE, message.getVisibility());
    }
}
