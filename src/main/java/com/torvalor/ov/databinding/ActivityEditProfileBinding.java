/*
 * Declares the abstract binding type for activity_edit_profile, which holds fourteen final view
 * references and a @Bindable view model field, and leaves storing the view model to a subclass. A
 * subclass constructor hands the views in. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.activity_edit_profile, and the bind overloads end
 * in ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Callers get an instance from these factories, because the
 * constructor is protected.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.profile.EditProfileViewModel;

import com.google.android.material.textfield.TextInputLayout;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed views of activity_edit_profile and its EditProfileViewModel variable. The subclass
 * binds the customer's fields into the inputs and routes their clicks to the view model.
 */
public abstract class ActivityEditProfileBinding extends ViewDataBinding {
    /**
     * Every view field is final and set exactly once, in the constructor, from the argument in the
     * matching position.
     */
    @NonNull
    public final RelativeLayout editImage;

    @NonNull
    public final TextView fullName;

    @NonNull
    public final EditText inputEmail;

    @NonNull
    public final EditText inputFirstName;

    @NonNull
    public final EditText inputLastName;

    /**
     * Each EditText input has a TextInputLayout field of matching name; the five layout fields are
     * separate references and are not reached through the inputs.
     */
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
    public final TextView uploadingProgress;

    /**
     * The profile picture view is a CircleImageView from the de.hdodenhof library, not a plain
     * ImageView.
     */
    @NonNull
    public final CircleImageView userProfileImg;

    /**
     * Protected so the subclass's setViewModel can write it; it stays null until a view model is
     * set.
     */
    @Bindable
    protected EditProfileViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass tracks; the views come from
     * the subclass's bindings array.
     */
    protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout editImage,
            TextView fullName,
            EditText inputEmail,
            EditText inputFirstName,
            EditText inputLastName,
            TextInputLayout inputLayoutEmail,
            TextInputLayout inputLayoutFirstName,
            TextInputLayout inputLayoutLastName,
            TextInputLayout inputLayoutPhoneNo,
            TextInputLayout inputLayoutReferralCode,
            EditText inputPhoneNo,
            EditText inputReferralCode,
            TextView uploadingProgress,
            CircleImageView userProfileImg) {
        // The observable count must reach ViewDataBinding before any field is assigned, because
        // Java requires super() to come first.
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned straight from the arguments, so a view passed in the wrong position ends up in
        // the wrong field without any error.
        this.editImage = editImage;
        this.fullName = fullName;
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
        this.uploadingProgress = uploadingProgress;
        this.userProfileImg = userProfileImg;
    }

    /**
     * The subclass decides whether storing a new model also marks anything dirty and requests a
     * rebind.
     */
    public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

    @Nullable
    public EditProfileViewModel getViewModel() {
        // Returns the last model stored, or null if setViewModel has not been called yet.
        return mViewModel;
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the component overload, but with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller adds the returned root to a view hierarchy.
        return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
    }

    public static ActivityEditProfileBinding bind(@NonNull View view) {
        // Binds a view that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated activity_edit_profile.
        return (ActivityEditProfileBinding) bind(component, view, R.layout.activity_edit_profile);
    }
}
