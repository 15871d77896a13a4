/*
 * Declares the typed view references and the view-model slot for the phone number layout, plus
 * static inflate and bind helpers that return the concrete binding for that layout. A subclass
 * supplies setViewModel and the logic that pushes view-model values into these views.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;
import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.profile.UpdatePhoneNumberViewModel;

public abstract class ActivityUpdatePhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputLayout inputLayoutMobile;

  @NonNull
  public final EditText inputMobile;

  @NonNull
  public final TextView textMessagePlusMobile;

  @NonNull
  public final LottieAnimationView updateNumberAnimationView;

  @NonNull
  public final LottieAnimationView updateOtpAnimationView;

  /**
   * Read by getViewModel; the subclass's setViewModel assigns it and marks the binding dirty.
   */
  @Bindable
  protected UpdatePhoneNumberViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the views arrive
   * already found in the inflated layout.
   */
  protected ActivityUpdatePhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, TextInputLayout inputLayoutMobile, EditText inputMobile,
      TextView textMessagePlusMobile, LottieAnimationView updateNumberAnimationView,
      LottieAnimationView updateOtpAnimationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.inputLayoutMobile = inputLayoutMobile;
    this.inputMobile = inputMobile;
    this.textMessagePlusMobile = textMessagePlusMobile;
    this.updateNumberAnimationView = updateNumberAnimationView;
    this.updateOtpAnimationView = updateOtpAnimationView;
  }

  /**
   * The implementation must also mark the binding dirty and request a rebind so the views pick up
   * the new model.
   */
  public abstract void setViewModel(@Nullable UpdatePhoneNumberViewModel viewModel);

  @Nullable
  public UpdatePhoneNumberViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; root supplies layout parameters, and the layout is added
   * to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityUpdatePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdatePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_update_phone_number and returns its binding.
    return ViewDataBinding.<ActivityUpdatePhoneNumberBinding>inflateInternal(inflater, R.layout.activity_update_phone_number, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout is neither attached nor given parent layout parameters.
   */
  @NonNull
  public static ActivityUpdatePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdatePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdatePhoneNumberBinding>inflateInternal(inflater, R.layout.activity_update_phone_number, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default binding component.
   */
  @NonNull
  public static ActivityUpdatePhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdatePhoneNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_update_phone_number for the cast to hold.
    return (ActivityUpdatePhoneNumberBinding)bind(component, view, R.layout.activity_update_phone_number);
  }
}
