/*
 * Lets the user choose cash or digital payment from a radio group and returns the choice to the
 * caller as a RESULT_OK extra, then closes. The confirm button, the back key and the up arrow all
 * go through setPaymentMode, so every way of leaving sends a result.
 */
package com.torvalor.ov.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.torvalor.ov.R;
import com.torvalor.ov.databinding.ChoosePaymentModeForBookingBinding;

public class ChoosePaymentModeForBooking extends AppCompatActivity {
    private static final String TAG = ChoosePaymentModeForBooking.class.getSimpleName();
    private ChoosePaymentModeForBookingBinding mChoosePaymentModeForBookingBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Initialize activity
        setupBinding();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setupBinding() {
        mChoosePaymentModeForBookingBinding = DataBindingUtil.setContentView(this, R.layout.choose_payment_mode_for_booking);
        mChoosePaymentModeForBookingBinding.choosePaymentMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPaymentMode();
            }
        });
    }

    private void setPaymentMode() {
        int selectedId = mChoosePaymentModeForBookingBinding.radioGrpForPaymentModeSelection.getCheckedRadioButtonId();
        RadioButton radioButton = findViewById(selectedId);
        String mCashLabel = getString(R.string.item_cash);
        // Compares the checked button's label with the cash string, ignoring case. Any other
        // checked button maps to the digital string.
        String mKeyPaymentModeSelected = radioButton.getText().toString().equalsIgnoreCase(getString(R.string.item_cash)) ? mCashLabel : getString(R.string.item_digital);
        Intent intent = new Intent();
        // The extra key is itself a string resource, so the caller must read it with the same
        // resource.
        intent.putExtra(getString(R.string.payment_mode_selected),mKeyPaymentModeSelected);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void onBackPressed() {
        setPaymentMode();
        // By this point setPaymentMode has already set the result and called finish.
        super.onBackPressed();
    }


    @Override
    public boolean onSupportNavigateUp() {
        setPaymentMode();
        // Returns true without calling super. The finish inside setPaymentMode is what closes the
        // screen.
        return true;
    }
}
