/*
 * Gives typed access to the views of the outstation_otp layout and holds a HomeViewModel slot.
 * Every static inflate or bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.outstation_otp_layout, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given, so the concrete subclass is
 * built by the data binding library and not by callers. The constructor stores views that have
 * already been resolved, and setViewModel is left to the subclass, which writes the mViewModel
 * field that getViewModel reads.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.home.HomeViewModel;

public abstract class OutstationOtpLayoutBinding extends ViewDataBinding {
  /**
   * The constructor takes the views in the same order these fields are declared, and many
   * neighbours share a type (LinearLayout, TextView), so a subclass that passes them out of order
   * compiles fine but wires the wrong widget to a field.
   */
  @NonNull
  public final LinearLayout endKMAndOTPLayout;

  @NonNull
  public final TextView endTripKM;

  @NonNull
  public final TextView endTripOTP;

  @NonNull
  public final LinearLayout endTripOTPLayout;

  @NonNull
  public final LinearLayout outstationOTPLayout;

  @NonNull
  public final TextView startKM;

  @NonNull
  public final LinearLayout startKMAndOTPLayout;

  @NonNull
  public final LinearLayout startOTPLayout;

  @NonNull
  public final TextView startTripOTP;

  @NonNull
  public final TextView tripOTP;

  @NonNull
  public final LinearLayout tripOTPLayout;

  @NonNull
  public final LottieAnimationView viewTrackedRecords;

  /**
   * Written only through the subclass's setViewModel; it stays null until a model is set, which is
   * why getViewModel is nullable.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  protected OutstationOtpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout endKMAndOTPLayout, TextView endTripKM, TextView endTripOTP,
      LinearLayout endTripOTPLayout, LinearLayout outstationOTPLayout, TextView startKM,
      LinearLayout startKMAndOTPLayout, LinearLayout startOTPLayout, TextView startTripOTP,
      TextView tripOTP, LinearLayout tripOTPLayout, LottieAnimationView viewTrackedRecords) {
    // _localFieldCount tells the superclass how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.endKMAndOTPLayout = endKMAndOTPLayout;
    this.endTripKM = endTripKM;
    this.endTripOTP = endTripOTP;
    this.endTripOTPLayout = endTripOTPLayout;
    this.outstationOTPLayout = outstationOTPLayout;
    this.startKM = startKM;
    this.startKMAndOTPLayout = startKMAndOTPLayout;
    this.startOTPLayout = startOTPLayout;
    this.startTripOTP = startTripOTP;
    this.tripOTP = tripOTP;
    this.tripOTPLayout = tripOTPLayout;
    this.viewTrackedRecords = viewTrackedRecords;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OutstationOtpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app installed one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.outstation_otp_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static OutstationOtpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.outstation_otp_layout, adding it to root only when attachToRoot is true,
    // and returns the binding object the library creates for that tree.
    return ViewDataBinding.<OutstationOtpLayoutBinding>inflateInternal(inflater, R.layout.outstation_otp_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OutstationOtpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Example: inflate(inflater) becomes inflate(inflater, defaultComponent) and then
    // inflateInternal(inflater, layout, null, false, component), so the views come back detached
    // and the caller must add getRoot() to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.outstation_otp_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static OutstationOtpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OutstationOtpLayoutBinding>inflateInternal(inflater, R.layout.outstation_otp_layout, null, false, component);
  }

  public static OutstationOtpLayoutBinding bind(@NonNull View view) {
    // Binds a view tree that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static OutstationOtpLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library matches view against R.layout.outstation_otp_layout, and the cast assumes the
    // result belongs to this layout.
    return (OutstationOtpLayoutBinding)bind(component, view, R.layout.outstation_otp_layout);
  }
}
