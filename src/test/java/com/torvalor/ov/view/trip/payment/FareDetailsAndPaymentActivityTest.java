/*
 * Drives online payment for a digital trip from the dashboard's driver sheet through the bill
 * screen, a Razorpay order kept both in the app's preferences and in the store's
 * backend_razorpayOrders collection, and the poll that waits for the payment. payFromTheTrip
 * brings each test to the moment checkout returns; razorpayReports then plays the payment side by
 * writing onto the order document, and the tests advance the main looper's clock so the poll can
 * react. The preference RAZOR_PAY_GENERATED_ORDER_ID ties these steps together, and the driver
 * DRV-P1, which every test books, is taken offline after each one.
 */
package com.torvalor.ov.view.trip.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.firebase.firestore.FirebaseFirestore;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.R;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.model.order.pojo.OrderResponse;
import com.torvalor.ov.view.home.DashboardActivity;
import com.torvalor.ov.view.home.OnTrip;
import com.torvalor.ov.view.home.Rides;
import com.torvalor.ov.view.home.fragment.BottomSheetOnTripDriverDetails;
import com.torvalor.ov.view.trip.review.ReviewYourTripActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;

import standin.backend.DriverDevices;

/**
 * Paying a digital trip online: the bill, the Razorpay order and checkout, the poll for the
 * payment, and the trip's OTP or, when no payment comes, the cancellation.
 */
@RunWith(RobolectricTestRunner.class)
public class FareDetailsAndPaymentActivityTest {

