/*
 * Shows the customer's reward balance and paged redemption history, and drives account setup and
 * redemption. onResume loads the first history page (1015), and each successful history response
 * triggers the account lookup (1014), which sets isAccountAvailable and copies the number and IFSC
 * code into the view model. The redeem button checks block status, network, balance against the
 * configured minimum, a saved account and the first listed transaction, then requests the point
 * rate (1016), which opens TransactionDetailsDialog. Its continue callback sends the redeem
 * request (1017), whose success resets the shown balance and reloads history. Dragging to the list
 * end requests further pages.
 */
package com.torvalor.ov.view.rewards;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.progressbar.LoadingProgressBarDialog;
import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.utils.OVMessageBottomSheet;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ActivityMyRewardsBinding;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.model.referral_code.Referral;
import com.torvalor.ov.model.reward.pojo.Account;
import com.torvalor.ov.model.reward.pojo.RewardTransaction;
import com.torvalor.ov.view.adapter.RewardRecyclerAdapter;
import com.torvalor.ov.viewmodel.rewards.MyRewardsViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MyRewardsActivity extends AppCompatActivity implements APIResponseHandler, TransactionDetailsDialog.TransactionDetailsDialogResult {

    private static final String TAG = MyRewardsActivity.class.getSimpleName();

    /**
     * Replaced by each history response; the adapter starts with this list, and the redeem check
     * reads its first entry.
     */
    private ArrayList<RewardTransaction> mRewardTransactions = new ArrayList<>();
    private ActivityMyRewardsBinding mActivityRedeemBinding;
    private TextView mBtnAccount;
    private RecyclerView mRewardRecycler;
    private RewardRecyclerAdapter mRewardRecyclerAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private MyRewardsViewModel mViewModel;
    private AlertDialog mProgressDialog;
    /**
     * Shared click timestamp: the account and redeem buttons block each other for one second after
     * an accepted tap.
     */
    private long mLastClickTime = 0;
    /**
     * Set only when the user starts a drag, so reaching the end through layout passes alone does
     * not load a page.
     */
    private boolean isScrolling = false;
    private int currentItems, totalItems, scrollOutItems;
    /**
     * True from a load-more request until the next SUCCESS or ERROR, so only one page request is
     * outstanding at a time.
     */
    private boolean isLoadMoreDataCalled = false;
    /**
     * Refreshed in onResume and on each redeem click; paging and onContinueButtonClick read the
     * referral code and customer ID from it, so they rely on one of those having run first.
     */
    private Customer mAppCustomerInstance;
    /**
     * Account from the 1014 lookup, passed to AddAccountActivity for a change and attached to each
     * redeem transaction.
     */
    private Account mAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initialize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without network the balance and list keep their previous values. Otherwise the customer
        // is read again on every resume, including after returning from AddAccountActivity.
        if (Utility.isNetworkAvailable(this)) {
            mAppCustomerInstance = AppInstance.getAppInstance().getAppCustomerInstance(this);
            String userPoints = Long.toString(mAppCustomerInstance.getRewardPoints());
            mActivityRedeemBinding.textRewardPoint.setText(userPoints);
            // true asks for the first page, and its success handler then chains the account
            // lookup.
            mViewModel.doGetRewardHistory(true, mAppCustomerInstance.getReferralCode(), 1015);//update while resume app
        }
    }

    private void initialize() {
        mActivityRedeemBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_my_rewards);

        mViewModel = ViewModelProviders.of(this).get(MyRewardsViewModel.class);
        mViewModel.init();
        mActivityRedeemBinding.setViewModel(mViewModel);
        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(this)
                .setMessage(getString(R.string.please_wait))
                .build();

        mBtnAccount = mActivityRedeemBinding.btnAccount;
        mRewardRecycler = mActivityRedeemBinding.rewardHistory;

        setUpAdapter();

        //liveObject observer
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                MyRewardsActivity.this.onAPIResponseHandler(apiResponse);
            }
        });

        // These only attach click listeners; nothing is requested until the user taps.
        onAddAccountButtonClick();
        onRedeemButtonClick();
    }

    private void onAddAccountButtonClick() {
        mBtnAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //prevent user from double clickable
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(MyRewardsActivity.this, AddAccountActivity.class);
                // The button's current label decides the mode: only an exact match with
                // btn_add_account opens the add form, and any other label sends the loaded account
                // for editing.
                if (mBtnAccount.getText().toString().equals(getString(R.string.btn_add_account))) {//contain addAccount redirect
                    intent.putExtra("KEY_ACCOUNT_ACTION", getString(R.string.btn_add_account));
                } else {//contain changeAccount redirect (class for update accountNo)
                    intent.putExtra("KEY_ACCOUNT_DATA", mAccount);
                    intent.putExtra("KEY_ACCOUNT_ACTION", getString(R.string.btn_change_account));
                }
                startActivity(intent);
            }
        });
    }

    public void onRedeemButtonClick() {
        mActivityRedeemBinding.btnRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //prevent user from double clickable
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                //disable for blocked user
                mAppCustomerInstance = AppInstance.getAppInstance().getAppCustomerInstance(MyRewardsActivity.this);
                // Blocked customers get the support message, and no network check or request
                // follows.
                if (mAppCustomerInstance.getIsBlocked()) {
                    Utility.showToast(MyRewardsActivity.this, getString(R.string.ov_support));
                } else {
                    if (Utility.isNetworkAvailable(MyRewardsActivity.this)) {
                        // The comparison is strictly greater: with a minimum of 500, a balance of
                        // 500 is refused and 501 passes.
                        if ((mAppCustomerInstance.getRewardPoints() > AppInstance.getAppInstance().getAppSetting().getMinimumRewardPointRequire())) {
                            // This reads the number copied into the view model by the 1014
                            // response, so redeeming depends on that lookup having found an
                            // account.
                            if (mViewModel.getAccount().getAccountNo() != null && !mViewModel.getAccount().getAccountNo().isEmpty()) {
                                if (mRewardTransactions.size() > 0) {
                                    // A new redeem is allowed only if the first loaded transaction
                                    // has status SUCCESSFULL, and any other status blocks it. An
                                    // empty history skips this check.
                                    if ("SUCCESSFULL".equals(mRewardTransactions.get(0).getStatus())) {
                                        mViewModel.doGetCostPerRewardPoint(1016);
                                    } else {
                                        Utility.showToast(MyRewardsActivity.this, getString(R.string.msg_previous_transaction_pending));
                                    }
                                } else {
                                    mViewModel.doGetCostPerRewardPoint(1016);
                                }
                            } else {
                                Utility.showToast(MyRewardsActivity.this, getString(R.string.err_no_account_add));
                            }
                        } else {
                            // The minimum is formatted into the message so the user sees the
                            // threshold.
                            Utility.showToast(MyRewardsActivity.this, getString(R.string.err_no_minimum_rewards_available,
                                    AppInstance.getAppInstance().getAppSetting().getMinimumRewardPointRequire()));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        switch (apiResponse.status) {
            case LOADING:
                //show loading dialog
                mProgressDialog.show();
                break;
            case SUCCESS:
                // Every success clears the bottom loader and the page lock, whichever request it
                // answers.
                mViewModel.bottomLoading.set(View.GONE);
                mProgressDialog.dismiss();
                isLoadMoreDataCalled = false;
                switch (apiResponse.requestID) {
                    case 1015:
                        // A String payload is treated as an empty result and only shows the
                        // empty-list message; its text is not displayed.
                        if (apiResponse.data instanceof String) {
                            mViewModel.emptyListMsgVisibility.set(View.VISIBLE);
                            String data = (String) apiResponse.data;
                        } else {
                            // Unchecked cast: any non-String payload for 1015 is taken as a
                            // transaction list.
                            ArrayList<RewardTransaction> rewardTransactions = (ArrayList<RewardTransaction>) apiResponse.data;
                            mRewardTransactions = rewardTransactions;

                            if (mRewardTransactions != null && !mRewardTransactions.isEmpty()) {
                                mViewModel.emptyListMsgVisibility.set(View.GONE);
                                mRewardRecyclerAdapter.updateList(mRewardTransactions);
                                mRewardRecyclerAdapter.notifyDataSetChanged();
                            } else {
                                mViewModel.emptyListMsgVisibility.set(View.VISIBLE);
                            }
                        }
                        // The account lookup runs after every history response, including pages
                        // loaded while scrolling.
                        if (Utility.isNetworkAvailable(this)) {
                            mViewModel.doGetAccountDetails(mAppCustomerInstance.getReferralCode(), 1014);
                        }
                        break;
                    case 1014:
                        Referral referral = (Referral) apiResponse.data;
                        if (referral != null) {
                            mAccount = referral.getAccountDetails();
                            // An account counts as present only with a non-empty number; a null
                            // referral, a null account or an empty number all clear
                            // isAccountAvailable.
                            if (mAccount != null && mAccount.getAccountNo() != null && !mAccount.getAccountNo().isEmpty()) {
                                mViewModel.isAccountAvailable.set(true);
                                mViewModel.getAccount().setAccountNo(mAccount.getAccountNo());
                                mViewModel.getAccount().setIfscCode(mAccount.getIfscCode());
                            } else {
                                mViewModel.isAccountAvailable.set(false);
                            }
                        } else {
                            mViewModel.isAccountAvailable.set(false);
                        }
                        break;
                    case 1016:
                        // The payload is unboxed as a Double and handed to
                        // TransactionDetailsDialog as rewardPointAmount.
                        calculateRewardAmountAndShow((double) apiResponse.data);
                        break;
                    case 1017:
                        OVMessageBottomSheet mOVMessageBottomSheet = OVMessageBottomSheet.newInstance(null, getString(R.string.title_redeem_successful),
                                getString(R.string.msg_successfully_process_redeem), getString(R.string.btn_ok),
                                null, false, false, true);
                        mOVMessageBottomSheet.show(getSupportFragmentManager(), mOVMessageBottomSheet.getTag());
                        // After a redeem, the shown and cached balance are set to the configured
                        // minimum rather than fetched again, and history reloads from the first
                        // page.
                        long minimumRewardPoint = AppInstance.getAppInstance().getAppSetting().getMinimumRewardPointRequire();
                        mActivityRedeemBinding.textRewardPoint.setText(minimumRewardPoint + "");
                        mAppCustomerInstance.setRewardPoints(minimumRewardPoint);
                        mViewModel.doGetRewardHistory(true, mAppCustomerInstance.getReferralCode(), 1015);
                        break;
                }
                break;
            case ERROR:
                // Clearing isLoadMoreDataCalled on failure lets the next drag to the end retry the
                // page.
                mProgressDialog.dismiss();
                mViewModel.bottomLoading.set(View.GONE);
                isLoadMoreDataCalled = false;
                break;
        }
    }

    private void calculateRewardAmountAndShow(double rewardPointAmount) {
        // This activity is both context and result listener, so continuing in the dialog arrives
        // at onContinueButtonClick.
        TransactionDetailsDialog mTransactionDetailsDialog = TransactionDetailsDialog.newInstance(this, this, rewardPointAmount);
        mTransactionDetailsDialog.show();
    }

    private void setUpAdapter() {
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRewardRecycler.setLayoutManager(mLinearLayoutManager);
        mRewardRecycler.setHasFixedSize(true);
        mRewardRecyclerAdapter = new RewardRecyclerAdapter(this, mRewardTransactions);
        mRewardRecycler.setAdapter(mRewardRecyclerAdapter);
        mRewardRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //checks for scroll state
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // End detection example: 5 visible children, first visible position 15 and 20
                // items in total give 5 + 15 == 20, so the next page is requested.
                currentItems = mLinearLayoutManager.getChildCount();
                totalItems = mLinearLayoutManager.getItemCount();
                scrollOutItems = mLinearLayoutManager.findFirstVisibleItemPosition();

                // load the next page when the end of the list is reached
                if (isScrolling && (currentItems + scrollOutItems == totalItems)) {
                    // Cleared before the checks, so later onScrolled calls from the same fling
                    // cannot trigger again until another drag begins.
                    isScrolling = false;
                    if (mViewModel.hasMoreData() && !isLoadMoreDataCalled) {
                        if (Utility.isNetworkAvailable(MyRewardsActivity.this)) {
                            mViewModel.doGetRewardHistory(false, mAppCustomerInstance.getReferralCode(), 1015);
                            // Set only after the request is issued; with no network the flag stays
                            // false and a later drag can retry.
                            isLoadMoreDataCalled = true;
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    //continue button
    @Override
    public void onContinueButtonClick(RewardTransaction rewardTransaction) {
        // The ID is the current time as yyMMddHHmmssSSS, fifteen digits down to milliseconds,
        // followed by the customer's referral code.
        String transactionID = new SimpleDateFormat("yyMMddHHmmssSSS").format(new Date()) + mAppCustomerInstance.getReferralCode();

        rewardTransaction.setUserCode(mAppCustomerInstance.getReferralCode());
        rewardTransaction.setAccountDetails(mAccount);
        rewardTransaction.setId(transactionID);//timestamp + user referral code

        //do request for redeem
        mViewModel.doRequestForRedeem(mAppCustomerInstance.getCustomerId(), rewardTransaction,
                AppInstance.getAppInstance().getAppSetting().getMinimumRewardPointRequire(), 1017);
    }
}
