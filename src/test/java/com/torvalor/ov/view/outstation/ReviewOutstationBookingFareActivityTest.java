/*
 * Runs the outstation fare review screen under Robolectric and checks what it prices, shows and
 * books. Each test signs in its own customer and opens the screen through open, which waits until
 * the cab list has an adapter. The tests then read fares, the fare breakup sheet, or the booking
 * left in the backend. App settings on the shared AppInstance are set before each test and cleared
 * after it, and the geocoder shadow is reset too, so no test sees another's state. Confirming a
 * trip runs the pickup-on-map screen in between and hands its result back to the review screen.
 */
package com.torvalor.ov.view.outstation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torvalor.ov.HostGeocoder;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.R;
import com.torvalor.ov.TestBookings;
import com.torvalor.ov.common.constant.AppConstants;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.model.app_main.pojo.AppSettings;
import com.torvalor.ov.view.home.DashboardActivity;
import com.torvalor.ov.view.home.GetFareCabList;
import com.torvalor.ov.view.home.Rides;
import com.torvalor.ov.view.trip.payment.BottomSheetOutstationFareDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Map;

/**
 * The fares of an outstation trip from Bengaluru to Mysuru, one cab chosen, and the trip scheduled.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewOutstationBookingFareActivityTest {

    /** A morning start: the seven-hour one-way trip spans no night. */
    private static final String START = "10 JAN 2099 09:00 AM";

    /**
     * Parses a single field into AppSettings with Gson and puts it on the singleton, which keeps
     * it past the test; that is why tearDown sets it back to null.
     */
    @Before
    public void setUp() {
        // As the dashboard left them.
        AppInstance.getAppInstance().setAppSetting(new Gson().fromJson("{\"appCurrentVersionCode\": 46}", AppSettings.class));
    }

    @After
    public void tearDown() {
        AppInstance.getAppInstance().setAppSetting(null);
        // Robolectric doesn't reset a shadow named in robolectric.properties between tests.
        HostGeocoder.reset();
    }

    /**
     * The screen as the trip set-up opens it for a one-way trip (301), or a return trip (302)
     * back at returnDateTime.
     */
    private static ReviewOutstationBookingFareActivity open(int type, String returnDateTime) {
        // The extras follow what the trip set-up passes: both addresses, the booking type 300 that
        // the stored booking must later carry, the trip type and the two date strings.
        // returnDateTime is null for a one-way trip.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewOutstationBookingFareActivity.class);
        intent.putExtra("PICKUP_ADDRESS", Rides.MG_ROAD);
        intent.putExtra("DROP_ADDRESS", ReviewOutstationBookingActivityTest.MYSURU);
        intent.putExtra(AppConstants.OutstationKeys.KEY_OUTSTATION, 300);
        intent.putExtra("OUTSTATION_TYPE", type);
        intent.putExtra(AppConstants.OutstationKeys.KEY_OUTSTATION_START_DATE_TIME, START);
        intent.putExtra(AppConstants.OutstationKeys.KEY_OUTSTATION_RETURN_DATE_TIME, returnDateTime);
        // setup() takes the activity through create, start and resume, but the cab adapter is set
        // later, so the wait below must finish before any fare is read.
        ReviewOutstationBookingFareActivity screen = Robolectric.buildActivity(ReviewOutstationBookingFareActivity.class, intent).setup().get();
        RecyclerView cabs = screen.findViewById(R.id.cabs_recycler);
        MainLooper.idleUntil(() -> cabs.getAdapter() != null);
        return screen;
    }

    private static String fare(ReviewOutstationBookingFareActivity screen) {
        return ((TextView) screen.findViewById(R.id.selectedCabTotalFare)).getText().toString();
    }

    @Test
    public void eachCabIsPricedForTheTripWithItsBreakup() {
        Rides.signIn("CUS7000000021", 0);
        ReviewOutstationBookingFareActivity screen = open(301, null);
        // The Mini: the day's 250 km at 11, the driver's 300 and the fee of 50, with GST.
        assertEquals("( Mini ) ", ((TextView) screen.findViewById(R.id.selectedCabType)).getText().toString());
        // 250 km at 11 is 2750; adding 300 and 50 gives 3100 before GST, and the 3335.6 shown is
        // 3100 times 1.076.
        assertEquals("₹3335.6", fare(screen));

        RecyclerView cabs = screen.findViewById(R.id.cabs_recycler);
        // Row 1 of the cab list is the Sedan; tapping it changes the selected type, the total and
        // the policy rows.
        TestBookings.row(cabs, 1).findViewById(R.id.cabLayout).performClick();
        // The Sedan: 250 km at 14.
        assertEquals("( Sedan ) ", ((TextView) screen.findViewById(R.id.selectedCabType)).getText().toString());
        // 250 km at 14 is 3500; adding the same 350 gives 3850, and 3850 times 1.076 is 4142.6,
        // the same ratio as the Mini.
        assertEquals("₹4142.6", fare(screen));
        RecyclerView policies = screen.findViewById(R.id.rules_recycler);
        assertEquals("The fare covers 250 km; extra distance is charged at Rs 14 a km.", TestBookings.texts(TestBookings.row(policies, 0)).get(1));

        screen.findViewById(R.id.bottomFareLayout).findViewById(R.id.cabInfoIcon).performClick();
        BottomSheetOutstationFareDetails sheet = Rides.shown(screen, BottomSheetOutstationFareDetails.class);
        // The sheet fills its fields after it opens, so the test waits for the base fare: 3500,
        // which is the Sedan's 250 km at 14 without the driver's charge, the fee or tax.
        MainLooper.idleUntil(() -> "₹3500.0".equals(((TextView) sheet.getView().findViewById(R.id.outstation_base_fare)).getText().toString()));
    }

    @Test
    public void theBreakupOfAReturnTripShowsItsDaysAndHours() {
        Rides.signIn("CUS7000000023", 0);
        // Back 56.5 hours after the start.
        ReviewOutstationBookingFareActivity screen = open(302, "12 JAN 2099 05:30 PM");
        screen.findViewById(R.id.bottomFareLayout).findViewById(R.id.cabInfoIcon).performClick();
        BottomSheetOutstationFareDetails sheet = Rides.shown(screen, BottomSheetOutstationFareDetails.class);
        // 10 JAN 09:00 AM to 12 JAN 05:30 PM is 2 days and 8.5 hours, shown as 2 days 8 hrs 30
        // mins.
        MainLooper.idleUntil(() -> "2 days 8 hrs 30 mins".equals(((TextView) sheet.getView().findViewById(R.id.outstation_est_hours)).getText().toString()));
    }

    @Test
    public void aConfirmedTripIsScheduledAndShown() {
        Rides.signIn("CUS7000000022", 0);
        ReviewOutstationBookingFareActivity screen = open(301, null);
        // Taps within a second of the device's start are taken as repeats.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Confirming first asks for the pickup on a map, through an activity started for a result.
        screen.findViewById(R.id.confirm_booking).performClick();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // The map screen is built from the exact intent the review screen sent, and setting the
        // pin finishes it with a result.
        GetFareCabList pickupOnMap = Robolectric.buildActivity(GetFareCabList.class, started.intent).setup().get();
        pickupOnMap.findViewById(R.id.setLocationByPin).performClick();
        assertTrue(pickupOnMap.isFinishing());
        // Clears what the map screen started, so the next started activity seen below is the one
        // the review screen starts after the result.
        shadowOf(screen).clearNextStartedActivities();
        // Passes the map screen's result code and data back as its return, which lets the booking
        // go ahead.
        shadowOf(screen).receiveResult(started.intent, shadowOf(pickupOnMap).getResultCode(), shadowOf(pickupOnMap).getResultIntent());

        MainLooper.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        OutstationBookingConfirmActivity confirmed = Rides.next(screen);
        // The booking id comes from the singleton's current booking, and the app_Bookings document
        // under that id holds what was stored.
        String bookingId = AppInstance.getAppInstance().getUserCurrentBookingData().getId();
        Map<String, Object> booking = Rides.doc("app_Bookings/" + bookingId);
        // 300 is the value passed as KEY_OUTSTATION in open, and the stored pickup time is START
        // unchanged.
        assertEquals(300L, ((Map<?, ?>) booking.get("tripBasicInfo")).get("bookingType"));
        assertEquals(31L, booking.get("bookingStatus"));
        assertEquals(START, ((Map<?, ?>) booking.get("outstationInfo")).get("pickUpDateTime"));
        assertEquals("CUS7000000022", booking.get("customerId"));

        assertEquals("One way trip", ((TextView) confirmed.findViewById(R.id.outstationBookingType)).getText().toString());
        assertEquals(START, ((TextView) confirmed.findViewById(R.id.outstationPickUpDateTime)).getText().toString());
        // The confirm screen shows the same Mini total the review screen priced.
        assertEquals("₹3335.6", ((TextView) confirmed.findViewById(R.id.outstationPaidAmount)).getText().toString());
        confirmed.findViewById(R.id.goToDashboard).performClick();
        assertEquals(DashboardActivity.class.getName(), shadowOf(confirmed).getNextStartedActivity().getComponent().getClassName());
    }
}
