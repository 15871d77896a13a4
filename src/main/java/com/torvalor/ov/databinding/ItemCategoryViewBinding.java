package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the name text and card of item_category_view and its data variable.
 */
public abstract class ItemCategoryViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryName;

  @NonNull
  public final CardView mainLayout;

  /**
   * Written through the abstract setter; the getter returns the last value set, or null.
   */
  @Bindable
  protected FilterCategoryData mData;

  /**
   * _localFieldCount is how many observable objects the subclass can watch at once.
   */
  protected ItemCategoryViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryName, CardView mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryName = categoryName;
    this.mainLayout = mainLayout;
  }

  public abstract void setData(@Nullable FilterCategoryData data);

  @Nullable
  public FilterCategoryData getData() {
    return mData;
  }

  @NonNull
  public static ItemCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryViewBinding>inflateInternal(inflater, R.layout.item_category_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryViewBinding>inflateInternal(inflater, R.layout.item_category_view, null, false, component);
  }

  /**
   * Expects the root view of an inflated item_category_view layout.
   */
  public static ItemCategoryViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid lint errors related to Data Binding Library In app's
   * DataBinderMapper, you should cast the DataBindingComponent to the appropriate type.
   */
  @Deprecated
  public static ItemCategoryViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCategoryViewBinding)bind(component, view, R.layout.item_category_view);
  }
}
