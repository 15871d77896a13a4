/*
 * Gives typed, final access to the photo ImageView and the retake and use-photo buttons of
 * activity_camera_preview. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads. Those give
 * R.layout.activity_camera_preview to ViewDataBinding, which inflates or looks up the views and
 * returns the concrete binding. The binding holds no variables, so callers read the views directly
 * and attach their own listeners.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

/**
 * Exposes the taken photo and the retake / use buttons of the image picker preview screen.
 */
public abstract class ActivityCameraPreviewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRetake;

  @NonNull
  public final Button btnUsePhoto;

  @NonNull
  public final ImageView previewImage;

  /**
   * _localFieldCount is the number of observables the subclass tracks;
   * ActivityCameraPreviewBindingImpl passes 0.
   */
  protected ActivityCameraPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRetake, Button btnUsePhoto, ImageView previewImage) {
    // Java requires super to come first. The three final view fields are then set once, from slots
    // 2, 3 and 1 of the subclass's bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetake = btnRetake;
    this.btnUsePhoto = btnUsePhoto;
    this.previewImage = previewImage;
  }

  @NonNull
  public static ActivityCameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root so layout parameters resolve; the root is attached only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityCameraPreviewBinding>inflateInternal(inflater, R.layout.activity_camera_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach mean the caller adds the returned root to a hierarchy.
    return ViewDataBinding.<ActivityCameraPreviewBinding>inflateInternal(inflater, R.layout.activity_camera_preview, null, false, component);
  }

  /**
   * Binds a view that is already inflated from activity_camera_preview rather than inflating a new
   * one.
   */
  public static ActivityCameraPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_camera_preview.
    return (ActivityCameraPreviewBinding)bind(component, view, R.layout.activity_camera_preview);
  }
}
