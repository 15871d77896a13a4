/*
 * Exposes the six views of dashboard_tab_item_ui, a container and a label for each of the ride,
 * outstation and rental tabs, to callers that style them directly. The inflate overloads pass
 * R.layout.dashboard_tab_item_ui to ViewDataBinding.inflateInternal, and the bind overloads pass
 * it to ViewDataBinding.bind. Both build the concrete subclass, which fills the final fields
 * through the constructor.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

/**
 * The three booking tabs of the home screen. DashboardFragment swaps their backgrounds and label
 * colours itself. No variables.
 */
public abstract class DashboardTabItemUiBinding extends ViewDataBinding {
    @NonNull
    public final TextView outstationLabel;

    @NonNull
    public final LinearLayout outstationLayout;

    @NonNull
    public final TextView rentalLabel;

    @NonNull
    public final LinearLayout rentalLayout;

    @NonNull
    public final TextView rideLabel;

    @NonNull
    public final LinearLayout rideLayout;

    /**
     * Arguments arrive in alphabetical order of field name, with the label before the layout for
     * each tab. The subclass must pass the views in this same order.
     */
    protected DashboardTabItemUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView outstationLabel,
        LinearLayout outstationLayout,
        TextView rentalLabel,
        LinearLayout rentalLayout,
        TextView rideLabel,
        LinearLayout rideLayout) {
        // _localFieldCount sizes the table of observed fields, and the subclass passes 0 because
        // no field is watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.outstationLabel = outstationLabel;
        this.outstationLayout = outstationLayout;
        this.rentalLabel = rentalLabel;
        this.rentalLayout = rentalLayout;
        this.rideLabel = rideLabel;
        this.rideLayout = rideLayout;
    }

    @NonNull
    public static DashboardTabItemUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DashboardTabItemUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the returned view is not
        // added to it.
        return ViewDataBinding.<DashboardTabItemUiBinding>inflateInternal(inflater, R.layout.dashboard_tab_item_ui, root, attachToRoot, component);
    }

    @NonNull
    public static DashboardTabItemUiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DashboardTabItemUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no layout parameters from one and stays
        // detached.
        return ViewDataBinding.<DashboardTabItemUiBinding>inflateInternal(inflater, R.layout.dashboard_tab_item_ui, null, false, component);
    }

    /**
     * The view must be the root of an inflated dashboard_tab_item_ui; otherwise the cast fails.
     */
    public static DashboardTabItemUiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DashboardTabItemUiBinding bind(@NonNull View view, @Nullable Object component) {
        return (DashboardTabItemUiBinding)bind(component, view, R.layout.dashboard_tab_item_ui);
    }
}
