/*
 * Changes the user's phone number in two steps inside one bottom sheet, with the current step held
 * as the ViewModel's button label. In the update step the typed number is trimmed, validated and
 * sent with the customer id as request 1002. A true reply stores the OTP id, swaps the animations,
 * starts the SMS Retriever and switches the field and button to the verify step. The code is then
 * sent as request 1003, either from the verify button or straight from OTPReceiver through
 * onOtpReceived. A true 1003 reply writes the number into the cached customer and closes the
 * sheet.
 */
package com.torvalor.ov.view.profile;

import android.content.IntentFilter;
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
import com.facebook.FacebookSdk;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvalor.ov.R;
import com.torvalor.ov.app_service.receivers.OTPReceiver;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.interfaces.OtpReceivedInterface;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ActivityUpdatePhoneNumberBinding;
import com.torvalor.ov.model.common.pojo.Common;
import com.torvalor.ov.model.login.pojo.OTPSendResponse;
import com.torvalor.ov.viewmodel.profile.UpdatePhoneNumberViewModel;

public class BottomSheetUpdatePhoneNumber extends BottomSheetDialogFragment implements APIResponseHandler, OtpReceivedInterface {

    private static final String TAG = "BottomSheetUpdatePhoneNumber";

    UpdatePhoneNumberViewModel mViewModel;
    ActivityUpdatePhoneNumberBinding mActivityUpdatePhoneNumberBinding;
    /**
     * Read from the cached customer in setupBinding and sent with both requests.
     */
    private String mCustomerId;
    /**
     * The trimmed number from the update step; it is kept because the input field later holds the
     * OTP, and it is what gets stored after verification.
     */
    private String mPhoneNo;
    /**
     * Set from the 1002 reply; the verify button refuses to send while it is null.
     */
    private String mOtpId;
    private OTPReceiver mOTPReceiver;
    /**
     * Shown on every LOADING response and dismissed on SUCCESS or ERROR.
     */
    private AlertDialog mProgressDialog;

