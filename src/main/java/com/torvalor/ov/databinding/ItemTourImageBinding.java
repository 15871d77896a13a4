/*
 * Gives typed access to the item_tour_image layout through two fields, image and progressBar. The
 * inflate and bind overloads come in pairs: the shorter ones add DataBindingUtil's default
 * component, and the longer ones hand the layout id to ViewDataBinding. The Impl subclass fills
 * the fields from its bindings array.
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
 * Exposes the image and loading spinner of one tour page.
 */
public abstract class ItemTourImageBinding extends ViewDataBinding {
  /**
   * ItemTourImageBindingImpl casts bindings[1], mapped from R.id.image, into this field.
   */
  @NonNull
  public final ImageView image;

  /**
   * Comes from bindings[2], mapped from R.id.progress_bar; that is the highest slot, which is why
   * the Impl sizes its array at 3.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * _localFieldCount is the number of observables the subclass tracks;
   * ItemTourImageBindingImpl passes 0.
   */
  protected ItemTourImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ItemTourImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTourImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTourImageBinding>inflateInternal(inflater, R.layout.item_tour_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTourImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTourImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent is given, so nothing is attached and the caller must add the
    // root view itself.
    return ViewDataBinding.<ItemTourImageBinding>inflateInternal(inflater, R.layout.item_tour_image, null, false, component);
  }

  public static ItemTourImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Follows the same path as bind(View) but with an explicit component instead of the default.
   */
  @Deprecated
  public static ItemTourImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_tour_image.
    return (ItemTourImageBinding)bind(component, view, R.layout.item_tour_image);
  }
}
