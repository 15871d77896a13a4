/*
 * Shows the user's notification list and marks general notifications as read by setting the
 * preference flag the dashboard uses to pick its plain notification icon. onCreate builds the
 * progress dialog, subscribes to the view model's response LiveData, asks the view model for the
 * list with the customer's referral code and request id 1001, and sets up the RecyclerView. Each
 * APIResponse then goes through onAPIResponseHandler, which drives the dialog, the empty-state
 * view and the adapter. The OPEN_NOTIFICATION_PAGE extra decides whether Up and Back return to a
 * fresh DashboardActivity.
 */
package com.torvalor.ov.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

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
import com.torvalor.ov.databinding.ActivityNotificationsBinding;
import com.torvalor.ov.model.notification.pojo.Notification;
import com.torvalor.ov.view.adapter.NotificationRecyclerAdapter;
import com.torvalor.ov.viewmodel.home.NotificationViewModel;

import java.util.ArrayList;

/**
 * The type Notifications activity.
 * Activity that displays notifications/My notification screen<br>
 */
public class NotificationsActivity extends AppCompatActivity implements APIResponseHandler {
    private static final String TAG = "NotificationsActivity";
    //Notification RecyclerView
    private RecyclerView mNotificationRecyclerView;
    //XML layout binding
    private ActivityNotificationsBinding mActivityMyTripsBinding;
    //Notification recyclerview adapter
    private NotificationRecyclerAdapter mRecyclerAdapter;
    //Linear layout manager
    private LinearLayoutManager mLinearLayoutManager;
    //Notification List
    private ArrayList<Notification> mNotificationList;
    //Progress dialog
    private AlertDialog mProgressDialog;

    private int currentItems, totalItems, scrollOutItems;
    private boolean isScrolling = false, isOpenFromNotification;

    //View Model
    private NotificationViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBinding();
        // Set as soon as the screen opens, before any list has loaded, so the dashboard shows the
        // plain icon afterwards even if the fetch fails.
        if (!AppPreferencesManager.getBoolean("GENERAL_CATEGORY_NOTIFICATION_READ", this)) {
            AppPreferencesManager.putBoolean("GENERAL_CATEGORY_NOTIFICATION_READ", true, this);
        }
        // Must exist before the observer below, because every response status shows or dismisses
        // it.
        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(this)
                .setMessage(getString(R.string.please_wait))
                .build();
        mNotificationRecyclerView = mActivityMyTripsBinding.notificationRecyclerview;
        // LiveData delivers to this observer only once the activity is started, after onCreate
        // returns, so the adapter created later in onCreate already exists when a response
        // arrives.
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse uiResponse) {
                onAPIResponseHandler(uiResponse);
            }
        });

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Without a network, no request is made and no message is shown, so the list stays empty
        // and the empty view is not switched on.
        if (Utility.isNetworkAvailable(this)) {
            // 1001 is the request id that onAPIResponseHandler checks before treating a success as
            // the notification list.
            mViewModel.featchNotificationList(AppInstance.getAppInstance().getAppCustomerInstance(this).getReferralCode(), 1001);
        }

        mLinearLayoutManager = new LinearLayoutManager(getApplicationContext());
        setupRecyclerView();

        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to false when the extra is absent.
            isOpenFromNotification = intent.getBooleanExtra("OPEN_NOTIFICATION_PAGE", false);
        }
    }

    /**
     * Binding Xml view to java class
     */
    private void setupBinding() {
        mActivityMyTripsBinding = DataBindingUtil.setContentView(this, R.layout.activity_notifications);
        mViewModel = ViewModelProviders.of(this).get(NotificationViewModel.class);
        mViewModel.init();
        mActivityMyTripsBinding.setViewModel(mViewModel);
    }

    /**
     * Setup RecyclerView for display.
     */
    private void setupRecyclerView() {
        mNotificationRecyclerView.setLayoutManager(mLinearLayoutManager);
        mNotificationRecyclerView.setHasFixedSize(true);
        // mNotificationList is still unset here; rows reach the adapter later through updateList
        // when request 1001 succeeds.
        mRecyclerAdapter = new NotificationRecyclerAdapter(mNotificationList, this);
        mNotificationRecyclerView.setAdapter(mRecyclerAdapter);
    }

    @Override
    public void onAPIResponseHandler(APIResponse mAPIResponse) {
        switch (mAPIResponse.status) {
            case LOADING:
                mProgressDialog.show();
                break;
            case SUCCESS:
                mProgressDialog.dismiss();
                // A success with any other request id only dismisses the dialog.
                if (mAPIResponse.requestID == 1001) {
                    mViewModel.bottomLoading.set(View.GONE);
                    // Assumes the data for request 1001 is an ArrayList of Notification; any other
                    // type throws ClassCastException here.
                    mNotificationList = (ArrayList<Notification>) mAPIResponse.data;
                    // A null or empty list shows the empty view and leaves the adapter's current
                    // rows untouched.
                    if (mNotificationList == null || mNotificationList.size() == 0) {
                        mViewModel.showEmpty.set(View.VISIBLE);
                    } else {
                        mViewModel.showEmpty.set(View.GONE);
                        mRecyclerAdapter.updateList(mNotificationList);
                        mRecyclerAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case ERROR:
                mProgressDialog.dismiss();
                mViewModel.bottomLoading.set(View.GONE);
                Toast.makeText(this, R.string.err_firestore_call_failure, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // When opened from a notification, the dashboard is started in a fresh task, which also
        // clears this activity; otherwise the screen just finishes and returns to whatever
        // launched it.
        if (isOpenFromNotification) {
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            finish();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // The default handling runs first and finishes this activity; the dashboard is then
        // started only when the screen was opened from a notification.
        super.onBackPressed();
        if (isOpenFromNotification) {
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
}
