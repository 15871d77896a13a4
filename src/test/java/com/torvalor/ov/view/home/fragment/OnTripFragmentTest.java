/*
 * Exercises the trip in progress on the dashboard. OnTrip.book writes a booking for a customer and
 * driver, and OnTrip.open launches the dashboard. DriverDevices then moves the driver and advances
 * the trip status, while the test idles the main looper until the map, the OTP, the cancel button
 * or the next screen show each step. Other tests cover the driver sheet's call and photo actions,
 * cancelling with a reason, and the SOS button with and without emergency contacts. The drivers'
 * cab documents outlive a test, so tearDown takes any of the three that exists offline.
 */
package com.torvalor.ov.view.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.firebase.firestore.FirebaseFirestore;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.R;
import com.torvalor.ov.TestBookings;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.view.emergency_contact.EmergencyContactsActivity;
import com.torvalor.ov.view.home.DashboardActivity;
import com.torvalor.ov.view.home.OnTrip;
import com.torvalor.ov.view.home.Rides;
import com.torvalor.ov.view.trip.BottomSheetCancelBooking;
import com.torvalor.ov.view.trip.BottomSheetReasonForCancellation;
import com.torvalor.ov.view.trip.review.ReviewYourTripActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import standin.backend.DriverDevices;

/**
 * The ongoing trip on the dashboard: the driver and the trip's statuses as the driver moves it on.
 */
@RunWith(RobolectricTestRunner.class)
public class OnTripFragmentTest {

    @After
    public void tearDown() {
        for (String driver : new String[]{"DRV-T1", "DRV-T2", "DRV-T3"}) {
            // Only drivers that still have a cab document are taken offline, since each test uses
            // a single driver.
            if (Rides.doc("app_availableCabs/" + driver) != null) {
                DriverDevices.goOffline(driver);
            }
        }
    }

