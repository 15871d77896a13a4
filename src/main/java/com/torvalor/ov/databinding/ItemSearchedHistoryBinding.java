/*
 * Inflates or wraps an item_searched_history row whose layout exposes no views, so callers reach
 * the row only through getRoot(). Every factory path ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.item_searched_history. The overloads without a component forward to the
 * deprecated ones with the default component.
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
 * A static search-history row. It has no ids, no variables and no expressions.
 */
public abstract class ItemSearchedHistoryBinding extends ViewDataBinding {
    /**
     * The generated subclass passes 0 here, since nothing in the layout is observed.
     */
    protected ItemSearchedHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemSearchedHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchedHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated row is added to root; otherwise root only
        // supplies layout params.
        return ViewDataBinding.<ItemSearchedHistoryBinding>inflateInternal(inflater, R.layout.item_searched_history, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSearchedHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchedHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false leaves the row detached, so the caller must add it
        // before it can be shown.
        return ViewDataBinding.<ItemSearchedHistoryBinding>inflateInternal(inflater, R.layout.item_searched_history, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_searched_history; otherwise the cast fails.
     */
    public static ItemSearchedHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchedHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSearchedHistoryBinding)bind(component, view, R.layout.item_searched_history);
    }
}
