/*
 * Shows a bottom sheet where the user picks a reason for cancelling a booking and submits it.
 * initialize gets the host activity's ViewModel, observes its response LiveData, requests the
 * reason list under request 1021 when online, and sets up the list, whose adapter is handed the
 * same ViewModel. A value on the ViewModel's selected-issue LiveData is what sends cancel request
 * 1022 with that issue's id and mBooking. Both replies come back through onAPIResponseHandler,
 * which fills the list for 1021 and, for 1022, acts on the server's response code and then closes
 * the sheet.
 */
package com.torvalor.ov.view.trip;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.DialogReasonForCancellationBinding;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.model.booking.pojo.booking_issue.BookingIssue;
import com.torvalor.ov.model.booking.pojo.cab.CabFareWithRateCardBaseModel;
import com.torvalor.ov.model.booking.pojo.cab.CabFareWithRateCardDataModel;
import com.torvalor.ov.view.adapter.ReasonRecyclerAdapter;
import com.torvalor.ov.view.home.DashboardActivity;
import com.torvalor.ov.viewmodel.trip.ReasonForCancellationDialogViewModel;

import java.util.ArrayList;

public class BottomSheetReasonForCancellation extends BottomSheetDialogFragment implements APIResponseHandler {

    private static final String TAG = "BottomSheetReasonForCancellation";
    Context mContext;
    ReasonForCancellationDialogViewModel mViewModel;
    /**
     * Typed as DashboardActivity because the 453 reply calls its doResetDataOnTrip.
     */
    DashboardActivity mOnTripActivity;
    DialogReasonForCancellationBinding mDialogBinding;
    private AlertDialog mProgressDialog;
    RecyclerView mReasonRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private ReasonRecyclerAdapter mRecyclerAdapter;
    private ArrayList<BookingIssue> mBookingIssues;
    /**
     * Its id goes into the 1022 request, and on code 453 it is updated and stored as the current
     * booking.
     */
    Booking mBooking;

    public static BottomSheetReasonForCancellation newInstance(Context context, DashboardActivity onTripActivity, Booking booking) {
        BottomSheetReasonForCancellation fragment = new BottomSheetReasonForCancellation();
        fragment.mContext = context;
        fragment.mOnTripActivity = onTripActivity;
        fragment.mBooking = booking;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet the system recreates has lost what newInstance set, so it is closed.
        if (mOnTripActivity == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDialogBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_reason_for_cancellation, container, false);
        View view = mDialogBinding.getRoot();
        initialize();
        return view;
    }

