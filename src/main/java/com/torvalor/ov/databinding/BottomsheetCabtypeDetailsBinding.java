/*
 * Declares the typed handle for the bottomsheet_cabtype_details layout. It has one final field for
 * each view the layout gives an id, plus a bindable HomeViewModel slot. Callers get an instance
 * only through the static inflate or bind methods. Those methods pass the layout resource to
 * ViewDataBinding, which builds the concrete subclass and fills every view field before the object
 * is returned. After that, a caller sets the view model through setViewModel and works with the
 * views through the public fields.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.home.HomeViewModel;

public abstract class BottomsheetCabtypeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView applyCoupon;

  @NonNull
  public final TextView availRewards;

  @NonNull
  public final CheckBox bottomSheetApplyRewards;

  @NonNull
  public final Button bottomSheetConfirmBooking;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final TextView bottomSheetTotalFare;

  @NonNull
  public final ImageView bottomSheetTotalFareInfo;

  @NonNull
  public final LinearLayout bottomSheetTotalFareLayout;

  @NonNull
  public final RecyclerView cabsRecycler;

  @NonNull
  public final ImageButton clickHereToHide;

  @NonNull
  public final TextView extraNoteForCustomer;

  @NonNull
  public final Switch paymentTypeSwitch;

  /**
   * Holds the view model last given to setViewModel. It stays null until that call, which is why
   * getViewModel is marked nullable.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Only a subclass calls this, with views it has already found in the inflated tree. Each
   * argument is stored unchanged in the field of the same name, so callers must follow the
   * parameter order, not the order of views in the layout.
   */
  protected BottomsheetCabtypeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView applyCoupon, TextView availRewards, CheckBox bottomSheetApplyRewards, Button bottomSheetConfirmBooking,
      LinearLayout bottomSheetLayout, TextView bottomSheetTotalFare,
      ImageView bottomSheetTotalFareInfo, LinearLayout bottomSheetTotalFareLayout,
      RecyclerView cabsRecycler, ImageButton clickHereToHide, TextView extraNoteForCustomer,
      Switch paymentTypeSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyCoupon = applyCoupon;
    this.availRewards = availRewards;
    this.bottomSheetApplyRewards = bottomSheetApplyRewards;
    this.bottomSheetConfirmBooking = bottomSheetConfirmBooking;
    this.bottomSheetLayout = bottomSheetLayout;
    this.bottomSheetTotalFare = bottomSheetTotalFare;
    this.bottomSheetTotalFareInfo = bottomSheetTotalFareInfo;
    this.bottomSheetTotalFareLayout = bottomSheetTotalFareLayout;
    this.cabsRecycler = cabsRecycler;
    this.clickHereToHide = clickHereToHide;
    this.extraNoteForCustomer = extraNoteForCustomer;
    this.paymentTypeSwitch = paymentTypeSwitch;
  }

  /**
   * The subclass decides what storing the view model triggers; this class only declares the field.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BottomsheetCabtypeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetCabtypeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Passing R.layout.bottomsheet_cabtype_details ties the returned object to this layout. When
    // attachToParent is false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<BottomsheetCabtypeDetailsBinding>inflateInternal(inflater, R.layout.bottomsheet_cabtype_details, root, attachToParent, component);
  }

  @NonNull
  public static BottomsheetCabtypeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetCabtypeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and the caller must add it to
    // a container.
    return ViewDataBinding.<BottomsheetCabtypeDetailsBinding>inflateInternal(inflater, R.layout.bottomsheet_cabtype_details, null, false, component);
  }

  public static BottomsheetCabtypeDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetCabtypeDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated instead of creating one. The cast holds only if that
    // view came from this layout.
    return (BottomsheetCabtypeDetailsBinding)bind(component, view, R.layout.bottomsheet_cabtype_details);
  }
}
