/*
 * Login screen that collects a mobile number and opens VerifyMobileActivity, after making sure a
 * device id and the location and notification permissions are in place. On creation it asks the
 * user to turn on GPS. receivedGPSStatus, or an OK result for request 1001, then starts location
 * updates, and onReceiveResult removes them when it gets result code 1001. Permission results and
 * the return from the settings screen retry Utility.getDeviceId, and store a non-null id both in
 * the registration data and in preferences under "KEY_DEVICE_ID". Request codes 1000, 1002 and
 * 1006 choose the follow-up, and doShowPermissionRequiredDialog either re-runs a request or opens
 * the app's settings page.
 */
package com.torvalor.ov.view.login;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.torvalor.ov.R;
import com.torvalor.ov.app_service.receivers.AppResultReceiver;
import com.torvalor.ov.common.interfaces.CustomDialogConfirmationInterfaces;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.GPSUtilsGetGPSStatus;
import com.torvalor.ov.common.utils.ManualLocationUpdateRequest;
import com.torvalor.ov.common.utils.OVMessageBottomSheet;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ActivityLoginBinding;
import com.torvalor.ov.viewmodel.login.LoginViewModel;

public class LoginActivity extends AppCompatActivity implements AppResultReceiver.Receiver, GPSUtilsGetGPSStatus {

