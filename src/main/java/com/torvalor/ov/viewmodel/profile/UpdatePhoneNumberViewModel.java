/*
 * Drives a two-step phone number change in which one input field, button label and hint are reused
 * for both the number and the one-time code. doSendOTPForMobileUpdate asks the repository to send
 * a code to the number. doOTPVerificationAndUpdateMobileNumber then submits that code along with
 * the number. Each step reports loading first and then success or error through
 * apiResponseMutableLiveData, tagged with the caller's request code so the view can tell the two
 * steps apart.
 */
package com.torvalor.ov.viewmodel.profile;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.viewmodel.login.repository.LoginRepository;

public class UpdatePhoneNumberViewModel extends ViewModel implements APIResponseListener {
    private MutableLiveData<String> livePhoneNo;
    private MutableLiveData<String> liveOTP;

    public ObservableInt progressBar;
    /**
     * This one field holds either the phone number or the code, depending on which step the screen
     * is on; phoneError starts as null.
     */
    public ObservableField<String> phoneNoOrOtp;
    public ObservableField<String> btnName;
    public ObservableField<String> hint;
    public ObservableField<String> phoneError;
    public MutableLiveData<APIResponse> apiResponseMutableLiveData;

    private LoginRepository loginRepository;
    private static final String TAG = "UpdatePhoneNumberViewModel";

    /**
     * The button label and hint are only initial values; the view can set them again when it moves
     * from the number step to the code step.
     */
    public void init( String btnName, String hint) {
        apiResponseMutableLiveData = new MutableLiveData<>();
        loginRepository = new LoginRepository();
        livePhoneNo = new MutableLiveData<>();
        liveOTP = new MutableLiveData<>();
        progressBar = new ObservableInt(View.GONE);
        phoneNoOrOtp = new ObservableField<>();
        this.btnName = new ObservableField<>(btnName);
        this.hint = new ObservableField<>(hint);
        phoneError = new ObservableField<>();
    }

    public void doSendOTPForMobileUpdate(String userId, String phoneNumber, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestCode));
        // The country prefix is added here, so callers pass the bare number: "1234567890" is sent
        // as "+911234567890".
        loginRepository.doSendOTPForMobileUpdate(userId, "+91" + phoneNumber, this, requestCode);

    }

    public void doOTPVerificationAndUpdateMobileNumber(String userId, String phoneNumber, String verificationCode, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestCode));
        // No prefix is added on this path, so the number reaches the repository exactly as the
        // caller passed it.
        loginRepository.doOTPVerificationAndUpdateMobileNumber(userId, phoneNumber, verificationCode, this, requestCode);

    }

    public MutableLiveData<String> getLivePhoneNo() {
        return livePhoneNo;
    }

    public MutableLiveData<String> getLiveOTP() {
        return liveOTP;
    }

    @Override
    public void onSuccess(Object object, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.success(object, requestCode));
    }

    @Override
    public void onFailure(Throwable throwable, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.error(throwable, requestCode));
    }
}
