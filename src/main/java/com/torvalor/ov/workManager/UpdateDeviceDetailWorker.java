/*
 * Sends this device's details, plus the current customer's id and the customer user type, to the
 * server through HomeRepository as a WorkManager job. doWork reports success once the request is
 * handed off while the network is available, not when the server replies. The reply arrives later
 * through onSuccess or onFailure. Only onSuccess writes to preferences: the update flag and the
 * app's version name.
 */
package com.torvalor.ov.workManager;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.JsonObject;
import com.torvalor.ov.common.constant.AppConstants;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.viewmodel.home.repository.HomeRepository;

public class UpdateDeviceDetailWorker extends Worker implements APIResponseListener {
        public static final String TAG = "UpdateDeviceDetailWorker";
        Context mContext;
        private HomeRepository mHomeRepository;

        public UpdateDeviceDetailWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
            super(context, workerParams);
            this.mContext = context;
        }

        @NonNull
        @Override
        public Result doWork() {
        // Created on each run before onHandleWork, which needs it to send the request.
        mHomeRepository = new HomeRepository();
        // Failure here only means no network was available, and no retry is requested, so this
        // work item ends.
        if (onHandleWork()) {
            return Result.success();

        } else {
            return Result.failure();
        }
    }

    private boolean onHandleWork() {
        Customer customer = AppInstance.getAppInstance().getAppCustomerInstance(mContext);
        JsonObject jsonObject = Utility.deviceDetail(mContext);
        jsonObject.addProperty("customerId", customer.getCustomerId());
        jsonObject.addProperty("userType", AppConstants.CUSTOMER_USER_TYPE.CUSTOMER);
        if (Utility.isNetworkAvailable(mContext)) {
            // This worker receives the reply through its own callbacks, with request code 1002;
            // neither callback reads the code.
            mHomeRepository.doUpdateDeviceDetail(jsonObject, this, 1002);
            return true;
        } else {
            return false;
        }
    }

        @Override
        public void onSuccess(Object data, Integer requestCode) {

        Utility.printLogs(TAG,"DeviceDetailUpdated");
        // Written only on a successful reply, so a failed reply leaves any earlier flag and
        // version untouched.
        AppPreferencesManager.putBoolean("IS_DEVICE_DETAIL_UPDATE", true, mContext);
        try {
            // The flag is already stored before this lookup, so a lookup failure still leaves it
            // true and only skips saving the version name.
            AppPreferencesManager.putString("SAVED_APP_VERSION", mContext.getPackageManager()
                    .getPackageInfo(mContext.getPackageName(), 0).versionName, mContext);
        } catch (PackageManager.NameNotFoundException e) {
            Utility.printLogs(TAG, "AppVersionNotFound");
        }

    }

        @Override
        public void onFailure(Throwable th, Integer requestCode) {
            Utility.printLogs(TAG,"DeviceDetailUpdateFailed");
    }
}
