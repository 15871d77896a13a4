/*
 * Declares the typed handle to activity_apply_coupon, with fields for the coupon list, the promo
 * code input and the empty-list message. The static inflate and bind overloads create it from the
 * layout id, and overloads without a component fall back to DataBindingUtil.getDefaultComponent().
 * The subclass owns the viewModel setter and the two-way link to the input.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.home.coupon.ApplyCouponViewModel;

/**
 * Base for activity_apply_coupon bindings: the promo code field, the coupon list and its empty
 * message, plus the ApplyCouponViewModel variable.
 */
public abstract class ActivityApplyCouponBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView couponList;
    @NonNull
    public final EditText inputPromoCode;
    @NonNull
    public final TextView noCouponFound;

    /**
     * Read by the subclass during binding and by its text-change listener. Change it through
     * setViewModel so a rebind is scheduled.
     */
    @Bindable
    protected ApplyCouponViewModel mViewModel;

    protected ActivityApplyCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView couponList, EditText inputPromoCode, TextView noCouponFound) {
        // The slot count tells the base class how many observable registrations the subclass may
        // use.
        super(_bindingComponent, _root, _localFieldCount);
        this.couponList = couponList;
        this.inputPromoCode = inputPromoCode;
        this.noCouponFound = noCouponFound;
    }

    /**
     * ActivityApplyCouponBindingImpl stores the model and schedules a rebind that fills
     * inputPromoCode from promoCode.
     */
    public abstract void setViewModel(@Nullable ApplyCouponViewModel viewModel);

    @Nullable
    public ApplyCouponViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityApplyCouponBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityApplyCouponBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, the root only supplies layout params to the
        // inflated view.
        return ViewDataBinding.<ActivityApplyCouponBinding>inflateInternal(inflater, R.layout.activity_apply_coupon, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityApplyCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityApplyCouponBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the caller must add the returned root to a view hierarchy.
        return ViewDataBinding.<ActivityApplyCouponBinding>inflateInternal(inflater, R.layout.activity_apply_coupon, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_apply_coupon.
     */
    public static ActivityApplyCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityApplyCouponBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if view is the root of a different binding layout.
        return (ActivityApplyCouponBinding)bind(component, view, R.layout.activity_apply_coupon);
    }
}
