/*
 * Abstract binding for item_advertisement_view that keeps three views public: the shaped image,
 * the frame and the loading spinner. A subclass finds them while mapping the inflated layout and
 * hands them to the constructor, which stores each in a final field once. Instances come only from
 * the static factories: the inflate forms hand the layout id to inflateInternal, the bind forms
 * wrap an existing root, and the forms without a component fill in DataBindingUtil's default one.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.torvalor.ov.R;

/**
 * Exposes the banner frame, its image and its loading spinner from item_advertisement_view. The
 * layout has no variables.
 */
public abstract class ItemAdvertisementViewBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView adImage;

  @NonNull
  public final FrameLayout adImageFv;

  @NonNull
  public final ProgressBar imageLoading;

  /**
   * _localFieldCount is the number of observables the subclass tracks;
   * ItemAdvertisementViewBindingImpl passes 0.
   */
  protected ItemAdvertisementViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView adImage, FrameLayout adImageFv, ProgressBar imageLoading) {
    // The three views are stored only after the base constructor returns, and the fields are
    // marked NonNull, so a subclass must find every one of them in the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
    this.adImageFv = adImageFv;
    this.imageLoading = imageLoading;
  }

  @NonNull
  public static ItemAdvertisementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdvertisementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdvertisementViewBinding>inflateInternal(inflater, R.layout.item_advertisement_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdvertisementViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdvertisementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so LayoutInflater ignores the root's layout attributes until the caller
    // adds it to a container.
    return ViewDataBinding.<ItemAdvertisementViewBinding>inflateInternal(inflater, R.layout.item_advertisement_view, null, false, component);
  }

  public static ItemAdvertisementViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdvertisementViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_advertisement_view.
    return (ItemAdvertisementViewBinding)bind(component, view, R.layout.item_advertisement_view);
  }
}
