/*
 * Shows a full-screen notice either that the network is unavailable or that a mock location was
 * detected, greeting the customer by first name or with "Customer" when no customer is stored.
 * While in the foreground the activity is the application's connectivity listener, and each
 * callback updates a flag. A retry tap, debounced to one second, restarts the app at the splash
 * screen in a fresh task only when that flag says the network is up.
 */
package com.torvalor.ov.view.nointernet;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torvalor.ov.R;
import com.torvalor.ov.app_service.receivers.NetworkConnectivityReceiver;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.view.SplashScreenActivity;
import com.torvalor.ov.view.application.OVApplication;

public class NoInternetConnectionActivity extends AppCompatActivity implements
        NetworkConnectivityReceiver.ConnectivityReceiverListener {
    private static final String TAG = NoInternetConnectionActivity.class.getSimpleName();

    /**
     * The network flag starts false and changes only in onNetworkConnectionChanged, so retry does
     * nothing until a callback reports a connection; the mock flag comes from the launching
     * intent.
     */
    private boolean isNetworkConnectionEnable, isMockLocationDetect;
    /**
     * Elapsed-realtime milliseconds of the last accepted retry tap; 0 lets the first tap through
     * once the device has been up over a second.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.no_internet_connection);
        TextView mDialogMessageText = findViewById(R.id.dialogMessageText);
        Button mDialogButtonRetry = findViewById(R.id.dialogButtonRetry);

        // A missing extra defaults to false, which selects the network message.
        isMockLocationDetect = getIntent().getBooleanExtra("IS_CALL_FROM_MOCK_LOCATION", false);
        if (isMockLocationDetect) {
            mDialogMessageText.setText(String.format(getString(R.string.err_mock_location),
                    AppInstance.getAppInstance().getAppCustomerInstance(this) != null ? AppInstance.getAppInstance().getAppCustomerInstance(this).getFirstName() : "Customer"));
            // Without a retry button, the mock-location screen can only be left by up navigation,
            // which just finishes it.
            mDialogButtonRetry.setVisibility(View.GONE);
        } else
            mDialogMessageText.setText(String.format(getString(R.string.err_network_connection),
                    AppInstance.getAppInstance().getAppCustomerInstance(this) != null ? AppInstance.getAppInstance().getAppCustomerInstance(this).getFirstName() : "Customer"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, so the application reports connectivity changes to this screen each
        // time it returns to the foreground.
        OVApplication.getInstance().setConnectivityListener(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Taps at 5000 ms and 5600 ms: the second is dropped (600 < 1000); one at 6100 passes (1100).
     * The timestamp updates even when the network is down, restarting the window.
     */
    public void onClickRetry(View v) {
        // Ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        if (isNetworkConnectionEnable)
            callMainActivity();
    }

    private void callMainActivity() {
        Intent intent = new Intent(this, SplashScreenActivity.class);
        // Clearing the task removes this screen and everything beneath it, so the splash screen
        // starts the app over as the only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isNetwork) {
        isNetworkConnectionEnable = isNetwork;
    }
}
