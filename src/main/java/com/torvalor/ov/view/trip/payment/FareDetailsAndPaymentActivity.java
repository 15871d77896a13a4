/*
 * Shows the fare breakdown of the current booking, takes payment through Razorpay Checkout and
 * confirms it by polling the order status on the server. A pay click does one of two things: it
 * creates a payment order, saves it in preferences with its booking id and opens it in checkout,
 * or, when a saved order exists for this booking, it asks for that order's status. On returning
 * from checkout, onResume starts a three-minute timer that repeats the status check every ten
 * seconds while a verify dialog with a visible countdown is shown. Every view-model result arrives
 * in onAPIResponseHandler, routed by request id. A captured payment goes to signature verification
 * and then the dashboard, a failed or empty status reopens checkout, and an expired timer cancels
 * the booking and opens the trip review.
 */
package com.torvalor.ov.view.trip.payment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.gson.Gson;
import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ActivityFareDetailsAndPaymentBinding;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.model.booking.pojo.cab.CabFareWithRateCardBaseModel;
import com.torvalor.ov.model.booking.pojo.cab.CabFareWithRateCardDataModel;
import com.torvalor.ov.model.booking.pojo.cab.RewardPointInfo;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.model.order.pojo.Order;
import com.torvalor.ov.model.order.pojo.OrderResponse;
import com.torvalor.ov.model.order.pojo.PaymentOrderIdVerifyBaseModel;
import com.torvalor.ov.view.home.DashboardActivity;
import com.torvalor.ov.view.trip.review.ReviewYourTripActivity;
import com.torvalor.ov.viewmodel.trip.razorpaypayment.FareAndPaymentViewModel;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Acts as both the Razorpay result listener and the handler for view-model responses, so checkout
 * results and server results meet in this one instance.
 */
public class FareDetailsAndPaymentActivity extends AppCompatActivity implements PaymentResultWithDataListener, APIResponseHandler {
    private static final String TAG = "FareDetailsAndPaymentActivity";
    ActivityFareDetailsAndPaymentBinding mActivityFareDetailsAndPaymentBinding;
    /**
     * Issues every request with a numeric request id that comes back in the response and is
     * switched on in onAPIResponseHandler.
     */
    FareAndPaymentViewModel mViewModel;
    TextView timer; // tv to view time

    // polls the payment status; the second timer shows the remaining time in tv
    CountDownTimer countDownTimer;
    CountDownTimer mShowRemainingTimeTimer;
    /**
     * Current booking from the app instance; showDetails writes the rounded payable amount back
     * into its fare calculation, and its id keys the saved order.
     */
    Booking mBooking;
    /**
     * Shown while a request is loading and checkout has not been opened (flag false).
     */
    private AlertDialog mProgressDialog;
    /**
     * Full-screen dialog that only code can close, shown while status polling runs; it holds the
     * countdown text view.
     */
    private AlertDialog mVerifyDialog;
    /**
     * Saved order and key read back from preferences; only the saved-order branch of
     * doPaymentVerification sets it, and that branch is the only one that asks for a status, so
     * status results can reuse it to reopen checkout.
     */
    private OrderResponse.Data mRazorPayOrderIDInfo;
    private Customer mCustomerInstance;
    /**
     * Set when checkout is opened and cleared on a checkout error, a captured payment or a polling
     * timeout; onResume uses it to start polling, and the response handler uses it to pick which
     * dialog to use.
     */
    private static boolean isPaymentInitialiseByUser;
    private long mLastClickTime = 0;
    /**
     * Keeps the visible countdown to a single start per polling run, although every poll emits a
     * LOADING; doCreateTimer resets it.
     */
    private boolean mIsRemainingTimeTimerStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding and view model must exist before the observer below is attached and before
        // showDetails writes to the views.
        setupBinding();
        this.mBooking = AppInstance.getAppInstance().getUserCurrentBookingData();
        this.mCustomerInstance = AppInstance.getAppInstance().getAppCustomerInstance(this);

