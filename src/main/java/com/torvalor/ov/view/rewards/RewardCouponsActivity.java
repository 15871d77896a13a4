/*
 * Shows the signed-in user's reward coupons in a two-column grid, along with their reward total.
 * On create it reads the stored user ID and observes the view model's response LiveData. If the
 * network is up, it then asks for coupons under request ID 1001. Every response flows through
 * onAPIResponseHandler, which drives the progress dialog, fills the adapter and sets the total.
 * Tapping a coupon opens RewardCouponDetailDialog with this activity as its dismiss listener, and
 * dismissing a coupon that is not scratched sends the same request again. The collapsing app bar
 * shows the total in the toolbar title only when it is close to fully collapsed.
 */
package com.torvalor.ov.view.rewards;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.torvalor.ov.R;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ActivityRewardCouponsBinding;
import com.torvalor.ov.model.common.pojo.Common;
import com.torvalor.ov.model.reward.pojo.RewardCoupons;
import com.torvalor.ov.model.reward.pojo.ScratchCardListResponse;
import com.torvalor.ov.view.adapter.RewardCouponsAdapter;
import com.torvalor.ov.viewmodel.home.coupon.ApplyCouponViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class RewardCouponsActivity extends AppCompatActivity implements APIResponseHandler, RewardCouponsAdapter.onItemClickListener, RewardCouponDetailDialog.onDialogDismissListener {

    private ApplyCouponViewModel mApplyCouponViewModel;
    private AlertDialog mProgressDialog;
    private RewardCouponsAdapter rewardCouponsAdapter;
    private ArrayList<RewardCoupons> rewardCouponsList = new ArrayList<>();
    private String mUserID;
    ActivityRewardCouponsBinding mBinding;
    private ScratchCardListResponse.Data responseData;
    private int totalRewardPoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_reward_coupons);
        // The ID is read once here and reused by every later coupon request, including the reload
        // after a dialog is dismissed.
        mUserID = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", this);

        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mBinding.toolbar.getNavigationIcon().setColorFilter(getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

        // One dialog instance is built up front, and onAPIResponseHandler shows or dismisses it as
        // responses move between LOADING, SUCCESS and ERROR.
        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(this)
                .setMessage(getString(R.string.please_wait))
                .build();
        mApplyCouponViewModel = ViewModelProviders.of(this).get(ApplyCouponViewModel.class);
        mApplyCouponViewModel.init();

        // Observation is tied to this activity's lifecycle, so responses are delivered only while
        // the activity is at least started.
        mApplyCouponViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });

        // Without a network nothing is requested here, so the grid stays empty and neither a
        // progress dialog nor an error appears.
        if (Utility.isNetworkAvailable(this))
            mApplyCouponViewModel.doGetRewardCoupons(mUserID, 1001);

        setRecyclerView();
        mBinding.appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is expanded and turns negative as it collapses.
                // The total appears once the bar is within one toolbar height of fully collapsed.
                // For example, with a scroll range of 500 and a toolbar of 150, it appears when
                // the offset is -350 or lower. A title is set only when it changes: setting one asks
                // for a layout, and each layout calls this listener again.
                String title = String.valueOf(mBinding.toolbar.getTitle());
                if (verticalOffset <= -appBarLayout.getTotalScrollRange() + mBinding.toolbar.getHeight()) {
                    String total = getString(R.string.Rs) + totalRewardPoints + " " + getString(R.string.total_reward);
                    if (!total.equals(title))
                        mBinding.toolbar.setTitle(total);
                    mBinding.toolbar.setTitleTextColor(getResources().getColor(R.color.white));
                } else if (!" ".equals(title)) {
                    mBinding.toolbar.setTitle(" ");
                }
            }
        });


    }

    private void setRecyclerView() {
        // Two columns; the adapter starts with the empty list field and receives data later
        // through updateList.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 2);
        mBinding.couponRecyclerView.setLayoutManager(mGridLayoutManager);
        rewardCouponsAdapter = new RewardCouponsAdapter(this, rewardCouponsList, this);
        mBinding.couponRecyclerView.setHasFixedSize(true);
        mBinding.couponRecyclerView.setAdapter(rewardCouponsAdapter);
    }

    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        // LOADING shows the dialog, while SUCCESS and ERROR both dismiss it before doing anything
        // else.
        switch (apiResponse.status) {
            case LOADING:
                mProgressDialog.show();
                break;
            case SUCCESS:
                mProgressDialog.dismiss();
                int requestId = apiResponse.requestID;
                // Only request 1001 is handled; for any other ID the dialog closes and nothing
                // else happens.
                switch (requestId) {
                    case 1001:
                        // A Common payload is treated as the no-data reply and only shows the
                        // empty message; any other payload is cast to
                        // ScratchCardListResponse.Data.
                        if (apiResponse.data instanceof Common) {
                            Common commonSubCollectionResponse = (Common) apiResponse.data;
                            mBinding.noDataFoundMsg.setVisibility(View.VISIBLE);
                        } else {
                            responseData = (ScratchCardListResponse.Data) apiResponse.data;
                            if (responseData.getRewardCoupons() != null && !responseData.getRewardCoupons().isEmpty()) {
                                // The list field is replaced by the response's own list, which is
                                // then sorted in place.
                                rewardCouponsList = responseData.getRewardCoupons();
                                Collections.sort(rewardCouponsList, new Comparator<RewardCoupons>() {
                                    @Override
                                    public int compare(RewardCoupons rewardCoupon, RewardCoupons t1) {
                                        // Boolean.compare orders false before true, so unscratched
                                        // coupons come first; Collections.sort is stable, so order
                                        // within each group follows the response.
                                        return Boolean.compare(rewardCoupon.isScratched(), t1.isScratched());
                                    }
                                });
                                rewardCouponsAdapter.updateList(rewardCouponsList);
                                rewardCouponsAdapter.notifyDataSetChanged();
                            }
                            // The empty message is hidden for every non-Common reply, even when
                            // the coupon list is null or empty and the grid keeps its previous
                            // contents.
                            mBinding.noDataFoundMsg.setVisibility(View.GONE);
                            // Stored so the toolbar offset listener can build its collapsed title
                            // from the latest total.
                            totalRewardPoints = responseData.getTotalRewardPoints();
                            mBinding.totalRewards.setText(getString(R.string.Rs) + totalRewardPoints);
                        }
                        break;
                    default:
                        break;
                }
                break;
            case ERROR:
                mProgressDialog.dismiss();
                // On failure the list and total stay as they were and only a toast is shown.
                Utility.showToast(this, getString(R.string.err_firestore_call_failure));
                break;
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onClick(RewardCoupons rewardCoupon) {


        // Passing this activity as the listener routes the dialog's dismissal to onDialogDismiss.
        RewardCouponDetailDialog.newInstance(this, rewardCoupon,this).show();

    }

    @Override
    public void onDialogDismiss(RewardCoupons rewardCoupon) {
        // A reload happens only when the coupon reports not scratched; unlike in onCreate, no
        // network check is made before this request.
        if(!rewardCoupon.isScratched())
        mApplyCouponViewModel.doGetRewardCoupons(mUserID, 1001);
    }
}
