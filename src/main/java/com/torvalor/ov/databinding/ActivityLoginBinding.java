/*
 * Gives typed access to activity_login's button and number field and holds the LoginViewModel
 * variable. ActivityLoginBindingImpl fills these fields, implements setViewModel and keeps the
 * text in step with the model. The static methods either inflate R.layout.activity_login or attach
 * to an already inflated root, all through the ViewDataBinding runtime.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.login.LoginViewModel;

/**
 * The login screen. inputMobileNumber is bound two-way to
 * viewModel.customerRegistrationData.mobileNumber, which LoginActivity reads when Next is tapped.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button btnNext;

    /**
     * Its text is bound to the model both ways, so text set here in code is also written back to
     * the model.
     */
    @NonNull
    public final EditText inputMobileNumber;

    /**
     * Written only by the subclass's setViewModel. It is null until a view model is set.
     */
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass tracks; ActivityLoginBindingImpl
     * passes 1.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnNext,
        EditText inputMobileNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.inputMobileNumber = inputMobileNumber;
    }

    /**
     * The implementation stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies the layout params, and attachToRoot true also adds the inflated layout to
     * root.
     */
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root's layout params are not applied and the caller must add
        // the view itself.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_login; otherwise the cast fails.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
