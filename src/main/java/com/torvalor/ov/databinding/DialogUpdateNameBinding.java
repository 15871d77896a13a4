package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.profile.UpdateNameDialogViewModel;

/**
 * Base for the one-field update sheet. All views are private to the subclass, which binds
 * them to UpdateNameDialogViewModel (hint, two-way text, progress and the two buttons).
 */
public abstract class DialogUpdateNameBinding extends ViewDataBinding {
    @Bindable
    protected UpdateNameDialogViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass tracks; the views come from
     * the subclass's bindings array.
     */
    protected DialogUpdateNameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable UpdateNameDialogViewModel viewModel);

    @Nullable
    public UpdateNameDialogViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogUpdateNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogUpdateNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogUpdateNameBinding>inflateInternal(inflater, R.layout.dialog_update_name, root, attachToRoot, component);
    }

    @NonNull
    public static DialogUpdateNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogUpdateNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller adds the returned root to a view hierarchy.
        return ViewDataBinding.<DialogUpdateNameBinding>inflateInternal(inflater, R.layout.dialog_update_name, null, false, component);
    }

    public static DialogUpdateNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUpdateNameBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated dialog_update_name.
        return (DialogUpdateNameBinding) bind(component, view, R.layout.dialog_update_name);
    }
}
