/*
 * Gives callers typed access to the timeLayout LinearLayout and timestamp TextView of the
 * select_time_label layout, plus the static factories that create the binding. The inflate
 * overloads go through ViewDataBinding.inflateInternal with that layout id, and the bind overloads
 * bind an already inflated view. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent().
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

public abstract class SelectTimeLabelBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout timeLayout;

    @NonNull
    public final TextView timestamp;

    /**
     * The subclass supplies its observable field count and the two views it located; both fields
     * are final.
     */
    protected SelectTimeLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout timeLayout, TextView timestamp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeLayout = timeLayout;
        this.timestamp = timestamp;
    }

    @NonNull
    public static SelectTimeLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SelectTimeLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to viewGroup; a non-null viewGroup
        // also gives the root its layout parameters.
        return ViewDataBinding.inflateInternal(
                inflater, R.layout.select_time_label, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static SelectTimeLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SelectTimeLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the result is detached.
        return ViewDataBinding.<SelectTimeLabelBinding>inflateInternal(
                inflater, R.layout.select_time_label, null, false, component);
    }

    @NonNull
    public static SelectTimeLabelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectTimeLabelBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the given view using the select_time_label id and casts the result.
        return (SelectTimeLabelBinding)bind(component, view, R.layout.select_time_label);
    }
}
