package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.torvalor.ov.R;
import com.torvalor.ov.model.booking.pojo.cab.CabBasicInfo;
import com.torvalor.ov.model.booking.pojo.cab.CabFareCalculationData;
import com.torvalor.ov.viewmodel.home.HomeViewModel;

/**
 * Holds the views of item_cab_list and its four variables; the subclass decides which setters
 * trigger a rebind.
 */
public abstract class ItemCabListBinding extends ViewDataBinding {
  @NonNull
  public final TextView cabFare;

  @NonNull
  public final ShapeableImageView cabIcon;

  @NonNull
  public final ImageView cabInfoIcon;

  @NonNull
  public final LinearLayout cabLayout;

  @NonNull
  public final LinearLayout cabMainLayout;

  @NonNull
  public final TextView cabType;

  @NonNull
  public final LinearLayout fareAndInfoLayout;

  /**
   * Written through the abstract setters; each getter returns the last value set, or null.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected CabFareCalculationData mCab;

  @Bindable
  protected HomeViewModel mViewModel;

  @Bindable
  protected CabBasicInfo mCabBaseInfo;

  /**
   * _localFieldCount is how many observable objects the subclass can watch at once.
   */
  protected ItemCabListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cabFare, ShapeableImageView cabIcon, ImageView cabInfoIcon, LinearLayout cabLayout,
      LinearLayout cabMainLayout, TextView cabType, LinearLayout fareAndInfoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cabFare = cabFare;
    this.cabIcon = cabIcon;
    this.cabInfoIcon = cabInfoIcon;
    this.cabLayout = cabLayout;
    this.cabMainLayout = cabMainLayout;
    this.cabType = cabType;
    this.fareAndInfoLayout = fareAndInfoLayout;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setCab(@Nullable CabFareCalculationData cab);

  @Nullable
  public CabFareCalculationData getCab() {
    return mCab;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCabBaseInfo(@Nullable CabBasicInfo cabBaseInfo);

  @Nullable
  public CabBasicInfo getCabBaseInfo() {
    return mCabBaseInfo;
  }

  @NonNull
  public static ItemCabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid lint errors related to Data Binding Library In app's
   * DataBinderMapper, you should cast the DataBindingComponent to the appropriate type.
   */
  @NonNull
  @Deprecated
  public static ItemCabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCabListBinding>inflateInternal(inflater, R.layout.item_cab_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCabListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied until it is added
    // to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid lint errors related to Data Binding Library In app's
   * DataBinderMapper, you should cast the DataBindingComponent to the appropriate type.
   */
  @NonNull
  @Deprecated
  public static ItemCabListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCabListBinding>inflateInternal(inflater, R.layout.item_cab_list, null, false, component);
  }

  /**
   * Expects the root view of an inflated item_cab_list layout.
   */
  public static ItemCabListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid lint errors related to Data Binding Library In app's
   * DataBinderMapper, you should cast the DataBindingComponent to the appropriate type.
   */
  @Deprecated
  public static ItemCabListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCabListBinding)bind(component, view, R.layout.item_cab_list);
  }
}
