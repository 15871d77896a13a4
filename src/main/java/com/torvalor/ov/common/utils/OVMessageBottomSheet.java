package com.torvalor.ov.common.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvalor.ov.R;
import com.torvalor.ov.common.interfaces.CustomDialogConfirmationInterfaces;
import com.torvalor.ov.databinding.BottomsheetCustomMessageboxBinding;

/**
 * Bottom sheet message box whose texts, buttons and dismiss behavior all come from newInstance.
 */
public class OVMessageBottomSheet extends BottomSheetDialogFragment {
    /**
     * The Default Dialog fragment to show different level of messages to app user. Also has the built in support to show multiple type of buttons
     **/

    private CustomDialogConfirmationInterfaces mBottomsheetResult;
    private BottomsheetCustomMessageboxBinding mViewBinding;
    String title, msgToShow, positiveBtnText, negativeBtnText;
    boolean isNegativeButtonRequired, isCancelable, isDismiss;

    /**
     * Create NewInstance method is used to configure the data required for this dialog user, also get the user action callback via interface
     *
     * @param mBottomsheetResult       - Users callback for Button Action
     * @param title                    - Dialog box Title of Messagebox
     * @param msgToShow                - Message body
     * @param positiveBtnText          - Button name as per user request
     * @param negativeBtnText          - Button name if required
     * @param isNegativeButtonRequired - true - display negative button, false - hide the negative button
     * @param isCancelable             - whether the bottom sheet can be cancelled
     * @param isDismiss                - true - dismiss the bottom sheet when the positive button is clicked
     * @return - Dialog fragment
     */

    public static OVMessageBottomSheet newInstance(CustomDialogConfirmationInterfaces mBottomsheetResult, String title,
                                                   String msgToShow, String positiveBtnText, String negativeBtnText,
                                                   boolean isNegativeButtonRequired, boolean isCancelable, boolean isDismiss) {
        OVMessageBottomSheet f = new OVMessageBottomSheet();
        f.mBottomsheetResult = mBottomsheetResult;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("msgToShow", msgToShow);
        args.putString("positiveBtnText", positiveBtnText);
        args.putString("negativeBtnText", negativeBtnText);
        args.putBoolean("isNegativeButtonRequired", isNegativeButtonRequired);
        args.putBoolean("isCancelable", isCancelable);
        args.putBoolean("isDismiss", isDismiss);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
            msgToShow = args.getString("msgToShow");
            positiveBtnText = args.getString("positiveBtnText");
            negativeBtnText = args.getString("negativeBtnText");
            isNegativeButtonRequired = args.getBoolean("isNegativeButtonRequired");
            isCancelable = args.getBoolean("isCancelable");
            isDismiss = args.getBoolean("isDismiss");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.bottomsheet_custom_messagebox,
                null,
                false);
        // isCancelable decides whether the sheet can be cancelled rather than closed through a
        // button.
        setCancelable(isCancelable);

        showDetail();
        // The positive listener is always attached; the negative one is attached in showDetail
        // only when that button is required.
        onPositiveButtonClick();
        return mViewBinding.getRoot();
    }

    private void onPositiveButtonClick() {

        mViewBinding.dialogButtonOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the callback runs, and only when isDismiss is
                // true. Otherwise it stays open after the callback. A null callback is allowed.
                if (isDismiss)
                    dismiss();
                if (mBottomsheetResult != null)
                    mBottomsheetResult.callConfirmationDialogPositive();
            }
        });
    }

    private void showDetail() {
        // The spacers sit around a lone OK button and are hidden once Cancel is shown beside it.
        mViewBinding.dialogButtonOKLeftSpaceView.setVisibility(View.VISIBLE);
        mViewBinding.dialogButtonOKRightSpaceView.setVisibility(View.VISIBLE);
        // A null text leaves the layout's default text in place.
        if (title != null) mViewBinding.messageTitle.setText(title);
        if (msgToShow != null) mViewBinding.dialogMessageText.setText(msgToShow);
        if (positiveBtnText != null) mViewBinding.dialogButtonOK.setText(positiveBtnText);

        if (isNegativeButtonRequired) {
            mViewBinding.dialogButtonOKLeftSpaceView.setVisibility(View.GONE);
            mViewBinding.dialogButtonOKRightSpaceView.setVisibility(View.GONE);

            mViewBinding.dialogButtonCancel.setVisibility(View.VISIBLE);
            if (negativeBtnText != null)
                mViewBinding.dialogButtonCancel.setText(negativeBtnText);
            onNegativeButtonClick();
        }
    }

    private void onNegativeButtonClick() {

        mViewBinding.dialogButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative button always dismisses, whatever isDismiss is, and only then
                // notifies the callback.
                dismiss();
                if (mBottomsheetResult != null)
                    mBottomsheetResult.callConfirmationDialogNegative();
            }
        });
    }
}