    public static BottomSheetUpdatePhoneNumber newInstance() {
        return new BottomSheetUpdatePhoneNumber();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mActivityUpdatePhoneNumberBinding = DataBindingUtil.inflate(inflater, R.layout.activity_update_phone_number, container, false);
        View view = mActivityUpdatePhoneNumberBinding.getRoot();
        // setupBinding creates mOTPReceiver, so it must run before the listener is set on it.
        setupBinding();
        mOTPReceiver.setOnOtpListeners(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");

        // Registered on the application context with SmsRetriever.SEND_PERMISSION, so only
        // broadcasts from senders holding that permission reach the receiver.
        FacebookSdk.getApplicationContext().registerReceiver(mOTPReceiver, filter, SmsRetriever.SEND_PERMISSION, null);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView; each view creation makes and registers a
        // new receiver, and this removes it.
        FacebookSdk.getApplicationContext().unregisterReceiver(mOTPReceiver);
        super.onDestroyView();
    }

    private void setupBinding() {
        mActivityUpdatePhoneNumberBinding.updateNumberAnimationView.setVisibility(View.VISIBLE);
        mOTPReceiver = new OTPReceiver();
        mCustomerId = AppInstance.getAppInstance().getAppCustomerInstance(getContext()).getCustomerId();
        mViewModel = ViewModelProviders.of(this).get(UpdatePhoneNumberViewModel.class);
        // The click handler tells the two steps apart by comparing btnName with the update and
        // verify label strings.
        mViewModel.init(getString(R.string.btn_update), getString(R.string.hint_phone_no));
        mActivityUpdatePhoneNumberBinding.setViewModel(mViewModel);
        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(getActivity())
                .setMessage(getString(R.string.please_wait))
                .build();

        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });
        onSubmitButtonClick();
    }
    private void onSubmitButtonClick() {
        mActivityUpdatePhoneNumberBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the label matches neither update nor verify, a click does nothing.
                if (getString(R.string.btn_update).equals(mViewModel.btnName.get())) {
                    mPhoneNo = mViewModel.phoneNoOrOtp.get();
                    if (mPhoneNo != null && !mPhoneNo.isEmpty()) {
                        // The trimmed number is validated, sent and later stored.
                        if (Utility.checkContactNo(mPhoneNo.trim())) {
                            if (mPhoneNo != null) {
                                mPhoneNo = mPhoneNo.trim();
                                mViewModel.doSendOTPForMobileUpdate(mCustomerId, mPhoneNo, 1002);
                            }
                        } else {
                            Utility.showToast(v.getContext(), getString(R.string.err_valid_mobile_no));
                        }
                    } else {
                        Utility.showToast(v.getContext(), getString(R.string.err_empty_mobile_no));
                    }

                } else if (getString(R.string.btn_verify).equals(mViewModel.btnName.get())) {
                    String Otp = mViewModel.phoneNoOrOtp.get().trim();
                    if (Otp != null && !Otp.isEmpty()) {
                        // Example: a five-digit code, or any code entered before a 1002 reply
                        // supplied an OTP id, shows the invalid-OTP toast.
                        if (Otp.length() == 6 && mOtpId != null) {
                            mViewModel.doOTPVerificationAndUpdateMobileNumber(mCustomerId, mOtpId, Otp, 1003);
                        } else {
                            Utility.showToast(v.getContext(), getString(R.string.err_valid_otp));
                        }
                    } else {
                        Utility.showToast(v.getContext(), getString(R.string.err_empty_otp));
                    }
                }
            }
        });
    }

    @Override
    public void onOtpReceived(String otp) {
        // The code is shown in the field and verified at once, without waiting for the verify
        // button.
        mViewModel.phoneNoOrOtp.set(otp);
        mViewModel.doOTPVerificationAndUpdateMobileNumber(mCustomerId, mOtpId, otp, 1003);
    }

    /**
     * A timeout is ignored; the user can still type the code and press verify.
     */
    @Override
    public void onOtpTimeout() {

    }

    @Override
    public void onAPIResponseHandler(APIResponse response) {
        switch (response.status) {
            case LOADING:
                mProgressDialog.show();
                break;

            case SUCCESS:
                mProgressDialog.dismiss();
                switch (response.requestID) {
                    case 1002:
                        OTPSendResponse data = (OTPSendResponse) response.data;
                        // A false status shows the server message and leaves the sheet in the
                        // update step.
                        if (data.getCommon().getStatus()) {
                            mActivityUpdatePhoneNumberBinding.updateNumberAnimationView.setVisibility(View.GONE);
                            mActivityUpdatePhoneNumberBinding.updateOtpAnimationView.setVisibility(View.VISIBLE);
                            // The retriever is started only once an OTP has been sent
                            // successfully.
                            startSMSListener();
                            mOtpId = data.getData().getOtpId();
                            mViewModel.hint.set(getString(R.string.hint_enter_otp));
                            mViewModel.btnName.set(getString(R.string.btn_verify));
                            // Cleared so the phone number is not left in the field that now takes
                            // the OTP.
                            mViewModel.phoneNoOrOtp.set("");
                        } else {
                            Utility.showToast(getContext(), data.getCommon().getMessage());
                        }
                        break;
                    case 1003:
                        Common dataCommon = (Common) response.data;
                        if (dataCommon.getStatus()) {
                            Utility.showToast(getActivity(), dataCommon.getMessage());
                            // mPhoneNo, not the field, is stored, since the field now holds the
                            // code.
                            AppInstance.getAppInstance().getAppCustomerInstance(getContext()).setMobileNumber(mPhoneNo);
                            dismiss();

                        } else {
                            Utility.showToast(getActivity(), dataCommon.getMessage());
                        }
                        break;
                    // A 1001 success switches to the verify labels and asks for an OTP for the
                    // stored number, provided one has been entered.
                    case 1001:
                        if (mPhoneNo != null) {
                            mViewModel.hint.set(getString(R.string.hint_enter_otp));
                            mViewModel.btnName.set(getString(R.string.btn_verify));
                            mViewModel.phoneNoOrOtp.set("");
                            mViewModel.doSendOTPForMobileUpdate(mCustomerId, mPhoneNo, 1002);
                        }
                        break;
                }
                break;
            case ERROR:
                mProgressDialog.dismiss();
                // Errors for 1002 have no branch here, so only the dialog is dismissed; a 1001
                // error sets phoneError to the number-already-in-use message.
                switch (response.requestID) {
                    case 1003:
                        Utility.showToast(getContext(), getString(R.string.err_firestore_call_failure));
                        break;
                    case 1001:

                        mViewModel.phoneError.set(getString(R.string.err_phone_number_already_in_use));
                        break;
                }
                break;
        }
    }

    private void startSMSListener() {

        SmsRetrieverClient client = SmsRetriever.getClient(getContext());

        // Starts SmsRetriever; a matching SMS message is delivered via a broadcast
        // intent with action SmsRetriever#SMS_RETRIEVED_ACTION.
        Task<Void> task = client.startSmsRetriever();

        // Both listeners are empty; if the retriever fails to start, the verify button remains the
        // way to submit the code.
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Successfully started retriever, expect broadcast intent
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Failed to start retriever
            }
        });
    }
}
