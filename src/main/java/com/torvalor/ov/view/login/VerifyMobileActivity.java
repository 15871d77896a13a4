/*
 * Drives sign-in by one-time code: on creation it reads the phone number and device id from the
 * launching intent, asks the view model to send a code (request 1002) and routes every LiveData
 * response through onAPIResponseHandler. A successful send stores the returned code id in mOtpId,
 * starts the SMS Retriever and, once that starts, a 30-second countdown before the resend controls
 * come back. OTPReceiver can fill in and verify a code on its own, and the submit button verifies
 * a typed one (request 1003). A verified user with no customer record goes to registration, while
 * an existing customer is saved and, unless blocked, opened on the dashboard.
 */
package com.torvalor.ov.view.login;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.torvalor.ov.R;
import com.torvalor.ov.app_service.receivers.OTPReceiver;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.interfaces.CustomDialogConfirmationInterfaces;
import com.torvalor.ov.common.interfaces.OtpReceivedInterface;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.OVMessageBottomSheet;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ActivityVerifyMobileBinding;
import com.torvalor.ov.model.common.pojo.Common;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.model.login.pojo.OTPVerificationResponse;
import com.torvalor.ov.view.home.DashboardActivity;
import com.torvalor.ov.viewmodel.login.LoginViewModel;

/**
 * A screen will help to verifies and sign in/Sign up users mobile number
 */
public class VerifyMobileActivity extends AppCompatActivity implements APIResponseHandler, OtpReceivedInterface {

    /**
     * 30 * 1000 = 30000 ms, the length of the countdown shown on txtResend before any resend
     * control is enabled again.
     */
    private static final int RESEND_OTP_TIME_IN_MILLISECOND = 30 * 1_000;
    private static final String TAG = VerifyMobileActivity.class.getSimpleName();
    private LoginViewModel mViewModel;
    private String mPhoneNo;
    private String mDeviceId;
    private AlertDialog mProgressDialog;
    private ActivityVerifyMobileBinding mActivityVerifyMobileBinding;
    private Customer appCustomerInstance = null;
    private String mOtpId = null;
    private String mAuthorizedUid;
    private OTPReceiver mOTPReceiver;
    /**
     * Scratch values written on each countdown tick; with timeBuff at its default 0, updateTime
     * equals the milliseconds still remaining.
     */
    long millisecondTime, timeBuff, updateTime = 0L;
    int seconds, minutes, milliSeconds;
    /**
     * elapsedRealtime of the last accepted submit click, used for a 1-second debounce.
     */
    private long mLastClickTime = 0;
    /**
     * Read in the countdown's onFinish. sendVerificationCode sets it true and a txtResend resend
     * sets it false; true re-enables the single resend text, false swaps in the SMS/voice resend
     * container.
     */
    private boolean isVisibleResendButton = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setupBinding();

