/*
 * A Timber tree that sends each log call to the server through LoggerRepository, but only when the
 * network is available and the app settings request logs. The level name gets the logged-in
 * customer's id appended, and a throwable's message replaces the logged text. Upload results are
 * only written back to the local log.
 */
package com.torvalor.ov.app_service;

import android.util.Log;

import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.model.app_main.pojo.AppSettings;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.view.application.OVApplication;
import com.torvalor.ov.viewmodel.Logs.LoggerRepository;

import timber.log.Timber;

public class ServerLogTree extends Timber.Tree implements APIResponseListener {

    private static final String LOG_TAG = "ServerLogTree";
    private LoggerRepository loggerRepository;

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // A new repository is made on every log call and kept in the field for
        // doCallApiToSaveLogs.
        loggerRepository = new LoggerRepository();


        String priority_name = getPriority(priority);
        Customer loggedInCustomer = AppInstance.getAppInstance().getAppCustomerInstance(OVApplication.getInstance());
        if (loggedInCustomer != null) {
            // With a customer id of 42, an error is sent as ERROR_42.
            priority_name += "_" + loggedInCustomer.getCustomerId();
        }

        if (t != null) {
            // The original message is replaced by the throwable's localized message, which may be
            // null.
            message = t.getLocalizedMessage();
        }

        AppSettings appSettings = AppInstance.getAppInstance().getAppSetting();
        boolean isNetworkAvailable = Utility.isNetworkAvailable(OVApplication.getInstance().getApplicationContext());
        // Checked on every call, so a change to the setting applies from the next log.
        if (isNetworkAvailable && appSettings.isRequiredLog()) {// only call when required log flag from setting is true
            doCallApiToSaveLogs(priority_name, tag, message);
        }
    }

    private String getPriority(int priority) {
        String priorityName;
        switch (priority) {
            case Log.ASSERT:
                priorityName = "ASSERT";
                break;
            case Log.DEBUG:
                priorityName = "DEBUG";
                break;
            case Log.ERROR:
                priorityName = "ERROR";
                break;
            case Log.INFO:
                priorityName = "INFO";
                break;
            case Log.VERBOSE:
                priorityName = "VERBOSE";
                break;
            case Log.WARN:
                priorityName = "WARN";
                break;
            // Any other priority value is reported as ERROR.
            default:
                priorityName = "ERROR";

        }
        return priorityName;
    }

    private void doCallApiToSaveLogs(String priority, String tag, String message) {
        // The callbacks below do not check request id 1001.
        loggerRepository.doSaveLogsOnServer(priority, tag, message, this, 1001);
    }

    @Override
    public void onSuccess(Object response, Integer id) {
        Utility.printLogs("OnSuccessLogSaveOnServer", LOG_TAG + "=>" + "SaveSuccessfully");
    }

    @Override
    public void onFailure(Throwable error, Integer id) {
        Utility.printLogs("OnSuccessLogSaveOnServer", LOG_TAG + "=>" + "failedToSaveLogs");
    }
}
