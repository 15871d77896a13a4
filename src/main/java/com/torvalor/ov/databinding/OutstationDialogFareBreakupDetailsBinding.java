/*
 * Gives typed access to the outstation_dialog_fare_breakup_details layout through eight fare
 * TextViews, two LinearLayouts, a bindable OutstationFareDetailsDialogViewModel slot, and static
 * factories that inflate or bind it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Both bind overloads look up the binding of
 * a view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the views through the
 * constructor and implements setViewModel.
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

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.trip.razorpaypayment.OutstationFareDetailsDialogViewModel;

public abstract class OutstationDialogFareBreakupDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout driverAllowanceLayout;

  @NonNull
  public final TextView outstationBaseFare;

  @NonNull
  public final TextView outstationBookingFees;

  @NonNull
  public final TextView outstationDriverAllowance;

  @NonNull
  public final TextView outstationDriverNightAllowance;

  @NonNull
  public final TextView outstationEstFare;

  @NonNull
  public final TextView outstationEstHours;

  @NonNull
  public final TextView outstationEstKM;

  @NonNull
  public final TextView outstationTaxes;

  @NonNull
  public final LinearLayout rewardPointDetailsLayout;

  /**
   * Protected so the subclass's setViewModel can write it and its executeBindings can read the
   * model's fields; getViewModel returns null until a model is set.
   */
  @Bindable
  protected OutstationFareDetailsDialogViewModel mViewModel;

  protected OutstationDialogFareBreakupDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout driverAllowanceLayout, TextView outstationBaseFare,
      TextView outstationBookingFees, TextView outstationDriverAllowance,
      TextView outstationDriverNightAllowance, TextView outstationEstFare,
      TextView outstationEstHours, TextView outstationEstKM, TextView outstationTaxes,
      LinearLayout rewardPointDetailsLayout) {
    // Views are stored exactly as passed, so the subclass must follow this parameter order;
    // _localFieldCount tells the base class how many observables it may watch, and the subclass
    // passes 10.
    super(_bindingComponent, _root, _localFieldCount);
    this.driverAllowanceLayout = driverAllowanceLayout;
    this.outstationBaseFare = outstationBaseFare;
    this.outstationBookingFees = outstationBookingFees;
    this.outstationDriverAllowance = outstationDriverAllowance;
    this.outstationDriverNightAllowance = outstationDriverNightAllowance;
    this.outstationEstFare = outstationEstFare;
    this.outstationEstHours = outstationEstHours;
    this.outstationEstKM = outstationEstKM;
    this.outstationTaxes = outstationTaxes;
    this.rewardPointDetailsLayout = rewardPointDetailsLayout;
  }

  public abstract void setViewModel(@Nullable OutstationFareDetailsDialogViewModel viewModel);

  @Nullable
  public OutstationFareDetailsDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OutstationDialogFareBreakupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OutstationDialogFareBreakupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout parameters, and it becomes the parent of the inflated tree only
    // when attachToRoot is true.
    return ViewDataBinding.<OutstationDialogFareBreakupDetailsBinding>inflateInternal(inflater, R.layout.outstation_dialog_fare_breakup_details, root, attachToRoot, component);
  }

  @NonNull
  public static OutstationDialogFareBreakupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OutstationDialogFareBreakupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned tree is not attached
    // anywhere.
    return ViewDataBinding.<OutstationDialogFareBreakupDetailsBinding>inflateInternal(inflater, R.layout.outstation_dialog_fare_breakup_details, null, false, component);
  }

  public static OutstationDialogFareBreakupDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OutstationDialogFareBreakupDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this same layout.
    return (OutstationDialogFareBreakupDetailsBinding)bind(component, view, R.layout.outstation_dialog_fare_breakup_details);
  }
}
