/*
 * Lets the user file a complaint about the booking held in AppInstance: a topic is picked from a
 * bottom sheet of issues, then a two-step request first fetches a new complaint id (request 1001)
 * and, on success, saves the complaint under that id (request 1031). Every result arrives through
 * the view model's LiveData and is routed by onAPIResponseHandler, which drives the progress
 * dialog and closes the screen after the save succeeds. The booking must be read before initialize
 * runs, because the view model receives it once in init. One shared timestamp, mLastClickTime,
 * throttles both the topic field setup and the add button.
 */
package com.torvalor.ov.view.help;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ActivityAddComplaintBinding;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.viewmodel.help.AddComplaintViewModel;

/**
 * Implements IssueListDialogResult so the issue sheet can hand back the chosen topic, and
 * APIResponseHandler so the view model's results are handled here.
 */
public class AddComplaintActivity extends AppCompatActivity implements APIResponseHandler,
        BottomSheetIssueList.IssueListDialogResult {
    private static final String TAG = "AddComplaintActivity";
    private ActivityAddComplaintBinding mActivityAddComplaintBinding;
    private AddComplaintViewModel mViewModel;
    private AlertDialog mProgressDialog;
    private BottomSheetDialogFragment mBottomSheetIssueList;

    // time check var double clicks
    private long mLastClickTime = 0;

    /**
     * Taken from the app-wide singleton in onCreate; BookingListActivity stores the picked booking
     * there before starting this screen.
     */
    private Booking mBooking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shows the up arrow, whose tap is handled by onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mBooking = AppInstance.getAppInstance().getUserCurrentBookingData();

        initialize();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    // Initialize the views here.
    private void initialize() {
        mActivityAddComplaintBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_add_complaint);

        // Scoped to this activity, so the same instance and its complaint survive configuration
        // changes.
        mViewModel = ViewModelProviders.of(this).get(AddComplaintViewModel.class);
        // The view model gets the booking once, at creation, so it must be ready before this call;
        // the description starts empty for the user to write.
        mViewModel.init(mBooking, "");
        mActivityAddComplaintBinding.setViewModel(mViewModel);

        // Bound to this activity's lifecycle; each status update of every request goes to
        // onAPIResponseHandler.
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });
        // One dialog serves every request: it is shown on LOADING and dismissed on SUCCESS or
        // ERROR.
        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(this)
                .setMessage(getString(R.string.please_wait))
                .build();

        // On topic field click.
        onTopicFieldClick();
    }

    // Click the topic input filed and show the list of issues.
    private void onTopicFieldClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }

        // Recording the time here also means a tap on the add button within one second of this
        // setup is ignored.
        mLastClickTime = SystemClock.elapsedRealtime();

        // Each tap builds a new sheet, passing this activity as the context, as the owner its view
        // model is scoped to, and as the result callback.
        mActivityAddComplaintBinding.inputTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetIssueList = BottomSheetIssueList.newInstance(
                        AddComplaintActivity.this,
                        AddComplaintActivity.this,
                        AddComplaintActivity.this);
                mBottomSheetIssueList.show(getSupportFragmentManager(),
                        mBottomSheetIssueList.getTag());
                // Not cancelable, so the sheet closes only through its own buttons, not by back or
                // by tapping outside.
                mBottomSheetIssueList.setCancelable(false);
            }
        });
    }

    // Add complaint button click.
    public void onAddComplaintButtonClick(View view) {

        // Taps less than 1000 ms after the last accepted one are dropped; e.g. last accepted at
        // 5000 ms and a tap at 5600 ms gives 600 < 1000, so it returns.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }

        mLastClickTime = SystemClock.elapsedRealtime();

        // The title is set only by onIssueSelected, so a null or blank title means no topic has
        // been chosen; the description is not checked.
        if (mViewModel.getComplaint().getTitle() != null &&
                !mViewModel.getComplaint().getTitle().trim().isEmpty()) {

            // With no network, no request is sent from here.
            if (Utility.isNetworkAvailable(this)) {
                // Get the complaints id from the database to add ro complaints collection.
                mViewModel.doGetComplaintId(1001);
            }
        } else {
            Utility.showToast(this, getString(R.string.err_select_complaint_topic));
        }
    }

    /**
     * Api response handler.
     */
    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        // Request ids tie each response to its step: 1001 is the id lookup, 1031 is the save.
        switch (apiResponse.status) {
            case LOADING:
                mProgressDialog.show();
                break;
            case SUCCESS:
                mProgressDialog.dismiss();
                switch (apiResponse.requestID) {
                    case 1001:
                        // To get the complaint id from the database and add complaint to the database.
                        String id = (String) apiResponse.data;
                        // The id is stored on the view model's complaint before saving, so the
                        // saved record carries it.
                        mViewModel.getComplaint().setId(id);

                        // To add the complaint to the complaints collection.
                        mViewModel.doAddComplaint(mViewModel.getComplaint(), 1031);
                        break;
                    // The save succeeded, so the screen closes and returns to the booking list.
                    case 1031:
                        Utility.showToast(this, getString(R.string.msg_complaint_add_successfull));
                        finish();
                        break;
                }
                break;
            case ERROR:
                mProgressDialog.dismiss();
                // Both steps share one failure message; a failure at 1001 means the save is never
                // attempted.
                switch (apiResponse.requestID) {
                    case 1001:
                    case 1031:
                        Utility.showToast(this, getString(R.string.err_firestore_call_failure));
                        break;
                }
                break;
        }
    }

    /**
     * Select the report issue from the list and update in the view model.
     */
    @Override
    public void onIssueSelected(String reportIssue) {
        // A null issue leaves any earlier title unchanged.
        if (reportIssue != null) {
            mViewModel.getComplaint().setTitle(reportIssue);
        }
    }

    /**
     * Activity back button click
     */
    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation just finishes, returning to whichever screen started this one.
        finish();
        return true;
    }
}
