/*
 * Declares the typed view holder for activity_my_rewards, with six final view fields set once by a
 * subclass constructor from the views it maps, and a MyRewardsViewModel kept in mViewModel.
 * setViewModel is left to the subclass, which stores the model and decides what the layout
 * re-reads; getViewModel returns that reference, which is null until a model is set. Instances
 * come from inflate, which creates a new tree from R.layout.activity_my_rewards, or from bind,
 * which wraps an existing one. The overloads without a component argument forward
 * DataBindingUtil's default component to the deprecated variants that do the work.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.rewards.MyRewardsViewModel;

/**
 * Typed views of activity_my_rewards: the points balance, the account and redeem buttons and
 * the reward history list, plus the MyRewardsViewModel variable.
 */
public abstract class ActivityMyRewardsBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar bottomProgressBar;

    @NonNull
    public final TextView btnAccount;

    @NonNull
    public final TextView btnRedeem;

    @NonNull
    public final TextView headRewardHistory;

    @NonNull
    public final RecyclerView rewardHistory;

    @NonNull
    public final TextView textRewardPoint;

    @Bindable
    protected MyRewardsViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass tracks; the views come from
     * the subclass's bindings array.
     */
    protected ActivityMyRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar bottomProgressBar,
            TextView btnAccount,
            TextView btnRedeem,
            TextView headRewardHistory,
            RecyclerView rewardHistory,
            TextView textRewardPoint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomProgressBar = bottomProgressBar;
        this.btnAccount = btnAccount;
        this.btnRedeem = btnRedeem;
        this.headRewardHistory = headRewardHistory;
        this.rewardHistory = rewardHistory;
        this.textRewardPoint = textRewardPoint;
    }

    /**
     * Abstract here, so what setting a model triggers, such as marking bindings dirty and
     * scheduling a rebind, depends on the subclass.
     */
    public abstract void setViewModel(@Nullable MyRewardsViewModel viewModel);

    @Nullable
    public MyRewardsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMyRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The default component may be null when none was registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; when it is false, root
        // only supplies layout params and the caller must add the binding's root view.
        return ViewDataBinding.<ActivityMyRewardsBinding>inflateInternal(inflater, R.layout.activity_my_rewards, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyRewardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller adds the returned root to a view hierarchy.
        return ViewDataBinding.<ActivityMyRewardsBinding>inflateInternal(inflater, R.layout.activity_my_rewards, null, false, component);
    }

    public static ActivityMyRewardsBinding bind(@NonNull View view) {
        // This fails on any view that was not inflated from activity_my_rewards, because the
        // result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyRewardsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated activity_my_rewards.
        return (ActivityMyRewardsBinding) bind(component, view, R.layout.activity_my_rewards);
    }
}
