package com.torvalor.ov.viewmodel.profile.repository;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.common.pojo.CommonResponse;
import com.torvalor.ov.viewmodel.login.repository.LoginRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the customer's push token and device details up to date on the server: fetches the
 * current FCM registration token and sends profile changes through the same profile update call
 * the edit-profile screens use, reporting only its Common header.
 */
public class ProfileUpdateRepository {

    private LoginRepository loginRepository;

    public ProfileUpdateRepository() {
    }

    /**
     * Reports the current FCM registration token (a String) through onSuccess, or the reason it
     * could not be had through onFailure, e.g. when Firebase is not set up on this device.
     */
    public void doRetrieveCurrentRegistrationToken(final APIResponseListener apiResponseListener, final Integer requestId) {
        Task<InstanceIdResult> tokenTask;
        try {
            tokenTask = FirebaseInstanceId.getInstance().getInstanceId();
        } catch (RuntimeException e) {
            apiResponseListener.onFailure(e, requestId);
            return;
        }
        tokenTask.addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                if (task.isSuccessful() && task.getResult() != null) {
                    apiResponseListener.onSuccess(task.getResult().getToken(), requestId);
                } else {
                    apiResponseListener.onFailure(task.getException() != null ? task.getException()
                            : new Exception("No registration token"), requestId);
                }
            }
        });
    }

    /**
     * Sends the given profile fields (keys such as id, deviceRegistrationToken, sourceLat,
     * sourceLon, referBy, referralCode) to authUserUpdateCustomerDetails. onSuccess receives the
     * reply's Common header, whatever its status; a missing reply or a transport error goes to
     * onFailure.
     */
    public void doUpdateProfile(Map info, final APIResponseListener apiResponseListener, final Integer requestId) {
        HashMap<String, Object> customerDataMap = new HashMap<>();
        for (Object entry : info.entrySet()) {
            Map.Entry<?, ?> field = (Map.Entry<?, ?>) entry;
            customerDataMap.put(String.valueOf(field.getKey()), field.getValue());
        }
        if (loginRepository == null) {
            loginRepository = new LoginRepository();
        }
        loginRepository.doUpdateUserdata(customerDataMap, new APIResponseListener() {
            @Override
            public void onSuccess(Object response, Integer id) {
                CommonResponse commonResponse = (CommonResponse) response;
                apiResponseListener.onSuccess(commonResponse.getCommon(), id);
            }

            @Override
            public void onFailure(Throwable error, Integer id) {
                apiResponseListener.onFailure(error, id);
            }
        }, requestId);
    }
}
