/*
 * Gives callers typed access to three views of the required_location_permission layout (a message
 * TextView, an allow Button and a RelativeLayout) and offers static factories that produce the
 * binding. The inflate overloads inflate that layout through ViewDataBinding.inflateInternal, and
 * the bind overloads bind a view that is already inflated. Each overload without a component
 * argument forwards DataBindingUtil.getDefaultComponent() to its partner.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

public abstract class RequiredLocationPermissionBinding extends ViewDataBinding {

    @NonNull
    public final TextView dialogMessageText;

    @NonNull
    public final Button locationPermissionAllow;

    @NonNull
    public final RelativeLayout mainLayoutHeight;

    /**
     * The subclass passes its count of observable fields and the views it found in the inflated
     * tree; they are stored once and never reassigned.
     */
    protected RequiredLocationPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView dialogMessageText, Button locationPermissionAllow, RelativeLayout mainLayoutHeight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogMessageText = dialogMessageText;
        this.locationPermissionAllow = locationPermissionAllow;
        this.mainLayoutHeight = mainLayoutHeight;
    }

    @NonNull
    public static RequiredLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RequiredLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to viewGroup; a non-null viewGroup
        // also supplies the layout parameters of the root.
        return ViewDataBinding.inflateInternal(
                inflater, R.layout.required_location_permission, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static RequiredLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RequiredLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and false, the view comes back detached, with no parent layout
        // parameters applied.
        return ViewDataBinding.<RequiredLocationPermissionBinding>inflateInternal(
                inflater, R.layout.required_location_permission, null, false, component);
    }

    @NonNull
    public static RequiredLocationPermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RequiredLocationPermissionBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the given view using this layout's id and casts the result to this type.
        return (RequiredLocationPermissionBinding)bind(component, view, R.layout.required_location_permission);
    }
}
