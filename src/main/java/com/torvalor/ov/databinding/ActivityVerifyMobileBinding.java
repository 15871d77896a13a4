/*
 * Declares the typed view handles and the LoginViewModel slot for the activity_verify_mobile
 * layout, along with the static factories that create them. Every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.activity_verify_mobile.
 * ActivityVerifyMobileBindingImpl passes the located views into the protected constructor, which
 * stores each one once in a final field, so callers read them directly after inflation. The model
 * is the only mutable state, and it is written only through the abstract setViewModel.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.login.LoginViewModel;

/**
 * Views of the OTP screen. VerifyMobileActivity reads the code straight from
 * inputVerificationCode, so the view model is only stored.
 */
public abstract class ActivityVerifyMobileBinding extends ViewDataBinding {
    @NonNull
    public final Button btnVerify;

    @NonNull
    public final EditText inputVerificationCode;

    @NonNull
    public final LinearLayout resendOTPBySMSCALLContainer;

    @NonNull
    public final TextView resendOtpText;

    @NonNull
    public final TextView resendOtpVoice;

    @NonNull
    public final TextView textMessagePlusMobile;

    @NonNull
    public final TextView txtResend;

    /**
     * Written only by the subclass's setViewModel. It is null until a view model is set.
     */
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * Only subclasses call this. _localFieldCount is passed unchanged to ViewDataBinding, and each
     * view argument is stored once and never replaced.
     */
    protected ActivityVerifyMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnVerify,
        EditText inputVerificationCode,
        LinearLayout resendOTPBySMSCALLContainer,
        TextView resendOtpText,
        TextView resendOtpVoice,
        TextView textMessagePlusMobile,
        TextView txtResend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnVerify = btnVerify;
        this.inputVerificationCode = inputVerificationCode;
        this.resendOTPBySMSCALLContainer = resendOTPBySMSCALLContainer;
        this.resendOtpText = resendOtpText;
        this.resendOtpVoice = resendOtpVoice;
        this.textMessagePlusMobile = textMessagePlusMobile;
        this.txtResend = txtResend;
    }

    /**
     * Abstract so that the subclass owns the write to mViewModel; a null argument clears the
     * model.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        // Returns whatever the last setViewModel or setVariable call stored, or null if neither
        // has run.
        return mViewModel;
    }

    @NonNull
    public static ActivityVerifyMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVerifyMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root (if given)
        // only supplies layout parameters for the new view.
        return ViewDataBinding.<ActivityVerifyMobileBinding>inflateInternal(inflater, R.layout.activity_verify_mobile, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVerifyMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVerifyMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the returned root view is detached and has no parent layout
        // parameters until the caller adds it somewhere.
        return ViewDataBinding.<ActivityVerifyMobileBinding>inflateInternal(inflater, R.layout.activity_verify_mobile, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_verify_mobile; otherwise the cast fails.
     */
    public static ActivityVerifyMobileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVerifyMobileBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps views that are already inflated instead of creating new ones; the result is cast
        // to this type.
        return (ActivityVerifyMobileBinding)bind(component, view, R.layout.activity_verify_mobile);
    }
}
