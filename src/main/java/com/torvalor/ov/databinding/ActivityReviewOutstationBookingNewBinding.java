/*
 * Declares the typed handle to the outstation booking review layout. It holds one final field per
 * exposed view, including the binding of the included pick-up and drop location layout, plus a
 * bindable HomeViewModel whose setter a subclass must provide. Callers get an instance by
 * inflating the layout or binding an existing view. Each plain overload supplies DataBindingUtil's
 * default component and falls through to a deprecated overload, which passes the layout resource
 * to ViewDataBinding. The constructor only stores views the subclass has already found.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.home.HomeViewModel;

public abstract class ActivityReviewOutstationBookingNewBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked NonNull, so each is assigned exactly once, in the
   * constructor.
   */
  @NonNull
  public final MaterialButtonToggleGroup buttonToggleGroup;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialButton oneWayTrip;

  @NonNull
  public final TextView outstationPickUpDateTime;

  @NonNull
  public final TextView outstationReturnDateTime;

  @NonNull
  public final LinearLayout outstationReturnDateTimeLayout;

  /**
   * This holds the nested binding object rather than a view, so views of the included layout are
   * reached through it.
   */
  @NonNull
  public final PickUpAndDropLocationBinding pickUpAndDropLocationLayout;

  @NonNull
  public final MaterialButton returnTrip;

  @NonNull
  public final Button reviewOutstationBooking;

  /**
   * Protected so the subclass's setViewModel can assign it; Bindable marks it as an observable
   * property of this binding.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  protected ActivityReviewOutstationBookingNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButtonToggleGroup buttonToggleGroup, LinearLayout mainLayout,
      MaterialButton oneWayTrip, TextView outstationPickUpDateTime,
      TextView outstationReturnDateTime, LinearLayout outstationReturnDateTimeLayout,
      PickUpAndDropLocationBinding pickUpAndDropLocationLayout, MaterialButton returnTrip,
      Button reviewOutstationBooking) {
    // The parent is built first with the count of observable local fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonToggleGroup = buttonToggleGroup;
    this.mainLayout = mainLayout;
    this.oneWayTrip = oneWayTrip;
    this.outstationPickUpDateTime = outstationPickUpDateTime;
    this.outstationReturnDateTime = outstationReturnDateTime;
    this.outstationReturnDateTimeLayout = outstationReturnDateTimeLayout;
    this.pickUpAndDropLocationLayout = pickUpAndDropLocationLayout;
    this.returnTrip = returnTrip;
    this.reviewOutstationBooking = reviewOutstationBooking;
  }

  /**
   * Left abstract because storing the view model is done by the concrete subclass.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    // Returns the last stored view model, or null before one is set.
    return mViewModel;
  }

  @NonNull
  public static ActivityReviewOutstationBookingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null if none was configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_review_outstation_booking_new, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReviewOutstationBookingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here, so the result is always tied to
    // activity_review_outstation_booking_new. When attachToRoot is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityReviewOutstationBookingNewBinding>inflateInternal(inflater, R.layout.activity_review_outstation_booking_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReviewOutstationBookingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent view and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_review_outstation_booking_new, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReviewOutstationBookingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, no parent layout parameters are applied until the view is added to a
    // container.
    return ViewDataBinding.<ActivityReviewOutstationBookingNewBinding>inflateInternal(inflater, R.layout.activity_review_outstation_booking_new, null, false, component);
  }

  @NonNull
  public static ActivityReviewOutstationBookingNewBinding bind(@NonNull View view) {
    // Adds the default component and delegates to the two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReviewOutstationBookingNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast expects the returned binding to be
    // of this class.
    return (ActivityReviewOutstationBookingNewBinding)bind(component, view, R.layout.activity_review_outstation_booking_new);
  }
}
