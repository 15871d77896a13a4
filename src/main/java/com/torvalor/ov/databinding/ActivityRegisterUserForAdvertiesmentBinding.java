/*
 * Declares the views of the advertisement vendor registration form and gives static ways to
 * inflate that layout or bind it to an existing view tree. The layout binds no variables, so the
 * class holds only final view references that the subclass passes to the constructor. Each inflate
 * or bind overload without a component argument forwards to the one that takes DataBindingUtil's
 * default component.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

public abstract class ActivityRegisterUserForAdvertiesmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView addAddress;

  @NonNull
  public final LinearLayout cancelLl;

  @NonNull
  public final TextView category;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final TextView linkTextTermsAndConditions;

  @NonNull
  public final RadioButton no;

  @NonNull
  public final TextView privacyPolicyView;

  @NonNull
  public final TextView reasonForCancel;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TextView tAndCView;

  @NonNull
  public final CheckBox termsAndCondition;

  @NonNull
  public final RadioGroup toggle;

  @NonNull
  public final TextView vendorAddress;

  @NonNull
  public final EditText vendorAlternateContact;

  @NonNull
  public final EditText vendorContact;

  @NonNull
  public final EditText vendorName;

  @NonNull
  public final RadioButton yes;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size the observable slots. Each
   * view is stored once and cannot be reassigned afterwards.
   */
  protected ActivityRegisterUserForAdvertiesmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addAddress, LinearLayout cancelLl, TextView category,
      LinearLayout checkLayout, TextView linkTextTermsAndConditions, RadioButton no,
      TextView privacyPolicyView, TextView reasonForCancel, AppCompatButton submitButton,
      TextView tAndCView, CheckBox termsAndCondition, RadioGroup toggle, TextView vendorAddress,
      EditText vendorAlternateContact, EditText vendorContact, EditText vendorName,
      RadioButton yes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAddress = addAddress;
    this.cancelLl = cancelLl;
    this.category = category;
    this.checkLayout = checkLayout;
    this.linkTextTermsAndConditions = linkTextTermsAndConditions;
    this.no = no;
    this.privacyPolicyView = privacyPolicyView;
    this.reasonForCancel = reasonForCancel;
    this.submitButton = submitButton;
    this.tAndCView = tAndCView;
    this.termsAndCondition = termsAndCondition;
    this.toggle = toggle;
    this.vendorAddress = vendorAddress;
    this.vendorAlternateContact = vendorAlternateContact;
    this.vendorContact = vendorContact;
    this.vendorName = vendorName;
    this.yes = yes;
  }

  @NonNull
  public static ActivityRegisterUserForAdvertiesmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes along the default component installed through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterUserForAdvertiesmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding built for it.
    return ViewDataBinding.<ActivityRegisterUserForAdvertiesmentBinding>inflateInternal(inflater, R.layout.activity_register_user_for_advertiesment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterUserForAdvertiesmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and layout parameters from a parent are
    // not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterUserForAdvertiesmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterUserForAdvertiesmentBinding>inflateInternal(inflater, R.layout.activity_register_user_for_advertiesment, null, false, component);
  }

  public static ActivityRegisterUserForAdvertiesmentBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterUserForAdvertiesmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the result is cast to this type.
    return (ActivityRegisterUserForAdvertiesmentBinding)bind(component, view, R.layout.activity_register_user_for_advertiesment);
  }
}
