/*
 * Runs in the background to send the stored push registration token to the profile endpoint,
 * adding location and referral fields for a customer with no registered city. `onHandleWork` reads
 * the token from preferences; if it is missing, it asks the repository for the current token under
 * request code 1002. `onSuccess` then stores that token and sends the profile update under 1001.
 * If a token is already stored, the update is sent directly, but only when the customer's data is
 * out of date. The repository field is created in `onHandleWork` and reused by the 1002 callback,
 * so `onHandleWork` must run first.
 */
package com.torvalor.ov.app_service;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

import androidx.core.app.JobIntentService;

import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.model.common.pojo.Common;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.viewmodel.profile.repository.ProfileUpdateRepository;

import java.util.HashMap;
import java.util.Map;

public class UpdatePushNotificationIdAndDeviceID extends JobIntentService implements APIResponseListener {
    public static String UPDATE_PUSH_NOTIFICATION_ID = "UpdatePushNotificationID";
    public static String UPDATED_PUSH_NOTIFICATION_ID = "UpdatedPushNotificationID";
    /**
     * `JobIntentService` expects the same job id for every `enqueueWork` call made for this class.
     */
    private static final int JOB_ID = 102;
    private ProfileUpdateRepository profileUpdateRepository;

    /**
     * Callers enqueue work here instead of starting the service directly; the intent's contents
     * are not read by `onHandleWork`.
     */
    public static void startService(Context context, Intent intent) {
        enqueueWork(context, UpdatePushNotificationIdAndDeviceID.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // A new repository is made for each work item, and the 1002 callback later sends its own
        // update through this same instance.
        this.profileUpdateRepository = new ProfileUpdateRepository();
        String pushNotificationId = AppPreferencesManager.getString("NOTIFICATION_REGISTRATION_TOKEN", this);
        String firebaseID = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", this);
        AppPreferencesManager.getString("KEY_DEVICE_ID", this);
        Customer customer = AppInstance.getAppInstance().getAppCustomerInstance(this.getApplicationContext());
        if (pushNotificationId == null || pushNotificationId.isEmpty()) {
            // No stored token yet: fetch it first, the profile update follows in onSuccess
            this.profileUpdateRepository.doRetrieveCurrentRegistrationToken(this, 1002);
        } else {
            // With no customer, neither the token fetch nor the update happens, so nothing is sent
            // on this run.
            if (customer == null) {
                return;
            }
            Map info = new HashMap();
            info.put("id", firebaseID);
            info.put("deviceRegistrationToken", pushNotificationId);
            // Location, referral and referral-code fields are sent only while the registered city
            // is null or empty and a location is known; for example, a latitude of 12.5 is sent as
            // the string "12.5".
            if (customer.getRegisteredInCity() == null || customer.getRegisteredInCity().isEmpty()) {
                Location location = AppInstance.getAppInstance().getUserUpdatedLocation(this);
                if (location != null) {
                    info.put("sourceLat", location.getLatitude() + "");
                    info.put("sourceLon", location.getLongitude() + "");
                    info.put("referBy", customer.getReferBy());
                    info.put("referralCode", customer.getReferralCode());
                }
            }
            // The update is skipped only when the customer already holds the same token (compared
            // ignoring case, so "abc" matches "ABC") and has both a non-empty registered city and
            // a non-empty device id.
            if (customer.getDeviceRegistrationToken() == null ||
                    !customer.getDeviceRegistrationToken().equalsIgnoreCase(pushNotificationId) ||
                    customer.getRegisteredInCity() == null || customer.getRegisteredInCity().isEmpty() ||
                    customer.getDeviceId() == null || customer.getDeviceId().isEmpty())
                this.profileUpdateRepository.doUpdateProfile(info, this, 1001);
        }
    }

    @Override
    public void onSuccess(Object data, Integer requestCode) {
        // The request code tells apart the two callbacks this service receives: 1001 for the
        // profile update and 1002 for the token fetch.
        switch (requestCode) {
            case 1001:
                Common response = (Common) data;
                if (response != null) {
                    // A null response leaves the flag unset.
                    AppPreferencesManager.putBoolean("IS_UPDATE_TOKEN_DEVICE_ID_SERVICE_CALLED", true, getApplicationContext());
                }
                break;
            case 1002:
                String pushNotificationId = (String) data;
                // If the fetched token is null, nothing is stored or sent.
                if (pushNotificationId != null) {
                    Customer customer = AppInstance.getAppInstance().getAppCustomerInstance(this.getApplicationContext());
                    // The token is saved before the customer check, so a later run finds it stored
                    // and takes the direct path, even when no customer exists now.
                    AppPreferencesManager.putString("NOTIFICATION_REGISTRATION_TOKEN", pushNotificationId,
                            getApplicationContext());
                    if (customer == null) {
                        break;
                    }
                    AppInstance.getAppInstance().getAppCustomerInstance(getApplicationContext()).setDeviceRegistrationToken(pushNotificationId);

                    String firebaseID = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", this);
                    AppPreferencesManager.getString("KEY_DEVICE_ID", this);
                    Map info = new HashMap();
                    info.put("id", firebaseID);
                    info.put("deviceRegistrationToken", pushNotificationId);
                    if (customer.getRegisteredInCity() == null || customer.getRegisteredInCity().isEmpty()) {
                        Location location = AppInstance.getAppInstance().getUserUpdatedLocation(this);
                        if (location != null) {
                            info.put("sourceLat", location.getLatitude() + "");
                            info.put("sourceLon", location.getLongitude() + "");
                            info.put("referBy", customer.getReferBy());
                            info.put("referralCode", customer.getReferralCode());
                        }
                    }

                    // Unlike the direct path, this update is sent without comparing against the
                    // customer's existing token, city or device id.
                    this.profileUpdateRepository.doUpdateProfile(info, this, 1001);
                }
        }
    }

    @Override
    public void onFailure(Throwable error, Integer requestCode) {

    }
}
