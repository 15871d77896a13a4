/*
 * Declares the typed handle to the outstation fare review layout. It holds fifteen final view
 * fields covering the scroll container, trip details, the cab and rules lists and the bottom fare
 * bar, plus a bindable OutstationViewModel whose setter a subclass supplies. Instances come from
 * inflate or bind. Each plain overload adds DataBindingUtil's default component and passes through
 * to a deprecated overload that names the activity_review_outstation_fare resource. The
 * constructor just stores the views it is given; unlike the booking review layout, there is no
 * nested binding.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.home.outstation.OutstationViewModel;

public abstract class ActivityReviewOutstationFareBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked NonNull, and each is assigned once in the constructor.
   */
  @NonNull
  public final LinearLayout bottomFareLayout;

  @NonNull
  public final ImageView cabInfoIcon;

  /**
   * This field holds only the RecyclerView; this class sets no adapter on it, and the same holds
   * for rulesRecycler.
   */
  @NonNull
  public final RecyclerView cabsRecycler;

  /**
   * confirmBooking is a TextView, not a Button, so any click listener is set on it as on a plain
   * view.
   */
  @NonNull
  public final TextView confirmBooking;

  @NonNull
  public final TextView endDateDivider;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView outstationBookingType;

  @NonNull
  public final TextView outstationDropAddress;

  @NonNull
  public final TextView outstationPickUpDateTime;

  @NonNull
  public final TextView outstationPickupAddress;

  @NonNull
  public final TextView outstationReturnDateTime;

  /**
   * This is a container separate from the TextView it wraps, so the return date row can be shown
   * or hidden as a whole.
   */
  @NonNull
  public final LinearLayout outstationReturnDateTimeLayout;

  @NonNull
  public final RecyclerView rulesRecycler;

  @NonNull
  public final TextView selectedCabTotalFare;

  @NonNull
  public final TextView selectedCabType;

  /**
   * Typed as OutstationViewModel rather than the HomeViewModel used by the booking layouts, so the
   * subclass's setVariable casts to this type.
   */
  @Bindable
  protected OutstationViewModel mViewModel;

  protected ActivityReviewOutstationFareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomFareLayout, ImageView cabInfoIcon,
      RecyclerView cabsRecycler, TextView confirmBooking, TextView endDateDivider,
      NestedScrollView nestedScroll, TextView outstationBookingType,
      TextView outstationDropAddress, TextView outstationPickUpDateTime,
      TextView outstationPickupAddress, TextView outstationReturnDateTime,
      LinearLayout outstationReturnDateTimeLayout, RecyclerView rulesRecycler,
      TextView selectedCabTotalFare, TextView selectedCabType) {
    // The parent is built first with the number of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomFareLayout = bottomFareLayout;
    this.cabInfoIcon = cabInfoIcon;
    this.cabsRecycler = cabsRecycler;
    this.confirmBooking = confirmBooking;
    this.endDateDivider = endDateDivider;
    this.nestedScroll = nestedScroll;
    this.outstationBookingType = outstationBookingType;
    this.outstationDropAddress = outstationDropAddress;
    this.outstationPickUpDateTime = outstationPickUpDateTime;
    this.outstationPickupAddress = outstationPickupAddress;
    this.outstationReturnDateTime = outstationReturnDateTime;
    this.outstationReturnDateTimeLayout = outstationReturnDateTimeLayout;
    this.rulesRecycler = rulesRecycler;
    this.selectedCabTotalFare = selectedCabTotalFare;
    this.selectedCabType = selectedCabType;
  }

  /**
   * Left abstract so the concrete subclass decides how the view model is stored.
   */
  public abstract void setViewModel(@Nullable OutstationViewModel viewModel);

  @Nullable
  public OutstationViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityReviewOutstationFareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null if none was configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_review_outstation_fare, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReviewOutstationFareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Ties the result to activity_review_outstation_fare. When attachToRoot is false, root only
    // provides layout parameters.
    return ViewDataBinding.<ActivityReviewOutstationFareBinding>inflateInternal(inflater, R.layout.activity_review_outstation_fare, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReviewOutstationFareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by delegating with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_review_outstation_fare, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReviewOutstationFareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach leave the view detached, with no parent layout parameters
    // applied.
    return ViewDataBinding.<ActivityReviewOutstationFareBinding>inflateInternal(inflater, R.layout.activity_review_outstation_fare, null, false, component);
  }

  @NonNull
  public static ActivityReviewOutstationFareBinding bind(@NonNull View view) {
    // Adds the default component and delegates.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReviewOutstationFareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout and casts the binding to this class.
    return (ActivityReviewOutstationFareBinding)bind(component, view, R.layout.activity_review_outstation_fare);
  }
}
