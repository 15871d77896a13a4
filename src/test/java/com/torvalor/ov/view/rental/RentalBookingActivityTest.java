/*
 * Drives the rental screen as a customer would and checks what the backend stores. Each test signs
 * in a distinct customer, opens the screen at a fixed pickup and waits for the packages to load.
 * The booking tests then confirm the pickup on the map screen and read the offer and booking
 * documents back through Rides. App settings and the shared geocoder are set before each test and
 * reset after it, and a driver put online is taken offline again, so no test sees another's state.
 */
package com.torvalor.ov.view.rental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torvalor.ov.HostGeocoder;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.R;
import com.torvalor.ov.TestBookings;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.model.app_main.pojo.AppSettings;
import com.torvalor.ov.view.home.GetFareCabList;
import com.torvalor.ov.view.home.Rides;
import com.torvalor.ov.view.trip.payment.BottomSheetRentalFareDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import standin.backend.DriverDevices;

/**
 * Renting a cab from the home tab: packages and fares of the pickup's city, then the booking
 * offered to the drivers near the pickup as a ride is.
 */
@RunWith(RobolectricTestRunner.class)
public class RentalBookingActivityTest {

    /**
     * The settings go into the AppInstance singleton, which outlives a single test; tearDown sets
     * them back to null.
     */
    @Before
    public void setUp() {
        // As the dashboard left them.
        AppInstance.getAppInstance().setAppSetting(new Gson().fromJson(
                "{\"appCurrentVersionCode\": 46, \"responseWaitingTimeInSec\": 20}", AppSettings.class));
    }

    @After
    public void tearDown() {
        // Only a test that put DRV-R1 online leaves its availableCabs document, so the check skips
        // going offline after the no-driver test.
        if (Rides.doc("app_availableCabs/DRV-R1") != null) {
            DriverDevices.goOffline("DRV-R1");
        }
        AppInstance.getAppInstance().setAppSetting(null);
        // Robolectric doesn't reset a shadow named in robolectric.properties between tests.
        HostGeocoder.reset();
    }

    /**
     * Opens the screen with the pickup extra and runs it through setup, then idles the main looper
     * until the package list has an adapter, so callers can read packages and the fare at once.
     */
    private static RentalBookingActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RentalBookingActivity.class);
        intent.putExtra("PICKUP_ADDRESS", Rides.MG_ROAD);
        RentalBookingActivity screen = Robolectric.buildActivity(RentalBookingActivity.class, intent).setup().get();
        RecyclerView packages = screen.findViewById(R.id.rentalPackages);
        MainLooper.idleUntil(() -> packages.getAdapter() != null);
        return screen;
    }

    /**
     * The selected cab's total fare as shown, for example "₹380.0", which tests compare as text.
     */
    private static String fare(RentalBookingActivity screen) {
        return ((TextView) screen.findViewById(R.id.selectedCabTotalFare)).getText().toString();
    }

    @Test
    public void choosingAPackageRefetchesItsFareAndPolicies() {
        Rides.signIn("CUS7000000001", 0);
        RentalBookingActivity screen = open();
        // The Mini's shortest package: 20 km at 10 and 120 minutes at 1.5.
        assertEquals("( Mini ) ", ((TextView) screen.findViewById(R.id.selectedCabType)).getText().toString());
        // 20 km × 10 + 120 min × 1.5 = 200 + 180 = 380.
        assertEquals("₹380.0", fare(screen));
        RecyclerView packages = screen.findViewById(R.id.rentalPackages);
        assertEquals(3, packages.getAdapter().getItemCount());

        // Row 1 is the second package; at the same rates 40 × 10 + 240 × 1.5 = 400 + 360 gives the
        // 760 awaited next.
        TestBookings.row(packages, 1).findViewById(R.id.parent_layout).performClick();
        MainLooper.idleUntil(() -> fare(screen).equals("₹760.0"));
        RecyclerView policies = screen.findViewById(R.id.rules_recycler);
        // Text 1 of the first policy row carries the package's limits, which change with the
        // chosen package.
        assertEquals("The package includes 4 hr and 40 km.", TestBookings.texts(TestBookings.row(policies, 0)).get(1));

        // The info icon opens the fare details sheet, whose estimate must follow the newly chosen
        // package.
        screen.findViewById(R.id.bottomFareLayout).findViewById(R.id.cabInfoIcon).performClick();
        BottomSheetRentalFareDetails sheet = Rides.shown(screen, BottomSheetRentalFareDetails.class);
        MainLooper.idleUntil(() -> "₹760.0".equals(((TextView) sheet.getView().findViewById(R.id.outstation_est_fare)).getText().toString()));
    }

    @Test
    public void aConfirmedRentalIsOfferedToADriverAndBookedWithItsPackage() {
        Rides.signIn("CUS7000000002", 0);
        // Puts the driver online near the MG Road pickup so that it is the one offered the
        // booking.
        DriverDevices.goOnline("DRV-R1", 12.9760, 77.6075, 10);
        RentalBookingActivity screen = open();
        confirmPickup(screen);
        Rides.awaitOffer("DRV-R1");
        // The offer document's id is the booking id from the driver's availableCabs document,
        // joined to the driver id with "_".
        assertEquals("blr-2h-20km", ((Map<?, ?>) Rides.doc("app_requestedDrivers/" + Rides.doc("app_availableCabs/DRV-R1")
                .get("requestedBookingId") + "_DRV-R1").get("rentalInfo")).get("packageId"));
        // The driver accepts; answer returns true when the acceptance went through.
        assertTrue(DriverDevices.answer("DRV-R1", true));

        assertTrue(Rides.message(screen).startsWith("Your booking is confirmed for "));
        // The screen keeps the booking id in preferences under CAB_BOOKING_ID, which is how the
        // test finds the stored booking.
        Map<String, Object> booking = Rides.doc("app_Bookings/" + AppPreferencesManager.getString("CAB_BOOKING_ID", screen));
        // Firestore reads whole numbers back as Long, hence 400L rather than 400.
        assertEquals(400L, ((Map<?, ?>) booking.get("tripBasicInfo")).get("bookingType"));
        assertEquals("blr-2h-20km", ((Map<?, ?>) booking.get("rentalSelectedPackageInfo")).get("packageId"));
        assertEquals("DRV-R1", booking.get("driverId"));
    }

    @Test
    public void withNoDriverAroundThereIsNoCab() {
        Rides.signIn("CUS7000000003", 0);
        RentalBookingActivity screen = open();
        confirmPickup(screen);

        // No driver was put online, so the offer finds no one.
        assertEquals("No cabs found", Rides.message(screen));
    }

    /**
     * Confirm, then the pickup confirmed on the map screen that opens.
     */
    private static void confirmPickup(RentalBookingActivity screen) {
        // Confirm starts the map screen for a result; it is built from that very intent so its
        // extras match.
        screen.findViewById(R.id.confirm_booking).performClick();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        GetFareCabList pickupOnMap = Robolectric.buildActivity(GetFareCabList.class, started.intent).setup().get();
        pickupOnMap.findViewById(R.id.setLocationByPin).performClick();
        // Setting the pickup by pin must finish the map screen, or it would hand back no result.
        assertTrue(pickupOnMap.isFinishing());
        // Hands the map screen's result code and data back to the rental screen as if it had
        // returned.
        shadowOf(screen).receiveResult(started.intent, shadowOf(pickupOnMap).getResultCode(), shadowOf(pickupOnMap).getResultIntent());
    }
}
