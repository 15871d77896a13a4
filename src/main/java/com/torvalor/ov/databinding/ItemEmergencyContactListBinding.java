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

import com.torvalor.ov.R;

/**
 * Exposes the views of one saved emergency contact row; the adapter fills them. The position
 * variable is only stored.
 */
public abstract class ItemEmergencyContactListBinding extends ViewDataBinding {
    @NonNull
    public final TextView contact;

    @NonNull
    public final TextView name;

    /**
     * The row's root layout.
     */
    @NonNull
    public final LinearLayout parentLayout;

    @Bindable
    protected Integer mPosition;

    /**
     * _localFieldCount is the number of observables the subclass tracks; the views come from
     * the subclass's bindings array.
     */
    protected ItemEmergencyContactListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView contact,
            TextView name,
            LinearLayout parentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contact = contact;
        this.name = name;
        this.parentLayout = parentLayout;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    @NonNull
    public static ItemEmergencyContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEmergencyContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemEmergencyContactListBinding>inflateInternal(inflater, R.layout.item_emergency_contact_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEmergencyContactListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEmergencyContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller adds the returned root to a view hierarchy.
        return ViewDataBinding.<ItemEmergencyContactListBinding>inflateInternal(inflater, R.layout.item_emergency_contact_list, null, false, component);
    }

    public static ItemEmergencyContactListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEmergencyContactListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated item_emergency_contact_list.
        return (ItemEmergencyContactListBinding) bind(component, view, R.layout.item_emergency_contact_list);
    }
}
