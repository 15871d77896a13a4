/*
 * Drives the login screens. Each public action publishes a loading APIResponse, then delegates to
 * LoginRepository with this ViewModel as the listener. The repository's success or failure arrives
 * on the same LiveData, tagged with the caller's request id, so observers can tell the actions
 * apart. Registration sends a Customer held here, which the UI fills in before calling
 * doCustomerRegistration.
 */
package com.torvalor.ov.viewmodel.login;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.viewmodel.login.repository.LoginRepository;

public class LoginViewModel extends ViewModel implements APIResponseListener {
    private LoginRepository loginRepository;
    /**
     * Returned by reference from getCustomerRegistrationData, so the values the UI sets on it are
     * exactly what doCustomerRegistration sends.
     */
    private Customer customerRegistrationData;
    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    /**
     * Call this once before any other method, because every field is null until then.
     */
    public void init() {
        customerRegistrationData = new Customer();
        apiResponseMutableLiveData = new MutableLiveData<>();
        loginRepository = new LoginRepository();
    }

    public Customer getCustomerRegistrationData() {
        return customerRegistrationData;
    }

    public void doSendOtp(String phoneNo, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        loginRepository.doSendOtp(phoneNo, this, requestID);
    }

    public void doReSendOtp(String otpId, String retryType, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        loginRepository.doReSendOtp(otpId, retryType, this, requestID);
    }

    public void doOTPVerification(String otpId, String otp,String deviceId, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        loginRepository.doOTPVerification(otpId, otp,deviceId, this, requestID);
    }

    public void doCustomerRegistration( Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        loginRepository.doCustomerRegistration( customerRegistrationData, this, requestID);

    }

    public void deleteUserAccount(String userId, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        loginRepository.deleteUserAccount(userId, this,requestID);
    }

    @Override
    public void onSuccess(Object data, Integer requestID) {
        // Unlike postValue, setValue must run on the main thread, so this depends on repository
        // callbacks arriving there. The data type varies by action, for example an otp id String
        // or an OTPVerificationResponse.
        apiResponseMutableLiveData.setValue(APIResponse.success(data, requestID));
    }

    @Override
    public void onFailure(Throwable e, Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.error( e, requestID));
    }
}
