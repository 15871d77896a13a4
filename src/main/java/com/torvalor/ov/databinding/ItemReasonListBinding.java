/*
 * Declares the view and variable surface for the item_reason_list layout: a public RelativeLayout
 * reference plus three bindable variables (a position, a BookingIssue and a cancellation dialog
 * view model) whose setters a subclass supplies. The static inflate and bind helpers all end in
 * ViewDataBinding, which picks the concrete binding for R.layout.item_reason_list, and the shorter
 * forms pass DataBindingUtil's default component.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;
import com.torvalor.ov.model.booking.pojo.booking_issue.BookingIssue;
import com.torvalor.ov.viewmodel.trip.ReasonForCancellationDialogViewModel;

public abstract class ItemReasonListBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout itemLayout;
    /**
     * Protected so the concrete subclass can store values in its setters; each getter below
     * returns whatever was last set, or null before any set.
     */
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected BookingIssue mBookingIssue;
    @Bindable
    protected ReasonForCancellationDialogViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable objects the subclass may register
     * listeners for.
     */
    protected ItemReasonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout itemLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setBookingIssue(@Nullable BookingIssue bookingIssue);

    @Nullable
    public BookingIssue getBookingIssue() {
        return mBookingIssue;
    }

    public abstract void setViewModel(@Nullable ReasonForCancellationDialogViewModel viewModel);

    @Nullable
    public ReasonForCancellationDialogViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemReasonListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReasonListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters for the inflated view and is attached to only when
        // attachToRoot is true.
        return ViewDataBinding.<ItemReasonListBinding>inflateInternal(inflater, R.layout.item_reason_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemReasonListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReasonListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null root and attachToRoot false, the returned view has no parent.
        return ViewDataBinding.<ItemReasonListBinding>inflateInternal(inflater, R.layout.item_reason_list, null, false, component);
    }

    public static ItemReasonListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemReasonListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from item_reason_list, since the result is cast to this
        // type.
        return (ItemReasonListBinding)bind(component, view, R.layout.item_reason_list);
    }
}
