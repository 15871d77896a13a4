/*
 * Defines the typed views of choose_payment_mode_for_booking and static factories that create a
 * binding for that layout or attach one to it. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, each with
 * R.layout.choose_payment_mode_for_booking. ChoosePaymentModeForBookingBindingImpl hands the found
 * views to the protected constructor, which stores them once.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

/**
 * Base for choose_payment_mode_for_booking bindings: the cash and digital radio buttons, their
 * group and the confirm button. The layout has no variables.
 */
public abstract class ChoosePaymentModeForBookingBinding extends ViewDataBinding {
    @NonNull
    public final Button choosePaymentMode;
    @NonNull
    public final RadioButton radioCash;
    @NonNull
    public final RadioButton radioDigital;
    @NonNull
    public final RadioGroup radioGrpForPaymentModeSelection;

    /**
     * _localFieldCount passes unchanged to ViewDataBinding; the four views are stored in final
     * fields and never replaced.
     */
    protected ChoosePaymentModeForBookingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button choosePaymentMode, RadioButton radioCash,
        RadioButton radioDigital, RadioGroup radioGrpForPaymentModeSelection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.choosePaymentMode = choosePaymentMode;
        this.radioCash = radioCash;
        this.radioDigital = radioDigital;
        this.radioGrpForPaymentModeSelection = radioGrpForPaymentModeSelection;
    }

    @NonNull
    public static ChoosePaymentModeForBookingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument supply DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChoosePaymentModeForBookingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; otherwise a given root only supplies
        // layout parameters.
        return ViewDataBinding.<ChoosePaymentModeForBookingBinding>inflateInternal(inflater, R.layout.choose_payment_mode_for_booking, root, attachToRoot, component);
    }

    @NonNull
    public static ChoosePaymentModeForBookingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChoosePaymentModeForBookingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes no parent, so the returned root is detached and has no parent layout parameters.
        return ViewDataBinding.<ChoosePaymentModeForBookingBinding>inflateInternal(inflater, R.layout.choose_payment_mode_for_booking, null, false, component);
    }

    /**
     * The view must be the root of an inflated choose_payment_mode_for_booking.
     */
    public static ChoosePaymentModeForBookingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChoosePaymentModeForBookingBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated tree instead of creating views; the result is cast to this
        // type.
        return (ChoosePaymentModeForBookingBinding)bind(component, view, R.layout.choose_payment_mode_for_booking);
    }
}
