/*
 * Abstract binding for item_ad_images that keeps the page's image and its spinner as public final
 * fields, set once by the constructor from views that a concrete subclass finds in the inflated
 * layout. The static inflate and bind factories are the only way to get one. The forms without a
 * component pass DataBindingUtil's default component to the deprecated forms, which hand the
 * layout id to inflateInternal or bind.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

/**
 * Exposes the image and loading spinner of one advertisement image page. The layout has no
 * variables.
 */
public abstract class ItemAdImagesBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar imageLoading;

  @NonNull
  public final ImageView images;

  /**
   * _localFieldCount is the number of observables the subclass tracks;
   * ItemAdImagesBindingImpl passes 0.
   */
  protected ItemAdImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar imageLoading, ImageView images) {
    // ItemAdImagesBindingImpl passes imageLoading from bindings slot 2 and images from slot 1, so
    // the parameter order here, not the slot order, decides which view lands in which field.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLoading = imageLoading;
    this.images = images;
  }

  @NonNull
  public static ItemAdImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemAdImagesBinding>inflateInternal(inflater, R.layout.item_ad_images, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdImagesBinding>inflateInternal(inflater, R.layout.item_ad_images, null, false, component);
  }

  public static ItemAdImagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdImagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_ad_images.
    return (ItemAdImagesBinding)bind(component, view, R.layout.item_ad_images);
  }
}
