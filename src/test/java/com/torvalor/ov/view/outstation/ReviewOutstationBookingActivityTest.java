/*
 * Tests the outstation review screen. open primes HostGeocoder with Mysuru's address and starts
 * the screen with booking type 300, both places, and the request code of the end just picked, as
 * the place search would. The first test follows a same-city pair through the "someone else"
 * prompt back to the place search. The second turns on the return trip and picks return dates
 * through pickReturnDate, which drives SelectDateCalendarActivity and hands its result back to the
 * screen. tearDown resets HostGeocoder after each test.
 */
package com.torvalor.ov.view.outstation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.api.model.Place;
import com.torvalor.ov.HostGeocoder;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppConstants;
import com.torvalor.ov.common.utils.OVMessageBottomSheet;
import com.torvalor.ov.view.home.Rides;
import com.torvalor.ov.view.place_autocomplete.PlacesSearchActivity;
import com.torvalor.ov.view.select_date_calender.SelectDateCalendarActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Setting up an outstation trip: its places, checked not to lie in one city, and its dates, picked
 * on the calendar and checked against the route's time.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewOutstationBookingActivityTest {

    /**
     * Package-visible and static so other tests can reuse it; open registers its address with
     * HostGeocoder on every call.
     */
    static final Place MYSURU = Rides.place("Mysore Palace", "Sayyaji Rao Rd, Mysuru, Karnataka 570001, India", 12.3052, 76.6552);

    /**
     * The screen as the place search opens it once the place of the given end (1003 pickup, 1004
     * drop) is picked.
     */
    static ReviewOutstationBookingActivity open(Place pickup, Place drop, int picked) {
        HostGeocoder.know(Rides.address(MYSURU));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewOutstationBookingActivity.class);
        intent.putExtra(AppConstants.KEY_BOOKING_TYPE, 300);
        intent.putExtra("PICKUP_ADDRESS", pickup);
        intent.putExtra("DROP_ADDRESS", drop);
        // The extra's key is the head_places string, and its value is 1003 or 1004 as the doc
        // comment describes.
        intent.putExtra(RuntimeEnvironment.getApplication().getString(R.string.head_places), picked);
        return Robolectric.buildActivity(ReviewOutstationBookingActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        // Robolectric doesn't reset a shadow named in robolectric.properties between tests.
        HostGeocoder.reset();
    }

    @Test
    public void aDropInThePickupsCityIsRefusedUnlessTheBookingIsForSomeoneElse() {
        Rides.signIn("CUS7000000011", 0);
        ReviewOutstationBookingActivity screen = open(Rides.MG_ROAD, Rides.KORAMANGALA, 1003);
        assertEquals("Is this booking for someone else?", Rides.message(screen));
        // Cancelling the "someone else" prompt leads to the same-city refusal.
        Rides.tap(screen, OVMessageBottomSheet.class, R.id.dialogButtonCancel);

        MainLooper.idleUntil(() -> "Pickup and drop city cannot be the same for outstation".equals(Rides.message(screen)));
        // OK reopens the place search for result with 1003, the same end the screen was opened
        // for.
        Rides.tap(screen, OVMessageBottomSheet.class, R.id.dialogButtonOK);
        ShadowActivity.IntentForResult search = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PlacesSearchActivity.class.getName(), search.intent.getComponent().getClassName());
        assertEquals(1003, search.requestCode);
    }

    @Test
    public void aReturnMustComeAfterTwiceTheTripAndTwoHours() {
        Rides.signIn("CUS7000000012", 0);
        ReviewOutstationBookingActivity screen = open(Rides.MG_ROAD, MYSURU, 1004);
        screen.findViewById(R.id.returnTrip).performClick();
        screen.findViewById(R.id.reviewOutstationBooking).performClick();
        // With the return trip on and no return date, review is refused with a toast.
        assertEquals("Please select a valid return date", ShadowToast.getTextOfLatestToast());

        // Two days on, at this time: well after the seven-hour trip there and back.
        Calendar later = Calendar.getInstance();
        // Two days after now, at the current time of day.
        later.add(Calendar.DAY_OF_MONTH, 2);
        pickReturnDate(screen, later);
        String shown = ((TextView) screen.findViewById(R.id.outstationReturnDateTime)).getText().toString();
        // "dd MMM yyyy" is 2 + 1 + 3 + 1 + 4 = 11 characters, so substring(0, 11) is the date part
        // of the shown text.
        assertEquals(new SimpleDateFormat("dd MMM yyyy", Locale.US).format(later.getTime()).toUpperCase(), shown.substring(0, 11));
        // Once the route's time is known, the trip goes on to its fares (the calendar, started
        // earlier, is no longer among the started screens).
        shadowOf(screen).clearNextStartedActivities();
        // The click is repeated inside the wait because the route's time arrives asynchronously.
        // peekNextStartedActivity leaves the intent in place, so the fares intent is still there
        // to pop below.
        MainLooper.idleUntil(() -> {
            screen.findViewById(R.id.reviewOutstationBooking).performClick();
            Intent next = shadowOf(screen).peekNextStartedActivity();
            return next != null && ReviewOutstationBookingFareActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Intent fares = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReviewOutstationBookingFareActivity.class.getName(), fares.getComponent().getClassName());
        assertEquals(302, fares.getIntExtra("OUTSTATION_TYPE", 0));
        // The fare screen receives 302 and exactly the return date-time text the review screen
        // shows.
        assertEquals(shown, fares.getStringExtra(AppConstants.OutstationKeys.KEY_OUTSTATION_RETURN_DATE_TIME));

        // Today, at this time: no time for the trip.
        pickReturnDate(screen, Calendar.getInstance());
        // Resetting toasts ensures the check below sees only this tap's toast, not one from
        // earlier in the test.
        ShadowToast.reset();
        shadowOf(screen).clearNextStartedActivities();
        screen.findViewById(R.id.reviewOutstationBooking).performClick();
        assertEquals("Please select a valid return date", ShadowToast.getTextOfLatestToast());
        // A same-day return is refused, and nothing is started.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * Opens the return date's calendar, taps the day (unless it is today, which the calendar
     * starts on), keeps the time shown and applies it.
     */
    private static void pickReturnDate(ReviewOutstationBookingActivity screen, Calendar day) {
        screen.findViewById(R.id.outstationReturnDateTime).performClick();
        // Tapping the return field starts the calendar for result, and its intent is what the
        // screen later receives back.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        SelectDateCalendarActivity calendar = Robolectric.buildActivity(SelectDateCalendarActivity.class, started.intent).setup().get();
        Calendar today = Calendar.getInstance();
        // Months from today's month to the target, used as the adapter position of that month.
        // From December (11) to the next January (0), this gives 1 × 12 + 0 − 11 = 1.
        int month = (day.get(Calendar.YEAR) - today.get(Calendar.YEAR)) * 12 + day.get(Calendar.MONTH) - today.get(Calendar.MONTH);
        if (day.get(Calendar.DAY_OF_YEAR) != today.get(Calendar.DAY_OF_YEAR)) {
            RecyclerView months = calendar.findViewById(R.id.scroll_calendar);
            // The list is measured and laid out at 480 × 2000 so its view holders exist;
            // findViewHolderForAdapterPosition returns null for positions not laid out.
            months.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            months.layout(0, 0, 480, 2000);
            dayView(months.findViewHolderForAdapterPosition(month).itemView, day.get(Calendar.DAY_OF_MONTH)).performClick();
        }
        calendar.findViewById(R.id.apply_selected_date).performClick();
        // The calendar's result code and data are delivered to the screen as the result of the
        // intent it started.
        shadowOf(screen).receiveResult(started.intent, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
    }

    private static View dayView(View view, int day) {
        // Day cells are recognised by a tag equal to the day as an Integer. The search is
        // depth-first, and the first match wins.
        if (Integer.valueOf(day).equals(view.getTag())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = dayView(((ViewGroup) view).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        // null when no view in this subtree carries the day's tag.
        return null;
    }
}
