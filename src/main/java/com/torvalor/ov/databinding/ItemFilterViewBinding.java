/*
 * Declares the abstract binding for the item_filter_view layout. Its static inflate and bind
 * overloads create or attach an instance through the data-binding library, and a subclass supplies
 * the three views and stores the data variable. Each overload without a component argument passes
 * the default component on to its deprecated counterpart.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;
import com.torvalor.ov.model.advertise.model.FilterCategoryData;

/**
 * Holds the card, name text and down arrow of one filter chip (item_filter_view) and its data
 * variable.
 */
public abstract class ItemFilterViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final CardView mainLayout;

  /**
   * Written by the subclass's setData, which also requests a rebind. It is null until the first
   * call.
   */
  @Bindable
  protected FilterCategoryData mData;

  /**
   * _localFieldCount is the number of observables the subclass tracks. The views arrive from the
   * subclass's bindings array, so their order here must match the casts there.
   */
  protected ItemFilterViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryName, ImageView downArrow, CardView mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryName = categoryName;
    this.downArrow = downArrow;
    this.mainLayout = mainLayout;
  }

  public abstract void setData(@Nullable FilterCategoryData data);

  @Nullable
  public FilterCategoryData getData() {
    return mData;
  }

  @NonNull
  public static ItemFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflated card take its layout params from the parent even when
    // attachToRoot is false.
    return ViewDataBinding.<ItemFilterViewBinding>inflateInternal(inflater, R.layout.item_filter_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root to a view hierarchy.
    return ViewDataBinding.<ItemFilterViewBinding>inflateInternal(inflater, R.layout.item_filter_view, null, false, component);
  }

  /**
   * Expects the root view of an inflated item_filter_view layout.
   */
  public static ItemFilterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding is built for the view, and the cast expects that binding
    // to extend this type.
    return (ItemFilterViewBinding)bind(component, view, R.layout.item_filter_view);
  }
}
