/*
 * Gives dashboard_tab_ui a typed binding with no fields of its own. The inflate overloads go
 * through ViewDataBinding.inflateInternal and the bind overloads go through ViewDataBinding.bind,
 * both with R.layout.dashboard_tab_ui.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

/**
 * A static row of booking tabs. It has no ids, no variables and no expressions.
 */
public abstract class DashboardTabUiBinding extends ViewDataBinding {
    /**
     * _localFieldCount sizes the table of observed fields, and the subclass passes 0.
     */
    protected DashboardTabUiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DashboardTabUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DashboardTabUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the view comes back
        // detached.
        return ViewDataBinding.<DashboardTabUiBinding>inflateInternal(inflater, R.layout.dashboard_tab_ui, root, attachToRoot, component);
    }

    @NonNull
    public static DashboardTabUiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DashboardTabUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root has no layout parameters from one.
        return ViewDataBinding.<DashboardTabUiBinding>inflateInternal(inflater, R.layout.dashboard_tab_ui, null, false, component);
    }

    /**
     * The view must be the root of an inflated dashboard_tab_ui; otherwise the cast fails.
     */
    public static DashboardTabUiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DashboardTabUiBinding bind(@NonNull View view, @Nullable Object component) {
        return (DashboardTabUiBinding)bind(component, view, R.layout.dashboard_tab_ui);
    }
}
