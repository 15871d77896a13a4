/*
 * Shows the signed-in user's bookings in a scrolling list and opens a booking's details when one
 * is tapped. Each time the screen resumes it asks TripHistoryViewModel for the list with request
 * ID 1001, and a scroll listener asks for more when the last item comes into view after a user
 * drag. Both replies come back through the view model's LiveData into onAPIResponseHandler. That
 * handler swaps the adapter's list for the reply, or for an empty list and an empty-state message
 * when the reply is a String. isLoadMoreDataCalled stays set from a scroll-triggered request until
 * its success or error arrives, so the listener starts at most one such request at a time.
 */
package com.torvalor.ov.view.trip.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ActivityMyTripsBinding;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.view.adapter.MyTripsRecyclerAdapter;
import com.torvalor.ov.viewmodel.trip.history.TripHistoryViewModel;

import java.util.ArrayList;

public class MyTripsActivity extends AppCompatActivity implements APIResponseHandler, MyTripsRecyclerAdapter.OnItemClickedListener {

    private static final String TAG = "MyTripsActivity";

    private ActivityMyTripsBinding mActivityMyTripsBinding;
    private TripHistoryViewModel mViewModel;
    private RecyclerView mRecyclerView;
    private AlertDialog mProgressDialog;

    private LinearLayoutManager mLinearLayoutManager;
    private MyTripsRecyclerAdapter mRecyclerAdapter;
    private ArrayList<Booking> mBookingList;

    /**
     * Set only when the user starts dragging and cleared once the end is reached, so onScrolled
     * calls from layout passes alone never trigger a page load.
     */
    private boolean isScrolling = false;
    private boolean isLoadMoreDataCalled = false;
    /**
     * Scratch values refreshed on every onScrolled call: visible child count, total item count and
     * first visible position.
     */
    private int currentItems;
    private int scrollOutItems;
    private int totalItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initialize();
    }

    private void initialize() {

        mActivityMyTripsBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_trips);

        mViewModel = ViewModelProviders.of(this).get(TripHistoryViewModel.class);
        mViewModel.init();
        mActivityMyTripsBinding.setViewModel(mViewModel);
        mRecyclerView = mActivityMyTripsBinding.recyclerBookings;

        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });

        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(this)
                .setMessage(getString(R.string.please_wait))
                .build();

        setupRecyclerView();
    }

    /* Configure the recycler view */
    private void setupRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter = new MyTripsRecyclerAdapter(this, mBookingList, this);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                currentItems = mLinearLayoutManager.getChildCount();
                totalItems = mLinearLayoutManager.getItemCount();
                scrollOutItems = mLinearLayoutManager.findFirstVisibleItemPosition();

                // The end is reached when visible children plus the first visible position equal
                // the item count. For example, 10 visible rows starting at position 40 out of 50
                // items gives 10 + 40 = 50, so the last row is on screen.
                if (isScrolling && (currentItems + scrollOutItems == totalItems)) {
                    isScrolling = false;

                    if (mViewModel.hasMoreData() && !isLoadMoreDataCalled && Utility.isNetworkAvailable(MyTripsActivity.this)) {
                        String firebaseID = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", MyTripsActivity.this);
                        // Passes false where onResume passes true; 1001 is the request ID the
                        // handler switches on. The flag is set right after so further scrolls wait
                        // for the reply.
                        mViewModel.fetchBookingList(false, firebaseID, 1001);
                        isLoadMoreDataCalled = true;
                    }

                }
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Without a network no request is made and the list keeps whatever it showed before.
        if (Utility.isNetworkAvailable(this)) {
            String firebaseID = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", this);
            mViewModel.fetchBookingList(true, firebaseID, 1001);
        }
    }


    @Override
    public void onClicked(boolean isFormOtherAppResponse, Booking bookingData) {
        Intent tripDetailsIntent = new Intent(this, TripDetailsActivity.class);

        // The booking travels through AppInstance rather than the intent, and TripDetailsActivity
        // reads it during its own setup, so it must be stored before startActivity.
        AppInstance.setUserSelectedBookingData(bookingData);
        startActivity(tripDetailsIntent);
    }

    @Override
    public void onAPIResponseHandler(APIResponse result) {
        switch (result.status) {
            case LOADING:
                mProgressDialog.show();
                break;

            case SUCCESS:
                mProgressDialog.dismiss();
                switch (result.requestID) {
                    case 1001:
                        // Any success for 1001 clears the bottom loader and the paging flag,
                        // whatever the payload turns out to be.
                        mViewModel.bottomLoading.set(View.GONE);
                        isLoadMoreDataCalled = false;

                        // A String payload is a message in place of a list: it is shown as the
                        // empty-state text and the list is emptied.
                        if (result.data instanceof String) {
                            String msg = (String) result.data;
                            mViewModel.errMessage.set(msg);
                            mViewModel.showEmpty.set(View.VISIBLE);
                            mBookingList = new ArrayList<>();
                        } else {
                            mViewModel.showEmpty.set(View.GONE);
                            // Any payload that is not a String is cast to ArrayList<Booking>; a
                            // payload of some other type would throw ClassCastException here.
                            mBookingList = (ArrayList<Booking>) result.data;
                        }
                        // The adapter's list is replaced rather than appended to, so the list
                        // carried by the reply is exactly what is shown.
                        mRecyclerAdapter.updateList(mBookingList);
                        mRecyclerAdapter.notifyDataSetChanged();
                        break;
                }
                break;

            case ERROR:
                mProgressDialog.dismiss();
                // Clearing the loader and the flag on error lets a later scroll to the end try
                // again.
                mViewModel.bottomLoading.set(View.GONE);
                isLoadMoreDataCalled = false;
                Utility.showToast(this, getString(R.string.err_firestore_call_failure));
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
