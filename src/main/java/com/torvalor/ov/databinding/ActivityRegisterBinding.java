/*
 * Declares typed references to the registration form views (text inputs, their TextInputLayout
 * wrappers, a city Spinner, a terms CheckBox, the register Button and link TextViews) and a
 * LoginViewModel slot. Static factories inflate or bind R.layout.activity_register. Overloads
 * without a component argument obtain DataBindingUtil's default component and forward to the
 * deprecated overloads that call the library and cast the result. Views are fixed in the
 * constructor, while the model is set only through the abstract setViewModel.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.login.LoginViewModel;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
    @NonNull
    public final Button btnRegister;
    @NonNull
    public final Spinner cities;
    @NonNull
    public final EditText inputEmail;
    @NonNull
    public final EditText inputFirstName;
    @NonNull
    public final EditText inputLastName;
    @NonNull
    public final TextInputLayout inputLayoutEmail;
    @NonNull
    public final TextInputLayout inputLayoutFirstName;
    @NonNull
    public final TextInputLayout inputLayoutLastName;
    @NonNull
    public final TextInputLayout inputLayoutPhoneNo;
    @NonNull
    public final TextInputLayout inputLayoutReferralCode;
    @NonNull
    public final EditText inputPhoneNo;
    @NonNull
    public final EditText inputReferralCode;
    @NonNull
    public final TextView linkTextTermsAndConditions;
    @NonNull
    public final TextView privacyPolicyView;
    @NonNull
    public final TextView tAndCView;
    @NonNull
    public final CheckBox termsAndCondition;
    // variables
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * The constructor takes views in alphabetical order of field name, so each EditText and its
     * TextInputLayout appear in separate runs. Callers must keep that exact order, because several
     * parameters share a type and a swap would not fail to compile.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnRegister, Spinner cities, EditText inputEmail, EditText inputFirstName,
        EditText inputLastName, TextInputLayout inputLayoutEmail,
        TextInputLayout inputLayoutFirstName, TextInputLayout inputLayoutLastName,
        TextInputLayout inputLayoutPhoneNo, TextInputLayout inputLayoutReferralCode,
        EditText inputPhoneNo, EditText inputReferralCode, TextView linkTextTermsAndConditions,
        TextView privacyPolicyView, TextView tAndCView, CheckBox termsAndCondition) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = btnRegister;
        this.cities = cities;
        this.inputEmail = inputEmail;
        this.inputFirstName = inputFirstName;
        this.inputLastName = inputLastName;
        this.inputLayoutEmail = inputLayoutEmail;
        this.inputLayoutFirstName = inputLayoutFirstName;
        this.inputLayoutLastName = inputLayoutLastName;
        this.inputLayoutPhoneNo = inputLayoutPhoneNo;
        this.inputLayoutReferralCode = inputLayoutReferralCode;
        this.inputPhoneNo = inputPhoneNo;
        this.inputReferralCode = inputReferralCode;
        this.linkTextTermsAndConditions = linkTextTermsAndConditions;
        this.privacyPolicyView = privacyPolicyView;
        this.tAndCView = tAndCView;
        this.termsAndCondition = termsAndCondition;
    }
    /**
     * The model is kept in mViewModel and returned by getViewModel; it stays null until this
     * method is called.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses the default component; with attachToRoot true the new tree is added to root, otherwise
     * the caller attaches binding.getRoot().
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes R.layout.activity_register to ViewDataBinding.inflateInternal with the given
     * component and casts the result to this type.
     */
    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityRegisterBinding)androidx.databinding.ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and attachToRoot false, leaving the root view detached for the
     * caller to place.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityRegisterBinding)androidx.databinding.ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from activity_register, using the default component, instead
     * of inflating a new tree.
     */
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to ViewDataBinding.bind with the activity_register layout id and casts the result
     * to this class.
     */
    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityRegisterBinding)bind(bindingComponent, view, R.layout.activity_register);
    }
}
