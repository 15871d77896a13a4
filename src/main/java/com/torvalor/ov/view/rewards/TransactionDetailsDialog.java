/*
 * Builds a dialog that shows how the customer's reward points become a bank payout, and hands back
 * a pending transaction when the user confirms. newInstance stores the context, the result
 * callback and the cost per point. show then inflates the layout, sizes the window and calls
 * showDetail. showDetail computes the amounts from the app-wide customer and settings instances
 * and wires the OK button. Pressing OK builds a RewardTransaction from the values computed when
 * the dialog opened, passes it to the callback and closes the dialog.
 */
package com.torvalor.ov.view.rewards;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.databinding.DialogTransactionDetailsBinding;
import com.torvalor.ov.model.reward.pojo.RewardTransaction;

public class TransactionDetailsDialog {

    //tag
    private static final String TAG = TransactionDetailsDialog.class.getSimpleName();

    //init view binding
    private DialogTransactionDetailsBinding mDialogBinding;

    //context
    private Context mContext;

    //cost per reward point
    private double mCostPerReward;

    //interface
    private TransactionDetailsDialog.TransactionDetailsDialogResult mTransactionDetailsDialogResult;

    /**
     * get transaction details dialog instance
     *
     * @param context,                        context
     * @param transactionDetailsDialogResult, transaction details dialog result
     * @param costPerReward,                  cost per reward point
     * @return,                               transaction details dialog instance
     */

    public static TransactionDetailsDialog newInstance(Context context, TransactionDetailsDialog.TransactionDetailsDialogResult transactionDetailsDialogResult, double costPerReward) {
        // The constructor is the default one, so these fields are set only here; show must be
        // called on the returned instance before anything appears.
        TransactionDetailsDialog dialog = new TransactionDetailsDialog();
        dialog.mContext = context;
        dialog.mTransactionDetailsDialogResult = transactionDetailsDialogResult;
        dialog.mCostPerReward = costPerReward;
        return dialog;
    }

    //dialog init
    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCancelable(true);
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // Inflated with no parent so that the AlertDialog supplies the container; the binding is
        // kept in a field for showDetail and the OK listener.
        mDialogBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_transaction_details, null, false);
        View view = mDialogBinding.getRoot();
        builder.setView(view);
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width is six sevenths of the screen in integer pixels, for example 1080 × 6 / 7 = 925,
        // and the height wraps the content.
        dialog.getWindow().setLayout(screenWidth * 6 / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // Details are filled in after show, using the binding inflated above.
        showDetail(dialog);
    }

    /**
     * show detail of transaction
     *
     * @param dialog, dialog
     */

    private void showDetail(AlertDialog dialog) {

        // get available reward points
        long rewardPoints = AppInstance.getAppInstance().getAppCustomerInstance(mContext).getRewardPoints();
        // get minimum reward point require
        long minimumRewardPointRequire = AppInstance.getAppInstance().getAppSetting().getMinimumRewardPointRequire();
        // calculate reward points to reward amount
        long requestedRewardPoint = rewardPoints - minimumRewardPointRequire;
        // Only points above the minimum are converted: with 500 points, a minimum of 100 and a
        // cost of 0.5, 400 points are requested and are worth 200.0. The difference is not
        // clamped, so having fewer points than the minimum gives a negative request and a negative
        // amount.
        double rewardAmount = requestedRewardPoint * mCostPerReward;
        //set data
        mDialogBinding.availableReward.setText("" + rewardPoints);
        // The leading "-" and "*" prefixes present the calculation in the layout as a subtraction
        // followed by a multiplication.
        mDialogBinding.minimumSavingRequired.setText("-" + minimumRewardPointRequire);
        mDialogBinding.requestedReward.setText("" + requestedRewardPoint);
        mDialogBinding.costPerReward.setText("*" + mCostPerReward);
        mDialogBinding.rewardAmount.setText(mContext.getString(R.string.Rs) + rewardAmount);
        onOkButtonClick(dialog, requestedRewardPoint, rewardAmount);

    }

    /**
     * continue button click
     *
     * @param alertDialog,   alert dialog
     * @param requestPoints, requested reward points
     * @param rewardAmount,  reward amount
     */

    private void onOkButtonClick(final AlertDialog alertDialog, long requestPoints, double rewardAmount) {
        mDialogBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //init transaction object
                RewardTransaction transaction = new RewardTransaction();
                //set data
                transaction.setStatus("PENDING");
                // These are the values captured when the dialog was filled, not re-read at click
                // time; only the timestamp is taken at the moment of the click.
                transaction.setRewardPoints(requestPoints);
                transaction.setRewardAmount(rewardAmount);
                transaction.setTimestamp(System.currentTimeMillis());
                transaction.setType("BANK");
                //interface
                mTransactionDetailsDialogResult.onContinueButtonClick(transaction);
                //dismiss dialog
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Implemented by the caller to receive the transaction built on OK; because only the OK button
     * calls it, cancelling the dialog sends nothing.
     */
    public interface TransactionDetailsDialogResult {
        void onContinueButtonClick(RewardTransaction transaction);
    }
}
