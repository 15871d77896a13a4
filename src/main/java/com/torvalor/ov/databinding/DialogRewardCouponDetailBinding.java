package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

import com.airbnb.lottie.LottieAnimationView;
import com.anupkumarpanwar.scratchview.ScratchView;

/**
 * Exposes the views of the reward coupon dialog: the reward texts, the scratch cover, the
 * celebration animation and the close icon. The layout has no variables.
 */
public abstract class DialogRewardCouponDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cancelDialog;

    @NonNull
    public final TextView receivedDate;

    @NonNull
    public final TextView rewardAmount;

    @NonNull
    public final ScratchView scratchView;

    @NonNull
    public final LottieAnimationView sprinkleAnimation;

    /**
     * _localFieldCount is the number of observables the subclass tracks; the views come from
     * the subclass's bindings array.
     */
    protected DialogRewardCouponDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView cancelDialog,
            TextView receivedDate,
            TextView rewardAmount,
            ScratchView scratchView,
            LottieAnimationView sprinkleAnimation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelDialog = cancelDialog;
        this.receivedDate = receivedDate;
        this.rewardAmount = rewardAmount;
        this.scratchView = scratchView;
        this.sprinkleAnimation = sprinkleAnimation;
    }

    @NonNull
    public static DialogRewardCouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRewardCouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogRewardCouponDetailBinding>inflateInternal(inflater, R.layout.dialog_reward_coupon_detail, root, attachToRoot, component);
    }

    @NonNull
    public static DialogRewardCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRewardCouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller adds the returned root to a view hierarchy.
        return ViewDataBinding.<DialogRewardCouponDetailBinding>inflateInternal(inflater, R.layout.dialog_reward_coupon_detail, null, false, component);
    }

    public static DialogRewardCouponDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRewardCouponDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated dialog_reward_coupon_detail.
        return (DialogRewardCouponDetailBinding) bind(component, view, R.layout.dialog_reward_coupon_detail);
    }
}
