/*
 * Builds and shows a centred scratch-card dialog for one reward coupon, with its points and
 * received date. newInstance copies the coupon's points, scratched flag and creation time. show
 * must be called afterwards, because it inflates the layout, fetches the activity-scoped
 * HomeViewModel and attaches the listeners. For an unscratched coupon the scratch layer and
 * sprinkle animation are shown. Once more than 0.3 is reported scratched, the layer clears and
 * updateScratchCoupon is sent once. The close button and cancelling both report the coupon to the
 * listener.
 */
package com.torvalor.ov.view.rewards;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.torvalor.ov.R;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.DialogRewardCouponDetailBinding;
import com.torvalor.ov.model.reward.pojo.RewardCoupons;
import com.torvalor.ov.viewmodel.home.HomeViewModel;

import java.util.Date;

public class RewardCouponDetailDialog {

    Context mContext;
    private DialogRewardCouponDetailBinding mDialogBinding;
    private HomeViewModel mViewModel;
    private int rewardPoints;
    long creationDate;
    RewardCoupons mRewardCoupons;
    private onDialogDismissListener listener;
    private boolean isScratch;
    private AlertDialog alertDialog;
    private boolean isRevealed = false;

    public static RewardCouponDetailDialog newInstance(Context context, RewardCoupons rewardCoupons, onDialogDismissListener listener) {
        RewardCouponDetailDialog mRewardCouponDetailDialog = new RewardCouponDetailDialog();
        mRewardCouponDetailDialog.mContext = context;
        mRewardCouponDetailDialog.rewardPoints = rewardCoupons.getRewardPoint();
        mRewardCouponDetailDialog.isScratch = rewardCoupons.isScratched();
        mRewardCouponDetailDialog.creationDate = rewardCoupons.getCreationDate();
        mRewardCouponDetailDialog.mRewardCoupons = rewardCoupons;
        mRewardCouponDetailDialog.listener = listener;
        return mRewardCouponDetailDialog;
    }


    public void show() {
        // The cast requires mContext to be a FragmentActivity. The view model comes from that
        // activity's scope, so it is the same instance the activity gets for HomeViewModel.
        mViewModel = ViewModelProviders.of((FragmentActivity) mContext).get(HomeViewModel.class);
        mViewModel.init();

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext);
        mBuilder.setCancelable(true);
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        // Inflated without a parent because the AlertDialog supplies the window through setView.
        mDialogBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.dialog_reward_coupon_detail, null, false);
        mBuilder.setView(mDialogBinding.getRoot());

        alertDialog = mBuilder.create();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnim;

        mDialogBinding.rewardAmount.setText(mContext.getString(R.string.txt_earn_reward) + rewardPoints);
        // creation date is stored in seconds
        mDialogBinding.receivedDate.setText(mContext.getString(R.string.txt_received_on) + Utility.convertDateToString(new Date(creationDate * 1000L), "dd MMM yyyy"));
        mDialogBinding.sprinkleAnimation.setAnimation(R.raw.sprinkle_animation);

        // Only unscratched coupons get the visible scratch layer and the animation; scratched ones
        // open without them.
        if (!isScratch) {
            mDialogBinding.scratchView.setVisibility(View.VISIBLE);
            mDialogBinding.sprinkleAnimation.playAnimation();
        }

        mDialogBinding.cancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss does not fire the cancel listener below, so the callback runs once on
                // this path.
                alertDialog.dismiss();
                listener.onDialogDismiss(mRewardCoupons);
            }
        });

        // Because the builder is cancelable, a back press or an outside tap cancels the dialog,
        // and that path also reports the coupon.
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                listener.onDialogDismiss(mRewardCoupons);
            }
        });

        showScratchCard();
        alertDialog.show();
    }

    private void showScratchCard() {
        mDialogBinding.scratchView.setRevealListener(new ScratchView.IRevealListener() {
            @Override
            public void onRevealed(ScratchView scratchView) {
            }

            @Override
            public void onRevealPercentChangedListener(ScratchView scratchView, float percent) {
                // Once the reported percent exceeds 0.3, the remaining layer is cleared
                // automatically instead of waiting for a full scratch.
                if (percent > 0.3) {//auto clear
                    scratchView.clear();
                    // The percent listener can fire many times, so isRevealed limits the server
                    // update to one call per dialog, sent with request ID 1002.
                    if (!isRevealed) {
                        mViewModel.updateScratchCoupon(mRewardCoupons.getId(), 1002);
                        isRevealed = true;
                    }
                }
            }
        });
    }

    public interface onDialogDismissListener {
        void onDialogDismiss(RewardCoupons rewardCoupons);
    }
}
