package com.app.progressbar;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds a non-cancelable progress dialog: a spinner beside a message, with an optional Cancel
 * button. The dialog is returned as a plain AlertDialog, and its setMessage replaces the text
 * beside the spinner, so callers can change it while the dialog is showing.
 */
public class LoadingProgressBarDialog {

    private LoadingProgressBarDialog() {
    }

    /**
     * Receives taps on the Cancel button. The dialog stays open after a tap; the caller dismisses
     * it when the cancellation is done.
     */
    public interface OnCancelButtonListener {
        void onCancelButtonListener();
    }

    public static class Builder {
        private Context mContext;
        private String mMessage;
        private boolean mIsShowCancelButton;
        private OnCancelButtonListener mCancelButtonListener;

        public Builder setContext(Context context) {
            this.mContext = context;
            return this;
        }

        public Builder setMessage(String message) {
            this.mMessage = message;
            return this;
        }

        public Builder isShowCancelButton(boolean isShowCancelButton) {
            this.mIsShowCancelButton = isShowCancelButton;
            return this;
        }

        public Builder setCancelButtonListener(OnCancelButtonListener cancelButtonListener) {
            this.mCancelButtonListener = cancelButtonListener;
            return this;
        }

        /**
         * Creates the dialog without showing it. The context must be an AppCompat-themed one,
         * such as an activity of this app.
         */
        public AlertDialog build() {
            int padding = dpToPx(mContext, 24);

            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setPadding(padding, padding, padding, padding);

            ProgressBar progressBar = new ProgressBar(mContext);
            progressBar.setIndeterminate(true);
            layout.addView(progressBar, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            TextView messageView = new TextView(mContext);
            messageView.setText(mMessage);
            LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            messageParams.setMarginStart(padding);
            layout.addView(messageView, messageParams);

            ProgressAlertDialog dialog = new ProgressAlertDialog(mContext, messageView,
                    mIsShowCancelButton ? mCancelButtonListener : null);
            dialog.setView(layout);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            if (mIsShowCancelButton) {
                // The click listener is replaced in ProgressAlertDialog.onCreate, so this one
                // never runs; it is only needed to make the button appear.
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
                        (DialogInterface.OnClickListener) null);
            }
            return dialog;
        }

        private static int dpToPx(Context context, int dp) {
            return Math.round(dp * context.getResources().getDisplayMetrics().density);
        }
    }

    /**
     * AlertDialog whose message lives in the custom layout, next to the spinner.
     */
    private static class ProgressAlertDialog extends AlertDialog {
        private final TextView mMessageView;
        private final OnCancelButtonListener mCancelButtonListener;

        ProgressAlertDialog(Context context, TextView messageView, OnCancelButtonListener cancelButtonListener) {
            super(context);
            this.mMessageView = messageView;
            this.mCancelButtonListener = cancelButtonListener;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // AlertDialog closes itself after any button tap. The Cancel button gets its own click
            // listener instead, so the dialog stays open and the caller can show "cancelling" and
            // dismiss it once the cancel request has finished.
            Button cancelButton = getButton(DialogInterface.BUTTON_NEGATIVE);
            if (cancelButton != null) {
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCancelButtonListener != null) {
                            mCancelButtonListener.onCancelButtonListener();
                        }
                    }
                });
            }
        }

        @Override
        public void setMessage(CharSequence message) {
            mMessageView.setText(message);
        }
    }
}
