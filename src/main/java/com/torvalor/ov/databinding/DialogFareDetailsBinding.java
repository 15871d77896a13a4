/*
 * Holds the cab icon, the cab type header, the third-party charges row and the
 * FareDetailsDialogViewModel of dialog_fare_details for a concrete subclass to fill. The inflate
 * overloads pass R.layout.dialog_fare_details to ViewDataBinding.inflateInternal, and the bind
 * overloads pass it to ViewDataBinding.bind; both build that subclass. Overloads without a
 * component use DataBindingUtil.getDefaultComponent.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.trip.razorpaypayment.FareDetailsDialogViewModel;

/**
 * Base for dialog_fare_details bindings: the cab icon and header and the third-party charges row,
 * plus the FareDetailsDialogViewModel variable whose texts the subclass shows.
 */
public abstract class DialogFareDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView cabIcon;
    @NonNull
    public final TextView cabTypeHeader;
    @NonNull
    public final LinearLayout layoutThirdPartyCharges;

    /**
     * Stored by the subclass's setViewModel. getViewModel returns null before a model is set.
     */
    @Bindable
    protected FareDetailsDialogViewModel mViewModel;

    /**
     * _localFieldCount sizes the table of observed fields that ViewDataBinding keeps. The three
     * views follow in the order the subclass must pass them.
     */
    protected DialogFareDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ShapeableImageView cabIcon, TextView cabTypeHeader, LinearLayout layoutThirdPartyCharges) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cabIcon = cabIcon;
        this.cabTypeHeader = cabTypeHeader;
        this.layoutThirdPartyCharges = layoutThirdPartyCharges;
    }

    /**
     * Implementations store the model that getViewModel returns.
     */
    public abstract void setViewModel(@Nullable FareDetailsDialogViewModel viewModel);

    @Nullable
    public FareDetailsDialogViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogFareDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFareDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the returned view is not
        // added to it.
        return ViewDataBinding.<DialogFareDetailsBinding>inflateInternal(inflater, R.layout.dialog_fare_details, root, attachToRoot, component);
    }

    @NonNull
    public static DialogFareDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFareDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the view is returned detached with no parent layout parameters.
        return ViewDataBinding.<DialogFareDetailsBinding>inflateInternal(inflater, R.layout.dialog_fare_details, null, false, component);
    }

    /**
     * The view must be the root of an inflated dialog_fare_details.
     */
    public static DialogFareDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFareDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogFareDetailsBinding)bind(component, view, R.layout.dialog_fare_details);
    }
}
