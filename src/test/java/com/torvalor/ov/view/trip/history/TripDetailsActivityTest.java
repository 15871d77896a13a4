/*
 * Checks the trip details screen under Robolectric, with bookings written through TestBookings and
 * read back from Firestore. outstationTrip builds an outstation booking with a driver and start
 * and end kilometres; open puts it in AppInstance as the selected booking and launches the screen;
 * the tests then read view texts and the stored document. One test covers a finished trip's fare,
 * driver, kilometres and invoice request, and the other cancels a scheduled booking through the
 * bottom sheet and checks the charged fare both on screen and in the store.
 */
package com.torvalor.ov.view.trip.history;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.R;
import com.torvalor.ov.TestBookings;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.model.booking.pojo.booking_data.BookedDriverData;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_request.OutstationInfoForBookingRequest;
import com.torvalor.ov.view.trip.BottomSheetCancelBooking;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

/**
 * Trip details: the fare breakup, the driver and the outstation readings of a booking picked in My
 * trips, the invoice by e-mail and the cancellation of a scheduled booking.
 */
@RunWith(RobolectricTestRunner.class)
public class TripDetailsActivityTest {

    private Context mContext;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        // Resets the app's customer before each test; each test then signs in its own customer.
        AppInstance.getAppInstance().setAppCustomerInstance(null, mContext);
    }

    /**
     * A one-way outstation trip of the customer with driver Ravi Kumar, in the given status.
     */
    private static Booking outstationTrip(String id, String customerId, long tripStatus) {
        // store writes the booking first; the outstation and driver parts are then set on the
        // returned object and written again by save, whose result is returned.
        Booking booking = TestBookings.store(id, customerId, tripStatus, 60);
        booking.getTripBasicInfo().setBookingType(300);
        OutstationInfoForBookingRequest outstation = new OutstationInfoForBookingRequest();
        outstation.setOutstationType(301);
        // The start of 1200 and end of 1450 are asserted later as the screen's shown kilometre
        // texts.
        outstation.setStartKM(1200);
        outstation.setEndKM(1450);
        booking.setOutstationInfo(outstation);
        BookedDriverData driver = new BookedDriverData();
        driver.setFirstName("Ravi");
        driver.setLastName("Kumar");
        driver.setDriverVehicleNumber("KA01AB1234");
        booking.setBookedDriverData(driver);
        return TestBookings.save(booking);
    }

    /**
     * Opens the details of the booking as My trips does.
     */
    private TripDetailsActivity open(Booking booking) {
        // The screen reads its booking from AppInstance rather than from the intent, so the
        // selection must be set before the activity is built.
        AppInstance.setUserSelectedBookingData(booking);
        TripDetailsActivity activity = Robolectric.buildActivity(TripDetailsActivity.class, new Intent(mContext, TripDetailsActivity.class)).setup().get();
        // Taps within a second of the device's start count as a double tap.
        SystemClock.sleep(1000);
        return activity;
    }

    private static String text(TripDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Task.getResult throws while a task is still running, so the main looper is idled until the
     * get completes first.
     */
    private static DocumentSnapshot stored(String bookingId) {
        Task<DocumentSnapshot> task = FirebaseFirestore.getInstance().collection("app_Bookings").document(bookingId).get();
        MainLooper.idleUntil(task::isComplete);
        return task.getResult();
    }

    @Test
    public void aCompletedTripShowsItsFareDriverAndKilometresAndMailsTheInvoice() {
        TestBookings.signIn(mContext, "CUS-DETAILS-1");
        Booking booking = outstationTrip("CUS-DETAILS-1-B0", "CUS-DETAILS-1", 8);
        // The timestamp is keyed by 8, the trip status passed to outstationTrip; the booking is
        // saved again so the stored copy also carries it and the invoice number.
        booking.getTripStatusInfo().getTripStatusTimeStampMap().put("8", new Timestamp(new Date()));
        booking.getFairCalculation().setInvoiceNo("INV-77");
        TestBookings.save(booking);
        TripDetailsActivity activity = open(booking);

        // The fare reads 210 with 10 of GST, that is 200 plus 5 %, the same rate the cancellation
        // test works with.
        assertEquals("₹210.0", text(activity, R.id.total_fare_amount));
        assertEquals("+₹10.0", text(activity, R.id.gst));
        assertEquals("Ravi Kumar", text(activity, R.id.driver_name));
        assertEquals("1200", text(activity, R.id.outstationTripStartKM));
        assertEquals("1450", text(activity, R.id.outstationTripEndKM));
        // A trip in this status shows no cancel button.
        assertEquals(View.GONE, activity.findViewById(R.id.cancelScheduledBooking).getVisibility());

        // The invoice goes out as a document in backend_invoiceRequests with a bookingId field;
        // the toast confirms it, and the query checks that the invoice number set above travelled
        // with it.
        activity.findViewById(R.id.btn_request_invoice).performClick();
        MainLooper.idleUntil(() -> "Invoice sent to asha@example.com".equals(ShadowToast.getTextOfLatestToast()));
        Task<QuerySnapshot> requests = FirebaseFirestore.getInstance().collection("backend_invoiceRequests")
                .whereEqualTo("bookingId", "CUS-DETAILS-1-B0").get();
        MainLooper.idleUntil(requests::isComplete);
        assertEquals("INV-77", requests.getResult().getDocuments().get(0).get("invoiceNo"));
    }

    @Test
    public void cancellingAScheduledBookingChargesTheCancellationFare() {
        TestBookings.signIn(mContext, "CUS-DETAILS-2");
        // Scheduled an hour ago, past the rate card's free 5 minutes: 50 + 5 % GST is due.
        Booking booking = outstationTrip("CUS-DETAILS-2-B0", "CUS-DETAILS-2", -2);
        TripDetailsActivity activity = open(booking);

        // The cancel button opens BottomSheetCancelBooking; the test waits for a fragment to
        // appear and takes the first one as the sheet.
        activity.findViewById(R.id.cancelScheduledBooking).performClick();
        MainLooper.idleUntil(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        BottomSheetCancelBooking sheet = (BottomSheetCancelBooking) activity.getSupportFragmentManager().getFragments().get(0);
        sheet.getView().findViewById(R.id.btn_yes).performClick();

        MainLooper.idleUntil(() -> "Booking cancelled successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The screen shows ₹53.0 while the store holds 52.5, which is 50 plus 2.5 of GST, so the
        // shown amount is rounded.
        assertEquals("₹53.0", text(activity, R.id.total_fare_amount));
        assertEquals(View.GONE, activity.findViewById(R.id.cancelScheduledBooking).getVisibility());
        DocumentSnapshot stored = stored("CUS-DETAILS-2-B0");
        // After the cancellation the stored status is 9 and the issue id is other, the value the
        // sheet's Yes records.
        assertEquals(9L, stored.get("tripStatusInfo.tripStatus"));
        assertEquals("other", stored.get("tripStatusInfo.cancellationIssueId"));
        assertEquals(52.5, stored.get("fairCalculation.fareCostWithGst"));
    }
}
