/*
 * Exposes the TextViews and reward-points layout of the rental_dialog_fare_breakup_details layout
 * and holds an OutstationFareDetailsDialogViewModel slot. Each static inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.rental_dialog_fare_breakup_details. Each bind
 * overload reaches ViewDataBinding.bind with the same id. Where no component is given,
 * DataBindingUtil.getDefaultComponent() is used. The library returns the concrete subclass, which
 * implements setViewModel and writes mViewModel, read back by getViewModel.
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

public abstract class RentalDialogFareBreakupDetailsBinding extends ViewDataBinding {
  /**
   * Seven of these fields are TextViews, so the constructor arguments must be passed in declared
   * order. Swapping two, say base fare and taxes, still compiles but shows each value in the
   * other's view.
   */
  @NonNull
  public final TextView outstationBaseFare;

  @NonNull
  public final TextView outstationBookingFees;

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

  /**
   * The only non-TextView view here, typed as LinearLayout so callers can show, hide or fill the
   * reward-points section.
   */
  @NonNull
  public final LinearLayout rewardPointDetailsLayout;

  /**
   * Stays null until the subclass's setViewModel stores a model.
   */
  @Bindable
  protected OutstationFareDetailsDialogViewModel mViewModel;

  protected RentalDialogFareBreakupDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView outstationBaseFare, TextView outstationBookingFees,
      TextView outstationDriverNightAllowance, TextView outstationEstFare,
      TextView outstationEstHours, TextView outstationEstKM, TextView outstationTaxes,
      LinearLayout rewardPointDetailsLayout) {
    // The superclass receives the component, the root and the number of observed fields before any
    // view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.outstationBaseFare = outstationBaseFare;
    this.outstationBookingFees = outstationBookingFees;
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
  public static RentalDialogFareBreakupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, null unless the app installed one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.rental_dialog_fare_breakup_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RentalDialogFareBreakupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fare breakup layout, adding it to root only when attachToRoot is true, and
    // returns the binding made for the new tree.
    return ViewDataBinding.<RentalDialogFareBreakupDetailsBinding>inflateInternal(inflater, R.layout.rental_dialog_fare_breakup_details, root, attachToRoot, component);
  }

  @NonNull
  public static RentalDialogFareBreakupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Example: inflate(inflater) goes to inflate(inflater, defaultComponent) and then to
    // inflateInternal with root null and attachToRoot false, so the caller must place getRoot()
    // into a dialog or parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.rental_dialog_fare_breakup_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RentalDialogFareBreakupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RentalDialogFareBreakupDetailsBinding>inflateInternal(inflater, R.layout.rental_dialog_fare_breakup_details, null, false, component);
  }

  public static RentalDialogFareBreakupDetailsBinding bind(@NonNull View view) {
    // Wraps views already inflated from this layout instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RentalDialogFareBreakupDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id, and the cast assumes the view
    // really came from rental_dialog_fare_breakup_details.
    return (RentalDialogFareBreakupDetailsBinding)bind(component, view, R.layout.rental_dialog_fare_breakup_details);
  }
}
