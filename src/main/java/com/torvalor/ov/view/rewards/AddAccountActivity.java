/*
 * Lets the user enter or change the bank account used for reward payouts, and validates the form
 * before sending it. initialize reads the account and the action string from the launching intent
 * and picks add or change wording. It then seeds the view model and subscribes
 * onAPIResponseHandler to the view model's response LiveData. A submit click checks, in order, the
 * account number, a matching confirmation, the IFSC code, the terms checkbox and connectivity,
 * then calls doAddAccount with request ID 1015. The response handler shows or hides the progress
 * dialog and, on success for 1015, shows a toast matching the action and finishes.
 */
package com.torvalor.ov.view.rewards;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.app.progressbar.LoadingProgressBarDialog;
import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ActivityAddAccountBinding;
import com.torvalor.ov.model.reward.pojo.Account;
import com.torvalor.ov.viewmodel.rewards.AddAccountViewModel;

public class AddAccountActivity extends AppCompatActivity implements APIResponseHandler {

    private ActivityAddAccountBinding mActivityAddAccountBinding;
    private AddAccountViewModel mViewModel;
    private AlertDialog mProgressDialog;
    private Account mAccount;
    private static final String TAG = MyRewardsActivity.class.getSimpleName();
    /**
     * Elapsed-realtime of the last accepted click, shared by the submit and terms handlers, so an
     * accepted tap on one also blocks the other for one second.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabling Up / Back navigation
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initialize();
    }

    public void initialize() {
        // The binding must be created before any of its views are touched, because the title,
        // header and button text below are set through it.
        mActivityAddAccountBinding = DataBindingUtil.setContentView(AddAccountActivity.this,
                R.layout.activity_add_account);
        mViewModel = ViewModelProviders.of(this).get(AddAccountViewModel.class);

        if (getIntent() != null) {
            // Null when launched for adding, because MyRewardsActivity only puts the account extra
            // when its button shows the change label.
            mAccount = getIntent().getParcelableExtra("KEY_ACCOUNT_DATA");

            // Any action other than the exact add-account label takes the change branch, including
            // a missing extra, and that branch dereferences mAccount, so it relies on the account
            // extra being present.
            if (getString(R.string.btn_add_account).equals(getIntent().getStringExtra("KEY_ACCOUNT_ACTION"))) {
                getSupportActionBar().setTitle(getString(R.string.title_add_account));
                mActivityAddAccountBinding.header.setText(getString(R.string.title_add_account));
            } else {
                getSupportActionBar().setTitle(getString(R.string.title_change_account));
                mActivityAddAccountBinding.btnSubmit.setText(getString(R.string.title_change_account));
                mActivityAddAccountBinding.header.setText(getString(R.string.title_change_account));
                // prefill the confirmation field with the existing account number
                mAccount.setConformAccountNo(mAccount.getAccountNo());
            }
            // The view model receives this same Account object, so the prefilled confirmation
            // number is already in place when the form is bound.
            mViewModel.init(mAccount);
        }
        mActivityAddAccountBinding.setViewModel(mViewModel);
        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(this)
                .setMessage(getString(R.string.please_wait))
                .build();

        //liveObject observer
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                AddAccountActivity.this.onAPIResponseHandler(apiResponse);
            }
        });
    }

    //add account button click
    public void onAddAccountButtonClick(View view) {
        //prevent user from double clickable
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        Account account = mViewModel.account;
        if (account != null) {
            if (account.getAccountNo() != null && !account.getAccountNo().isEmpty()) {
                if (account.getConformAccountNo() != null && !account.getConformAccountNo().isEmpty()) {
                    // Both numbers are trimmed only for this comparison, so "123 " and "123"
                    // match, while the account sent still holds the untrimmed values.
                    if (account.getAccountNo().trim().equals(account.getConformAccountNo().trim())) {
                        if (account.getIfscCode() != null && !account.getIfscCode().isEmpty()) {
                            if (mActivityAddAccountBinding.termsAndCondition.isChecked()) {
                                if (Utility.isNetworkAvailable(this)) {
                                    // The current customer's referral code is passed with the
                                    // account, and 1015 comes back as requestID to select the
                                    // success branch below.
                                    mViewModel.doAddAccount(account, AppInstance.getAppInstance().getAppCustomerInstance(this).getReferralCode(), 1015);
                                }
                            } else {
                                //terms and conditions not accepted
                                Utility.showToast(this, getString(R.string.err_check_terms_and_conditions));
                            }
                        } else {
                            Utility.showToast(this, getString(R.string.err_empty_ifsc_code));
                        }
                    } else {
                        Utility.showToast(this, getString(R.string.err_valid_conform_account_field));
                    }
                } else {
                    Utility.showToast(this, getString(R.string.err_empty_conform_account_field));
                }
            } else {
                Utility.showToast(this, getString(R.string.err_empty_accountno_field));
            }
        }
    }

    public void onTAndCViewClicked(View view) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        // Both links share the click guard; a view with any other ID falls through and opens
        // nothing.
        switch (view.getId()) {
            case R.id.tAndCView:
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.t_and_c_url)));
                startActivity(intent);
                break;
            case R.id.privacyPolicyView:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy__url)));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        // ERROR only closes the progress dialog, so this screen itself shows no failure message.
        switch (apiResponse.status) {
            case LOADING:
                //show loading dialog
                mProgressDialog.show();
                break;
            case SUCCESS:
                mProgressDialog.dismiss();
                switch (apiResponse.requestID) {
                    case 1015:
                        if (getIntent() != null) {
                            // The action extra is read again to choose the success text. Finishing
                            // returns to MyRewardsActivity, whose onResume reloads history and
                            // then the account details.
                            if (getIntent().getStringExtra("KEY_ACCOUNT_ACTION").equals(getString(R.string.btn_add_account))) {
                                Utility.showToast(this, getString(R.string.msg_account_add_successfully));
                            } else {
                                Utility.showToast(this, getString(R.string.msg_account_change_successfully));
                            }
                            finish();
                        }
                        break;
                }
                break;
            case ERROR:
                mProgressDialog.dismiss();
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