    @Test
    public void theTripFollowsTheDriverFromPickupToTheReview() {
        String bookingId = OnTrip.book("CUS8000000001", "DRV-T1", "Cash", 6).getId();
        DashboardActivity screen = OnTrip.open();
        OnTripFragment trip = Rides.shown(screen, OnTripFragment.class);
        View sheet = Rides.shown(screen, BottomSheetOnTripDriverDetails.class).getView();
        assertEquals("Driver DRV-T1", ((TextView) sheet.findViewById(R.id.driverName)).getText().toString());
        assertEquals("₹210.0", ((TextView) sheet.findViewById(R.id.bottomSheetTotalFare)).getText().toString());

        // On the way: the driver's cab and the minutes to the pickup.
        DriverDevices.setTripStatus(bookingId, 3);
        // The marker is matched by its latitude alone, so the driver is moved to a latitude that
        // no other marker on the map uses.
        DriverDevices.move("DRV-T1", 12.9770, 77.6075);
        GoogleMap map = Rides.map(screen, R.id.onTripGMap);
        MainLooper.idleUntil(() -> Rides.markers(map).stream().anyMatch(m -> m.getPosition().latitude == 12.9770));
        // Arrived: the OTP that starts the trip.
        DriverDevices.setTripStatus(bookingId, 4);
        // The OTP is read from the booking document, so the screen must show exactly that value in
        // the driverName view after the OTP label.
        String otp = (String) ((Map<?, ?>) Rides.doc("app_Bookings/" + bookingId).get("otpDetails")).get("startTripOTP");
        TextView shown = trip.getView().findViewById(R.id.driverName);
        MainLooper.idleUntil(() -> ("OTP : " + otp).equals(shown.getText().toString()));
        // Started: it can no longer be cancelled.
        DriverDevices.setTripStatus(bookingId, 5);
        MainLooper.idleUntil(() -> sheet.findViewById(R.id.cancelBooking).getVisibility() == View.GONE);

        DriverDevices.setTripStatus(bookingId, 8);
        ReviewYourTripActivity review = OnTrip.started(screen, ReviewYourTripActivity.class);
        // The review shows the same ₹210.0 total as the trip sheet showed.
        assertEquals("₹210.0", ((TextView) review.findViewById(R.id.total_fare)).getText().toString());
        // Handing over to the review also finishes the dashboard.
        assertTrue(screen.isFinishing());
        // The ended trip's scratch card.
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.scratch_view) != null);
    }

    @Test
    public void theDriverSheetCallsTheDriverAndShowsTheirPhoto() {
        OnTrip.book("CUS8000000002", "DRV-T2", "Cash", 6);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        // The note stored in preferences before the screen opens is what the sheet shows in
        // extraNoteForCustomer.
        AppPreferencesManager.putString("EXTRA_NOTE_FOR_CUSTOMER_FROM_SERVER", "Pickups at the metro gate only", app);
        DashboardActivity screen = OnTrip.open();
        View sheet = Rides.shown(screen, BottomSheetOnTripDriverDetails.class).getView();
        // The vehicle is shown as its model followed by its colour in capitals inside spaced
        // brackets.
        assertEquals("Swift Dzire ( WHITE )", ((TextView) sheet.findViewById(R.id.vehicle_name)).getText().toString());
        assertEquals("4.5", ((TextView) sheet.findViewById(R.id.rating_text)).getText().toString());
        assertEquals("Pickups at the metro gate only", ((TextView) sheet.findViewById(R.id.extraNoteForCustomer)).getText().toString());

        // One SIM that can call.
        TelecomManager telecom = screen.getSystemService(TelecomManager.class);
        PhoneAccountHandle sim = new PhoneAccountHandle(new ComponentName(app, DashboardActivity.class), "sim1");
        telecom.registerPhoneAccount(PhoneAccount.builder(sim, "SIM 1").setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).build());
        shadowOf(telecom).enablePhoneAccount(sim, true);
        sheet.findViewById(R.id.callToDriver).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        // Other activities may be started before the call, so started intents are skipped until
        // the ACTION_CALL one. If none comes, getNextStartedActivity returns null and the loop
        // throws a NullPointerException.
        while (!Intent.ACTION_CALL.equals(call.getAction())) {
            call = shadowOf(screen).getNextStartedActivity();
        }
        // The dialled number is the driver's mobileNumber from global_drivers.
        assertEquals("tel:" + Rides.doc("global_drivers/DRV-T2").get("mobileNumber"), call.getDataString());

        sheet.findViewById(R.id.profileUrl).performClick();
        // Tapping the driver's photo opens a dialog that holds an image view.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.image) != null);
    }

    @Test
    public void cancellingWithAReasonEndsTheTripOnTheReview() {
        String bookingId = OnTrip.book("CUS8000000003", "DRV-T3", "Cash", 3).getId();
        DashboardActivity screen = OnTrip.open();
        DriverDevices.move("DRV-T3", 12.9770, 77.6075);
        OnTripFragment trip = Rides.shown(screen, OnTripFragment.class);
        // The cancel flow starts only after the fragment holds the driver's new position, read
        // through getDriverLatLong.
        MainLooper.idleUntil(() -> trip.getDriverLatLong() != null && trip.getDriverLatLong().latitude == 12.9770);
        Rides.tap(screen, BottomSheetOnTripDriverDetails.class, R.id.cancelBooking);
        Rides.tap(screen, BottomSheetCancelBooking.class, R.id.btn_yes);
        RecyclerView reasons = Rides.shown(screen, BottomSheetReasonForCancellation.class).getView().findViewById(R.id.reason_list);
        // The two cancellation reasons load asynchronously; the first is picked before OK is
        // tapped.
        MainLooper.idleUntil(() -> reasons.getAdapter().getItemCount() == 2);
        TestBookings.row(reasons, 0).performClick();
        Rides.tap(screen, BottomSheetReasonForCancellation.class, R.id.dialogButtonOK);

        ReviewYourTripActivity review = OnTrip.started(screen, ReviewYourTripActivity.class);
        Map<?, ?> status = (Map<?, ?>) Rides.doc("app_Bookings/" + bookingId).get("tripStatusInfo");
        // Cancelled by the customer while the driver was on the way, in the cancellation window.
        assertEquals(903L, status.get("tripStatus"));
        assertEquals("Booking cancelled successfully", ShadowToast.getTextOfLatestToast());
        // A cancelled trip reaches the review with a total of ₹0.0.
        assertEquals("₹0.0", ((TextView) review.findViewById(R.id.total_fare)).getText().toString());
        // Cancelling clears the driver cab's currentBookingId.
        assertEquals(null, Rides.doc("app_availableCabs/DRV-T3").get("currentBookingId"));
    }

    @Test
    public void sosWithoutContactsOpensTheContactsAndWithThemTextsThePosition() {
        OnTrip.book("CUS8000000004", "DRV-T1", "Cash", 3);
        DashboardActivity screen = OnTrip.open();
        OnTripFragment trip = Rides.shown(screen, OnTripFragment.class);
        trip.getView().findViewById(R.id.emergencyButton).performClick();
        // With no contacts stored, the SOS button opens the contacts screen instead of sending a
        // message.
        assertEquals(EmergencyContactsActivity.class, OnTrip.started(screen, EmergencyContactsActivity.class).getClass());

        Map<String, Object> contact = new HashMap<>();
        contact.put("name", "Ravi");
        contact.put("phoneNo", "+919800000004");
        Map<String, Object> contacts = new HashMap<>();
        contacts.put("userID", "CUS8000000004");
        contacts.put("emergencyContacts", Collections.singletonList(contact));
        // Storing one contact under the customer's id in app_emergencyContacts turns the next tap
        // into an SMS.
        FirebaseFirestore.getInstance().collection("app_emergencyContacts").document("CUS8000000004").set(contacts);
        trip.getView().findViewById(R.id.emergencyButton).performClick();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.9755);
        fix.setLongitude(77.6069);
        fix.setTime(System.currentTimeMillis());
        // A fix is pushed on every check, since the screen may only start listening for location
        // after the tap has been handled. The wait ends once the success toast shows.
        MainLooper.idleUntil(() -> {
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
            return "Emergency SMS sent successfully".equals(ShadowToast.getTextOfLatestToast());
        });
        String sms = (String) Rides.doc("backend_sms/+919800000004").get("message");
        // The SMS carries the position with six decimals, so 12.9755 becomes 12.975500, along with
        // the driver's mobile number. The message itself is the failure text.
        assertTrue(sms, sms.contains("q=12.975500,77.606900") && sms.contains((String) Rides.doc("global_drivers/DRV-T1").get("mobileNumber")));
    }
}
