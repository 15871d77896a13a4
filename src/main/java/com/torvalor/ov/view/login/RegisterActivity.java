/*
 * Registration form whose intent extras carry the mobile number, the authorized user id and the
 * device id. It writes these into the view model's registration data, along with the first city
 * and any stored referral code. onRegisterButtonClick validates the form and requires the terms
 * box. It then records the fields in a JsonObject that was also passed to the crash handler, and
 * calls doCustomerRegistration with request id 1002. The reply reaches onAPIResponseHandler
 * through apiResponseMutableLiveData: a String is shown as a toast, while a Customer becomes the
 * app's current customer and opens DashboardActivity in a fresh task. While this activity exists,
 * a DefaultExceptionHandler given SplashScreenActivity is the process-wide uncaught exception
 * handler.
 */
package com.torvalor.ov.view.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.app.crashreport.DefaultExceptionHandler;
import com.app.progressbar.LoadingProgressBarDialog;
import com.google.gson.JsonObject;
import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ActivityRegisterBinding;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.view.SplashScreenActivity;
import com.torvalor.ov.view.home.DashboardActivity;
import com.torvalor.ov.viewmodel.login.LoginViewModel;

public class RegisterActivity extends AppCompatActivity implements APIResponseHandler {

    //region variable declaration

    private LoginViewModel mViewModel;
    private Customer mCustomer;
    private AlertDialog mProgressDialog;
    private ActivityRegisterBinding mActivityRegisterBinding;
    private static final String TAG = RegisterActivity.class.getSimpleName();
    /**
     * The same instance is passed to the DefaultExceptionHandler in onCreate and is filled with
     * form values in onRegisterButtonClick.
     */
    private JsonObject jsonObject = new JsonObject();
    private long mLastClickTime = 0;
    /**
     * Kept so that onDestroy can put back whatever handler was installed before this screen.
     */
    private Thread.UncaughtExceptionHandler mPreviousExceptionHandler;
    private Thread.UncaughtExceptionHandler mCrashExceptionHandler;
    private TextView textView;

    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBinding();
        // Replaces the default uncaught exception handler for every thread in the process
        // until this screen is destroyed.
        mPreviousExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        mCrashExceptionHandler = new DefaultExceptionHandler(this, SplashScreenActivity.class, jsonObject);
        Thread.setDefaultUncaughtExceptionHandler(mCrashExceptionHandler);
    }

    @Override
    protected void onDestroy() {
        // The old handler is restored only if ours is still installed, so a handler set later by
        // other code is not overwritten.
        if (Thread.getDefaultUncaughtExceptionHandler() == mCrashExceptionHandler) {
            Thread.setDefaultUncaughtExceptionHandler(mPreviousExceptionHandler);
        }
        super.onDestroy();
    }

    private void setupBinding() {

        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(this).setMessage(getString(R.string.please_wait)).build();

        mActivityRegisterBinding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        mViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);

        mViewModel.init();
        mActivityRegisterBinding.setViewModel(mViewModel);
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });
        Intent intent = getIntent();
        String mobileNumber = intent.getStringExtra("mobileNumber");
        String authorizedUserId = intent.getStringExtra("AUTHORIZED_USER_FIREBASE_ID");
        String deviceId = intent.getStringExtra("KEY_DEVICE_ID");

        mViewModel.getCustomerRegistrationData().setMobileNumber(mobileNumber);
        // The user id is trimmed before it is stored as the customer id; the other two extras are
        // stored as received.
        mViewModel.getCustomerRegistrationData().setCustomerId(authorizedUserId.trim());
        mViewModel.getCustomerRegistrationData().setDeviceId(deviceId);
        // The first entry of city_array is set up front, so the registration data holds a city
        // even if the spinner listener never fires.
        mViewModel.getCustomerRegistrationData().setRegisteredInCity(getResources().getStringArray(R.array.city_array)[0]);

        String referByCode = AppPreferencesManager.getString("KEY_REFER_BY_CODE", this);
        // A null preference means no referral code is stored, and referBy is left as it was.
        if (referByCode != null) {
            mViewModel.getCustomerRegistrationData().setReferBy(referByCode);
        }

        mActivityRegisterBinding.cities.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedCity = parent.getItemAtPosition(position).toString();
                mViewModel.getCustomerRegistrationData().setRegisteredInCity(selectedCity);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    public void onRegisterButtonClick(View view) {
        // Same one-second debounce as the login button: taps within 1000 ms of the last accepted
        // tap are ignored.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        mCustomer = mViewModel.getCustomerRegistrationData();
        // When checkEmptyField returns false, this method does nothing more.
        if (mCustomer.checkEmptyField(view)) {
            // The email is trimmed in the registration data itself, so the trimmed value is both
            // sent and copied into jsonObject.
            mCustomer.setEmail(mCustomer.getEmail().trim());
            if (mActivityRegisterBinding.termsAndCondition.isChecked()) {
                // addProperty replaces an existing member with the same name, so repeated taps
                // overwrite these fields and do not add duplicates.
                jsonObject.addProperty("firstName", mCustomer.getFirstName());
                jsonObject.addProperty("mobileNumber", mCustomer.getMobileNumber());
                jsonObject.addProperty("lastName", mCustomer.getLastName());
                jsonObject.addProperty("email", mCustomer.getEmail());
                jsonObject.addProperty("referBy", mCustomer.getReferBy());
                jsonObject.addProperty("city", mCustomer.getRegisteredInCity());
                // With no network, no request is sent and no message is shown.
                if (Utility.isNetworkAvailable(this)) {
                    mViewModel.doCustomerRegistration(1002);
                }
            } else {
                Utility.showToast(this, getString(R.string.err_check_terms_and_conditions));
            }
        }
    }

    //region T&C link clicked method
    public void onTAndCViewClicked(View view) {
        // One click handler serves both links and picks the URL string by the clicked view's id;
        // any other id does nothing.
        switch (view.getId()) {
            case R.id.tAndCView:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.t_and_c_url))));
                break;
            case R.id.privacyPolicyView:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy__url))));
                break;
        }
    }
    //endregion


    @Override
    public void onAPIResponseHandler(APIResponse response) {
        switch (response.status) {
            case LOADING:
                mProgressDialog.show();
                break;

            case SUCCESS:
                mProgressDialog.dismiss();
                switch (response.requestID) {

                    case 1002:
                        // A String payload is shown as a message and the user stays on the form.
                        if (response.data instanceof String) {
                            Utility.showToast(this, (String) response.data);
                        } else if (response.data instanceof Customer) {
                            Customer customer = (Customer) response.data;
                            AppInstance.getAppInstance().setAppCustomerInstance(customer, this);
                            // The new customer's id is saved under "AUTHORIZED_USER_FIREBASE_ID",
                            // the same key name as the intent extra this screen reads.
                            AppPreferencesManager.putString("AUTHORIZED_USER_FIREBASE_ID", customer.getCustomerId(), this);
                            Intent intent = new Intent(this, DashboardActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes the current task's
                            // activities, so back from the dashboard cannot return to the login or
                            // register screens.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                        break;


                }
                break;

            case ERROR:
                mProgressDialog.dismiss();
                // Every failure shows the same generic toast, whatever the request id.
                Utility.showToast(this, getString(R.string.err_firestore_call_failure));
                break;

        }
    }


}
