/*
 * Holds the two buttons and the CancelBookingDialogViewModel of dialog_cancel_booking for the
 * concrete subclass to wire up. Its inflate overloads pass R.layout.dialog_cancel_booking to
 * ViewDataBinding.inflateInternal, and its bind overloads pass it to ViewDataBinding.bind. The
 * forms without a component use DataBindingUtil.getDefaultComponent.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.CancelBookingDialogViewModel;

/**
 * Base for dialog_cancel_booking bindings: the no and yes buttons, whose clicks go to the
 * CancelBookingDialogViewModel variable.
 */
public abstract class DialogCancelBookingBinding extends ViewDataBinding {
    @NonNull
    public final Button btnNo;
    @NonNull
    public final Button btnYes;

    /**
     * Written through the subclass's setViewModel and read by getViewModel. It stays null until a
     * model is set.
     */
    @Bindable
    protected CancelBookingDialogViewModel mViewModel;

    /**
     * The subclass must pass the no button and then the yes button, matching this parameter order.
     */
    protected DialogCancelBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnNo, Button btnYes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNo = btnNo;
        this.btnYes = btnYes;
    }

    /**
     * Implementations store the model that getViewModel returns.
     */
    public abstract void setViewModel(@Nullable CancelBookingDialogViewModel viewModel);

    @Nullable
    public CancelBookingDialogViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogCancelBookingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCancelBookingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the view is not added to
        // it.
        return ViewDataBinding.<DialogCancelBookingBinding>inflateInternal(inflater, R.layout.dialog_cancel_booking, root, attachToRoot, component);
    }

    @NonNull
    public static DialogCancelBookingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCancelBookingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the view stays detached and has no parent layout parameters.
        return ViewDataBinding.<DialogCancelBookingBinding>inflateInternal(inflater, R.layout.dialog_cancel_booking, null, false, component);
    }

    /**
     * The view must be the root of an inflated dialog_cancel_booking.
     */
    public static DialogCancelBookingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCancelBookingBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogCancelBookingBinding)bind(component, view, R.layout.dialog_cancel_booking);
    }
}
