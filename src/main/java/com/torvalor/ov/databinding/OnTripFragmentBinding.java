/*
 * Gives typed access to the on_trip_fragment layout through six final view references, a bindable
 * HomeViewModel slot, and static factories that inflate or bind it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.on_trip_fragment. Both bind overloads look up the
 * binding for a view already inflated from that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the views through the
 * constructor and implements setViewModel.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.home.HomeViewModel;

public abstract class OnTripFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView driverName;

  @NonNull
  public final Button emergencyButton;

  @NonNull
  public final FrameLayout mainCoordinatorLayout;

  @NonNull
  public final LinearLayout showOnPip;

  @NonNull
  public final ImageButton toggleCabAndDriverBottomSheetView;

  @NonNull
  public final TextView vehicalNumber;

  /**
   * Protected so the subclass's setViewModel can write it; getViewModel only reads it back and
   * returns null until a model is set.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  protected OnTripFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView driverName, Button emergencyButton, FrameLayout mainCoordinatorLayout,
      LinearLayout showOnPip, ImageButton toggleCabAndDriverBottomSheetView,
      TextView vehicalNumber) {
    // The views are stored exactly as passed, so the subclass must hand them over in this
    // parameter order; _localFieldCount tells the base class how many observables it may watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.driverName = driverName;
    this.emergencyButton = emergencyButton;
    this.mainCoordinatorLayout = mainCoordinatorLayout;
    this.showOnPip = showOnPip;
    this.toggleCabAndDriverBottomSheetView = toggleCabAndDriverBottomSheetView;
    this.vehicalNumber = vehicalNumber;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OnTripFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnTripFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout parameters, and it becomes the parent of the new tree only when
    // attachToRoot is true.
    return ViewDataBinding.<OnTripFragmentBinding>inflateInternal(inflater, R.layout.on_trip_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OnTripFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnTripFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned tree is not attached
    // anywhere.
    return ViewDataBinding.<OnTripFragmentBinding>inflateInternal(inflater, R.layout.on_trip_fragment, null, false, component);
  }

  public static OnTripFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnTripFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from on_trip_fragment.
    return (OnTripFragmentBinding)bind(component, view, R.layout.on_trip_fragment);
  }
}