        /*
         We need to preload our checkout options before we open the Activity, we can do this inside onCreate:
        */
        Checkout.preload(getApplicationContext());
        // Loading, error and success states of every request are delivered here while this
        // activity is at least started.
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {

            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);

            }
        });

        // progress dialog
        mProgressDialog = new LoadingProgressBarDialog.Builder().setContext(this).
                setMessage(getString(R.string.please_wait)).build();


        // Built once here so the countdown view exists before any timer writes to it and before
        // any LOADING shows the dialog.
        doCreateVerifyDialog();

        // Relies on mBooking having been read above.
        showDetails();

    }

    private void setupBinding() {

        mActivityFareDetailsAndPaymentBinding = DataBindingUtil.setContentView(this, R.layout.activity_fare_details_and_payment);
        this.mViewModel = ViewModelProviders.of(this).get(FareAndPaymentViewModel.class);
        // After a configuration change the same view model instance is returned, and init runs on
        // it again.
        this.mViewModel.init();
        mActivityFareDetailsAndPaymentBinding.setViewModel(this.mViewModel);

    }

    private void showDetails() {

        // Expects the booking's fare calculation and its reward info to be present; every amount
        // below comes from them.
        RewardPointInfo mRewardPointInfo = mBooking.getFairCalculation().getRewardInfo();

        // The pending payment row appears only for a positive amount; zero or a negative amount
        // hides it.
        mActivityFareDetailsAndPaymentBinding.layoutPendingPayment.setVisibility(mBooking.getFairCalculation().getPendingPaymentAmount() > 0 ? View.VISIBLE : View.GONE);

        mActivityFareDetailsAndPaymentBinding.yourTrip.setText(getString(R.string.Rs) + mBooking.getFairCalculation().getFareCostWithoutGst());
        mActivityFareDetailsAndPaymentBinding.gst.setText("+" + getString(R.string.Rs) + mBooking.getFairCalculation().getGstCost());
        mActivityFareDetailsAndPaymentBinding.pendingPayment.setText("+" + getString(R.string.Rs) + mBooking.getFairCalculation().getPendingPaymentAmount());
        // Total is fare without GST plus GST, pending payment and third-party charges, rounded up;
        // Math.ceil yields a double, so for example 500 + 25 + 0 + 9.6 = 534.6 becomes the text
        // "535.0".
        String mTotalBill = "" + Math.ceil(mBooking.getFairCalculation().getFareCostWithoutGst() + mBooking.getFairCalculation().getGstCost() + mBooking.getFairCalculation().getPendingPaymentAmount() + mBooking.getFairCalculation().getThirdPartyCharges());

        mActivityFareDetailsAndPaymentBinding.totalBill.setText(getString(R.string.Rs) + mTotalBill);

        mActivityFareDetailsAndPaymentBinding.appliedRewards.setText("-" + getString(R.string.Rs) + mRewardPointInfo.getAppliedCostOfRewardPoint());

        // Shows the points used times the cost per point, where points used are the user's points
        // minus the balance left, for example 100 - 80 = 20.
        mActivityFareDetailsAndPaymentBinding.rewardDetails.setText("(" + (mRewardPointInfo.getUserRewardPoint() - mRewardPointInfo.getBalancedRewardPoint()) + "*" + mRewardPointInfo.getCostPerRewardPoint() + ")");

        mActivityFareDetailsAndPaymentBinding.discount.setText("-" + getString(R.string.Rs) + mBooking.getFairCalculation().getDiscountAppliedToFareCostWithGst());

        double mThirdPartyCharges = mBooking.getFairCalculation().getThirdPartyCharges();

        mActivityFareDetailsAndPaymentBinding.thirdPartyCharges.setText("+" + getString(R.string.Rs) + mThirdPartyCharges);

        mActivityFareDetailsAndPaymentBinding.layoutThirdPartyCharges.setVisibility(mThirdPartyCharges > 0 ? View.VISIBLE : View.GONE);

        // Payable is the rounded total, parsed back from its text, minus applied rewards and
        // discount, rounded up again; continuing the example, 535.0 - (20 + 15) gives "500.0".
        String mPayableAmount = "" + Math.ceil(Double.valueOf(mTotalBill) - (mRewardPointInfo.getAppliedCostOfRewardPoint() + mBooking.getFairCalculation().getDiscountAppliedToFareCostWithGst()));

        mActivityFareDetailsAndPaymentBinding.yourPayable.setText(getString(R.string.Rs) + mPayableAmount);
        // The booking passed to later requests carries the same amount that the pay button shows.
        mBooking.getFairCalculation().setPayableAmount(Double.valueOf(mPayableAmount));

        mActivityFareDetailsAndPaymentBinding.payBtn.setText(getString(R.string.btn_pay) + " " + getString(R.string.Rs) + mPayableAmount);

    }

    public void onPayButtonClick(View view) {
        // mis-clicking prevention, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        doPaymentVerification();


    }

    /**
     * Shared by the pay button and each polling tick; without a network it does nothing, so a tick
     * made while offline is skipped.
     */
    private void doPaymentVerification() {
        if (Utility.isNetworkAvailable(this)) {
            // A saved order of this booking means checkout was already opened for it. Its status
            // is queried first, and a new order is created when none is saved for this booking.
            String mResponse = AppPreferencesManager.getString("RAZOR_PAY_GENERATED_ORDER_ID", this);
            // The booking-id check stops an order saved for another booking from being reused; a
            // missing order key, removed after verification or timeout, also leads to a new order.
            if (mResponse != null && mBooking.getId().equals(AppPreferencesManager.getString("RAZOR_PAY_GENERATED_ORDER_BOOKING_ID", this))) {
                mRazorPayOrderIDInfo = new Gson().fromJson(mResponse, OrderResponse.Data.class);
                mViewModel.doVerifyOrderIdStatus(mRazorPayOrderIDInfo.getOrder().getId(), 1005);
            } else {
                mViewModel.getOrderEntity(mBooking, mCustomerInstance.getCustomerId(), 1001);
            }


        }
    }


    /**
     * Builds checkout options from the server-made order plus a display name and prefill fields;
     * the outcome returns through onPaymentSuccess or onPaymentError.
     */
    private void startPayment(Order pOrder, String pKeyId) {
        final Checkout co = new Checkout();
        co.setKeyID(pKeyId);
        Customer mCustomerInstance = AppInstance.getAppInstance().getAppCustomerInstance(this);
        try {
            JSONObject options = pOrder.toJSON();
            options.put("name", getString(R.string.ov_cabs_pvt_ltd));
            //add below keys in JSON for Auto filling of fields(Customer No, Email)
            options.put("prefill.contact", mCustomerInstance.getMobileNumber());
            // Email prefill is added only when present and non-empty, while the contact number is
            // always put.
            if (mCustomerInstance.getEmail() != null && !mCustomerInstance.getEmail().isEmpty())
                options.put("prefill.email", mCustomerInstance.getEmail());
            // Setting the flag before open makes the resume after checkout start status polling;
            // an exception while building the options leaves the flag unchanged and only shows a
            // toast.
            isPaymentInitialiseByUser = true;
            co.open(this, options);
        } catch (Exception e) {
            Utility.showToast(this, getString(R.string.err_payment_un_successfull));


        }
    }

    /**
     * Razorpay success callback; the payment is confirmed by polling the order status instead.
     */
    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
    }

    /**
     * Razorpay error callback; shows a message for the error code.
     */

    @Override
    public void onPaymentError(int code, String response, PaymentData data) {

        // With the flag cleared, a later onResume starts no polling.
        isPaymentInitialiseByUser = false;

        switch (code) {
            case Checkout.INVALID_OPTIONS:
                //Message of response contains the field that is having invalid data.
                Utility.showToast(this, getString(R.string.err_payment_details_invalid));
                break;
            case Checkout.NETWORK_ERROR:
                Utility.showToast(this, getString(R.string.err_network_connection));
                break;
            default:
                Utility.showToast(this, getString(R.string.err_payment_un_successfull));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True after checkout returns and on any later resume while the flag stays set; each such
        // resume restarts polling with a full three minutes.
        if (isPaymentInitialiseByUser) {
            isPaymentInitialiseByUser = true;
            doCreateTimer();
        }
    }

    @Override
    protected void onDestroy() {
        // Both timers call back into this activity; cancelling them stops polling and dialog
        // updates after it is destroyed.
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (mShowRemainingTimeTimer != null)
            mShowRemainingTimeTimer.cancel();
        super.onDestroy();
    }

    /**
     * Passes the booking id to the dashboard and finishes this screen, so back does not return to
     * payment.
     */
    private void callDashboardActivity(String pOTP) {
        Intent mIntentDashboard = new Intent(this, DashboardActivity.class);

        mIntentDashboard.putExtra("CAB_BOOKING_ID", mBooking.getId());

        startActivity(mIntentDashboard);
        finish();
    }

    private void doCallVerifySignature(String paymentID, String OrderID, String Signature) {
        // Its response is handled under request id 1002.
        mViewModel.verifySignature(mBooking, paymentID, OrderID, Signature, 1002);
    }


    @Override
    public void onAPIResponseHandler(APIResponse pAPIResponse) {
        // ERROR and LOADING are not told apart by request id, only by the static flag, so both
        // dialogs follow whatever state it holds.
        switch (pAPIResponse.status) {
            case ERROR:

                // Closes whichever dialog the LOADING state opened under the same flag.
                if (isPaymentInitialiseByUser)
                    mVerifyDialog.dismiss();
                else
                    mProgressDialog.dismiss();

                Utility.showToast(this, getString(R.string.oops_message));

                break;

            case LOADING:
                // During a polling run each tick's request shows the verify dialog; otherwise the
                // plain progress dialog is shown.
                if (isPaymentInitialiseByUser)
                {
                    mVerifyDialog.show();
                    // The first LOADING of a polling run starts the visible countdown.
                    if (!mIsRemainingTimeTimerStarted) {
                        mIsRemainingTimeTimerStarted = true;
                        mShowRemainingTimeTimer.start();
                    }
                }
                else
                {
                    mProgressDialog.show();
                }

                break;
            case SUCCESS:

                // Dismissed on every success, even when the verify dialog was the one shown;
                // dismissing a dialog that isn't showing does nothing.
                mProgressDialog.dismiss();
                switch (pAPIResponse.requestID) {
                    // Order created; saving its JSON with the booking id lets a later click or
                    // poll check this order instead of creating another.
                    case 1001:

                        if (pAPIResponse.data instanceof OrderResponse.Data) {
                            OrderResponse.Data mRazorPayOrderResponse = (OrderResponse.Data) pAPIResponse.data;

                            //save the generated orderid + keyId, and the booking it is for, in SP
                            String mJson = new Gson().toJson(mRazorPayOrderResponse);
                            AppPreferencesManager.putString("RAZOR_PAY_GENERATED_ORDER_ID", mJson, this);
                            AppPreferencesManager.putString("RAZOR_PAY_GENERATED_ORDER_BOOKING_ID", mBooking.getId(), this);

                            startPayment(mRazorPayOrderResponse.getOrder(), mRazorPayOrderResponse.getKeyId());

                        } else {
                            // A String result is shown as a toast; results of any other type are
                            // ignored.
                            if (pAPIResponse.data instanceof String)
                                Utility.showToast(this, (String) pAPIResponse.data);
                        }

                        break;

                    // Signature verified; a non-null value is saved as the received OTP, and
                    // removing the saved order makes the next pay click create a new order.
                    case 1002:

                        String mOTP = (String) pAPIResponse.data;

                        if (mOTP != null) {
                            AppPreferencesManager.putString(getString(R.string.received_otp), mOTP, this);
                            AppPreferencesManager.removeSharedPrefKey(this, "RAZOR_PAY_GENERATED_ORDER_ID");
                            callDashboardActivity(mOTP);

                        }
                        else
                            Utility.showToast(this, getString(R.string.oops_message));

                        break;

                    case 1005:

                        // A status matching neither the captured nor the failed string resource
                        // breaks out here, and the next tick asks again ten seconds later.
                        if (pAPIResponse.data instanceof PaymentOrderIdVerifyBaseModel) {

                            PaymentOrderIdVerifyBaseModel mPaymentOrderIdVerifyBaseModel = (PaymentOrderIdVerifyBaseModel) pAPIResponse.data;

                            // A status other than captured or failed keeps the polling running.
                            if (mPaymentOrderIdVerifyBaseModel.getData() != null
                                    && !mPaymentOrderIdVerifyBaseModel.getData().getPaymentStatus().equalsIgnoreCase(getString(R.string.razorpay_payment_captured))
                                    && !mPaymentOrderIdVerifyBaseModel.getData().getPaymentStatus().equalsIgnoreCase(getString(R.string.razorpay_payment_failed)))
                                break;

                            // Any other status response stops the polling timer and closes the
                            // verify dialog.
                            if(countDownTimer != null)
                            {
                                countDownTimer.cancel();
                            }
                            mVerifyDialog.dismiss();

                            // A response without data reopens checkout with the order and key that
                            // doPaymentVerification loaded before asking.
                            if (mPaymentOrderIdVerifyBaseModel.getData() == null)
                                startPayment(mRazorPayOrderIDInfo.getOrder(), mRazorPayOrderIDInfo.getKeyId());


                            else if (mPaymentOrderIdVerifyBaseModel.getData().getPaymentStatus().equalsIgnoreCase(getString(R.string.razorpay_payment_captured))) {
                                isPaymentInitialiseByUser = false; //ensure that false on verify complete
                                // Payment and order ids come from the status response; this path
                                // has no signature, so null is sent.
                                doCallVerifySignature(mPaymentOrderIdVerifyBaseModel.getData().getPaymentId(), mPaymentOrderIdVerifyBaseModel.getData().getOrderId(), null);

                            } else if (mPaymentOrderIdVerifyBaseModel.getData().getPaymentStatus().equalsIgnoreCase(getString(R.string.razorpay_payment_failed)))
                                startPayment(mRazorPayOrderIDInfo.getOrder(), mRazorPayOrderIDInfo.getKeyId());

                        }

                        break;

                    // Result of the cancel request made when polling times out.
                    case 1022:

                        mVerifyDialog.dismiss();

                        // Expects the response and its common section to be present.
                        CabFareWithRateCardBaseModel mCabFareWithRateCardBaseModel = (CabFareWithRateCardBaseModel) pAPIResponse.data;
                        CabFareWithRateCardDataModel mCabFareWithRateCardDataModel = null;

                        // The first fare entry, if any, replaces the booking's fare calculation
                        // below; a null or empty list keeps the old one.
                        if (mCabFareWithRateCardBaseModel.getCabFareWithRateCardDetailsList() != null && !mCabFareWithRateCardBaseModel.getCabFareWithRateCardDetailsList().isEmpty())
                            mCabFareWithRateCardDataModel = mCabFareWithRateCardBaseModel.getCabFareWithRateCardDetailsList().get(0);

                        int mServerResponseCode = mCabFareWithRateCardBaseModel.getCommon().getResponseCode();
                        // Codes 200 and 453 both lead to the cancelled-booking path; any other
                        // code only closes the verify dialog and stays on this screen.
                        if (mServerResponseCode == 200 || mServerResponseCode == 453) {
                            Utility.showToast(this, getString(R.string.msg_booking_cancel_success));
                            AppPreferencesManager.removeSharedPrefKey(this, "CAB_BOOKING_ID");
                            AppPreferencesManager.removeSharedPrefKey(this, getString(R.string.received_otp));

                            // persist data
                            if (mCabFareWithRateCardDataModel != null)
                                mBooking.setFairCalculation(mCabFareWithRateCardDataModel.getFairCalculationData());
                            AppInstance.getAppInstance().setUserCurrentBookingData(mBooking);
                            // persist data
                            Customer mCustomerInstance = AppInstance.getAppInstance().getAppCustomerInstance(this);
                            // Clearing the customer's current booking id and saving the customer
                            // through the app instance detaches the cancelled booking from the
                            // user.
                            mCustomerInstance.setCustomerCurrentBookingId(null);
                            // persist customer information
                            AppInstance.getAppInstance().setAppCustomerInstance(mCustomerInstance, this);
                            callTripReviewActivity();

                        }

                        break;



                }


        }
    }

    private void callTripReviewActivity() {
        Intent mIntentReviewActivity = new Intent(this, ReviewYourTripActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so back from the review
        // screen cannot return here.
        mIntentReviewActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mIntentReviewActivity);
        finish();
    }


    /**
     * Keeps a reference to the countdown view so the display timer can update it; the dialog
     * cannot be cancelled by the user.
     */
    private void doCreateVerifyDialog() {
        AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(this);
        ViewGroup mViewGroup = findViewById(android.R.id.content);
        View mVerifyOrderIdView = LayoutInflater.from(this).inflate(R.layout.dialog_verify_payment, mViewGroup, false);
        timer = mVerifyOrderIdView.findViewById(R.id.timer);
        mAlertDialogBuilder.setView(mVerifyOrderIdView);
        mAlertDialogBuilder.setCancelable(false);
        mVerifyDialog = mAlertDialogBuilder.create();

        // The full window size and transparent background let the inflated layout cover the whole
        // screen.
        mVerifyDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mVerifyDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    private void doCreateTimer()
    {// polls the payment status every 10 sec for 3 min
        // Cancelling the old timers first keeps repeated resumes from leaving two polling runs
        // sending requests.
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (mShowRemainingTimeTimer != null)
            mShowRemainingTimeTimer.cancel();
        // Reset so that the first LOADING of this run starts the new display timer.
        mIsRemainingTimeTimerStarted = false;
        // Runs 180000 ms with a 10000 ms interval; each tick's doPaymentVerification finds the
        // saved order for this booking and so asks for its status.
        countDownTimer = new CountDownTimer(180000, 10000) {

            // Callback function, fired on regular interval
            public void onTick(long millisUntilFinished) {
                doPaymentVerification();
            }

            // Callback function, fired
            // when the time is up
            public void onFinish() {
                // When polling time runs out, the countdown display stops, the verify dialog
                // closes and the payment no longer counts as started (the flag outlives this
                // screen), the saved order is forgotten and the booking is cancelled with reason
                // "other".
                mShowRemainingTimeTimer.cancel();
                mVerifyDialog.dismiss();
                isPaymentInitialiseByUser = false;
                AppPreferencesManager.removeSharedPrefKey(FareDetailsAndPaymentActivity.this, "RAZOR_PAY_GENERATED_ORDER_ID");
                mViewModel.doUpdateCancelStatus("other", mBooking, 1022);
            }

        }.start();

        // Created here but not started. The first LOADING of the polling run starts it.
        mShowRemainingTimeTimer = new CountDownTimer(180000, 1000) {

            // Callback function, fired on regular interval
            public void onTick(long millisUntilFinished) {
                // Splits the remaining milliseconds into whole minutes and leftover seconds; for
                // example, 125400 ms gives 2 minutes and 125 - 120 = 5 seconds, shown as "2 min :
                // 5 sec".
                timer.setText("" + String.format("%d min : %d sec",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // Callback function, fired
            // when the time is up
            public void onFinish() {
                //nothing
            }
        };
    }

}
