package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Exposes the views of activity_reward_coupons: the collapsing app bar with its toolbar and
 * total, and the coupon grid. The layout has no variables.
 */
public abstract class ActivityRewardCouponsBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final RecyclerView couponRecyclerView;

    @NonNull
    public final TextView noDataFoundMsg;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView totalRewards;

    /**
     * _localFieldCount is the number of observables the subclass tracks; the views come from
     * the subclass's bindings array.
     */
    protected ActivityRewardCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appbar,
            RecyclerView couponRecyclerView,
            TextView noDataFoundMsg,
            Toolbar toolbar,
            TextView totalRewards) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.couponRecyclerView = couponRecyclerView;
        this.noDataFoundMsg = noDataFoundMsg;
        this.toolbar = toolbar;
        this.totalRewards = totalRewards;
    }

    @NonNull
    public static ActivityRewardCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRewardCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRewardCouponsBinding>inflateInternal(inflater, R.layout.activity_reward_coupons, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRewardCouponsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRewardCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller adds the returned root to a view hierarchy.
        return ViewDataBinding.<ActivityRewardCouponsBinding>inflateInternal(inflater, R.layout.activity_reward_coupons, null, false, component);
    }

    public static ActivityRewardCouponsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRewardCouponsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated activity_reward_coupons.
        return (ActivityRewardCouponsBinding) bind(component, view, R.layout.activity_reward_coupons);
    }
}
