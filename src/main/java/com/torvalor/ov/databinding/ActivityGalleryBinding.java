/*
 * Gives typed, final access to the picture grid, the empty-images message and the done button of
 * activity_gallery. Inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those give
 * R.layout.activity_gallery to ViewDataBinding, which creates or looks up the views and the
 * concrete binding. The layout has no variables, so the hosting code works with these fields
 * directly.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;

/**
 * Exposes the picture grid, empty message and done button of the image picker gallery. The grid
 * gets a three-column GridLayoutManager from the XML.
 */
public abstract class ActivityGalleryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDone;

  @NonNull
  public final RecyclerView galleryRecycler;

  @NonNull
  public final TextView noImagesMsg;

  /**
   * _localFieldCount is the number of observables the subclass tracks;
   * ActivityGalleryBindingImpl passes 0.
   */
  protected ActivityGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDone, RecyclerView galleryRecycler, TextView noImagesMsg) {
    // super must come first. The three view fields are final and receive the views the subclass
    // took from slots 3, 1 and 2 of its bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.galleryRecycler = galleryRecycler;
    this.noImagesMsg = noImagesMsg;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument sets the result type. root supplies layout parameters and gains the
    // inflated view only when attachToRoot is true.
    return ViewDataBinding.<ActivityGalleryBinding>inflateInternal(inflater, R.layout.activity_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: the caller attaches the returned root itself.
    return ViewDataBinding.<ActivityGalleryBinding>inflateInternal(inflater, R.layout.activity_gallery, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_gallery rather than creating one.
   */
  public static ActivityGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_gallery.
    return (ActivityGalleryBinding)bind(component, view, R.layout.activity_gallery);
  }
}
