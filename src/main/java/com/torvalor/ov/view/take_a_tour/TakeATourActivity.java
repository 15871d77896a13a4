/*
 * Runs a paged image tour that ends by opening the dashboard. On create it gets an activity-scoped
 * view model, observes its response LiveData and, when online, asks for the image URL list under
 * request 1001; each LOADING, SUCCESS and ERROR update comes back through onAPIResponseHandler. A
 * non-empty list replaces the pager adapter, while a String message or an empty list swaps the
 * pager, indicator and footer for a no-data message. currentItem, kept current by the page
 * callback, decides whether the next button advances a page or opens the dashboard.
 */
package com.torvalor.ov.view.take_a_tour;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import com.app.progressbar.LoadingProgressBarDialog;
import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ActivityTakeATourBinding;
import com.torvalor.ov.view.adapter.TourImagesRecyclerAdapter;
import com.torvalor.ov.view.home.DashboardActivity;
import com.torvalor.ov.viewmodel.take_a_tour.TakeATourViewModel;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator3;

public class TakeATourActivity extends AppCompatActivity implements APIResponseHandler {

    private static final String TAG = "TakeATourActivity";
    private ActivityTakeATourBinding mBinding;
    private TakeATourViewModel mViewModel;

    /**
     * Starts empty and is replaced, not filled, when request 1001 returns a list, which is why the
     * adapter is rebuilt each time.
     */
    private ArrayList<String> mImageList;
    private AlertDialog mProgressDialog;

    private TourImagesRecyclerAdapter mTourImagesRecyclerAdapter;
    private ViewPager2 mViewPager;
    private CircleIndicator3 mIndicator;

    /**
     * Written by onPageScrolled and read by onNextButtonClick; it sets both the button label and
     * whether next leaves the tour.
     */
    private int currentItem =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mBinding = DataBindingUtil.setContentView(TakeATourActivity.this, R.layout.activity_take_a_tour);

        initialize();
    }

    private void initialize() {
        mViewModel = ViewModelProviders.of(TakeATourActivity.this).get(TakeATourViewModel.class);
        mViewModel.init();

        mImageList = new ArrayList<>();
        mProgressDialog  = new LoadingProgressBarDialog.Builder().setContext(TakeATourActivity.this).setMessage(getString(R.string.please_wait)).build();
        mViewPager = mBinding.imageListViewPager;
        mIndicator = mBinding.indicator;

        mViewModel.apiResponseMutableLiveData.observe(TakeATourActivity.this, response -> {
            onAPIResponseHandler(response);
        });

        // The pager and indicator are bound to an empty adapter before any reply arrives; a
        // successful reply binds a new one.
        setupRecyclerView();


        // Offline, no request is made, so the pager stays on the empty list and no progress dialog
        // appears.
        if (Utility.isNetworkAvailable(TakeATourActivity.this)) {
            mViewModel.fetchImageUrlList(1001);
        }

        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // This fires on every scroll frame with the leftmost visible page, so the label
                // switches as soon as the last page is reached: with three images, position 2
                // equals size - 1 and shows lets_book_ride, while 0 and 1 show button_next.
                currentItem = position;
                if(currentItem == mImageList.size() - 1){
                    mBinding.nextBtn.setText(getString(R.string.lets_book_ride));
                }else {
                    mBinding.nextBtn.setText(getString(R.string.button_next));
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

    }

    /**
     * A fresh adapter over the current mImageList, with the indicator re-attached so its dots
     * match the new page count.
     */
    private void setupRecyclerView() {
        mTourImagesRecyclerAdapter = new TourImagesRecyclerAdapter(TakeATourActivity.this, mImageList);
        mViewPager.setAdapter(mTourImagesRecyclerAdapter);
        mIndicator.setViewPager(mViewPager);
    }

    @Override
    public void onAPIResponseHandler(APIResponse response) {
        // ERROR only hides the progress dialog and leaves the screen as it was, with no message;
        // request IDs other than 1001 are ignored on success.
        switch (response.status) {
            case LOADING:
                mProgressDialog.show();
                break;
            case SUCCESS:
                mProgressDialog.dismiss();
                switch (response.requestID) {
                    case 1001:

                        // A String payload is a message, not data: it is shown as a toast and the
                        // tour gives way to the no-data view.
                        if (response.data instanceof String) {
                            Utility.showToast(TakeATourActivity.this, (String) response.data);
                            mBinding.noDataMsg.setVisibility(View.VISIBLE);
                            mBinding.imageListViewPager.setVisibility(View.GONE);
                            mBinding.indicator.setVisibility(View.GONE);
                            mBinding.footerLayout.setVisibility(View.GONE);
                        } else {
                            mImageList = (ArrayList<String>) response.data;
                            if (mImageList != null && !mImageList.isEmpty()) {
                                setupRecyclerView();
                            } else {
                                mBinding.noDataMsg.setVisibility(View.VISIBLE);
                                mBinding.imageListViewPager.setVisibility(View.GONE);
                                mBinding.indicator.setVisibility(View.GONE);
                                mBinding.footerLayout.setVisibility(View.GONE);
                            }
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

    public void onNextButtonClick(View view){

        // With three images, next on page 0 pre-increments currentItem to 1 and moves one page; on
        // page 2 it opens the dashboard instead.
        if(currentItem == mImageList.size() - 1){
            callDahboardActivity();
        }else
            mViewPager.setCurrentItem(++currentItem);
    }

    /**
     * The booking id goes under the CAB_BOOKING_ID extra; this activity is not finished, so back
     * returns to the tour.
     */
    private void callDahboardActivity(){
        Intent intent = new Intent(TakeATourActivity.this, DashboardActivity.class);
        intent.putExtra("CAB_BOOKING_ID", AppInstance.getAppInstance().getAppCustomerInstance(this).getCustomerCurrentBookingId());
        startActivity(intent);
    }
}
