/*
 * Shows one booking picked from the trip list: its fare breakdown, reward and discount deductions,
 * driver, addresses and outstation details, and lets the user request an invoice or cancel a
 * booking whose trip status is 4 or lower. initialize reads the booking from AppInstance and binds
 * the view model, and it must run before showDataOnView, which reads both. Invoice requests (ID
 * 1001) and cancellations (ID 1022) go through TripDetailsViewModel, and their results come back
 * via LiveData into onAPIResponseHandler. After a successful cancel the activity clears the stored
 * booking keys and the customer's current booking ID, zeroes distance and duration, and redraws
 * the screen with showDataOnView.
 */
package com.torvalor.ov.view.trip.history;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.app.progressbar.LoadingProgressBarDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.Timestamp;
import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ActivityTripDetailsBinding;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.model.booking.pojo.cab.CabFareWithRateCardBaseModel;
import com.torvalor.ov.model.booking.pojo.cab.CabFareWithRateCardDataModel;
import com.torvalor.ov.model.booking.pojo.cab.RewardPointInfo;
import com.torvalor.ov.model.common.pojo.Common;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.view.trip.BottomSheetCancelBooking;
import com.torvalor.ov.viewmodel.trip.history.TripDetailsViewModel;

public class TripDetailsActivity extends AppCompatActivity implements APIResponseHandler {

    private static final String TAG = "TripDetailsActivity";
    /**
     * Compared with the payment details status to pick the paid or unpaid label; any other status,
     * including null, shows unpaid.
     */
    private static final String PAYMENT_STATUS = "COMPLETED";


    private ActivityTripDetailsBinding mActivityTripDetailsBinding;
    private TripDetailsViewModel mViewModel;
    private Booking mBooking;
    private AlertDialog mProgressDialog;
    /**
     * Held as a field so the click listener can build and show a fresh cancel sheet on every tap.
     */
    BottomSheetDialogFragment mDialogFragment;