    private static final String TAG = LoginActivity.class.getSimpleName();
    private ActivityLoginBinding mActivityLoginBinding;
    private LoginViewModel mViewModel;
    private String mDeviceId;
    /**
     * Zero lets the first tap through whenever more than a second has passed since boot.
     */
    private long mLastClickTime = 0;
    private boolean isGPS;
    private ManualLocationUpdateRequest mGPSLocationReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBinding();
        getSupportActionBar().setTitle(R.string.title_login);
        // This must exist before doAskToTurnGPS, because the GPS callbacks call
        // requestLocationUpdates on it.
        mGPSLocationReceiver = new ManualLocationUpdateRequest(this);
        Utility.doAskToTurnGPS(this, this);
    }

    private void setupBinding() {
        mActivityLoginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        mViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        mViewModel.init();
        mActivityLoginBinding.setViewModel(mViewModel);
    }

    public void onLoginNextButtonClicked(View view) {
        // Taps less than 1000 ms after the last accepted one are dropped. For example, with the
        // last accepted tap at 5000 ms, a tap at 5600 gives 600 < 1000 and is ignored. Dropped
        // taps do not move mLastClickTime.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        String mobileNumber = mViewModel.getCustomerRegistrationData().getMobileNumber();
        // The id is read again on each accepted tap. A null id skips every number check and opens
        // the phone-state dialog with rationale false, so its OK button goes to app settings.
        mDeviceId = Utility.getDeviceId(this);

        if (mDeviceId != null) {
            if (mobileNumber != null && !mobileNumber.isEmpty()) {
                // Validation uses the trimmed number, and the trimmed value is what gets "+91"
                // prepended and is passed on. With no network, nothing happens and no message is
                // shown.
                if (Utility.checkContactNo(mobileNumber.trim())) {
                    if (Utility.isNetworkAvailable(this)) {
                        Intent i = new Intent(this, VerifyMobileActivity.class);
                        // The country code "+91" is always prefixed, so the field is expected to
                        // hold only the local part.
                        i.putExtra("mobileNumber", "+91" + mobileNumber.trim());
                        i.putExtra("KEY_DEVICE_ID", mDeviceId);
                        startActivity(i);
                    }
                } else {
                    Utility.showToast(view.getContext(), getString(R.string.err_valid_mobile_no));
                }
            } else {
                Utility.showToast(view.getContext(), getString(R.string.err_empty_mobile_no));
            }
        } else {
            doShowPermissionRequiredDialog(false, 1002,
                    getString(R.string.msg_grand_phone_state_permmission));
        }
    }

    // Request codes: 1000 location, 1002 phone state, 1006 notifications
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result decides between the granted and denied branches.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            switch (requestCode) {
                // Once phone-state access is granted and an id is obtained, the flow goes on to
                // the GPS prompt, as onCreate does.
                case 1002:
                    mDeviceId = Utility.getDeviceId(this);
                    if (mDeviceId != null) {
                        mViewModel.getCustomerRegistrationData().setDeviceId(mDeviceId);
                        AppPreferencesManager.putString("KEY_DEVICE_ID", mDeviceId, this);
                        Utility.doAskToTurnGPS(this, this);
                    }
                    break;
                case 1000:
                    // After a location grant, the notification permission is checked next, whether
                    // or not the device id is available.
                    mDeviceId = Utility.getDeviceId(this);
                    Utility.checkNotificationPermission(this);
                    if (mDeviceId != null) {
                        mViewModel.getCustomerRegistrationData().setDeviceId(mDeviceId);
                        AppPreferencesManager.putString("KEY_DEVICE_ID", mDeviceId, this);
                    } else {
                        // On Android 10 and later, when no id is obtained and the second grant
                        // result is a denial, a bottom sheet offers to open this app's details
                        // settings in a new task.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if (grantResults[1] == PackageManager.PERMISSION_DENIED) {
                                OVMessageBottomSheet mOVMessageBottomSheet = OVMessageBottomSheet.newInstance(new CustomDialogConfirmationInterfaces() {
                                    @Override
                                    public void callConfirmationDialogPositive() {
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                Uri.parse("package:" + getPackageName()));
                                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void callConfirmationDialogNegative() {
                                    }
                                }, getString(R.string.app_name),
                                        getString(R.string.msg_grand_phone_state_permmission),
                                        getString(R.string.btn_ok), getString(R.string.btn_cancel),
                                        true, true, true);
                                mOVMessageBottomSheet.show(getSupportFragmentManager(), mOVMessageBottomSheet.getTag());
                            }
                        }
                    }
            }
        } else if (permissions.length > 0) {
            switch (requestCode) {
                case 1002:
                    // When rationale is true the system can still ask again, so the dialog re-runs
                    // the request; when it is false the dialog sends the user to settings.
                    doShowPermissionRequiredDialog(shouldShowRequestPermissionRationale(permissions[0]),
                            1002, getString(R.string.msg_grand_phone_state_permmission));
                    break;

                case 1000:
                    doShowPermissionRequiredDialog(
                            shouldShowRequestPermissionRationale(permissions[0]),
                            1000,
                            getString(R.string.err_location_permission_required));
                    break;
                case 1006:
                    // Notification permission is requested at runtime only from Android 13, so on
                    // older versions rationale is passed as false and the dialog goes to settings.
                    doShowPermissionRequiredDialog(
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                                    shouldShowRequestPermissionRationale(permissions[0]) :
                                    false,
                            1006,
                            getString(R.string.err_notification_permission_required));
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Reached on return from the settings page opened by the dialog with code 1002.
            // Returns for 1000 and 1006 match no case and are ignored.
            case 1002:
                //Check if the permission is granted or not.
                mDeviceId = Utility.getDeviceId(this);
                if (mDeviceId != null) {
                    mViewModel.getCustomerRegistrationData().setDeviceId(mDeviceId);
                    AppPreferencesManager.putString("KEY_DEVICE_ID", mDeviceId, this);
                }
                break;
            case 1001:
                // A refusal to enable GPS prompts again, so the prompt repeats until the user
                // agrees.
                if (resultCode == RESULT_OK) {
                    isGPS = true;
                    mGPSLocationReceiver.requestLocationUpdates(new AppResultReceiver(new Handler(), 1001, this), false);
                } else {
                    Utility.doAskToTurnGPS(this, this);
                }
                break;
        }
    }

    @Override
    public void receivedGPSStatus(boolean isGPS) {
        this.isGPS = isGPS;
        mGPSLocationReceiver.requestLocationUpdates(new AppResultReceiver(new Handler(), 1001, this), false);
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        Utility.printLogs("onLocationReceived", "Login activity:onReceiveResult called");
        // Updates are removed only for result code 1001; other codes are just logged.
        if (resultCode == 1001) {
            //Remove Location Updates
            mGPSLocationReceiver.removeLocationUpdates();
        }
    }

    /**
     * Shows a one-button bottom sheet for the given request code. Its negative label is empty and
     * its negative callback does nothing. With rationale true, OK re-runs the flow for 1002, 1000
     * or 1006. Otherwise OK opens this app's settings with startActivityForResult using the same
     * code, which onActivityResult checks only for 1002.
     */
    private void doShowPermissionRequiredDialog(boolean shouldShowRequestPermissionRationale, final int requestCode, String msg) {

        OVMessageBottomSheet mOVMessageBottomSheet = OVMessageBottomSheet.newInstance(new CustomDialogConfirmationInterfaces() {
            @Override
            public void callConfirmationDialogPositive() {
                if (shouldShowRequestPermissionRationale) {
                    switch (requestCode) {
                        case 1002:
                            Utility.getDeviceId(LoginActivity.this);
                            break;
                        case 1000:
                            Utility.doAskToTurnGPS(LoginActivity.this, LoginActivity.this);
                            break;
                        case 1006:
                            Utility.checkNotificationPermission(LoginActivity.this);
                            break;
                    }
                } else {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", LoginActivity.this.getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, requestCode);
                }
            }

            @Override
            public void callConfirmationDialogNegative() {
            }
        }, getString(R.string.app_name), msg,
                getString(R.string.btn_ok), "", false, false,
                true);
        mOVMessageBottomSheet.show(getSupportFragmentManager(), mOVMessageBottomSheet.getTag());
    }
}
