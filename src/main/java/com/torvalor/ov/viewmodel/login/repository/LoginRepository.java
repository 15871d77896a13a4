/*
 * Wraps the customer login and account endpoints. Each method builds a JSON body, enqueues a
 * Retrofit call, and turns the reply into a single onSuccess or onFailure on the given listener,
 * echoing the request id. OTP verification has two stages: a successful server check yields a
 * custom token, which signInWithCustomToken exchanges with Firebase Auth before the listener hears
 * success. Methods differ in what counts as success (some check the status flag, others only that
 * a body exists) and in what they pass to onSuccess, so callers must know which method produced a
 * result.
 */
package com.torvalor.ov.viewmodel.login.repository;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppConstants;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.network.RetrofitClient;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.common.pojo.CommonResponse;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.model.firebase.pojo.CustomerResponse;
import com.torvalor.ov.model.login.api.ILoginServices;
import com.torvalor.ov.model.login.pojo.OTPSendResponse;
import com.torvalor.ov.model.login.pojo.OTPVerificationResponse;
import com.torvalor.ov.view.application.OVApplication;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginRepository {

    private static final String TAG = LoginRepository.class.getSimpleName();

    /**
     * In the code here, the Firebase Auth instance is used only by signInWithCustomToken, to sign
     * in with the token returned by OTP verification.
     */
    private final FirebaseAuth mAuth;
    private final FirebaseFirestore mDatabaseRef;

    public LoginRepository() {
        mAuth = FirebaseAuth.getInstance();
        mDatabaseRef = FirebaseFirestore.getInstance();
    }

    /**
     * Starts phone login by asking the server to text an OTP. The listener receives either the
     * Common block or an otp id String.
     */
    public void doSendOtp(String phoneNo, APIResponseListener apiResponseListener, Integer requestID){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("phoneNo", phoneNo);
        jsonObject.addProperty("userType", "Customer");
        jsonObject.addProperty("retryType", "Text");
        jsonObject.addProperty("currentVersionCode", 46);
        // If getAppSetting() returns null, this line throws a NullPointerException before any
        // request is enqueued, so the app setting must be loaded first.
        jsonObject.addProperty("currentAppSettingVersionCode", AppInstance.getAppInstance().getAppSetting().getAppCurrentVersionCode());
        RetrofitClient
                .getInstance()
                .getLoginServices()
                .doSendOtp(jsonObject)
                .enqueue(new Callback<OTPSendResponse>() {
                    @Override
                    public void onResponse(Call<OTPSendResponse> call, Response<OTPSendResponse> response) {
                        // Retrofit returns a null body for non-2xx replies, so server errors fall
                        // into the else branch below.
                        OTPSendResponse otpSendResponse = response.body();
                        // A missing body or a false status both become a message-less Exception.
                        // getCommon() is assumed non-null whenever a body exists.
                        if (otpSendResponse != null && otpSendResponse.getCommon().getStatus()) {
                            // A response code of 204 reports the Common block itself instead of an
                            // otp id. For example, a status-true reply with code 204 reaches
                            // onSuccess as a Common object, while any other code, such as 200,
                            // reaches it as the otp id String.
                            if (otpSendResponse.getCommon().getResponseCode() == 204) {
                                apiResponseListener.onSuccess(otpSendResponse.getCommon(), requestID);
                            }
                            else {
                                String otpId = otpSendResponse.getData().getOtpId();
                                apiResponseListener.onSuccess(otpId, requestID);
                            }
                        } else {
                            apiResponseListener.onFailure(new Exception(), requestID);

                        }

                    }

                    @Override
                    public void onFailure(Call<OTPSendResponse> call, Throwable t) {
                        apiResponseListener.onFailure(t, requestID);

                    }
                });
    }

    /**
     * Asks the server to resend an OTP for an existing otpId using the given retryType, whereas
     * doSendOtp always uses Text. On success, the otp id from this reply is passed on as a String.
     */
    public void doReSendOtp(String otpId, String retryType, APIResponseListener apiResponseListener, Integer requestID) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("otpId", otpId);
        jsonObject.addProperty("userType", "Customer");
        jsonObject.addProperty("retryType", retryType);
        RetrofitClient
                .getInstance()
                .getLoginServices()
                .doReSendOtp(jsonObject)
                .enqueue(new Callback<OTPSendResponse>() {
                    @Override
                    public void onResponse(Call<OTPSendResponse> call, Response<OTPSendResponse> response) {
                        OTPSendResponse otpSendResponse = response.body();
                        // Same rule as doSendOtp: no body or a false status fails with a
                        // message-less Exception, and getData() is assumed non-null when status is
                        // true.
                        if (otpSendResponse != null && otpSendResponse.getCommon().getStatus()) {

                            String newOtpId = otpSendResponse.getData().getOtpId();
                            apiResponseListener.onSuccess(newOtpId, requestID);
                        } else {
                            apiResponseListener.onFailure(new Exception(), requestID);

                        }
                    }

                    @Override
                    public void onFailure(Call<OTPSendResponse> call, Throwable t) {
                        apiResponseListener.onFailure(t, requestID);

                    }
                });
    }

    /**
     * Checks the entered OTP with the server. If the reply is valid and has data, it signs in to
     * Firebase with the returned custom token, and success is reported only after that sign-in
     * completes.
     */
    public void doOTPVerification(String otpId, String otp, String deviceId, APIResponseListener apiResponseListener, Integer requestID) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("otpId", otpId);
        jsonObject.addProperty("otp", otp);
        jsonObject.addProperty("appType", "Customer");
        jsonObject.addProperty("deviceId", deviceId);
        RetrofitClient
                .getInstance()
                .getLoginServices()
                .doVerifyOtp(jsonObject)
                .enqueue(new Callback<OTPVerificationResponse>() {
                    @Override
                    public void onResponse(Call<OTPVerificationResponse> call, Response<OTPVerificationResponse> response) {
                        OTPVerificationResponse otpVerificationResponse = response.body();
                        // There are four outcomes: status true with data goes on to Firebase
                        // sign-in; status true without data fails with the server message; status
                        // false also fails with the server message; and no body fails with a
                        // message-less Exception.
                        if (otpVerificationResponse != null && otpVerificationResponse.getCommon().getStatus()) {
                            if (otpVerificationResponse.getData() != null) {
                                String customToken = otpVerificationResponse.getData().getCustomToken();
                                signInWithCustomToken(customToken, otpVerificationResponse, apiResponseListener, requestID);
                            } else {
                                apiResponseListener.onFailure(new Exception(otpVerificationResponse.getCommon().getMessage()), requestID);
                            }
                        } else if (otpVerificationResponse != null) {
                            apiResponseListener.onFailure(new Exception(otpVerificationResponse.getCommon().getMessage()), requestID);
                        } else {
                            apiResponseListener.onFailure(new Exception(), requestID);
                        }
                    }

                    @Override
                    public void onFailure(Call<OTPVerificationResponse> call, Throwable t) {
                        // The original Throwable is dropped and replaced by an Exception carrying
                        // a localized string from the app resources, so callers see one fixed
                        // message for every transport failure.
                        apiResponseListener.onFailure(new Exception(OVApplication.getInstance()
                                .getApplicationContext()
                                .getString(R.string.err_firestore_call_failure)), requestID);

                    }
                });

    }

    /**
     * Exchanges the custom token with Firebase Auth. On success the listener receives the
     * OTPVerificationResponse passed in, not the AuthResult; on failure it receives the Task's
     * exception.
     */
    public void signInWithCustomToken(String customToken, OTPVerificationResponse otpVerificationResponse, APIResponseListener apiResponseListener, Integer requestID) {

        mAuth.signInWithCustomToken(customToken)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        // Task listeners added without an executor run on the main thread, so both
                        // listener calls below happen there.
                        if (task.isSuccessful()) {
                            mAuth.getCurrentUser();
                            apiResponseListener.onSuccess(otpVerificationResponse, requestID);

                        } else {
                            apiResponseListener.onFailure(task.getException(), requestID);
                        }
                    }
                });
    }

    /**
     * Gson turns the map into a JSON object whose fields are the map's keys, and that object
     * becomes the profile update body.
     */
    public void doUpdateUserdata(HashMap<String, Object> customerDataMap, APIResponseListener apiResponseListener, Integer requestID) {
        Gson gson = new Gson();
        JsonObject jsonObjectCustomerData = gson.toJsonTree(customerDataMap)
                .getAsJsonObject();

        // Sent through the profile update service, not the login service that the OTP methods use.
        RetrofitClient.getInstance().getUpdateProfileService().doUpdateProfile(jsonObjectCustomerData)
                .enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        CommonResponse commonResponse = response.body();
                        // Any non-null body counts as success regardless of its status flag, so
                        // the listener must inspect the CommonResponse itself.
                        if (commonResponse != null) {
                            apiResponseListener.onSuccess(commonResponse, requestID);
                        }
                        else {
                            apiResponseListener.onFailure(new Exception(), requestID);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                            apiResponseListener.onFailure(t,requestID);

    }
                });
    }



    /**
     * Copies the Customer's registration fields into the request body. A null getter value is
     * written by addProperty as JSON null rather than left out.
     */
    public void doCustomerRegistration( Customer customerRegistrationData, APIResponseListener apiResponseListener, Integer requestID) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("customerId", customerRegistrationData.getCustomerId());
        jsonObject.addProperty("firstName", customerRegistrationData.getFirstName());
        jsonObject.addProperty("lastName", customerRegistrationData.getLastName());
        jsonObject.addProperty("mobileNumber", customerRegistrationData.getMobileNumber());
        jsonObject.addProperty("email", customerRegistrationData.getEmail());
        jsonObject.addProperty("referBy", customerRegistrationData.getReferBy());
        jsonObject.addProperty("deviceRegistrationToken", customerRegistrationData.getDeviceRegistrationToken());
        jsonObject.addProperty("deviceId", customerRegistrationData.getDeviceId());
        // The server field is named city, but it is filled from getRegisteredInCity().
        jsonObject.addProperty("city", customerRegistrationData.getRegisteredInCity());


        RetrofitClient.getInstance().getCustomerService()
                .doCustomerRegistration(jsonObject)
                .enqueue(new Callback<CustomerResponse>() {
                    @Override
                    public void onResponse(Call<CustomerResponse> call, Response<CustomerResponse> response) {
                        // A non-2xx status or an empty body fails with a message-less Exception.
                        // Otherwise, status true passes the Customer from the reply and status
                        // false passes the server message String, both through onSuccess.
                        if (response.isSuccessful() && response.body() != null) {
                            CustomerResponse customerResponse = response.body();
                            if (customerResponse.getCommon().getStatus()) {
                                apiResponseListener.onSuccess(customerResponse.getData().getCustomer(), requestID);
                            } else {
                                apiResponseListener.onSuccess(customerResponse.getCommon().getMessage(), requestID);
                            }
                        } else {
                            apiResponseListener.onFailure(new Exception(), requestID);
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomerResponse> call, Throwable t) {
                        apiResponseListener.onFailure(t, requestID);

                    }


                });
    }


    /**
     * Asks the server to send an OTP to a new mobile number for the given customer id. Whenever a
     * body exists, the whole OTPSendResponse goes to onSuccess without its status being checked,
     * so the caller reads the otp id and status from it.
     */
    public void doSendOTPForMobileUpdate(String customerId, String newMobileNo, APIResponseListener apiResponseListener, Integer requestID) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("phoneNo", newMobileNo);
        jsonObject.addProperty("userType", "Customer");
        jsonObject.addProperty("uid", customerId);
        RetrofitClient.getInstance().getLoginServices()
                .doSendOTPForMobileUpdate(jsonObject)
                .enqueue(new Callback<OTPSendResponse>() {
                    @Override
                    public void onResponse(Call<OTPSendResponse> call, Response<OTPSendResponse> response) {
                        OTPSendResponse otpVerificationResponse = response.body();
                        if(otpVerificationResponse != null) {
                            apiResponseListener.onSuccess(otpVerificationResponse, requestID);
                        }
                        else {
                          apiResponseListener.onFailure(new Exception(), requestID);
                        }
                    }

                    @Override
                    public void onFailure(Call<OTPSendResponse> call, Throwable t) {
                        apiResponseListener.onFailure(t, requestID);
                    }
                });

    }

    /**
     * Sends the OTP and the otp id for the new number. Whenever a body exists, the listener gets
     * only its Common block through onSuccess, whatever the status, so success or rejection must
     * be read from that block.
     */
    public void doOTPVerificationAndUpdateMobileNumber( String customerId, String otpId, String otp, APIResponseListener apiResponseListener, Integer requestID) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("otpId", otpId);
        jsonObject.addProperty("otp", otp);
        jsonObject.addProperty("uid", customerId);
        jsonObject.addProperty("userType", "Customer");
        RetrofitClient.getInstance().getLoginServices().doVerifyOTPAndUpdateMobileNumber(jsonObject)
                .enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        CommonResponse commonResponse = response.body();
                        if(commonResponse != null) {
                           apiResponseListener.onSuccess(commonResponse.getCommon(),requestID);
                        }
                        else {
                            apiResponseListener.onFailure(new Exception(), requestID);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        apiResponseListener.onFailure(t,requestID);

                    }
                });
    }

    /**
     * Deletes the account for userId, with the user type taken from AppConstants rather than a
     * string literal.
     */
    public void deleteUserAccount(String userId, APIResponseListener apiResponseListener, Integer requestID) {
        ILoginServices iLoginServices = RetrofitClient.getInstance().getLoginServices();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("userType", AppConstants.CUSTOMER_USER_TYPE.CUSTOMER);
        iLoginServices.deleteUserAccount(jsonObject)
                .enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                CommonResponse commonResponse = response.body();
                // A body with a true status is reported through onSuccess as its message string
                // alone; a false status or no body is a failure.
                if (commonResponse != null && commonResponse.getCommon().getStatus())
                    apiResponseListener.onSuccess(commonResponse.getCommon().getMessage(), requestID);
                else
                    apiResponseListener.onFailure(new Exception(), requestID);
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // Transport errors pass the original Throwable through.
                apiResponseListener.onFailure(t, requestID);

            }

        });


    }
}
