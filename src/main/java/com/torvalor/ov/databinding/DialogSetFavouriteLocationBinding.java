/*
 * Inflates or attaches the dialog_set_favourite_location layout and hands it back typed as this
 * abstract binding. Every overload ends in ViewDataBinding.inflateInternal or the inherited bind
 * with that layout id, and the concrete subclass for the layout holds the root view.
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
 * A static favourite-location dialog. It has no ids, no variables and no expressions.
 */
public abstract class DialogSetFavouriteLocationBinding extends ViewDataBinding {
    /**
     * No fields are kept here, so _localFieldCount only passes through; the subclass gives 0
     * because nothing in the layout is observed.
     */
    protected DialogSetFavouriteLocationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogSetFavouriteLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSetFavouriteLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params and the caller adds the view.
        return ViewDataBinding.<DialogSetFavouriteLocationBinding>inflateInternal(inflater, R.layout.dialog_set_favourite_location, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSetFavouriteLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSetFavouriteLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the returned root gets no layout params from a container until it is
        // added somewhere.
        return ViewDataBinding.<DialogSetFavouriteLocationBinding>inflateInternal(inflater, R.layout.dialog_set_favourite_location, null, false, component);
    }

    /**
     * The view must be the root of an inflated dialog_set_favourite_location; otherwise the cast fails.
     */
    public static DialogSetFavouriteLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSetFavouriteLocationBinding bind(@NonNull View view, @Nullable Object component) {
        // Here the component comes first because this calls the inherited three-argument
        // ViewDataBinding.bind, not the overload above.
        return (DialogSetFavouriteLocationBinding)bind(component, view, R.layout.dialog_set_favourite_location);
    }
}
