/*
 * Bottom sheet that shows the assigned driver, vehicle, fare and trip OTPs for the current
 * booking, with actions to call the driver, cancel, pay, preview photos or hide the sheet. init,
 * run from onCreateView, reads the booking held by AppInstance and sets up a HomeViewModel whose
 * statuses only toggle a progress dialog. It then registers click handling and fills the views
 * through setDataInView. Cancelling takes two steps: BottomSheetCancelBooking calls back
 * onYesButtonClick, which refreshes the driver position from OnTripFragment and opens
 * BottomSheetReasonForCancellation. doMakePaymentButtonForOnlineBookingVisible re-reads the
 * booking on each call and picks among the payment button, an OTP and kilometre readings by
 * booking type, trip status and payment mode.
 */
package com.torvalor.ov.view.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.app.progressbar.LoadingProgressBarDialog;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.DualSimCall;
import com.torvalor.ov.databinding.BottomsheetDriverDetailsBinding;
import com.torvalor.ov.model.booking.pojo.booking_data.BookedDriverData;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.OTPInfo;
import com.torvalor.ov.model.common.pojo.Rating;
import com.torvalor.ov.view.home.DashboardActivity;
import com.torvalor.ov.view.home.DashboardUtilityHelper;
import com.torvalor.ov.view.home.dialog.DialogPreviewImage;
import com.torvalor.ov.view.trip.BottomSheetCancelBooking;
import com.torvalor.ov.view.trip.BottomSheetReasonForCancellation;
import com.torvalor.ov.view.trip.payment.FareDetailsAndPaymentActivity;
import com.torvalor.ov.viewmodel.home.HomeViewModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class BottomSheetOnTripDriverDetails extends BottomSheetDialogFragment implements APIResponseHandler, BottomSheetCancelBooking.CancelBookingDialogResult, View.OnClickListener {

    private AlertDialog mProgressDialog;
    private HomeViewModel mViewModel;
    private BottomsheetDriverDetailsBinding mFragmentBinding;
    private Booking mCreatedBooking;
    private DashboardActivity mParentActivity;
    /**
     * Holds whichever child sheet, cancel or reason, was opened last.
     */
    BottomSheetDialogFragment mBottomSheet;
    /**
     * Starts as the value given to newInstance; onYesButtonClick overwrites it when OnTripFragment
     * is found.
     */
    private LatLng mDriverLatLong;
    private String mUserID;

    /**
     * The framework needs a public no-argument constructor to instantiate fragments.
     */
    public BottomSheetOnTripDriverDetails() {

    }

    public static BottomSheetOnTripDriverDetails newInstance(LatLng driverLatLong) {
        BottomSheetOnTripDriverDetails newFragment = new BottomSheetOnTripDriverDetails();
        newFragment.mDriverLatLong = driverLatLong;
        return newFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before init, which registers listeners on it and fills its views.
        mFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_driver_details, container, false);
        init();
        return mFragmentBinding.getRoot();
    }

    private void init() {
        // The host must be a DashboardActivity, or this cast fails.
        mParentActivity = (DashboardActivity) getActivity();
        LoadingProgressBarDialog.Builder mProgressDialogBuilder = new LoadingProgressBarDialog.Builder();
        mProgressDialogBuilder.setContext(mParentActivity).setMessage(getString(R.string.please_wait));
        mProgressDialog = mProgressDialogBuilder.build();
        mUserID = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", mParentActivity.getApplicationContext());
        // Scoped to this fragment, so the view model is not shared with the dashboard.
        mViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        mViewModel.init();
        mFragmentBinding.setViewModel(mViewModel);
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse response) {
                onAPIResponseHandler(response);
            }
        });
        // Every view filled below and every click handler reads from this booking snapshot.
        mCreatedBooking = AppInstance.getAppInstance().getUserCurrentBookingData();
        mFragmentBinding.cancelBooking.setOnClickListener(this);
        mFragmentBinding.callToDriver.setOnClickListener(this);
        mFragmentBinding.makePaymentButtonForOnlineBooking.setOnClickListener(this);
        mFragmentBinding.clickHereToHideTripDriverDetailsView.setOnClickListener(this);
        mFragmentBinding.profileUrl.setOnClickListener(this);
        mFragmentBinding.cabImage.setOnClickListener(this);
        setDataInView(mParentActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAPIResponseHandler(APIResponse response) {
        // No request-specific handling: each status only shows or hides the progress dialog.
        switch (response.status) {
            case LOADING:
                mProgressDialog.show();
                break;
            case SUCCESS:
                mProgressDialog.dismiss();
                break;
            case ERROR:
                mProgressDialog.dismiss();
                break;
        }
    }

    @Override
    public void onYesButtonClick() {
        // OnTripFragment is looked up by the my-trips title tag. When it is absent, the booking
        // keeps its stored driver coordinates.
        OnTripFragment onTripFragment = (OnTripFragment) mParentActivity.getSupportFragmentManager().findFragmentByTag(getString(R.string.title_my_trips));
        if (onTripFragment != null) {
            mDriverLatLong = onTripFragment.getDriverLatLong();
            // The latest driver position is written into the booking before the booking is handed
            // to the reason sheet.
            mCreatedBooking.getBookedDriverData().setDriverLatitude(mDriverLatLong.latitude);
            mCreatedBooking.getBookedDriverData().setDriverLongitude(mDriverLatLong.longitude);
        }
        // This is the second step of cancelling. The reason sheet is non-cancelable, so it closes
        // only through its own controls.
        mBottomSheet = BottomSheetReasonForCancellation.newInstance(mParentActivity, mParentActivity, mCreatedBooking);
        mBottomSheet.show(getChildFragmentManager(), mBottomSheet.getTag());
        mBottomSheet.setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        // Each case matches a view registered in init; R.id.cab_image is the view bound as
        // cabImage.
        switch (v.getId()) {
            case R.id.callToDriver:
                DualSimCall.doCallToMobileNumber(mParentActivity, mCreatedBooking.getBookedDriverData().getMobileNumber());
                break;
            case R.id.cancelBooking:
                mBottomSheet = BottomSheetCancelBooking.newInstance(getActivity(), mParentActivity, this);
                mBottomSheet.show(getChildFragmentManager(), mBottomSheet.getTag());
                mBottomSheet.setCancelable(false);
                break;
            case R.id.makePaymentButtonForOnlineBooking:
                // Opens the payment screen with no extras.
                Intent intent = new Intent(mParentActivity, FareDetailsAndPaymentActivity.class);
                startActivity(intent);
                break;
            case R.id.clickHereToHideTripDriverDetailsView:
                // Hides only this sheet; the booking is unchanged.
                dismiss();
                break;
            case R.id.profileUrl:
                DialogPreviewImage.newInstance(mParentActivity, mCreatedBooking.getBookedDriverData().getProfileUrl()).show();
                break;
            case R.id.cab_image:
                DialogPreviewImage.newInstance(mParentActivity, mCreatedBooking.getBookedDriverData().getCabImageUrl()).show();
                break;
        }
    }

    /**
     * Does nothing until the binding is inflated. The context is passed only to the payment-button
     * method.
     */
    public void setDataInView(Context context) {
        if (mFragmentBinding != null) {
            // The note is hidden first and shown only for a non-empty preference, so a cleared
            // note disappears when the view is refilled.
            mFragmentBinding.extraNoteForCustomer.setVisibility(View.GONE);
            if (!AppPreferencesManager.getString("EXTRA_NOTE_FOR_CUSTOMER_FROM_SERVER", mParentActivity).isEmpty()) {
                mFragmentBinding.extraNoteForCustomer.setText(AppPreferencesManager.getString("EXTRA_NOTE_FOR_CUSTOMER_FROM_SERVER", mParentActivity));
                mFragmentBinding.extraNoteForCustomer.setVisibility(View.VISIBLE);
            }

            final BookedDriverData bookedDriverData = mCreatedBooking.getBookedDriverData();
            mFragmentBinding.bottomSheetTotalFare.setText("₹" + mCreatedBooking.getFairCalculation().getFareCostWithGst());
            mFragmentBinding.driverName.setText(bookedDriverData.getFirstName() + " " + bookedDriverData.getLastName());
            mFragmentBinding.driverVehicleNumber.setText(bookedDriverData.getDriverVehicleNumber());
            if (bookedDriverData.getModel() != null && !bookedDriverData.getModel().isEmpty()) {
                // Model Swift with color white gives "Swift ( WHITE )", and a null color gives
                // "Swift". US-locale uppercasing keeps letters stable whatever the device locale
                // is.
                String vehicleNameString = bookedDriverData.getModel() + (bookedDriverData.getColor() != null ? " ( " + bookedDriverData.getColor().toUpperCase(Locale.US) + " )" : (""));
                mFragmentBinding.vehicleName.setText(vehicleNameString);
            }
            Rating ratingDetails = bookedDriverData.getRatingDetails();
            if (ratingDetails != null) {
                mFragmentBinding.driverRating.setRating(ratingDetails.getOverAllRating());
                // The pattern keeps at most one decimal with a dot separator: 4.67 gives "4.7" and
                // 5.0 gives "5".
                mFragmentBinding.ratingText.setText(new DecimalFormat("##.#", new DecimalFormatSymbols(Locale.US)).format(ratingDetails.getOverAllRating()));
            }

            if (bookedDriverData.getProfileUrl() != null) {
                // The blank picture shows while loading and on error. A null URL skips the load
                // and leaves the layout's default image.
                Glide.with(getContext()).load(bookedDriverData.getProfileUrl()).error(R.drawable.blank_profile_picture).placeholder(R.drawable.blank_profile_picture).into(mFragmentBinding.profileUrl);
            }

            if (bookedDriverData.getCabImageUrl() != null) {
                Glide.with(getContext()).load(bookedDriverData.getCabImageUrl()).error(R.drawable.no_image_white).placeholder(R.drawable.no_image_white).into(mFragmentBinding.cabImage);
            }

            // setDataInView only ever hides the cancel button: it does so for trip status 5 or
            // booking type 201.
            if (mCreatedBooking.getTripStatusInfo().getTripStatus() == 5L || mCreatedBooking.getTripBasicInfo().getBookingType() == 201) {
                doSetCancelBookingButtonVisibility(View.GONE);
            }
            doMakePaymentButtonForOnlineBookingVisible(context);

        }
    }

    /**
     * Does nothing before the view is inflated.
     */
    public void doSetCancelBookingButtonVisibility(int visibility) {
        if (mFragmentBinding != null) {
            mFragmentBinding.cancelBooking.setVisibility(visibility);
        }
    }

    public void doMakePaymentButtonForOnlineBookingVisible(Context context) {
        // Refreshing here also replaces the booking that the click handlers and onYesButtonClick
        // use.
        mCreatedBooking = AppInstance.getAppInstance().getUserCurrentBookingData();
        if (mFragmentBinding != null) {
            // Types 200, 201 and 400 share the OTP and payment branch, and type 300 shows
            // kilometre readings. Any other type changes nothing.
            switch (mCreatedBooking.getTripBasicInfo().getBookingType()) {
                case 200:
                case 201:
                case 400:
                    // Only trip statuses 3 and 4 act; other statuses leave the views as they were.
                    if (3L == mCreatedBooking.getTripStatusInfo().getTripStatus() || 4L == mCreatedBooking.getTripStatusInfo().getTripStatus()) {
                        // The payment mode is compared case-insensitively with the digital string
                        // resource.
                        if (mParentActivity.getString(R.string.item_digital).equalsIgnoreCase(mCreatedBooking.getTripBasicInfo().getPaymentDetails().getMode())) {
                            mFragmentBinding.makePaymentButtonForOnlineBooking.setVisibility(View.VISIBLE);
                            // A null result means no OTP has been received yet.
                            String otp = new DashboardUtilityHelper(mParentActivity).getReceivedOTPForBooking();
                            String buttonText = "";
                            if (otp != null) {
                                buttonText = mParentActivity.getString(R.string.received_otp) + otp;
                            } else {
                                // buttonText starts empty, so the result is just the formatted
                                // prompt: with a fare of 250 the format receives "₹250" as its
                                // argument.
                                buttonText = buttonText + String.format(mParentActivity.getString(R.string.make_payment_to_get_otp), "₹" + mCreatedBooking.getFairCalculation().getFareCostWithGst());
                            }
                            // Once an OTP exists, the OTP row replaces the payment button; until
                            // then, the button carries the payment prompt.
                            if (otp != null) {
                                mFragmentBinding.otpContainer.tripOTP.setText(buttonText);
                                mFragmentBinding.otpContainer.tripOTPLayout.setVisibility(View.VISIBLE);
                                mFragmentBinding.makePaymentButtonForOnlineBooking.setVisibility(View.GONE);
                            } else {
                                mFragmentBinding.otpContainer.tripOTPLayout.setVisibility(View.GONE);
                                mFragmentBinding.makePaymentButtonForOnlineBooking.setText(buttonText);
                            }
                        } else if (mParentActivity.getString(R.string.item_cash).equalsIgnoreCase(mCreatedBooking.getTripBasicInfo().getPaymentDetails().getMode()) && mCreatedBooking.getOtpInfo() != null) {
                            mFragmentBinding.otpContainer.tripOTPLayout.setVisibility(View.VISIBLE);
                            mFragmentBinding.otpContainer.tripOTP.setText(mParentActivity.getString(R.string.received_otp) + mCreatedBooking.getOtpInfo().getStartTripOTP());
                            mFragmentBinding.makePaymentButtonForOnlineBooking.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 300:
                    mFragmentBinding.otpContainer.tripOTPLayout.setVisibility(View.GONE);
                    OTPInfo otpInfo = mCreatedBooking.getOtpInfo();
                    if (otpInfo != null) {
                        mFragmentBinding.otpContainer.outstationOTPLayout.setVisibility(View.VISIBLE);
                        // The start reading appears once it is positive. At trip status 5 the
                        // start OTP row is hidden and the kilometres stay.
                        if (otpInfo.getStartTripKM() > 0) {
                            mFragmentBinding.otpContainer.startKMAndOTPLayout.setVisibility(View.VISIBLE);
                            mFragmentBinding.otpContainer.startKM.setText(otpInfo.getStartTripKM() + "");
                            mFragmentBinding.otpContainer.startTripOTP.setText(otpInfo.getStartTripOTP());
                            if (5L == mCreatedBooking.getTripStatusInfo().getTripStatus()) {
                                mFragmentBinding.otpContainer.startOTPLayout.setVisibility(View.GONE);
                            }
                        }
                        // A positive end reading hides the start OTP row at any status. Start 1200
                        // with end 0 shows only the start row; end 1350 shows both kilometre rows
                        // without the start OTP.
                        if (otpInfo.getCompleteTripKM() > 0) {
                            mFragmentBinding.otpContainer.startOTPLayout.setVisibility(View.GONE);
                            mFragmentBinding.otpContainer.endKMAndOTPLayout.setVisibility(View.VISIBLE);
                            mFragmentBinding.otpContainer.endTripKM.setText(otpInfo.getCompleteTripKM() + "");
                            mFragmentBinding.otpContainer.endTripOTP.setText(otpInfo.getCompleteTripOTP());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Contract for a listener that receives an event name with an untyped payload.
     */
    public interface OnTripDriverBottomSheetListener {
        public void onTripDriverBottomSheetEvent(String event, Object data);
    }

}
