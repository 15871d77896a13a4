/*
 * Displays a list of offers that arrive by local broadcast instead of through the view model.
 * initialize starts GetLatestOffersService with the action "ACTION_OFFERS_DATA". The receiver,
 * registered for that same action only between onResume and onPause, passes the broadcast's
 * "RECEIVED_OFFERS" list to setOffersAdapter. A broadcast sent while the activity is paused is not
 * received, because the receiver is unregistered then. The view model's response stream is
 * observed, but its handler has an empty body.
 */
package com.torvalor.ov.view.home.offers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.progressbar.LoadingProgressBarDialog;
import com.torvalor.ov.R;
import com.torvalor.ov.app_service.offers.GetLatestOffersService;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.databinding.ActivityOffersBinding;
import com.torvalor.ov.model.offers.pojo.Offers;
import com.torvalor.ov.view.adapter.OffersRecyclerAdapter;
import com.torvalor.ov.viewmodel.home.HomeViewModel;

import java.util.ArrayList;

public class OffersActivity extends AppCompatActivity implements APIResponseHandler {

    private AlertDialog mProgressDialog;
    private HomeViewModel mViewModel;
    private ActivityOffersBinding mActivityOffersBinding;

    private BroadcastReceiver mOffersReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The IntentFilter already restricts delivery to this action; this check repeats it,
            // ignoring case.
            if ("ACTION_OFFERS_DATA".equalsIgnoreCase(intent.getAction())) {
                // If the extra is missing, the list is null and is still passed on unchanged.
                ArrayList<Offers> mOffersArrayList = intent.getParcelableArrayListExtra("RECEIVED_OFFERS");
                setOffersAdapter(mOffersArrayList);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    private void initialize() {
        mActivityOffersBinding = DataBindingUtil.setContentView(this, R.layout.activity_offers);
        mViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        mViewModel.init();
        mActivityOffersBinding.setViewModel(mViewModel);
        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(this).setMessage(getString(R.string.please_wait)).build();
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });
        Intent mServiceIntent = new Intent(this, GetLatestOffersService.class);
        mServiceIntent.setAction("ACTION_OFFERS_DATA");
        // The service is started from onCreate, before onResume registers the receiver, so the
        // list only shows if the result is broadcast after registration.
        GetLatestOffersService.startService(this, mServiceIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration here is paired with unregistering in onPause, so the receiver is never
        // registered twice and never outlives the visible state.
        LocalBroadcastManager.getInstance(this).registerReceiver(mOffersReceiver,
                new IntentFilter("ACTION_OFFERS_DATA"));
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mOffersReceiver);
        super.onPause();
    }

    @Override
    public void onAPIResponseHandler(APIResponse response) {

    }

    /**
     * Each broadcast builds a new layout manager and adapter, replacing the whole previous list.
     * The no-data message is hidden whatever the list's size.
     */
    private void setOffersAdapter(ArrayList<Offers> mOffersArrayList) {
        mActivityOffersBinding.offersRecycleView.setVisibility(View.VISIBLE);
        mActivityOffersBinding.noDataFoundMsg.setVisibility(View.GONE);
        mActivityOffersBinding.offersRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // setHasFixedSize(true) tells RecyclerView that adapter content changes do not alter the
        // view's own size, so it can skip relayout on such changes.
        mActivityOffersBinding.offersRecycleView.setHasFixedSize(true);
        OffersRecyclerAdapter mOffersRecyclerAdapter = new OffersRecyclerAdapter(this, mOffersArrayList);
        mActivityOffersBinding.offersRecycleView.setAdapter(mOffersRecyclerAdapter);

    }

}