    //Used to avoid the multi invoice request on multiple click
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initialize();
        showDataOnView();
    }


    private void initialize() {
        mActivityTripDetailsBinding = DataBindingUtil.setContentView(this, R.layout.activity_trip_details);

        mViewModel = ViewModelProviders.of(this).get(TripDetailsViewModel.class);
        // The booking set by the list screen before this activity started; everything shown below
        // reads from it.
        mBooking = AppInstance.getUserSelectedBookingData();
        mViewModel.init(mBooking);
        mActivityTripDetailsBinding.setViewModel(mViewModel);

        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(this)
                .setMessage(getString(R.string.please_wait))
                .build();

        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });

    }


    /*
     * Show the trip details on view
     * */
    private void showDataOnView() {
        String totalAmount;

        // Status 9, or any status Utility reports as cancelled, turns cancelledVisibility on.
        // Nothing here turns it back off, and the label on the next line reads it.
        if (mBooking.getTripStatusInfo().getTripStatus() == 9L || Utility.isTripStatusCancelled(mBooking.getTripStatusInfo().getTripStatus()))
            mViewModel.cancelledVisibility.set(true);

        mActivityTripDetailsBinding.yourTripLabel.setText(getString(mViewModel.cancelledVisibility.get() ? R.string.lable_cancellation_charge : R.string.lable_your_trip));

        // The status timestamp map is keyed by status as a string; entry "1" must hold a Firebase
        // Timestamp. If it is missing, toDate throws on null.
        Timestamp timestamp = (Timestamp) mBooking.getTripStatusInfo().getTripStatusTimeStampMap().get("1");
        String timeAgo = Utility.getTimeAgo(timestamp.toDate());

        mActivityTripDetailsBinding.timeStamp.setText(timeAgo);

        // A zero base fare shows a flat 0.0. Otherwise base fare, GST and pending payment are
        // summed and rounded up. For example 100.4 + 5.02 + 10 = 115.42 becomes 116.0, because
        // Math.ceil returns a double.
        if (mBooking.getFairCalculation().getFareCostWithoutGst() == 0) {
            totalAmount = getString(R.string.Rs) + "0.0";
        } else {
            totalAmount = getString(R.string.Rs)
                    + Math.ceil((mBooking.getFairCalculation().getFareCostWithoutGst()
                    + mBooking.getFairCalculation().getGstCost()
                    + mBooking.getFairCalculation().getPendingPaymentAmount()));
        }

        mActivityTripDetailsBinding.totalFareAmount.setText(totalAmount);
        mActivityTripDetailsBinding.paymentMode.setText(mBooking.getTripBasicInfo().getPaymentDetails().getMode());
        mActivityTripDetailsBinding.pickupAddress.setText(mBooking.getTripBasicInfo().getPickUpAddress());
        mActivityTripDetailsBinding.dropAddress.setText(mBooking.getTripBasicInfo().getDropAddress());


        // The driver block appears only when a driver is attached to the booking.
        if (mBooking.getBookedDriverData() != null) {
            String driverName;

            mActivityTripDetailsBinding.driverLayout.setVisibility(View.VISIBLE);
            mActivityTripDetailsBinding.vechicleNumber.setText(mBooking.getBookedDriverData().getDriverVehicleNumber());

            // Glide runs only for a non-empty URL. It shows the blank profile picture while
            // loading and on failure.
            if (mBooking.getBookedDriverData().getProfileUrl() != null && !mBooking.getBookedDriverData().getProfileUrl().isEmpty())
                Glide.with(getApplicationContext())
                        .load(mBooking.getBookedDriverData().getProfileUrl())
                        .placeholder(R.drawable.blank_profile_picture)
                        .error(R.drawable.blank_profile_picture)
                        .into(mActivityTripDetailsBinding.driverImage);


            driverName = mBooking.getBookedDriverData().getFirstName() + " " + mBooking.getBookedDriverData().getLastName();
            mActivityTripDetailsBinding.driverName.setText(driverName);
        } else {
            mActivityTripDetailsBinding.driverLayout.setVisibility(View.GONE);
        }

        // The stored rating is narrowed to float for the RatingBar.
        float userRating = (float) mBooking.getTripFeedbackAndRatingInfo().getCustomerGivenRating();
        mActivityTripDetailsBinding.rating.setRating(userRating);


        RewardPointInfo rewardPointInfo = mBooking.getFairCalculation().getRewardInfo();

        // Show the payment info data
        if (mBooking.getFairCalculation().getPendingPaymentAmount() > 0) {
            // The pending payment row shows only for an amount above zero.
            mActivityTripDetailsBinding.layoutPendingPayment.setVisibility(View.VISIBLE);
        } else {
            mActivityTripDetailsBinding.layoutPendingPayment.setVisibility(View.GONE);
        }

        // The breakdown is hidden for a zero base fare, matching the flat 0.0 total above.
        mActivityTripDetailsBinding.fairCalculationDetail.setVisibility(mBooking.getFairCalculation().getFareCostWithoutGst() == 0 ? View.GONE : View.VISIBLE);
        mActivityTripDetailsBinding.yourTrip.setText(getString(R.string.Rs) + mBooking.getFairCalculation().getFareCostWithoutGst());
        mActivityTripDetailsBinding.gst.setText("+" + getString(R.string.Rs) + mBooking.getFairCalculation().getGstCost());
        mActivityTripDetailsBinding.pendingPayment.setText("+" + getString(R.string.Rs) + mBooking.getFairCalculation().getPendingPaymentAmount());

        // Unlike the headline total, the bill also adds third-party charges before rounding up.
        // For example 100.4 + 5.02 + 10 + 20 = 135.42 becomes 136.0.
        mActivityTripDetailsBinding.totalBill.setText(getString(R.string.Rs)
                + Math.ceil((mBooking.getFairCalculation().getFareCostWithoutGst()
                + mBooking.getFairCalculation().getGstCost()
                + mBooking.getFairCalculation().getPendingPaymentAmount()
                + mBooking.getFairCalculation().getThirdPartyCharges())));

        mActivityTripDetailsBinding.appliedRewards.setText("-" + getString(R.string.Rs) + rewardPointInfo.getAppliedCostOfRewardPoint());

        // Points used equal the user's points minus the balance left, followed by the cost per
        // point. For example 500 − 300 at 0.5 gives "(200*0.5)".
        String rewardDetails = "("
                + (rewardPointInfo.getUserRewardPoint() - rewardPointInfo.getBalancedRewardPoint())
                + "*" + rewardPointInfo.getCostPerRewardPoint() + ")";

        mActivityTripDetailsBinding.rewardDetails.setText(rewardDetails);
        mActivityTripDetailsBinding.discount.setText("-" + getString(R.string.Rs) + mBooking.getFairCalculation().getDiscountAppliedToFareCostWithGst());

        double thirdPartyCharges = mBooking.getFairCalculation().getThirdPartyCharges();
        mActivityTripDetailsBinding.thirdPartyCharges.setText("+" + getString(R.string.Rs) + thirdPartyCharges);
        mActivityTripDetailsBinding.layoutThirdPartyCharges.setVisibility(thirdPartyCharges > 0 ? View.VISIBLE : View.GONE);

        // The payable amount is the stored fare with GST, shown as is rather than derived from the
        // rows above.
        mActivityTripDetailsBinding.yourPayable.setText(getString(R.string.Rs) + mBooking.getFairCalculation().getFareCostWithGst());

        if ((PAYMENT_STATUS).equals(mBooking.getTripBasicInfo().getPaymentDetails().getStatus())) {
            mActivityTripDetailsBinding.paymentStatus.setText(getString(R.string.txt_paid));
        } else {
            mActivityTripDetailsBinding.paymentStatus.setText(getString(R.string.txt_unpaid));
        }


        // Booking type 300 switches to the outstation layout. That call overwrites the trip label
        // set earlier, so it has to come after it.
        if (mBooking.getTripBasicInfo().getBookingType() == 300) {
            setOutstationDataView();
        } else {
            mActivityTripDetailsBinding.outstationLayout.setVisibility(View.GONE);
        }

        // Trips at status 4 or below can still be cancelled. The listener is reinstalled every
        // time this method runs.
        if (mBooking.getTripStatusInfo().getTripStatus() <= 4L) {
            mActivityTripDetailsBinding.cancelScheduledBooking.setVisibility(View.VISIBLE);

            mActivityTripDetailsBinding.cancelScheduledBooking.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            mDialogFragment = BottomSheetCancelBooking
                                    .newInstance(TripDetailsActivity.this, TripDetailsActivity.this, new BottomSheetCancelBooking.CancelBookingDialogResult() {
                                        @Override
                                        public void onYesButtonClick() {
                                            // Cancels with reason "other" under request ID 1022,
                                            // which the handler below matches.
                                            mViewModel.doUpdateCancelStatus("other", mBooking, 1022);
                                        }
                                    });

                            mDialogFragment.show(getSupportFragmentManager(), mDialogFragment.getTag());
                            // Called after show, so the sheet cannot be dismissed by tapping
                            // outside or pressing back; only its own buttons close it.
                            mDialogFragment.setCancelable(false);
                        }
                    }
            );
        } else {
            mActivityTripDetailsBinding.cancelScheduledBooking.setVisibility(View.GONE);
        }

        // An empty string from the duration converter is displayed as "0".
        mActivityTripDetailsBinding.tripDistance.setText(mBooking.getTripBasicInfo().getTripDistance() + " km");
        String tripTime = Utility.convertToDaysHoursMinutes(mBooking.getTripStatusInfo().getTripDuration());
        mActivityTripDetailsBinding.tripDuration.setText(tripTime.isEmpty() ? "0" : tripTime);
    }


    /*
     * Set the outstation data view alone
     * */
    private void setOutstationDataView() {
        // Outstation trips always use the plain trip label, even when cancelled.
        mActivityTripDetailsBinding.yourTripLabel.setText(getString(R.string.lable_your_trip));
        mActivityTripDetailsBinding.totalBillLabel.setText(getString(R.string.outstation_total_booking_fees));
        mActivityTripDetailsBinding.outstationLayout.setVisibility(View.VISIBLE);

        //Outstation booking type
        mActivityTripDetailsBinding.outstationBookingType.setText(mBooking.getOutstationInfo().getOutstationType() == 301 ? getString(R.string.one_way_trip) : getString(R.string.round_trip));

        //Pick up date and time
        String pickUpTime = mBooking.getTripStatusInfo().getPickUpTime();
        mActivityTripDetailsBinding.outstationPickUpDateTime.setText(pickUpTime);

        //Return date and time
        if (mBooking.getTripStatusInfo().getTripStatus() == 8L) {
            // Status 8 shows the recorded timestamp for that status, upper-cased so the AM/PM
            // marker is in capitals. Otherwise the planned return time is shown, and the row is
            // hidden when there is none.
            String returnDateTime = Utility.convertDateToString(mBooking.getTripStatusInfo().getTripSpecificTimeStamp(8).toDate(), "dd MMM yyyy hh:mm aa");
            mActivityTripDetailsBinding.outstationReturnDateTimeLayout.setVisibility(View.VISIBLE);
            mActivityTripDetailsBinding.outstationReturnDateTime.setText(returnDateTime.toUpperCase());
        } else if (mBooking.getOutstationInfo().getReturnDateTime() == null) {
            mActivityTripDetailsBinding.outstationReturnDateTimeLayout.setVisibility(View.GONE);
        } else {
            mActivityTripDetailsBinding.outstationReturnDateTimeLayout.setVisibility(View.VISIBLE);
            mActivityTripDetailsBinding.outstationReturnDateTime.setText(mBooking.getOutstationInfo().getReturnDateTime());
        }

        //Cab type
        mActivityTripDetailsBinding.outstationCabType.setText(mBooking.getUserSelectedCabData().getCabType());

        //Trip start KM

        int tripStartKM = mBooking.getOutstationInfo().getStartKM();
        // The start and end KM rows are hidden when the reading is zero or less.
        mActivityTripDetailsBinding.outstationTripStartKM.setText(String.valueOf(tripStartKM));
        mActivityTripDetailsBinding.tripStartKMLayout.setVisibility(tripStartKM > 0 ? View.VISIBLE : View.GONE);


        //Trip end KM
        int tripEndKM = mBooking.getOutstationInfo().getEndKM();
        mActivityTripDetailsBinding.outstationTripEndKM.setText(String.valueOf(tripEndKM));
        mActivityTripDetailsBinding.tripEndKMLayout.setVisibility(tripEndKM > 0 ? View.VISIBLE : View.GONE);
    }


    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    public void onRequestInvoiceClick(View view) {
        // Taps within 1000 ms of the last accepted tap are ignored. For example, taps at 5000 and
        // 5600 ms: the second is dropped (600 < 1000). A tap at 6100 ms passes. Only accepted taps
        // move mLastClickTime.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }

        mLastClickTime = SystemClock.elapsedRealtime();

        Customer customer = AppInstance.getAppInstance().getAppCustomerInstance(TripDetailsActivity.this);
        // The invoice is requested for this booking's ID and the customer's email held by
        // AppInstance.
        mViewModel.doRequestInvoice(mBooking.getId(), customer.getEmail(), 1001);
    }

    @Override
    public void onAPIResponseHandler(APIResponse result) {

        switch (result.status) {
            case LOADING:
                mProgressDialog.show();
                break;

            case SUCCESS:
                mProgressDialog.dismiss();
                switch (result.requestID) {
                    case 1001:
                        // The invoice reply carries a Common whose message is shown as a toast.
                        Common common = (Common) result.data;
                        Utility.showToast(this, common.getMessage());
                        break;

                    case 1022:

                        // When present, only the first entry of the fare list is used. The list
                        // may be null or empty.
                        CabFareWithRateCardBaseModel baseModel = (CabFareWithRateCardBaseModel) result.data;
                        CabFareWithRateCardDataModel cabFareWithRateCardDataModel = null;

                        // First entry of the fare list, if any
                        if (baseModel.getCabFareWithRateCardDetailsList() != null && !baseModel.getCabFareWithRateCardDetailsList().isEmpty())
                            cabFareWithRateCardDataModel = (CabFareWithRateCardDataModel) baseModel.getCabFareWithRateCardDetailsList().get(0);


                        // Response codes 200 and 453 are both handled as a completed cancel. Any
                        // other code only dismisses the progress dialog.
                        switch (baseModel.getCommon().getResponseCode()) {
                            case 200:
                            case 453:
                                // Clears the saved cab booking ID and the received OTP.
                                AppPreferencesManager.removeSharedPrefKey(this, "CAB_BOOKING_ID");
                                AppPreferencesManager.removeSharedPrefKey(this, getString(R.string.received_otp));

                                //Update fare calculation data
                                if (cabFareWithRateCardDataModel != null)
                                    mBooking.setFairCalculation(cabFareWithRateCardDataModel.getFairCalculationData());
                                // The updated booking becomes the app's current booking data.
                                AppInstance.getAppInstance().setUserCurrentBookingData(mBooking);

                                Utility.showToast(this, getString(R.string.msg_booking_cancel_success));

                                Customer customer = AppInstance.getAppInstance().getAppCustomerInstance(this);
                                // The customer's current booking ID is cleared, and the customer
                                // is saved back through AppInstance.
                                customer.setCustomerCurrentBookingId(null);
                                AppInstance.getAppInstance().setAppCustomerInstance(customer, this);


                                // Distance and duration are zeroed so the redrawn screen shows no
                                // trip travelled.
                                mBooking.getTripBasicInfo().setTripDistance(0L);
                                mBooking.getTripStatusInfo().setTripDuration(0L);
                                showDataOnView();
                                // The local trip status is unchanged, so the redraw shows the
                                // cancel button again; it is hidden here afterwards.
                                mActivityTripDetailsBinding.cancelScheduledBooking.setVisibility(View.GONE);
                                mViewModel.cancelledVisibility.set(true);
                                break;
                        }
                        break;
                }

                break;

            case ERROR:
                mProgressDialog.dismiss();
                // Any failed request, invoice or cancel, shows the same generic message.
                Utility.showToast(this, getString(R.string.oops_message));
                break;
        }
    }
}
