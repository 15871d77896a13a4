/*
 * Asks the user to turn on GPS and moves on to the dashboard once it is on. Success can arrive two
 * ways: through the receivedGPSStatus callback passed to Utility, or through onActivityResult with
 * request code 1001. Either path opens the dashboard as the root of a new task.
 */
package com.torvalor.ov.view.nointernet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.torvalor.ov.R;
import com.torvalor.ov.common.utils.GPSUtilsGetGPSStatus;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ActivityTurnOffGpsBinding;
import com.torvalor.ov.view.home.DashboardActivity;

public class TurnOffGpsActivity extends AppCompatActivity implements GPSUtilsGetGPSStatus {
    private ActivityTurnOffGpsBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_turn_off_gps);
    }

    public void onGPSBtnClick(View v) {
        // This activity is passed twice: as the context and as the listener that receives the GPS
        // status.
        Utility.doAskToTurnGPS(this, this);
    }

    @Override
    public void receivedGPSStatus(boolean isGPSOn) {
        // An off status does nothing here; the failure toast comes only from onActivityResult.
        if (isGPSOn) {
            callDashboard();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the GPS enable request
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                callDashboard();
            } else {
                Utility.showToast(this, getString(R.string.err_gps_off));
            }
        }
    }

    private void callDashboard() {
        Intent intent = new Intent(this, DashboardActivity.class);
        // NEW_TASK with CLEAR_TASK drops this screen, so back from the dashboard cannot return
        // here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
