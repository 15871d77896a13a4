/*
 * Wraps the item_view_all_text layout in a typed binding with no view fields: the constructor
 * takes none, and ItemViewAllTextBindingImpl's one-slot bindings array holds only the root
 * CardView. All inflate and bind overloads hand this layout id to ViewDataBinding, and the short
 * ones add DataBindingUtil's default component.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

/**
 * Binding for the "view all" tile. It exposes no views; callers use getRoot() only.
 */
public abstract class ItemViewAllTextBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observables the subclass tracks;
   * ItemViewAllTextBindingImpl passes 0.
   */
  protected ItemViewAllTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // This class has no fields to store, so the base constructor call is its whole setup.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemViewAllTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, which is null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewAllTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewAllTextBinding>inflateInternal(inflater, R.layout.item_view_all_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewAllTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewAllTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the CardView root comes back unattached.
    return ViewDataBinding.<ItemViewAllTextBinding>inflateInternal(inflater, R.layout.item_view_all_text, null, false, component);
  }

  public static ItemViewAllTextBinding bind(@NonNull View view) {
    // Expects a view inflated from item_view_all_text.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewAllTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_view_all_text.
    return (ItemViewAllTextBinding)bind(component, view, R.layout.item_view_all_text);
  }
}
