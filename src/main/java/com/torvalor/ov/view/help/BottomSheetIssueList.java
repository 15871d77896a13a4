/*
 * A bottom sheet that loads the list of issues (request 1032), lets the user pick one and returns
 * its name through IssueListDialogResult when Done is tapped. newInstance stores the context, the
 * owning activity and the callback in fields rather than fragment arguments, so a sheet rebuilt by
 * the system lacks them and onCreate closes it. onCreateView inflates the layout and calls
 * initialized, which takes an IssueListDialogViewModel scoped to the activity, builds the adapter
 * before any data exists and starts the load. Once the list arrives, getSelectedReason watches the
 * view model's selection, clears the flag on the other issues and rebinds Done to the current
 * choice.
 */
package com.torvalor.ov.view.help;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvalor.ov.R;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.DialogIssueListBinding;
import com.torvalor.ov.model.booking.pojo.booking_issue.BookingIssue;
import com.torvalor.ov.view.adapter.IssueRecyclerAdapter;
import com.torvalor.ov.viewmodel.help.IssueListDialogViewModel;

import java.util.ArrayList;

public class BottomSheetIssueList extends BottomSheetDialogFragment implements APIResponseHandler {
    private static final String TAG = "BottomSheetIssueList";

    // Binding object
    private DialogIssueListBinding mDialogBinding;
    private IssueListDialogViewModel mViewModel;
    private AlertDialog mProgressDialog;

    /**
     * Used only as the scope for the view model provider.
     */
    private AddComplaintActivity mAddComplaintActivity;
    private Context mContext;
    private RecyclerView mIssueRecyclerView;
    private IssueRecyclerAdapter mRecyclerAdapter;
    private Button mBtnCancel;
    private Button mBtnDone;
    /**
     * Null until the first successful load; the adapter is built earlier and receives the list
     * through updateList.
     */
    private ArrayList<BookingIssue> mBookingIssues;

    // On the report issue selected
    private IssueListDialogResult mIssueListDialogResult;

    /**
     * Receives the name of the issue the user confirmed with Done.
     */
    public interface IssueListDialogResult {
        void onIssueSelected(String issue);
    }

    private LinearLayoutManager mLinearLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet the system recreates has lost what newInstance set, so it is closed.
        if (mAddComplaintActivity == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment attaches the returned view itself.
        mDialogBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_issue_list, container, false);
        View view = mDialogBinding.getRoot();

        initialized();

        return view;
    }

    /**
     * The values are set straight on fields and are not saved with the fragment's state.
     */
    public static BottomSheetIssueList newInstance(Context context,
                                                   AddComplaintActivity addComplaintActivity,
                                                   IssueListDialogResult issueListDialogResult) {
        BottomSheetIssueList bottomSheetIssueList = new BottomSheetIssueList();
        bottomSheetIssueList.mContext = context;
        bottomSheetIssueList.mAddComplaintActivity = addComplaintActivity;
        bottomSheetIssueList.mIssueListDialogResult = issueListDialogResult;
        return bottomSheetIssueList;
    }

    public void initialized() {
        // Keyed on the activity, so the view model outlives the sheet and is shared by every sheet
        // opened from that activity; init is called again on each opening.
        mViewModel = ViewModelProviders.of(mAddComplaintActivity).get(IssueListDialogViewModel.class);
        mViewModel.init();
        mDialogBinding.setViewModel(mViewModel);
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });
        mIssueRecyclerView = mDialogBinding.reasonList;
        // Built from the stored context, which newInstance must have set before the view is
        // created.
        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(mContext)
                .setMessage(mContext.getString(R.string.please_wait))
                .build();
        mBtnCancel = mDialogBinding.btnCancel;
        mBtnDone = mDialogBinding.btnDone;
        mLinearLayoutManager = new LinearLayoutManager(mContext);

        setupRecyclerView();

        // With no network no request is sent, the list stays empty and only Cancel does anything.
        if (Utility.isNetworkAvailable(mContext)) {
            // To get the list of report issues.
            mViewModel.doGetIssueList(1032);
        }
        onCancelButtonClick();
    }

    private void onCancelButtonClick() {
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Replaces Done's listener each time the selection changes, so Done returns the latest choice;
     * before any selection Done has no listener and a tap does nothing.
     */
    private void onDoneButtonClick(BookingIssue selectedBookingIssue) {
        mBtnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIssueListDialogResult.onIssueSelected(selectedBookingIssue.getName());
                dismiss();
            }
        });
    }

    private void setupRecyclerView() {
        mIssueRecyclerView.setLayoutManager(mLinearLayoutManager);
        mIssueRecyclerView.setHasFixedSize(true);
        // mBookingIssues is still null at this point; the list reaches the adapter later through
        // updateList.
        mRecyclerAdapter = new IssueRecyclerAdapter(mContext, mBookingIssues, mViewModel);
        mIssueRecyclerView.setAdapter(mRecyclerAdapter);
    }

    private void getSelectedReason() {
        // Dropping earlier observers keeps a repeated load from stacking several observers on the
        // same LiveData.
        mViewModel.selectedBookingIssue.removeObservers(this);
        mViewModel.selectedBookingIssue.observe(this, new Observer<BookingIssue>() {
            @Override
            public void onChanged(BookingIssue bookingIssue) {
                if (bookingIssue != null) {
                    // Set the is selected false to the not selected report issues.
                    for (BookingIssue issue : mBookingIssues) {
                        if (!issue.getName().equals(bookingIssue.getName())) {
                            issue.setSelected(false);
                        }
                    }
                    onDoneButtonClick(bookingIssue);
                }
            }
        });
    }

    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        switch (apiResponse.status) {
            case LOADING:
                mProgressDialog.show();
                break;
            case SUCCESS:
                mProgressDialog.dismiss();
                switch (apiResponse.requestID) {
                    case 1032:
                        // For request 1032 the data is cast to a list of BookingIssue without a
                        // check.
                        ArrayList<BookingIssue> bookingIssueList = (ArrayList<BookingIssue>) apiResponse.data;
                        if (bookingIssueList != null) {
                            // Kept so getSelectedReason clears flags on the same objects the
                            // adapter shows.
                            mBookingIssues = bookingIssueList;
                            mRecyclerAdapter.updateList(bookingIssueList);
                            mRecyclerAdapter.notifyDataSetChanged();
                            // Get the selected report issue
                            getSelectedReason();
                        }
                        break;
                }
                break;
            case ERROR:
                // Errors only close the dialog; the list stays as it was.
                mProgressDialog.dismiss();
                break;
        }
    }
}
