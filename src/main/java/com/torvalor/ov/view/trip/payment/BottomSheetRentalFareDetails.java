/*
 * Fills a rental fare breakdown. The fare parts come from the outstation calculation data of the
 * cab passed to newInstance. Reward details are shown only when reward info is present. It is
 * opened from the rental booking activity, which also owns its view model.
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
import com.torvalor.ov.databinding.RentalDialogFareBreakupDetailsBinding;
import com.torvalor.ov.model.booking.pojo.cab.CabFareWithRateCardDataModel;
import com.torvalor.ov.model.booking.pojo.cab.OutstationCabFareCalculationData;
import com.torvalor.ov.model.booking.pojo.cab.RentalPackages;
import com.torvalor.ov.model.booking.pojo.cab.RewardPointInfo;
import com.torvalor.ov.view.rental.RentalBookingActivity;
import com.torvalor.ov.viewmodel.trip.razorpaypayment.OutstationFareDetailsDialogViewModel;

/**
 * Bottom sheet for a rental fare. It reuses the outstation view model with the rental layout's
 * binding, and its inputs are put straight into fields by newInstance.
 */
public class BottomSheetRentalFareDetails extends BottomSheetDialogFragment {
    Context mContext;
    /**
     * Serves as the view-model owner for initialize; it is null when the system recreates the
     * sheet without newInstance.
     */
    RentalBookingActivity mDashboardActivity;
    OutstationFareDetailsDialogViewModel mViewModel;
    RentalDialogFareBreakupDetailsBinding mDialogBinding;
    CabFareWithRateCardDataModel mSelectedCab;
    RentalPackages selectedRentalPackage;

    private static final String TAG = "BottomSheetRentalFareDetails";

    public static BottomSheetRentalFareDetails newInstance(Context context, RentalBookingActivity activity, CabFareWithRateCardDataModel cab,
                                                           RentalPackages rentalPackages) {
        BottomSheetRentalFareDetails fragment = new BottomSheetRentalFareDetails();
        fragment.mContext = context;
        fragment.mDashboardActivity = activity;
        fragment.mSelectedCab = cab;
        fragment.selectedRentalPackage = rentalPackages;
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
        mDialogBinding = DataBindingUtil.inflate(inflater, R.layout.rental_dialog_fare_breakup_details, container, false);
        View view = mDialogBinding.getRoot();
        initialize();
        return view;
    }


    /**
     * Called from onCreateView after the binding is inflated, since it binds the view model and
     * showDetail writes to the binding's views.
     */
    public void initialize() {
        // Scoped to the rental activity, so it is a different instance from the one the outstation
        // sheet gets from its review activity, and init runs on each opening.
        mViewModel = ViewModelProviders.of(mDashboardActivity).get(OutstationFareDetailsDialogViewModel.class);
        mViewModel.init();
        mDialogBinding.setViewModel(mViewModel);
        showDetail();
    }

    private void showDetail() {
        OutstationCabFareCalculationData calculationData = mSelectedCab.getFairCalculationData().getOutstationCabFareCalculationData();
        mViewModel.estimatedFare.set(calculationData.getEstimatedFare() + "");
        // The hours are shown as the raw number made into text, so 4.0 hours reads "4.0" and is
        // not turned into days, hours and minutes.
        mViewModel.estimatedHours.set(calculationData.getEstimatedHours() + "");
        mViewModel.estimatedKMs.set(calculationData.getEstimatedKMs() + "");
        mViewModel.baseFare.set(calculationData.getBaseFare() + "");
        // Every row here is filled, and none of them has its visibility changed, so a zero driver
        // or night allowance still shows as "0.0" if it is a double.
        mViewModel.driverAllowance.set(calculationData.getDriverAllowance() + "");
        mViewModel.bookingFees.set(calculationData.getBookingFees() + "");
        mViewModel.nightAllowance.set(calculationData.getNightAllowance() + "");
        mViewModel.taxes.set(calculationData.getTaxes() + "");

        RewardPointInfo rewardInfo = mSelectedCab.getFairCalculationData().getRewardInfo();
        // The reward row is the only row toggled here: it shows when reward info exists, and
        // otherwise it is hidden and its strings are left unset.
        if (rewardInfo != null) {
            mDialogBinding.rewardPointDetailsLayout.setVisibility(View.VISIBLE);
            mViewModel.rewardPointFare.set(rewardInfo.getAppliedCostOfRewardPoint() + "");
            // Points used are the user's points minus the remaining balance, times the cost per
            // point; 80 points with 30 left gives "(50*" followed by the cost and ")".
            mViewModel.rewardPointDetails.set("(" + (rewardInfo.getUserRewardPoint() - rewardInfo.getBalancedRewardPoint()) + "*" + rewardInfo.getCostPerRewardPoint() + ")");
        } else
            mDialogBinding.rewardPointDetailsLayout.setVisibility(View.GONE);

    }
}
