/*
 * Gives typed access to the item_select_image_view layout and its one exposed view, uploadImage.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and each bind
 * overload ends in ViewDataBinding.bind; the short forms fill in DataBindingUtil's default
 * component. The Impl subclass then maps the views it finds into the fields.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

/**
 * Exposes the "add image" slot that ends the upload grid.
 */
public abstract class ItemSelectImageViewBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor; ItemSelectImageViewBindingImpl fills it from bindings[1],
   * the slot its id map gives R.id.upload_image.
   */
  @NonNull
  public final LinearLayout uploadImage;

  /**
   * _localFieldCount is the number of observables the subclass tracks;
   * ItemSelectImageViewBindingImpl passes 0.
   */
  protected ItemSelectImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout uploadImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.uploadImage = uploadImage;
  }

  @NonNull
  public static ItemSelectImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component last passed to DataBindingUtil.setDefaultComponent, or null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectImageViewBinding>inflateInternal(inflater, R.layout.item_select_image_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the view detached, and the layout's root layout_ attributes
    // have no parent to resolve against, so the caller supplies layout parameters when adding it.
    return ViewDataBinding.<ItemSelectImageViewBinding>inflateInternal(inflater, R.layout.item_select_image_view, null, false, component);
  }

  public static ItemSelectImageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectImageViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_select_image_view.
    return (ItemSelectImageViewBinding)bind(component, view, R.layout.item_select_image_view);
  }
}
