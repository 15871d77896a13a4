/*
 * Gives typed access to an item_policies row and creates it: each inflate and bind overload ends
 * in a ViewDataBinding helper with R.layout.item_policies, and the generated subclass supplies the
 * title view through the protected constructor. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins, so both paths build the same
 * kind of binding.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

/**
 * Base for item_policies bindings: one policy line in its title TextView. The layout has no
 * variables.
 */
public abstract class ItemPoliciesBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    /**
     * _localFieldCount is the number of observables the subclass tracks; title comes from the
     * subclass's bindings array.
     */
    protected ItemPoliciesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    @NonNull
    public static ItemPoliciesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root only supplies layout params unless attachToRoot is true, in which case the row is
        // also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPoliciesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPoliciesBinding>inflateInternal(inflater, R.layout.item_policies, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPoliciesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPoliciesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent the root gets no layout params from a container and stays detached
        // until the caller adds it.
        return ViewDataBinding.<ItemPoliciesBinding>inflateInternal(inflater, R.layout.item_policies, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_policies.
     */
    public static ItemPoliciesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPoliciesBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPoliciesBinding)bind(component, view, R.layout.item_policies);
    }
}
