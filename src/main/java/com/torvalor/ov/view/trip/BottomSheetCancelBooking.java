/*
 * Shows a bottom sheet that asks the user to confirm cancelling a booking. newInstance keeps the
 * context, host activity and result callback in plain fields; onCreateView inflates the layout and
 * binds it to a ViewModel from the host activity, whose yes and no LiveData values drive the
 * sheet. A true yes value calls the callback and then closes the sheet; a true no value only
 * closes it.
 */
package com.torvalor.ov.view.trip;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvalor.ov.R;
import com.torvalor.ov.databinding.DialogCancelBookingBinding;
import com.torvalor.ov.viewmodel.CancelBookingDialogViewModel;

public class BottomSheetCancelBooking extends BottomSheetDialogFragment {

    private static final String TAG = "BottomSheetCancelBooking";
    Context mContext;
    CancelBookingDialogViewModel mViewModel;
    AppCompatActivity mOnTripActivity;
    CancelBookingDialogResult mCancelBookingDialogResult;
    DialogCancelBookingBinding mDialogBinding;

    /**
     * The values go into fields rather than fragment arguments, so only this instance holds them.
     */
    public static BottomSheetCancelBooking newInstance(Context context, AppCompatActivity onTripActivity, CancelBookingDialogResult showCancelBookingDialog) {
        BottomSheetCancelBooking fragment = new BottomSheetCancelBooking();
        fragment.mContext = context;
        fragment.mOnTripActivity = onTripActivity;
        fragment.mCancelBookingDialogResult = showCancelBookingDialog;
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
        mDialogBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_cancel_booking, container, false);
        View view = mDialogBinding.getRoot();
        initialize();
        return view;
    }

    public void initialize() {
        // The ViewModel is scoped to the host activity. Both observers below use this sheet's view
        // as lifecycle owner, so they are removed when the sheet closes.
        mViewModel = ViewModelProviders.of(mOnTripActivity).get(CancelBookingDialogViewModel.class);
        mViewModel.init();
        mDialogBinding.setViewModel(mViewModel);

        onYesButtonClick();
        onNoButtonClick();
    }

    private void onNoButtonClick() {
        mViewModel.getNoButtonClick().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value acts; false leaves the sheet open.
                if (aBoolean) {
                    dismiss();
                }
            }
        });
    }

    private void onYesButtonClick() {
        mViewModel.getYesButtonClick().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // The host's callback runs before dismiss, so the confirmation reaches the
                    // host before the sheet closes.
                    mCancelBookingDialogResult.onYesButtonClick();
                    dismiss();
                }
            }
        });
    }

    /**
     * Implemented by the caller of newInstance; only a confirmed yes is reported, a no is not.
     */
    public interface CancelBookingDialogResult {
        public void onYesButtonClick();
    }
}
