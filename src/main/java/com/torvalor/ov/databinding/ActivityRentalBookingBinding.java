/*
 * Declares the rental booking screen's views and its HomeViewModel variable, and gives static ways
 * to inflate the layout or bind it to an existing view tree. The pick-up and drop section is held
 * as its own included binding. Subclasses set mViewModel through the abstract setViewModel, and
 * getViewModel reads it back. Overloads without a component argument forward with
 * DataBindingUtil's default component.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.home.HomeViewModel;

public abstract class ActivityRentalBookingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomFareLayout;

  @NonNull
  public final ImageView cabInfoIcon;

  @NonNull
  public final RecyclerView cabsRecycler;

  @NonNull
  public final TextView confirmBooking;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final Switch paymentTypeSwitch;

  /**
   * This is a nested binding for the included pick-up and drop layout, not a plain view, so its
   * own views are reached through it.
   */
  @NonNull
  public final PickUpAndDropLocationBinding pickLocationLayout;

  @NonNull
  public final RecyclerView rentalPackages;

  @NonNull
  public final RecyclerView rulesRecycler;

  @NonNull
  public final TextView selectedCabTotalFare;

  @NonNull
  public final TextView selectedCabType;

  @Bindable
  protected HomeViewModel mViewModel;

  protected ActivityRentalBookingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomFareLayout, ImageView cabInfoIcon,
      RecyclerView cabsRecycler, TextView confirmBooking, NestedScrollView nestedScroll,
      Switch paymentTypeSwitch, PickUpAndDropLocationBinding pickLocationLayout,
      RecyclerView rentalPackages, RecyclerView rulesRecycler, TextView selectedCabTotalFare,
      TextView selectedCabType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomFareLayout = bottomFareLayout;
    this.cabInfoIcon = cabInfoIcon;
    this.cabsRecycler = cabsRecycler;
    this.confirmBooking = confirmBooking;
    this.nestedScroll = nestedScroll;
    this.paymentTypeSwitch = paymentTypeSwitch;
    this.pickLocationLayout = pickLocationLayout;
    this.rentalPackages = rentalPackages;
    this.rulesRecycler = rulesRecycler;
    this.selectedCabTotalFare = selectedCabTotalFare;
    this.selectedCabType = selectedCabType;
  }

  /**
   * The subclass stores the view model, marks it dirty and schedules a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    // Returns whatever was last set, or null before any view model is set.
    return mViewModel;
  }

  @NonNull
  public static ActivityRentalBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRentalBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityRentalBookingBinding>inflateInternal(inflater, R.layout.activity_rental_booking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRentalBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRentalBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRentalBookingBinding>inflateInternal(inflater, R.layout.activity_rental_booking, null, false, component);
  }

  public static ActivityRentalBookingBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRentalBookingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds the binding for this layout id, and the result is cast to this type.
    return (ActivityRentalBookingBinding)bind(component, view, R.layout.activity_rental_booking);
  }
}
