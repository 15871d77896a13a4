/*
 * Bottom sheet that shows the fare breakdown for an outstation trip. newInstance puts the activity
 * and the selected cab into fields. onCreateView inflates the outstation layout and calls
 * initialize. initialize takes the view model scoped to the review activity, calls init, binds it,
 * and copies each fare part from the cab's outstation calculation data into the view model's
 * strings.
 */
package com.torvalor.ov.view.trip.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvalor.ov.R;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.OutstationDialogFareBreakupDetailsBinding;
import com.torvalor.ov.model.booking.pojo.cab.CabFareWithRateCardDataModel;
import com.torvalor.ov.model.booking.pojo.cab.OutstationCabFareCalculationData;
import com.torvalor.ov.model.booking.pojo.cab.RewardPointInfo;
import com.torvalor.ov.view.outstation.ReviewOutstationBookingFareActivity;
import com.torvalor.ov.viewmodel.trip.razorpaypayment.OutstationFareDetailsDialogViewModel;

public class BottomSheetOutstationFareDetails extends BottomSheetDialogFragment {
    Context mContext;
    /**
     * Serves as the view-model owner for initialize, so it must be set through newInstance.
     */
    ReviewOutstationBookingFareActivity mDashboardActivity;
    OutstationFareDetailsDialogViewModel mViewModel;
    OutstationDialogFareBreakupDetailsBinding mDialogBinding;
    CabFareWithRateCardDataModel mSelectedCab;

    private static final String TAG = "BottomSheetOutstationFareDetails";

    public static BottomSheetOutstationFareDetails newInstance(Context context, ReviewOutstationBookingFareActivity activity, CabFareWithRateCardDataModel mSelectedCab) {
        BottomSheetOutstationFareDetails fragment = new BottomSheetOutstationFareDetails();
        fragment.mContext = context;
        fragment.mDashboardActivity = activity;
        fragment.mSelectedCab = mSelectedCab;
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet the system recreates has lost what newInstance set, so it is closed.
        if (mDashboardActivity == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDialogBinding = DataBindingUtil.inflate(inflater, R.layout.outstation_dialog_fare_breakup_details, container, false);
        View view = mDialogBinding.getRoot();
        initialize();
        return view;
    }


    /**
     * Called from onCreateView after the binding exists; showDetail writes into that binding.
     */
    public void initialize() {
        // Scoped to the review activity, so the instance and its fields outlive one showing of the
        // sheet, and init runs again on each opening.
        mViewModel = ViewModelProviders.of(mDashboardActivity).get(OutstationFareDetailsDialogViewModel.class);
        mViewModel.init();
        mDialogBinding.setViewModel(mViewModel);

        showDetail();
    }

    private void showDetail() {
        // Each row below reads from this one nested object, which is taken from the fare
        // calculation data of the cab passed to newInstance.
        OutstationCabFareCalculationData calculationData = mSelectedCab.getFairCalculationData().getOutstationCabFareCalculationData();
        mViewModel.estimatedFare.set(calculationData.getEstimatedFare() + "");
        // The hours are rounded to whole minutes and handed to the days/hours/minutes
        // conversion in minutes, which it takes, so a fraction is kept: 5.9 becomes 5 hrs 54 mins.
        mViewModel.estimatedHours.set(Utility.convertToDaysHoursMinutes(Math.round(calculationData.getEstimatedHours() * 60)) + "");
        mViewModel.estimatedKMs.set(calculationData.getEstimatedKMs() + "");
        mViewModel.baseFare.set(calculationData.getBaseFare() + "");
        // The driver allowance row is hidden when the allowance is 0 or less, but its text is
        // still set on the next line.
        mDialogBinding.driverAllowanceLayout.setVisibility(calculationData.getDriverAllowance() > 0 ? View.VISIBLE : View.GONE);
        mViewModel.driverAllowance.set(calculationData.getDriverAllowance() + "");
        mViewModel.bookingFees.set(calculationData.getBookingFees() + "");
        // Night allowance, booking fees and taxes get no visibility change here, so their rows
        // keep the layout's own visibility.
        mViewModel.nightAllowance.set(calculationData.getNightAllowance() + "");
        mViewModel.taxes.set(calculationData.getTaxes() + "");

        RewardPointInfo rewardInfo = mSelectedCab.getFairCalculationData().getRewardInfo();
        // With no reward info, the row is hidden and the two reward strings are not set, so they
        // keep whatever init or an earlier showing left.
        if (rewardInfo != null) {
            mDialogBinding.rewardPointDetailsLayout.setVisibility(View.VISIBLE);
            mViewModel.rewardPointFare.set(rewardInfo.getAppliedCostOfRewardPoint() + "");
            // Points used are the user's points minus the remaining balance, shown times the cost
            // per point; 50 points with 10 left gives "(40*" followed by the cost and ")".
            mViewModel.rewardPointDetails.set("(" + (rewardInfo.getUserRewardPoint() - rewardInfo.getBalancedRewardPoint()) + "*" + rewardInfo.getCostPerRewardPoint() + ")");
        } else
            mDialogBinding.rewardPointDetailsLayout.setVisibility(View.GONE);
    }
}
