/*
 * Gives typed access to the item_upload_image_view layout through adImage and removeImage. Every
 * overload resolves this layout id through ViewDataBinding, using DataBindingUtil's default
 * component unless one is passed. The Impl subclass fills the two fields from the views it finds
 * by id.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

/**
 * Exposes the image and remove button of one picked image in the upload grid.
 */
public abstract class ItemUploadImageViewBinding extends ViewDataBinding {
  /**
   * Filled from bindings[1], the slot mapped from R.id.ad_image.
   */
  @NonNull
  public final ImageView adImage;

  /**
   * Filled from bindings[2], the slot mapped from R.id.remove_image.
   */
  @NonNull
  public final ImageView removeImage;

  /**
   * _localFieldCount is the number of observables the subclass tracks;
   * ItemUploadImageViewBindingImpl passes 0.
   */
  protected ItemUploadImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adImage, ImageView removeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    // adImage and removeImage are both ImageView, so swapping them in the constructor's arguments
    // would still compile yet show each view under the other's name; the order must follow the
    // Impl's slots, 1 then 2.
    this.adImage = adImage;
    this.removeImage = removeImage;
  }

  @NonNull
  public static ItemUploadImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUploadImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUploadImageViewBinding>inflateInternal(inflater, R.layout.item_upload_image_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUploadImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUploadImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUploadImageViewBinding>inflateInternal(inflater, R.layout.item_upload_image_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_upload_image_view, using the default component.
   */
  public static ItemUploadImageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUploadImageViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_upload_image_view.
    return (ItemUploadImageViewBinding)bind(component, view, R.layout.item_upload_image_view);
  }
}
