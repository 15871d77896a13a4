/*
 * Shows the confirmation of an outstation booking using the current booking held in the
 * AppInstance singleton. onCreate copies trip type, addresses, pickup and return times, cab type,
 * fare and payment mode into the bound views and shows a confirmation image. The dashboard button,
 * up navigation and the back key all route through goToDashboard, which starts the dashboard in a
 * cleared task instead of returning to earlier booking screens.
 */
package com.torvalor.ov.view.outstation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.databinding.ActivityOutstationBookingConfirmBinding;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.view.adapter.PoliciesRecyclerAdapter;
import com.torvalor.ov.view.home.DashboardActivity;

import java.util.ArrayList;

public class OutstationBookingConfirmActivity extends AppCompatActivity {
    private ActivityOutstationBookingConfirmBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_outstation_booking_confirm);
        // The booking and its outstation, trip, status, cab, fare and payment parts are read
        // without null checks, so each must be set before this screen opens or onCreate throws.
        // Any outstation type other than 301 is labelled a round trip.
        Booking userCurrentBookingData = AppInstance.getAppInstance().getUserCurrentBookingData();
        // Outstation type 301 is a one-way trip
        mBinding.outstationBookingType.setText(getString(userCurrentBookingData.getOutstationInfo().getOutstationType() == 301 ? R.string.one_way_trip : R.string.round_trip));
        mBinding.outstationPickupAddress.setText(userCurrentBookingData.getTripBasicInfo().getPickUpAddress());
        mBinding.outstationDropAddress.setText(userCurrentBookingData.getTripBasicInfo().getDropAddress());
        mBinding.outstationPickUpDateTime.setText(userCurrentBookingData.getTripStatusInfo().getPickUpTime());
        // A null return time hides the whole return row; the else sets VISIBLE explicitly rather
        // than relying on the layout's default.
        if (userCurrentBookingData.getOutstationInfo().getReturnDateTime() == null) {
            mBinding.outstationReturnDateTimeLayout.setVisibility(View.GONE);
        } else {
            mBinding.outstationReturnDateTimeLayout.setVisibility(View.VISIBLE);
            mBinding.outstationReturnDateTime.setText(userCurrentBookingData.getOutstationInfo().getReturnDateTime());
        }
        mBinding.outstationCabType.setText(userCurrentBookingData.getUserSelectedCabData().getCabType());
        // The fare is appended straight after the R.string.Rs text with no separator, so any
        // spacing must come from that string resource.
        mBinding.outstationPaidAmount.setText(getString(R.string.Rs) + userCurrentBookingData.getFairCalculation().getFareCostWithGst());
        mBinding.outstationPaymentType.setText(userCurrentBookingData.getTripBasicInfo().getPaymentDetails().getMode());
        // Glide loads the drawable into the success image view, with the request bound to this
        // activity's lifecycle.
        Glide.with(this).load(R.drawable.confirmation).into(mBinding.outstationSuccess);
        // Goes to the same method as up and back, so all three exits behave identically.
        mBinding.goToDashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToDashboard();
            }
        });
    }

    private void setUpPoliciesRecyclerAdapter(ArrayList<String> policyList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mBinding.rulesRecycler.setLayoutManager(layoutManager);
        mBinding.rulesRecycler.setHasFixedSize(true);
        PoliciesRecyclerAdapter policiesRecyclerAdapter = new PoliciesRecyclerAdapter(this, policyList);
        mBinding.rulesRecycler.setAdapter(policiesRecyclerAdapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        goToDashboard();
        return true;
    }

    private void goToDashboard() {
        Intent intent = new Intent(this, DashboardActivity.class);
        // addFlags on a new intent has the same effect as setFlags; CLEAR_TASK with NEW_TASK
        // removes every activity in the task, this one included, leaving the dashboard as the only
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default finish never runs; this screen is removed by the
        // cleared task instead.
        goToDashboard();
    }
}
