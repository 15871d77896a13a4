/*
 * Gives typed, final access to the capture button and preview frame of activity_camera. Each
 * inflate or bind overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. That overload hands
 * R.layout.activity_camera to ViewDataBinding, which inflates or looks up the views and builds the
 * concrete binding.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

/**
 * Exposes the preview area and capture button of the image picker camera screen. The layout has no
 * variables.
 */
public abstract class ActivityCameraBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCapture;

  @NonNull
  public final FrameLayout cameraPreview;

  /**
   * _localFieldCount is the number of observables the subclass tracks;
   * ActivityCameraBindingImpl passes 0.
   */
  protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCapture, FrameLayout cameraPreview) {
    // The base constructor must run before the views are stored. Both view fields are final and
    // set only here: btnCapture comes from slot 2 and cameraPreview from slot 1 of the subclass's
    // bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCapture = btnCapture;
    this.cameraPreview = cameraPreview;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_camera under root so its layout parameters resolve; the view is added to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must place the returned root in a hierarchy itself.
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one.
   */
  public static ActivityCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_camera.
    return (ActivityCameraBinding)bind(component, view, R.layout.activity_camera);
  }
}
