/*
 * Bottom sheet that shows a cab fare breakdown. newInstance puts its inputs straight into fields.
 * onCreateView inflates the binding and then calls initialize. initialize gets the view model
 * scoped to the host activity, calls init on it, binds it, and fills its observable strings from
 * the selected cab's fare calculation data.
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
import com.torvalor.ov.databinding.DialogFareDetailsBinding;
import com.torvalor.ov.model.booking.pojo.cab.CabFareWithRateCardDataModel;
import com.torvalor.ov.model.booking.pojo.cab.RewardPointInfo;
import com.torvalor.ov.model.booking.pojo.coupon.Coupon;
import com.torvalor.ov.view.home.GetFareCabList;
import com.torvalor.ov.viewmodel.trip.razorpaypayment.FareDetailsDialogViewModel;

public class BottomSheetFareDetails extends BottomSheetDialogFragment {
    Context mContext;
    /**
     * Serves as the view-model owner; it is null when the system recreated the sheet without
     * newInstance.
     */
    GetFareCabList mDashboardActivity;
    FareDetailsDialogViewModel mViewModel;
    DialogFareDetailsBinding mDialogBinding;
    CabFareWithRateCardDataModel mSelectedCab;
    Coupon mAppliedCoupon;
    double mDistance;
    long mDuration;
    private static final String TAG = "BottomSheetFareDetails";

    public static BottomSheetFareDetails newInstance(Context context, GetFareCabList activity, CabFareWithRateCardDataModel mSelectedCab,
                                                     Coupon mAppliedCoupon, double distanceInKm, long durationInMinutes) {
        BottomSheetFareDetails fragment = new BottomSheetFareDetails();
        fragment.mContext = context;
        fragment.mDashboardActivity = activity;
        fragment.mSelectedCab = mSelectedCab;
        fragment.mAppliedCoupon = mAppliedCoupon;
        fragment.mDistance = distanceInKm;
        fragment.mDuration = durationInMinutes;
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
        mDialogBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_fare_details, container, false);
        View view = mDialogBinding.getRoot();
        initialize();
        return view;
    }


    /**
     * Must run after the binding is inflated, because it sets the binding's view model and
     * showDetail writes to its views.
     */
    public void initialize() {
        // The view model is scoped to the activity, so the same instance is reused each time the
        // sheet opens while that activity lives, and init runs on each opening.
        mViewModel = ViewModelProviders.of(mDashboardActivity).get(FareDetailsDialogViewModel.class);
        mViewModel.init();
        mDialogBinding.setViewModel(mViewModel);
        showDetail();
    }

    private void showDetail(){
        mDialogBinding.cabTypeHeader.setText(mSelectedCab.getCabBasicInfo().getCabType());

        RewardPointInfo rewardInfo = mSelectedCab.getFairCalculationData().getRewardInfo();
        // Numbers become text by string concatenation, so a double fare of 200 shows as "200.0".
        mViewModel.yourTrip.set(mSelectedCab.getFairCalculationData().getFareCostWithoutGst() + "");
        mViewModel.gstCost.set(mSelectedCab.getFairCalculationData().getGstCost()+"");
        // The total adds the fare without GST, the GST and the third-party charges before rounding
        // up; for example 200.0 + 10.0 + 5.3 = 215.3, which Math.ceil turns into "216.0".
        double totalBill = mSelectedCab.getFairCalculationData().getFareCostWithoutGst() + mSelectedCab.getFairCalculationData().getGstCost() + mSelectedCab.getFairCalculationData().getThirdPartyCharges();
        mViewModel.totalBill.set(Math.ceil(totalBill)+"");
        mViewModel.rewardPointFare.set(rewardInfo.getAppliedCostOfRewardPoint() + "");
        // Shows the points used, which are the user's points minus the balance, times the cost per
        // point; 120 points with 20 left gives "(100*" followed by the cost and ")".
        mViewModel.rewardPointDetails.set("(" + (rewardInfo.getUserRewardPoint() - rewardInfo.getBalancedRewardPoint()) + "*" + rewardInfo.getCostPerRewardPoint() + ")");
        mViewModel.discount.set(mSelectedCab.getFairCalculationData().getDiscountAppliedToFareCostWithGst() + "");
        mViewModel.yourPayable.set(mSelectedCab.getFairCalculationData().getFareCostWithGst() + "");

        double thirdPartyCharges = mSelectedCab.getFairCalculationData().getThirdPartyCharges();
        mViewModel.thirdPartyCharges.set(thirdPartyCharges+"");

        // The third-party row is hidden when the charge is zero or negative; its text is still set
        // above.
        mDialogBinding.layoutThirdPartyCharges.setVisibility((thirdPartyCharges > 0)?View.VISIBLE:View.GONE);

    }




}
