/*
 * Runs cab booking end to end under Robolectric. Each test signs a customer in, brings drivers
 * online near the pickup through DriverDevices, opens the fares from MG Road to Koramangala and
 * confirms a booking. It then answers the offers that reach the drivers one after another. Results
 * are read back from the Firestore booking, available-cab and booking-report documents, from the
 * screen's message sheet and from the next started activity. Driver cab documents and the cached
 * app settings last for the whole process, so tearDown takes each listed driver offline and clears
 * the settings after every test.
 */
package com.torvalor.ov.view.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.OVMessageBottomSheet;
import com.torvalor.ov.model.app_main.pojo.AppSettings;
import com.torvalor.ov.model.booking.pojo.coupon.Coupon;
import com.torvalor.ov.view.home.DashboardActivity;
import com.torvalor.ov.view.home.GetFareCabList;
import com.torvalor.ov.view.home.Rides;
import com.torvalor.ov.view.home.coupon.ApplyCouponActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import standin.backend.DriverDevices;

/**
 * Booking a ride from the cab sheet: the booking is offered to the nearby drivers of the chosen cab
 * type one at a time, each answering through the driver stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomSheetCabTypeDetailsTest {

    /**
     * Every driver id a test here may bring online; tearDown walks only this array, so a driver id
     * added to a test must be listed here too, or its cab document remains for later tests.
     */
    private final String[] mDrivers = {"DRV-B1", "DRV-B2", "DRV-B3"};

    @After
    public void tearDown() {
        for (String driver : mDrivers) {
            // Only drivers whose available-cab document exists are taken offline, since a test may
            // leave some of the three unused.
            if (Rides.doc("app_availableCabs/" + driver) != null) {
                DriverDevices.goOffline(driver);
            }
        }
        // The settings are cached for the whole process; the next test reads them afresh.
        AppInstance.getAppInstance().setAppSetting(null);
    }

    /** The fare the sheet shows for the chosen cab. */
    private static double estimate(BottomSheetCabTypeDetails sheet) {
        // Parsing starts just after the rupee sign, so a label of ₹210.0 gives 210.0. A label
        // without the sign makes indexOf return -1, and the whole text is parsed from index 0.
        String total = ((TextView) sheet.getView().findViewById(R.id.bottomSheetTotalFare)).getText().toString();
        return Double.parseDouble(total.substring(total.indexOf('₹') + 1));
    }

    /** The stored booking's fare data. */
    private static Map<?, ?> fare(Map<String, Object> booking) {
        // A missing fairCalculation key yields null, and callers then fail on get; a value that is
        // not a map fails the cast.
        return (Map<?, ?>) booking.get("fairCalculation");
    }

    @Test
    public void aDeclinedOfferMovesToTheNextDriverWhoseAcceptanceBooksTheRide() {
        Rides.signIn("CUS3000000001", 0);
        // The sheet picks the Sedan (preference 20); the Mini driver is not asked.
        DriverDevices.goOnline("DRV-B1", 12.9760, 77.6075, 20);
        DriverDevices.goOnline("DRV-B2", 12.9800, 77.6120, 20);
        DriverDevices.goOnline("DRV-B3", 12.9756, 77.6070, 10);
        GetFareCabList screen = Rides.openFares(Rides.MG_ROAD, Rides.KORAMANGALA);
        BottomSheetCabTypeDetails sheet = Rides.confirmBooking(screen);
        // Only cash can be chosen.
        assertFalse(sheet.getView().findViewById(R.id.paymentTypeSwitch).isEnabled());

        // DRV-B2 receives its offer only after DRV-B1 has declined. answer returns true while the
        // driver still holds an open offer.
        Rides.awaitOffer("DRV-B1");
        assertTrue(DriverDevices.answer("DRV-B1", false));
        Rides.awaitOffer("DRV-B2");
        assertTrue(DriverDevices.answer("DRV-B2", true));

        // Only the fixed prefix is compared, so the rest of the confirmation text may change
        // without failing the test.
        assertTrue(Rides.message(screen).startsWith("Your booking is confirmed for "));
        // The confirmed booking's id is read from the app preferences under CAB_BOOKING_ID, and it
        // names the Firestore booking document read next.
        String bookingId = AppPreferencesManager.getString("CAB_BOOKING_ID", screen);
        Map<String, Object> booking = Rides.doc("app_Bookings/" + bookingId);
        assertEquals("DRV-B2", booking.get("driverId"));
        assertEquals("Cash", ((Map<?, ?>) ((Map<?, ?>) booking.get("tripBasicInfo")).get("paymentDetails")).get("mode"));
        // The accepting driver's cab now points at the same booking through currentBookingId.
        assertEquals(bookingId, Rides.doc("app_availableCabs/DRV-B2").get("currentBookingId"));
        // No promo code: the booking costs what the sheet showed.
        assertEquals(estimate(sheet), ((Number) fare(booking).get("fareCostWithGst")).doubleValue(), 0.01);
        // DRV-B3 was online with preference 10, not the chosen 20, so its cab never received a
        // requestedBookingId.
        assertNull(Rides.doc("app_availableCabs/DRV-B3").get("requestedBookingId"));

        Rides.tap(screen, OVMessageBottomSheet.class, R.id.dialogButtonOK);
        // Tapping OK on the confirmation is what starts the dashboard, read here as the screen's
        // next started activity.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // The report of the search keeps each offer's outcome: declined (7), accepted (6).
        MainLooper.idleUntil(() -> Rides.doc("app_bookingReports/" + bookingId) != null);
        List<?> offers = (List<?>) Rides.doc("app_bookingReports/" + bookingId).get("requestedDrivers");
        // One entry for each driver asked: DRV-B1 and DRV-B2, with DRV-B3 never appearing.
        assertEquals(2, offers.size());
        // The entries are matched through their toString, so the check doesn't depend on their
        // class; the list's text serves as the failure message.
        assertTrue(offers.toString(), offers.toString().contains("requestStatus=7") && offers.toString().contains("requestStatus=6"));
    }

    @Test
    public void aBookingTheBackendDoesNotSaveGoesOnToTheNextDriver() {
        Rides.signIn("CUS3000000006", 0);
        DriverDevices.goOnline("DRV-B1", 12.9760, 77.6075, 20);
        DriverDevices.goOnline("DRV-B2", 12.9800, 77.6120, 20);
        GetFareCabList screen = Rides.openFares(Rides.MG_ROAD, Rides.KORAMANGALA);
        Rides.confirmBooking(screen);
        Rides.awaitOffer("DRV-B1");
        // The driver accepts and takes it back before the booking is saved, so the backend
        // doesn't confirm it.
        String offer = Rides.doc("app_availableCabs/DRV-B1").get("requestedBookingId") + "_DRV-B1";
        assertTrue(DriverDevices.answer("DRV-B1", true));
        // Writing requestStatus 7, the declined status seen in the first test's report, over the
        // acceptance makes the app move on to DRV-B2.
        FirebaseFirestore.getInstance().collection("app_requestedDrivers").document(offer).update("requestStatus", 7L);

        Rides.awaitOffer("DRV-B2");
        assertTrue(DriverDevices.answer("DRV-B2", true));
        assertTrue(Rides.message(screen).startsWith("Your booking is confirmed for "));
        assertEquals("DRV-B2", Rides.doc("app_Bookings/" + AppPreferencesManager.getString("CAB_BOOKING_ID", screen)).get("driverId"));
    }

    @Test
    public void aDriverWhoDoesNotAnswerInTimeLeavesNoCab() {
        Rides.signIn("CUS3000000002", 0);
        // Only responseWaitingTimeInSec is set from the JSON, giving a one-second wait for each
        // driver's answer. tearDown clears this process-wide value afterwards.
        AppInstance.getAppInstance().setAppSetting(new Gson().fromJson("{\"responseWaitingTimeInSec\": 1}", AppSettings.class));
        DriverDevices.goOnline("DRV-B1", 12.9760, 77.6075, 20);
        GetFareCabList screen = Rides.openFares(Rides.MG_ROAD, Rides.KORAMANGALA);
        BottomSheetCabTypeDetails sheet = Rides.confirmBooking(screen);
        Rides.awaitOffer("DRV-B1");
        // The driver's app marks the offer with a status of its own that is no answer.
        FirebaseFirestore.getInstance().collection("app_requestedDrivers")
                .document(Rides.doc("app_availableCabs/DRV-B1").get("requestedBookingId") + "_DRV-B1").update("requestStatus", 2L);

        // The only nearby driver gave no answer within the second, so no driver is left to ask and
        // the search ends without a cab.
        assertEquals("No cabs found", Rides.message(screen));
        // The offer was cleared from the driver, who can no longer take it.
        MainLooper.idleUntil(() -> Rides.doc("app_availableCabs/DRV-B1").get("requestedBookingId") == null);
        // answer returns false once the offer has been withdrawn from the driver.
        assertFalse(DriverDevices.answer("DRV-B1", true));
        Rides.tap(screen, OVMessageBottomSheet.class, R.id.dialogButtonOK);
        // After the message is closed the confirm button is enabled again, so the customer can
        // retry.
        assertTrue(sheet.getView().findViewById(R.id.bottomSheetConfirmBooking).isEnabled());
    }

    @Test
    public void withNoDriverAroundThereIsNoCab() {
        Rides.signIn("CUS3000000003", 0);
        GetFareCabList screen = Rides.openFares(Rides.MG_ROAD, Rides.KORAMANGALA);
        Rides.confirmBooking(screen);

        // With no driver online, the search ends with the same message as a timeout.
        assertEquals("No cabs found", Rides.message(screen));
    }

    @Test
    public void cancellingTheSearchWithdrawsTheOffer() {
        Rides.signIn("CUS3000000004", 0);
        DriverDevices.goOnline("DRV-B1", 12.9760, 77.6075, 20);
        GetFareCabList screen = Rides.openFares(Rides.MG_ROAD, Rides.KORAMANGALA);
        BottomSheetCabTypeDetails sheet = Rides.confirmBooking(screen);
        Rides.awaitOffer("DRV-B1");

        // The latest dialog is the searching dialog shown while offers go out; its negative button
        // cancels the search.
        AlertDialog searching = (AlertDialog) ShadowDialog.getLatestDialog();
        searching.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dismissal is handled on the main looper, so the test idles until the dialog closes
        // before checking the confirm button.
        MainLooper.idleUntil(() -> !searching.isShowing());
        assertTrue(sheet.getView().findViewById(R.id.bottomSheetConfirmBooking).isEnabled());
        MainLooper.idleUntil(() -> Rides.doc("app_availableCabs/DRV-B1").get("requestedBookingId") == null);
        assertFalse(DriverDevices.answer("DRV-B1", true));
    }

    @Test
    public void aCouponOfTheCustomersCityGoesWithTheBooking() {
        Rides.signIn("CUS3000000005", 0);
        DriverDevices.goOnline("DRV-B1", 12.9760, 77.6075, 20);
        GetFareCabList screen = Rides.openFares(Rides.MG_ROAD, Rides.KORAMANGALA);
        // Tapping applyCoupon starts ApplyCouponActivity for a result. The started intent is
        // reused below to build two separate coupon screens.
        Rides.tap(screen, BottomSheetCabTypeDetails.class, R.id.applyCoupon);
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // A code typed by hand: a wrong one is called invalid once, a good one is taken.
        ApplyCouponActivity typed = Robolectric.buildActivity(ApplyCouponActivity.class, started.intent).setup().get();
        // The two Bengaluru coupons must have loaded into the list before any code is typed.
        MainLooper.idleUntil(() -> ((RecyclerView) typed.findViewById(R.id.coupon_list)).getChildCount() == 2);
        // The toast count is taken first, so the two applies can be told apart: the wrong code
        // adds one toast and the good code adds none.
        int toasts = ShadowToast.shownToastCount();
        ((EditText) typed.findViewById(R.id.input_promo_code)).setText("RIDE5");
        shadowOf(typed).clickMenuItem(R.id.action_apply);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(typed.getString(R.string.err_invalid_promocode), ShadowToast.getTextOfLatestToast());
        ((EditText) typed.findViewById(R.id.input_promo_code)).setText("RIDE50");
        shadowOf(typed).clickMenuItem(R.id.action_apply);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // An accepted code comes back as a Coupon in the result intent under KEY_COUPON_DATA.
        assertEquals("RIDE50", ((Coupon) shadowOf(typed).getResultIntent().getParcelableExtra("KEY_COUPON_DATA")).getPromoCode());

        // A second, fresh screen is used to apply a code by tapping a list row instead of typing
        // it.
        ApplyCouponActivity coupons = Robolectric.buildActivity(ApplyCouponActivity.class, started.intent).setup().get();
        RecyclerView list = coupons.findViewById(R.id.coupon_list);
        // Bengaluru's codes, the expired one too; Mysuru's is not offered.
        MainLooper.idleUntil(() -> list.getAdapter() != null && list.getChildCount() == 2);
        // Row 0 is MONSOON20, so the tap below on row 1 picks RIDE50.
        assertEquals("MONSOON20", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString());

        // Taps closer than a second apart are taken as one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        list.getChildAt(1).findViewById(R.id.id_coupon_apply).performClick();
        // Applying a listed coupon finishes the coupon screen straight away.
        assertTrue(coupons.isFinishing());
        // Robolectric doesn't pass results between the built activities, so the coupon screen's
        // result is handed to the fare screen by hand. The fare screen then shows the applied
        // toast.
        shadowOf(screen).receiveResult(started.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("RIDE50 applied successfully.", ShadowToast.getTextOfLatestToast());

        BottomSheetCabTypeDetails sheet = Rides.confirmBooking(screen);
        Rides.awaitOffer("DRV-B1");
        DriverDevices.answer("DRV-B1", true);
        // The message is fetched only to wait until the booking is confirmed; its text is not
        // checked here.
        Rides.message(screen);
        Map<String, Object> booking = Rides.doc("app_Bookings/" + AppPreferencesManager.getString("CAB_BOOKING_ID", screen));
        assertEquals("RIDE50", ((Map<?, ?>) booking.get("tripBasicInfo")).get("couponId"));
        // The backend takes the code's 50 off the fare the sheet showed.
        assertEquals(50, ((Number) fare(booking).get("discountAppliedToFareCostWithGst")).doubleValue(), 0);
        // For example, a sheet showing ₹210.0 must lead to a stored fare of 160 within 0.01.
        assertEquals(estimate(sheet) - 50, ((Number) fare(booking).get("fareCostWithGst")).doubleValue(), 0.01);
    }

    @Test
    public void aCodeTypedWhileOfflineIsCalledInvalid() {
        // Clearing the active network info makes the device report no connection before the coupon
        // screen is built.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // The screen is built straight from an intent carrying cityId BLR, so no sign-in, sheet or
        // driver is needed.
        ApplyCouponActivity typed = Robolectric.buildActivity(ApplyCouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyCouponActivity.class).putExtra("cityId", "BLR")).setup().get();

        ((EditText) typed.findViewById(R.id.input_promo_code)).setText("RIDE50");
        shadowOf(typed).clickMenuItem(R.id.action_apply);

        // Offline, even the code accepted online in the previous test gets the same invalid-code
        // toast.
        assertEquals(typed.getString(R.string.err_invalid_promocode), ShadowToast.getTextOfLatestToast());
    }
}
