package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.rewards.AddAccountViewModel;

/**
 * Typed views of activity_add_account. The three inputs are bound two-way to the view model's
 * account, so the activity reads the entered values from AddAccountViewModel.account.
 */
public abstract class ActivityAddAccountBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final TextView header;

    @NonNull
    public final CheckBox termsAndCondition;

    @Bindable
    protected AddAccountViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass tracks; the views come from
     * the subclass's bindings array.
     */
    protected ActivityAddAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnSubmit,
            TextView header,
            CheckBox termsAndCondition) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.header = header;
        this.termsAndCondition = termsAndCondition;
    }

    public abstract void setViewModel(@Nullable AddAccountViewModel viewModel);

    @Nullable
    public AddAccountViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddAccountBinding>inflateInternal(inflater, R.layout.activity_add_account, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller adds the returned root to a view hierarchy.
        return ViewDataBinding.<ActivityAddAccountBinding>inflateInternal(inflater, R.layout.activity_add_account, null, false, component);
    }

    public static ActivityAddAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated activity_add_account.
        return (ActivityAddAccountBinding) bind(component, view, R.layout.activity_add_account);
    }
}