        // mOTPReceiver is created inside setupBinding, so setupBinding must run before this call
        // and before the registration below.
        mOTPReceiver.setOnOtpListeners(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        // Registered on the application context, so onDestroy must unregister on that same
        // context.
        getApplicationContext().registerReceiver(mOTPReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        getApplicationContext().unregisterReceiver(mOTPReceiver);
        super.onDestroy();
    }

    /**
     * Setup binding for the particular views.
     */
    private void setupBinding() {

        mOTPReceiver = new OTPReceiver();

        mActivityVerifyMobileBinding = DataBindingUtil.setContentView(this, R.layout.activity_verify_mobile);

        // The view model is scoped to this activity, so every send, resend and verify request
        // posts to the same apiResponseMutableLiveData.
        mViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);

        Intent intent = getIntent();
        // These extra keys are forwarded unchanged to RegisterActivity in callRegisterActivity.
        mDeviceId = intent.getStringExtra("KEY_DEVICE_ID");
        mPhoneNo = intent.getStringExtra("mobileNumber");
        mViewModel.init();

        mActivityVerifyMobileBinding.setViewModel(mViewModel);

        mActivityVerifyMobileBinding.textMessagePlusMobile.setText(getString(R.string.text_please_enter_the_code_sent_to) + " " + mPhoneNo);

        //Create object of LoadingProgressBarDialog class to display progress bar
        mProgressDialog = new LoadingProgressBarDialog.Builder().setContext(this).setMessage(getString(R.string.please_wait)).build();

        // Every response for requests 1001, 1002 and 1003 arrives here while the activity is at
        // least started.
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });

        // The first code is requested as soon as the screen is built; with no network nothing is
        // sent and mOtpId stays null.
        sendVerificationCode(mPhoneNo);


        mActivityVerifyMobileBinding.txtResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Resends reuse the stored code id; without network or without an id it falls back
                // to a full send, which itself does nothing offline.
                if (Utility.isNetworkAvailable(VerifyMobileActivity.this) && mOtpId != null) {
                    isVisibleResendButton = false;
                    mViewModel.doReSendOtp(mOtpId, "Text", 1002);
                } else {
                    sendVerificationCode(mPhoneNo);
                }
            }
        });

        mActivityVerifyMobileBinding.resendOtpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Utility.isNetworkAvailable(VerifyMobileActivity.this) && mOtpId != null) {
                    // Same fallback as txtResend, but it leaves isVisibleResendButton as it is.
                    mViewModel.doReSendOtp(mOtpId, "Text", 1002);
                } else {
                    sendVerificationCode(mPhoneNo);
                }
            }
        });

        mActivityVerifyMobileBinding.resendOtpVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Utility.isNetworkAvailable(VerifyMobileActivity.this) && mOtpId != null) {
                    // Asks for the code again by voice instead of text, using the same request id,
                    // so the response takes the same 1002 path.
                    mViewModel.doReSendOtp(mOtpId, "Voice", 1002);
                } else {
                    sendVerificationCode(mPhoneNo);
                }
            }
        });


    }

    /**
     * Requests an OTP for the given mobile number when the network is available
     *
     * @param phoneNo mobile number the OTP is sent to
     */
    private void sendVerificationCode(String phoneNo) {

        if (Utility.isNetworkAvailable(this)) {
            mViewModel.doSendOtp(phoneNo, 1002);
            // Set only when a request was actually issued, so the next countdown finish shows the
            // single resend text.
            isVisibleResendButton = true;
        }
    }


    /**
     * This event trigger when submit button click
     *
     * @param view as a clickable view of button
     */
    public void onSubmitOTPButtonClick(View view) {
        // Preventing multiple clicks, using threshold of 1 second

        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            // A second tap within 1000 ms of the last accepted one is ignored.
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();


        // The typed code is stored in the view model's registration data and read back, so
        // validation checks the stored value.
        mViewModel.getCustomerRegistrationData().setOTP(mActivityVerifyMobileBinding.inputVerificationCode.getText().toString());

        String otp = mViewModel.getCustomerRegistrationData().getOTP();

        if (otp == null || otp.isEmpty()) {
            Utility.showToast(view.getContext(), getString(R.string.err_empty_otp));
            return;
        } else if (otp.length() != 6) {
            Utility.showToast(view.getContext(), getString(R.string.err_valid_otp));
            return;
        }

        // Without a stored code id no verification request is sent and a generic error toast is
        // shown.
        if (mOtpId != null)
            mViewModel.doOTPVerification(mOtpId, otp, mDeviceId, 1003);
        else
            Utility.showToast(view.getContext(), getString(R.string.oops_message));

    }


    @Override
    public void onOtpReceived(String otp) {
        // Shows the received code in the field, then verifies it at once, skipping the debounce
        // and length checks of the submit path.
        mActivityVerifyMobileBinding.inputVerificationCode.setText(otp);
        mViewModel.doOTPVerification(mOtpId, otp, mDeviceId, 1003);
    }

    @Override
    public void onOtpTimeout() {

    }

    /**
     * This method will handle the all the API response including loading, Success, Error
     *
     * @param apiResponse to get the response of the current API such as status, data etc..
     */
    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        // LOADING shows the progress dialog; SUCCESS and ERROR both dismiss it before branching on
        // requestID.
        switch (apiResponse.status) {

            case LOADING:
                mProgressDialog.show();
                break;

            case SUCCESS:

                mProgressDialog.dismiss();

                switch (apiResponse.requestID) {

                    case 1002:

                        // A send or resend succeeds with either a Common object, which leads to
                        // the update dialog, or the new code id as a String.
                        if (apiResponse.data instanceof Common) {
                            doShowAppUpdateDialog();
                        } else {
                            // Each successful send restarts the SMS listener and countdown and
                            // replaces mOtpId, so later resends and verification use the newest
                            // id.
                            startSMSListener();
                            mOtpId = (String) apiResponse.data;
                        }
                        break;

                    case 1003:
                        //Verification successful
                        OTPVerificationResponse otpVerificationResponse = (OTPVerificationResponse) apiResponse.data;

                        // The uid is kept so a new user can be handed to RegisterActivity.
                        mAuthorizedUid = otpVerificationResponse.getData().getUid();
                        appCustomerInstance = otpVerificationResponse.getData().getCustomer();

                        /* Here we check the customer exist or not
                         * if no then Register Activity is called
                         * if yes then Dashboard Activity is called */
                        if (appCustomerInstance == null) {
                            // No customer record means the verified number has not registered yet.
                            callRegisterActivity();
                        } else {
                            // The customer is stored in AppInstance first because callMainActivity
                            // reads the booking id back from there.
                            AppInstance.getAppInstance().setAppCustomerInstance(otpVerificationResponse.getData().getCustomer(), this);
                            AppPreferencesManager.putString("AUTHORIZED_USER_FIREBASE_ID", appCustomerInstance.getCustomerId(), this);
                            AppPreferencesManager.putBoolean("IS_UPDATE_TOKEN_DEVICE_ID_SERVICE_CALLED", false, this);
                            // The refer-by code is cleared only for existing customers; a new user
                            // going to registration keeps it.
                            AppPreferencesManager.removeSharedPrefKey(this, "KEY_REFER_BY_CODE");
                            callMainActivity();
                        }
                        break;
                    default:
                        break;
                }
                break;

            case ERROR:

                mProgressDialog.dismiss();

                switch (apiResponse.requestID) {
                    // Request 1001 is not issued in this class; its failure only shows a toast.
                    case 1001:
                        Utility.showToast(this, getString(R.string.err_firestore_call_failure));
                        break;

                    case 1002:
                        // A failed send hides the SMS/voice container and shows an enabled resend
                        // text so the user can retry straight away.
                        mActivityVerifyMobileBinding.resendOTPBySMSCALLContainer.setVisibility(View.GONE);
                        mActivityVerifyMobileBinding.txtResend.setVisibility(View.VISIBLE);
                        mActivityVerifyMobileBinding.txtResend.setEnabled(true);
                        mActivityVerifyMobileBinding.txtResend.setText(getString(R.string.txt_resend));

                        // Falls back to a generic resend message when the response carries no
                        // error.
                        Utility.showToast(this, apiResponse.error != null ? apiResponse.error.getMessage() : getString(R.string.err_otp_resend_msg));
                        break;

                    case 1003:
                        // Shows the server's message for a failed verification and leaves the
                        // screen as it is.
                        Utility.showToast(this, apiResponse.error.getMessage());
                        break;
                    default:
                        break;
                }


                break;
            default:
                break;

        }
    }

    /**
     * The countdown starts only after the retriever starts; on failure nothing happens, so no
     * timer runs and the resend controls stay as they were.
     */
    public void startSMSListener() {
        Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                startTimer();
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    /**
     * This method call customer instance is null
     */
    private void callRegisterActivity() {
        Intent intent = new Intent(this, RegisterActivity.class);
        // Clearing the task keeps the back button from returning to this verification screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("mobileNumber", mPhoneNo);
        intent.putExtra("AUTHORIZED_USER_FIREBASE_ID", mAuthorizedUid);
        intent.putExtra("KEY_DEVICE_ID", mDeviceId);
        startActivity(intent);
    }

    /**
     * This method will call if customer instance is not Null
     */
    private void callMainActivity() {

        /* Blocked users are not allowed into the application,
         * otherwise the Dashboard is opened */

        if (!appCustomerInstance.getIsBlocked()) {
            Intent intent = new Intent(this, DashboardActivity.class);
            String bookingId = AppInstance.getAppInstance().getAppCustomerInstance(this).getCustomerCurrentBookingId();
            // The current booking id is both saved to preferences and passed as an extra to the
            // dashboard.
            AppPreferencesManager.putString("CAB_BOOKING_ID", bookingId, this);
            intent.putExtra("CAB_BOOKING_ID", bookingId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else
            Utility.showToast(this, getString(R.string.user_blocked));

    }

    private void startTimer() {

        //Resend Code
        final long millisInFuture = RESEND_OTP_TIME_IN_MILLISECOND;
        final long countDownInterval = 1_000L;
        // txtResend is shown but disabled while the countdown runs.
        final boolean isEnabled = false;

        mActivityVerifyMobileBinding.txtResend.setVisibility(View.VISIBLE);
        mActivityVerifyMobileBinding.resendOTPBySMSCALLContainer.setVisibility(View.GONE);
        mActivityVerifyMobileBinding.txtResend.setEnabled(isEnabled);
        new CountDownTimer(millisInFuture, countDownInterval) {
            public void onTick(long millisUntilFinished) {

                {
                    millisecondTime = millisUntilFinished;

                    updateTime = timeBuff + millisecondTime;
                    // Example: 25400 ms left gives seconds 25, minutes 0 and the text "00:25"; the
                    // leading "0" assumes minutes stays below 10, which holds for 30 seconds.
                    seconds = (int) (updateTime / 1000);
                    minutes = seconds / 60;
                    seconds = seconds % 60;

                    // milliSeconds is computed but not shown in the text.
                    milliSeconds = (int) (updateTime % 1000);

                    mActivityVerifyMobileBinding.txtResend.setText("0" + minutes + ":"
                            + String.format("%02d", seconds));
                }
            }

            public void onFinish() {
                // After a fresh send the single resend text is re-enabled; after a txtResend
                // resend the SMS and voice options replace it.
                if (isVisibleResendButton) {
                    mActivityVerifyMobileBinding.txtResend.setEnabled(true);
                    mActivityVerifyMobileBinding.txtResend.setText(getString(R.string.txt_resend));
                } else {
                    mActivityVerifyMobileBinding.resendOTPBySMSCALLContainer.setVisibility(View.VISIBLE);
                    mActivityVerifyMobileBinding.txtResend.setVisibility(View.GONE);
                }
            }
        }.start();
    }

    public void doShowAppUpdateDialog() {


        //Check App Version Code For Force Upgrade
        if (AppInstance.getAppInstance().getAppSetting().getAppCurrentVersionCode() > 46) {
            //Display App Update Dialog As Version Is Not Latest
            final OVMessageBottomSheet ovMessageBottomSheet = OVMessageBottomSheet.newInstance(new CustomDialogConfirmationInterfaces() {
                @Override
                public void callConfirmationDialogPositive() {
                    // Opens this app's own store listing, identified by its package name.
                    final String appPackageName = getPackageName();
                    try {
                        // The market: URI needs an app that handles it; when none is installed,
                        // the web URL from resources is opened instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException exception) {
                        //If Play Store Is Not Installed Then Open Given URL
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.google_play_app_url))));
                    }
                }

                // Declining the update does nothing further.
                @Override
                public void callConfirmationDialogNegative() {
                }
            }, getString(R.string.app_name), getString(R.string.msg_build_updation), getString(R.string.btn_update), "", false, false, false);
            ovMessageBottomSheet.show(getSupportFragmentManager(), ovMessageBottomSheet.getTag());
        }
    }
}
