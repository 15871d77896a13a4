/*
 * Holds the activity_update_email_address layout's five views as final fields, plus a @Bindable
 * UpdateEmailAddressViewModel reference. Static factories inflate the layout or bind an existing
 * view tree through the data binding library. setViewModel is abstract, so a subclass decides how
 * storing the view model triggers a rebind, while getViewModel just returns the stored field. The
 * overloads without a component pass DataBindingUtil's default one to the deprecated overloads
 * that take an explicit component.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;
import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.profile.UpdateEmailAddressViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityUpdateEmailAddressBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputLayout inputLayoutMobile;

  @NonNull
  public final EditText inputMobile;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final LottieAnimationView updateEmailAnimationView;

  /**
   * Protected so that a subclass's setViewModel can assign it. It stays null until something
   * assigns it.
   */
  @Bindable
  protected UpdateEmailAddressViewModel mViewModel;

  /**
   * Each view argument becomes a final public field, fixed for the life of the binding.
   */
  protected ActivityUpdateEmailAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, TextInputLayout inputLayoutMobile,
      EditText inputMobile, ProgressBar progressbar, LottieAnimationView updateEmailAnimationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.inputLayoutMobile = inputLayoutMobile;
    this.inputMobile = inputMobile;
    this.progressbar = progressbar;
    this.updateEmailAnimationView = updateEmailAnimationView;
  }

  public abstract void setViewModel(@Nullable UpdateEmailAddressViewModel viewModel);

  @Nullable
  public UpdateEmailAddressViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUpdateEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateEmailAddressBinding>inflateInternal(inflater, R.layout.activity_update_email_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateEmailAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<ActivityUpdateEmailAddressBinding>inflateInternal(inflater, R.layout.activity_update_email_address, null, false, component);
  }

  public static ActivityUpdateEmailAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateEmailAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of an activity_update_email_address layout.
    return (ActivityUpdateEmailAddressBinding)bind(component, view, R.layout.activity_update_email_address);
  }
}
