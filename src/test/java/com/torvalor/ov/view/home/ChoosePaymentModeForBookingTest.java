package com.torvalor.ov.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import com.torvalor.ov.R;
import com.torvalor.ov.view.home.fragment.BottomSheetCabTypeDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The payment mode, as far as the code lets it be chosen: the ride's cab sheet keeps its switch
 * off and disabled (cash), and the choice screen, opened for the fares screen as that switch would
 * open it, hands the chosen mode back to the sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoosePaymentModeForBookingTest {

    @Test
    public void theChosenModeGoesBackToTheCabSheet() {
        Rides.signIn("CUS7000000001", 0);
        GetFareCabList screen = Rides.openFares(Rides.MG_ROAD, Rides.KORAMANGALA);
        CompoundButton digital = Rides.shown(screen, BottomSheetCabTypeDetails.class).getView().findViewById(R.id.paymentTypeSwitch);
        assertFalse(digital.isEnabled());
        assertFalse(digital.isChecked());

        screen.startActivityForResult(new Intent(screen, ChoosePaymentModeForBooking.class), 503);
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        ChoosePaymentModeForBooking choice = Robolectric.buildActivity(ChoosePaymentModeForBooking.class, started.intent).setup().get();
        choice.findViewById(R.id.radio_digital).performClick();
        choice.findViewById(R.id.choose_payment_mode).performClick();
        assertTrue(choice.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choice).getResultCode());
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(choice).getResultIntent());
        assertTrue(digital.isChecked());

        // Leaving the screen by Back hands back the mode it shows.
        ChoosePaymentModeForBooking back = Robolectric.buildActivity(ChoosePaymentModeForBooking.class, started.intent).setup().get();
        back.onBackPressed();
        assertEquals("Cash", shadowOf(back).getResultIntent().getStringExtra(back.getString(R.string.payment_mode_selected)));
    }
}
