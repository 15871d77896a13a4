/*
 * Shows the user's most recent booking and their complaints on the help screen, and opens screens
 * to add a complaint, list past bookings or view one complaint. Every view model request reports
 * through apiResponseMutableLiveData into onAPIResponseHandler, which routes on the request ID.
 * Request 1025 loads the last booking, and a successful load then starts request 1026 for the
 * complaints, whose result builds the list adapter. A tapped complaint arrives through
 * selectedComplaint and opens ComplaintDetailActivity. The loaded booking is kept in
 * mReceivedBookingData, which onClick needs before it will open AddComplaintActivity.
 */
package com.torvalor.ov.view.help;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ActivityHelpBinding;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.model.help.pojo.Complaint;
import com.torvalor.ov.view.adapter.ComplaintsRecycleAdapter;
import com.torvalor.ov.viewmodel.help.HelpViewModel;

import java.util.ArrayList;

public class HelpActivity extends AppCompatActivity implements APIResponseHandler, View.OnClickListener {

    private static final String TAG = HelpActivity.class.getSimpleName();
    private ActivityHelpBinding mActivityHelpBinding;
    private HelpViewModel mViewModel;
    private AlertDialog mProgressDialog;
    private RecyclerView mComplaintRecycler;
    private ComplaintsRecycleAdapter mComplaintsRecycleAdapter;
    private ArrayList<Complaint> mComplaintList;
    /**
     * Time of the last accepted click in SystemClock.elapsedRealtime() milliseconds, used by
     * onClick to drop repeats.
     */
    private long mLastClickTime = 0;
    /**
     * Filled only by a successful 1025 response. While it is null the add-issue button does
     * nothing.
     */
    private Booking mReceivedBookingData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Initialize the activity
        initialize();
    }

    private void initialize() {
        mActivityHelpBinding = DataBindingUtil.setContentView(this, R.layout.activity_help);
        mViewModel = ViewModelProviders.of(this).get(HelpViewModel.class);
        // Called before any observer is attached or request is made, so the live data fields used
        // below are in place.
        mViewModel.init();
        mActivityHelpBinding.setViewModel(mViewModel);

        //Add live data listener
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });
        //Initialize progress popup
        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(this)
                .setMessage(getString(R.string.please_wait))
                .build();

        //get reference of recycler view
        mComplaintRecycler = mActivityHelpBinding.issueList;

        //Fetch last booking by firebase user id
        if (Utility.isNetworkAvailable(this)) {
            String firebaseUserId = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", this);
            // 1025 comes back in APIResponse.requestID and selects the last-booking branch in
            // onAPIResponseHandler.
            mViewModel.doGetLastBooking(firebaseUserId, 1025);

        }
        mActivityHelpBinding.btnAddIssue.setOnClickListener(this);
        mActivityHelpBinding.previousBookings.setOnClickListener(this);
        // Registered once here, so each later selectedComplaint value opens the detail screen.
        onItemClick();
    }

    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        // LOADING shows the shared progress dialog, and both SUCCESS and ERROR dismiss it, so each
        // request shows one spinner for its whole run.
        switch (apiResponse.status) {
            case LOADING:
                mProgressDialog.show();
                break;
            case SUCCESS: {
                mProgressDialog.dismiss();
                switch (apiResponse.requestID) {
                    // Last booking details
                    case 1025: {
                        QuerySnapshot querySnapshot = (QuerySnapshot) apiResponse.data;
                        // An empty result changes nothing, so the views keep whatever they showed
                        // before.
                        if (querySnapshot.size() > 0) {
                            // The code treats the first document of the result as the last
                            // booking.
                            DocumentSnapshot lastBooking = querySnapshot.getDocuments().get(0);
                            if (lastBooking != null && lastBooking.exists()) {
                                mReceivedBookingData = lastBooking.toObject(Booking.class);
                                // Hide no data found view
                                mViewModel.isBookingNotFound.set(false);
                                //Set textViews
                                mActivityHelpBinding.timeStamp.setText(Utility.getTimeAgo(mReceivedBookingData.getTripStatusInfo().getTripSpecificTimeStamp(1).toDate()));
                                mViewModel.cabtype.set(mReceivedBookingData.getUserSelectedCabData().getCabType());
                                mViewModel.sourceAddress.set(mReceivedBookingData.getTripBasicInfo().getPickUpAddress());
                                mViewModel.destinationAddress.set(mReceivedBookingData.getTripBasicInfo().getDropAddress());

                                //Fetch complaint details
                                if (Utility.isNetworkAvailable(this)) {
                                    String firebaseUserId = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", this);
                                    mViewModel.doGetIssuesList(firebaseUserId, 1026);
                                }

                            } else {
                                mViewModel.isBookingNotFound.set(true);
                            }
                        }
                        break;
                    }
                    // Complaints list
                    case 1026: {
                        // A null list shows the no-data view. A non-null list, even an empty one,
                        // hides that view and gets an adapter.
                        mComplaintList = (ArrayList<Complaint>) apiResponse.data;
                        if (mComplaintList != null) {
                            //hide no data found view
                            mViewModel.isIssueListEmpty.set(false);
                            setUpAdapter(mComplaintList);
                        } else {
                            mViewModel.isIssueListEmpty.set(true);
                        }
                        break;
                    }
                }
                break;
            }
            case ERROR:
                mProgressDialog.dismiss();
                Utility.showToast(this, getString(R.string.err_firestore_call_failure));
                break;
        }

    }

    /**
     * Builds a new adapter on every call, so each refresh replaces the list instead of appending
     * to it. The adapter gets the view model, whose selectedComplaint is the value watched in
     * onItemClick.
     */
    private void setUpAdapter(ArrayList<Complaint> mComplaintList) {
        mComplaintRecycler.setLayoutManager(new LinearLayoutManager(this));
        mComplaintRecycler.setHasFixedSize(true);
        mComplaintsRecycleAdapter = new ComplaintsRecycleAdapter(mViewModel, this, mComplaintList);
        mComplaintRecycler.setAdapter(mComplaintsRecycleAdapter);
    }

    private void onItemClick() {
        //On item click
        mViewModel.selectedComplaint.observe(this, new Observer<Complaint>() {
            @Override
            public void onChanged(Complaint complaint) {
                // Only non-null values start the detail screen, so a cleared selection opens
                // nothing.
                if (complaint != null) {
                    Intent intent = new Intent(HelpActivity.this, ComplaintDetailActivity.class);
                    intent.putExtra("KEY_COMPLAINT_DATA", complaint);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        //Fetch last booking by firebase user id
        if (Utility.isNetworkAvailable(this)) {
            String firebaseUserId = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", this);
            mViewModel.doGetLastBooking(firebaseUserId, 1025);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onClick(View view) {
        // mis-clicking prevention, using threshold of 1 second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        switch (view.getId()) {
            case R.id.btn_add_issue: {
                if (mReceivedBookingData != null) {
                    // The booking reaches AddComplaintActivity through the shared AppInstance, not
                    // as an intent extra.
                    AppInstance.getAppInstance().setUserCurrentBookingData(mReceivedBookingData);
                    Intent intent = new Intent(this, AddComplaintActivity.class);
                    startActivity(intent);
                }
                break;
            }

            case R.id.previous_bookings: {
                Intent intent = new Intent(this, BookingListActivity.class);
                startActivity(intent);
                break;
            }
        }
    }
}