    @Before
    public void setUp() {
        // Razorpay's checkout calls its servers from AsyncTasks, which can't connect here; on
        // threads of their own they don't hold up the app's tasks queued behind them.
        ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task);
            // Daemon threads let the JVM exit while checkout's tasks are still waiting on a
            // connection.
            thread.setDaemon(true);
            return thread;
        }));
    }

    @After
    public void tearDown() {
        // DRV-P1 is booked in every test, so it is taken offline after each test, whatever its
        // outcome, before the next one books it again.
        DriverDevices.goOffline("DRV-P1");
    }

    /**
     * Opens the bill from the driver sheet of a digital trip whose driver is on the way, pays, and
     * comes back from checkout (paused while it shows); returns the screen's controller.
     */
    private static ActivityController<FareDetailsAndPaymentActivity> payFromTheTrip(String customerId) {
        // Status 3 gives the on-the-way trip the javadoc describes, so the driver sheet offers the
        // button for paying online.
        OnTrip.book(customerId, "DRV-P1", "Digital", 3);
        DashboardActivity dashboard = OnTrip.open();
        Rides.tap(dashboard, BottomSheetOnTripDriverDetails.class, R.id.makePaymentButtonForOnlineBooking);
        FareDetailsAndPaymentActivity bill = OnTrip.started(dashboard, FareDetailsAndPaymentActivity.class);
        assertEquals("Pay ₹210.0", ((TextView) bill.findViewById(R.id.pay_btn)).getText().toString());
        // A second bill built from the same intent gives the test an ActivityController, which the
        // pause and resume below need; the first bill is used only to check the amount.
        ActivityController<FareDetailsAndPaymentActivity> controller = Robolectric.buildActivity(FareDetailsAndPaymentActivity.class, bill.getIntent()).setup();
        // The order preference is read before Pay so that the wait below can tell a newly created
        // order from one left over, as the earlier-booking test sets up.
        String saved = AppPreferencesManager.getString("RAZOR_PAY_GENERATED_ORDER_ID", controller.get());
        controller.get().findViewById(R.id.pay_btn).performClick();
        MainLooper.idleUntil(() -> !Objects.equals(saved, AppPreferencesManager.getString("RAZOR_PAY_GENERATED_ORDER_ID", controller.get())));
        // Razorpay's checkout opens on top with the order.
        Intent checkout = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertTrue(checkout.getComponent().getClassName().startsWith("com.razorpay."));
        // Pausing and resuming stands for checkout showing over the bill and then closing.
        controller.pause().resume();
        return controller;
    }

    /**
     * What Razorpay reports of the payment made against the order (code of the tests alone).
     */
    private static void razorpayReports(FareDetailsAndPaymentActivity screen, String status) {
        // The preference holds the order as JSON, and its id names the order document to update.
        OrderResponse.Data order = new Gson().fromJson(AppPreferencesManager.getString("RAZOR_PAY_GENERATED_ORDER_ID", screen), OrderResponse.Data.class);
        Map<String, Object> payment = new HashMap<>();
        payment.put("id", "pay_" + order.getOrder().getId());
        payment.put("status", status);
        // update rather than set changes only the payment field and needs the order document
        // created on Pay to exist already; the id pay_ plus the order id keeps each order's
        // payment distinct.
        FirebaseFirestore.getInstance().collection("backend_razorpayOrders").document(order.getOrder().getId()).update("payment", payment);
    }

    @Test
    public void aCapturedPaymentGivesTheTripsOtp() {
        ActivityController<FareDetailsAndPaymentActivity> controller = payFromTheTrip("CUS8000000011");
        FareDetailsAndPaymentActivity screen = controller.get();
        Map<String, Object> order = Rides.doc("backend_razorpayOrders/" + new Gson().fromJson(
                AppPreferencesManager.getString("RAZOR_PAY_GENERATED_ORDER_ID", screen), OrderResponse.Data.class).getOrder().getId());
        // 21000 is ₹210 × 100, the bill's amount in paise as Razorpay orders take it.
        assertEquals(21000L, order.get("amount"));
        razorpayReports(screen, "captured");
        // Ten simulated seconds give the poll time to see the captured payment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        DashboardActivity dashboard = OnTrip.started(screen, DashboardActivity.class);
        Map<?, ?> booking = Rides.doc("app_Bookings/BKCUS8000000011");
        String otp = (String) ((Map<?, ?>) booking.get("otpDetails")).get("startTripOTP");
        // The start-trip OTP written to the booking must also be kept in the preference named by
        // R.string.received_otp.
        assertEquals(otp, AppPreferencesManager.getString(dashboard.getString(R.string.received_otp), dashboard));
        assertEquals("Paid", ((Map<?, ?>) ((Map<?, ?>) booking.get("tripBasicInfo")).get("paymentDetails")).get("status"));
        // The order preference is cleared once the trip is paid, so the next bill cannot pick this
        // order up.
        assertNull(AppPreferencesManager.getString("RAZOR_PAY_GENERATED_ORDER_ID", dashboard));
    }

    @Test
    public void aPaymentCapturedAfterComingBackTwiceKeepsTheTrip() {
        ActivityController<FareDetailsAndPaymentActivity> controller = payFromTheTrip("CUS8000000013");
        FareDetailsAndPaymentActivity screen = controller.get();
        // Back on the bill once more: the poll started the first time must not run on.
        controller.pause().resume();
        razorpayReports(screen, "captured");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Reaching the dashboard shows that the payment was taken despite the second resume.
        OnTrip.started(screen, DashboardActivity.class);

        // Three minutes is the span after which an unpaid poll cancels the trip, as the last test
        // shows, so any poll still running would act within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        // Time for a cancellation that a poll left running would send to reach the backend.
        long settled = System.currentTimeMillis() + 2000;
        MainLooper.idleUntil(() -> System.currentTimeMillis() > settled);
        Map<?, ?> status = (Map<?, ?>) Rides.doc("app_Bookings/BKCUS8000000013").get("tripStatusInfo");
        // The check passes if the booking has no status map at all, or one without a cancellation
        // issue.
        assertTrue(status == null || status.get("cancellationIssueId") == null);
    }

    @Test
    public void anOrderLeftFromAnEarlierBookingIsNotTheOnePaid() {
        // Checkout was opened for an earlier booking's ₹150 and left.
        Map<String, Object> earlier = new HashMap<>();
        earlier.put("bookingId", "BKEARLIER0014");
        earlier.put("customerId", "CUS8000000014");
        earlier.put("amount", 15000L);
        earlier.put("currency", "INR");
        earlier.put("status", "created");
        // The earlier order exists both in the backend and in the preference, as if checkout had
        // been left for it.
        FirebaseFirestore.getInstance().collection("backend_razorpayOrders").document("order_earlier0014").set(earlier);
        AppPreferencesManager.putString("RAZOR_PAY_GENERATED_ORDER_ID",
                "{\"keyId\": \"rzp_test\", \"order\": {\"id\": \"order_earlier0014\", \"amount\": 15000, \"currency\": \"INR\"}}",
                RuntimeEnvironment.getApplication());

        FareDetailsAndPaymentActivity screen = payFromTheTrip("CUS8000000014").get();
        Map<String, Object> order = Rides.doc("backend_razorpayOrders/" + new Gson().fromJson(
                AppPreferencesManager.getString("RAZOR_PAY_GENERATED_ORDER_ID", screen), OrderResponse.Data.class).getOrder().getId());
        // The paid order belongs to this trip and its ₹210, not to the leftover ₹150 order.
        assertEquals("BKCUS8000000014", order.get("bookingId"));
        assertEquals(21000L, order.get("amount"));
    }

    @Test
    public void aPaymentNotCompletedInThreeMinutesCancelsTheTrip() {
        ActivityController<FareDetailsAndPaymentActivity> controller = payFromTheTrip("CUS8000000012");
        FareDetailsAndPaymentActivity screen = controller.get();
        // The payment is reported as authorized rather than captured, and the trip still ends
        // cancelled, so only a captured payment counts as paid here.
        razorpayReports(screen, "authorized");
        // 19 steps of 10 seconds make 190 seconds, just past three minutes, with a pass through
        // MainLooper.idleUntil after each step.
        for (int i = 0; i < 19; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            MainLooper.idleUntil(() -> true);
        }
        ReviewYourTripActivity review = OnTrip.started(screen, ReviewYourTripActivity.class);
        assertEquals("other", ((Map<?, ?>) Rides.doc("app_Bookings/BKCUS8000000012").get("tripStatusInfo")).get("cancellationIssueId"));
        // The booking id preference is cleared along with the lapsed trip.
        assertNull(AppPreferencesManager.getString("CAB_BOOKING_ID", review));

        // The next digital trip's bill waits for its own Pay: no poll of the lapsed one runs on.
        OnTrip.book("CUS8000000015", "DRV-P1", "Digital", 3);
        DashboardActivity dashboard = OnTrip.open();
        Rides.tap(dashboard, BottomSheetOnTripDriverDetails.class, R.id.makePaymentButtonForOnlineBooking);
        // Counts the dialogs shown so far; a poll of the lapsed order still running would show
        // another one when the new bill opens.
        int dialogs = ShadowDialog.getShownDialogs().size();
        OnTrip.started(dashboard, FareDetailsAndPaymentActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }
}
