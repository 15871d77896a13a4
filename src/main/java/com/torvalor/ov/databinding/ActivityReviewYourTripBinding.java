/*
 * Declares the typed handle to the trip review layout. It holds final fields for the pick-up and
 * drop text, the total fare, the bill and distance row, a rating bar, a comment input with its
 * wrapping TextInputLayout, and the rate-now button, plus a bindable HomeViewModel set through a
 * subclass. Instances are made by the inflate and bind overloads. Each non-deprecated overload
 * adds DataBindingUtil's default component and calls a deprecated one that names
 * activity_review_your_trip. The constructor only stores the views it is passed.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.home.HomeViewModel;

public abstract class ActivityReviewYourTripBinding extends ViewDataBinding {
  /**
   * All view fields are final and marked NonNull, and each is assigned exactly once in the
   * constructor.
   */
  @NonNull
  public final LinearLayout billAndDistanceLayout;

  @NonNull
  public final Button btnRateNow;

  @NonNull
  public final TextView drop;

  /**
   * The text is read from inputWriteYourComment, while hint and error display belong to this outer
   * layout.
   */
  @NonNull
  public final TextInputLayout inputLayoutWriteYourComment;

  @NonNull
  public final EditText inputWriteYourComment;

  @NonNull
  public final TextView pickUp;

  /**
   * This class neither reads nor sets the rating; it only exposes the view.
   */
  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final TextView totalFare;

  /**
   * Protected so the subclass's setViewModel can assign it; Bindable marks it as observable on
   * this binding.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  protected ActivityReviewYourTripBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout billAndDistanceLayout, Button btnRateNow, TextView drop,
      TextInputLayout inputLayoutWriteYourComment, EditText inputWriteYourComment, TextView pickUp,
      RatingBar ratingbar, TextView totalFare) {
    // The parent is built first with the count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.billAndDistanceLayout = billAndDistanceLayout;
    this.btnRateNow = btnRateNow;
    this.drop = drop;
    this.inputLayoutWriteYourComment = inputLayoutWriteYourComment;
    this.inputWriteYourComment = inputWriteYourComment;
    this.pickUp = pickUp;
    this.ratingbar = ratingbar;
    this.totalFare = totalFare;
  }

  /**
   * Left abstract for the concrete subclass to implement.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    // Returns null before any view model is set.
    return mViewModel;
  }

  @NonNull
  public static ActivityReviewYourTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_review_your_trip, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReviewYourTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixes the layout to activity_review_your_trip. When attachToRoot is false, root only
    // provides layout parameters.
    return ViewDataBinding.<ActivityReviewYourTripBinding>inflateInternal(inflater, R.layout.activity_review_your_trip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReviewYourTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_review_your_trip, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReviewYourTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no parent layout parameters are applied until the view is added to a
    // container.
    return ViewDataBinding.<ActivityReviewYourTripBinding>inflateInternal(inflater, R.layout.activity_review_your_trip, null, false, component);
  }

  @NonNull
  public static ActivityReviewYourTripBinding bind(@NonNull View view) {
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
  public static ActivityReviewYourTripBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout and casts the binding to this class.
    return (ActivityReviewYourTripBinding)bind(component, view, R.layout.activity_review_your_trip);
  }
}