    public void initialize() {
        // The ViewModel is activity-scoped, so its selection and LiveData are shared with any
        // later sheet. The observers below use this sheet as owner.
        mViewModel = ViewModelProviders.of(mOnTripActivity).get(ReasonForCancellationDialogViewModel.class);
        mViewModel.init();
        mDialogBinding.setViewModel(mViewModel);
        // Built from the context passed to newInstance and shown for each LOADING update.
        mProgressDialog = new LoadingProgressBarDialog.Builder().setContext(mContext).setMessage(mContext.getString(R.string.please_wait)).build();

        // The owner is the fragment itself rather than its view lifecycle, so the observer stays
        // registered until the fragment is destroyed.
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse response) {
                onAPIResponseHandler(response);
            }
        });

        // Offline, no list is requested and the sheet opens with nothing loaded.
        if (Utility.isNetworkAvailable(mContext)) {
            mViewModel.featchBookingIssueList(1021);
        }

        mReasonRecyclerView = mDialogBinding.reasonList;
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        // mBookingIssues is not set yet at this point, so the adapter starts without data and is
        // filled later through updateList when 1021 succeeds.
        setupRecyclerView();
        getSelectedReason();
        onCloseButtonClick();
    }

    private void setupRecyclerView() {
        mReasonRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The RecyclerView's own size does not depend on its content, so list updates skip a full
        // relayout.
        mReasonRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter = new ReasonRecyclerAdapter(mContext, mBookingIssues, mViewModel);
        mReasonRecyclerView.setAdapter(mRecyclerAdapter);
    }

    private void onCloseButtonClick() {
        mDialogBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the activity-scoped selection before closing.
                mViewModel.setSelectedBookingIssue(null);
                dismiss();
            }
        });
    }

    private void getSelectedReason() {

        mViewModel.getBookingIssueLiveData().observe(this, new Observer<BookingIssue>() {
            @Override
            public void onChanged(BookingIssue bookingIssue) {
                // A non-null issue submits the cancellation at once under request 1022; a null
                // selection only prompts the user to pick a reason.
                if (bookingIssue != null) {
                    mViewModel.doupdateCancelStatus(bookingIssue.getId(), mBooking, 1022);
                } else {
                    Toast.makeText(mContext, R.string.err_select_cancel_reason, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onAPIResponseHandler(APIResponse response) {

        switch (response.status) {
            case LOADING:
                mProgressDialog.show();
                break;
            case SUCCESS:
                mProgressDialog.dismiss();
                switch (response.requestID) {
                    case 1021:
                        // The response list becomes the adapter's data, and the whole list is
                        // redrawn.
                        mBookingIssues = (ArrayList<BookingIssue>) response.data;
                        mRecyclerAdapter.updateList(mBookingIssues);
                        mRecyclerAdapter.notifyDataSetChanged();
                        break;
                    case 1022:
                        CabFareWithRateCardBaseModel cabFareWithRateCardBaseModel = (CabFareWithRateCardBaseModel) response.data;
                        CabFareWithRateCardDataModel fareWithRateCardDataModel = null;
                        // Only the first entry of the details list is used as the fare data; it
                        // stays null when the list is null or empty.
                        if (cabFareWithRateCardBaseModel.getCabFareWithRateCardDetailsList() != null && !cabFareWithRateCardBaseModel.getCabFareWithRateCardDetailsList().isEmpty()) {
                            fareWithRateCardDataModel = (CabFareWithRateCardDataModel) cabFareWithRateCardBaseModel.getCabFareWithRateCardDetailsList().get(0);
                        }

                        int responseCode = cabFareWithRateCardBaseModel.getCommon().getResponseCode();
                        // 453 saves the booking id, shows the server message, attaches the fare if
                        // any, stores mBooking as the current booking and has the host reset its
                        // trip data. 200 sets the stored current booking's trip status to 9. 452
                        // shows the server message, and 400 shows the generic oops message. Any
                        // other code shows nothing. Each case then reaches dismiss.
                        switch (responseCode) {
                            case 453:
                                AppPreferencesManager.putString("CAB_BOOKING_ID", mBooking.getId(), mContext);
                                Utility.showToast(mOnTripActivity, cabFareWithRateCardBaseModel.getCommon().getMessage());
                                if (fareWithRateCardDataModel != null) {
                                    // The fare is set on mBooking before it is stored as the
                                    // current booking, so the stored object carries it when the
                                    // host resets.
                                    mBooking.setFairCalculation(fareWithRateCardDataModel.getFairCalculationData());
                                }
                                AppInstance.getAppInstance().setUserCurrentBookingData(mBooking);
                                mOnTripActivity.doResetDataOnTrip();
                                break;
                            case 200:
                                AppInstance.getAppInstance().getUserCurrentBookingData().getTripStatusInfo().setTripStatus(9L);
                                break;
                            case 452:
                                Utility.showToast(mOnTripActivity, cabFareWithRateCardBaseModel.getCommon().getMessage());
                                break;
                            case 400:
                                Utility.showToast(mContext, mContext.getString(R.string.oops_message));
                                break;
                        }
                        dismiss();
                        break;
                }
                break;
            case ERROR:
                mProgressDialog.dismiss();
                // Either failed request shows the oops toast; only a failed 1022 closes the sheet,
                // while a failed 1021 leaves it open with no reasons loaded.
                switch (response.requestID) {
                    case 1021:
                        Utility.showToast(mContext, mContext.getString(R.string.oops_message));
                        break;
                    case 1022:
                        Utility.showToast(mContext, mContext.getString(R.string.oops_message));
                        dismiss();
                        break;
                }
                break;
        }
    }
}
