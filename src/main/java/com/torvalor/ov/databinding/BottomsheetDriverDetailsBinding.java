/*
 * Declares the typed handle for the bottomsheet_driver_details layout, with one field for each
 * id-bearing view. Next to the plain view fields it exposes otpContainer, the binding of an
 * included outstation_otp_layout. Callers reach that sub-layout's views through this nested
 * binding rather than through a view. The static factories give ViewDataBinding the layout
 * resource so it can build the concrete subclass, after which a HomeViewModel can be set.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.home.HomeViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class BottomsheetDriverDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final LinearLayout bottomSheetOnTripDriverDetails;

  @NonNull
  public final TextView bottomSheetTotalFare;

  @NonNull
  public final ImageView bottomSheetTotalFareInfo;

  @NonNull
  public final LinearLayout bottomSheetTotalFareLayout;

  /**
   * CircleImageView comes from the hdodenhof circleimageview library; cabImage and profileUrl both
   * use it.
   */
  @NonNull
  public final CircleImageView cabImage;

  @NonNull
  public final ImageView callToDriver;

  @NonNull
  public final Button cancelBooking;

  @NonNull
  public final ImageButton clickHereToHideTripDriverDetailsView;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final RatingBar driverRating;

  @NonNull
  public final TextView driverVehicleNumber;

  @NonNull
  public final TextView extraNoteForCustomer;

  @NonNull
  public final Button makePaymentButtonForOnlineBooking;

  /**
   * This field is a nested binding, not a view; the included layout's own views are reached
   * through it. The subclass fills it from the included layout's slot.
   */
  @Nullable
  public final OutstationOtpLayoutBinding otpContainer;

  @NonNull
  public final CircleImageView profileUrl;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView vehicleName;

  /**
   * Null until setViewModel is called.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Takes 18 view or binding arguments in field order. A subclass must keep exactly this order,
   * since several arguments share a type, such as the six TextViews.
   */
  protected BottomsheetDriverDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSheetLayout,
      LinearLayout bottomSheetOnTripDriverDetails, TextView bottomSheetTotalFare,
      ImageView bottomSheetTotalFareInfo, LinearLayout bottomSheetTotalFareLayout,
      CircleImageView cabImage, ImageView callToDriver, Button cancelBooking,
      ImageButton clickHereToHideTripDriverDetailsView, TextView driverName,
      RatingBar driverRating, TextView driverVehicleNumber, TextView extraNoteForCustomer,
      Button makePaymentButtonForOnlineBooking, OutstationOtpLayoutBinding otpContainer,
      CircleImageView profileUrl, TextView ratingText, TextView vehicleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.bottomSheetOnTripDriverDetails = bottomSheetOnTripDriverDetails;
    this.bottomSheetTotalFare = bottomSheetTotalFare;
    this.bottomSheetTotalFareInfo = bottomSheetTotalFareInfo;
    this.bottomSheetTotalFareLayout = bottomSheetTotalFareLayout;
    this.cabImage = cabImage;
    this.callToDriver = callToDriver;
    this.cancelBooking = cancelBooking;
    this.clickHereToHideTripDriverDetailsView = clickHereToHideTripDriverDetailsView;
    this.driverName = driverName;
    this.driverRating = driverRating;
    this.driverVehicleNumber = driverVehicleNumber;
    this.extraNoteForCustomer = extraNoteForCustomer;
    this.makePaymentButtonForOnlineBooking = makePaymentButtonForOnlineBooking;
    this.otpContainer = otpContainer;
    this.profileUrl = profileUrl;
    this.ratingText = ratingText;
    this.vehicleName = vehicleName;
  }

  /**
   * The subclass decides what setting the view model triggers; this class only declares the field.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BottomsheetDriverDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Supplies the default binding component so callers need not.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetDriverDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Passing the layout id makes the returned object this layout's binding. Root supplies layout
    // parameters, and the view is added to it only when attachToParent is true.
    return ViewDataBinding.<BottomsheetDriverDetailsBinding>inflateInternal(inflater, R.layout.bottomsheet_driver_details, root, attachToParent, component);
  }

  @NonNull
  public static BottomsheetDriverDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetDriverDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated view comes back detached for the caller to add.
    return ViewDataBinding.<BottomsheetDriverDetailsBinding>inflateInternal(inflater, R.layout.bottomsheet_driver_details, null, false, component);
  }

  public static BottomsheetDriverDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetDriverDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (BottomsheetDriverDetailsBinding)bind(component, view, R.layout.bottomsheet_driver_details);
  }
}
