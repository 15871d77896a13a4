package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;
import com.torvalor.ov.model.advertise.model.FilterCategoryData;

/**
 * Holds the root layout of item_categories_view and its one variable.
 */
public abstract class ItemCategoriesViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemLayout;

  /**
   * Written through the abstract setter; the getter returns the last value set, or null.
   */
  @Bindable
  protected FilterCategoryData mFilterCategoryData;

  /**
   * _localFieldCount is how many observable objects the subclass can watch at once.
   */
  protected ItemCategoriesViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
  }

  public abstract void setFilterCategoryData(@Nullable FilterCategoryData filterCategoryData);

  @Nullable
  public FilterCategoryData getFilterCategoryData() {
    return mFilterCategoryData;
  }

  @NonNull
  public static ItemCategoriesViewBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemCategoriesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCategoriesViewBinding>inflateInternal(inflater, R.layout.item_categories_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoriesViewBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemCategoriesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCategoriesViewBinding>inflateInternal(inflater, R.layout.item_categories_view, null, false, component);
  }

  /**
   * Expects the root view of an inflated item_categories_view layout.
   */
  public static ItemCategoriesViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid lint errors related to Data Binding Library In app's
   * DataBinderMapper, you should cast the DataBindingComponent to the appropriate type.
   */
  @Deprecated
  public static ItemCategoriesViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCategoriesViewBinding)bind(component, view, R.layout.item_categories_view);
  }
}
