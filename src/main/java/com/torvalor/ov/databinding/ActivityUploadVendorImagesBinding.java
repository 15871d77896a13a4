/*
 * Holds typed references to the views of the vendor image upload layout and provides static
 * inflate and bind helpers that return this binding. It declares no bindable variable and no
 * view-model setter, so callers use it only to reach the views and set any data on them directly.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.torvalor.ov.R;

public abstract class ActivityUploadVendorImagesBinding extends ViewDataBinding {
  @NonNull
  public final Button add;

  @NonNull
  public final ShapeableImageView bannerImage;

  @NonNull
  public final LinearLayout bannerImgLl;

  @NonNull
  public final LinearLayout changeBannerBtn;

  @NonNull
  public final LinearLayout headerMessage;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final LinearLayout otherImgLl;

  @NonNull
  public final TextView reasonForCancel;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final RecyclerView uploadImagesRecycler;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the views arrive
   * already found in the inflated layout, in this parameter order, which the subclass's
   * constructor call must follow.
   */
  protected ActivityUploadVendorImagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button add, ShapeableImageView bannerImage, LinearLayout bannerImgLl,
      LinearLayout changeBannerBtn, LinearLayout headerMessage, NestedScrollView nestedScroll,
      LinearLayout otherImgLl, TextView reasonForCancel, AppCompatButton submitButton,
      RecyclerView uploadImagesRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.bannerImage = bannerImage;
    this.bannerImgLl = bannerImgLl;
    this.changeBannerBtn = changeBannerBtn;
    this.headerMessage = headerMessage;
    this.nestedScroll = nestedScroll;
    this.otherImgLl = otherImgLl;
    this.reasonForCancel = reasonForCancel;
    this.submitButton = submitButton;
    this.uploadImagesRecycler = uploadImagesRecycler;
  }

  /**
   * Delegates to the four-argument form with the default binding component.
   */
  @NonNull
  public static ActivityUploadVendorImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadVendorImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_upload_vendor_images; root supplies layout parameters, and the layout is
    // added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityUploadVendorImagesBinding>inflateInternal(inflater, R.layout.activity_upload_vendor_images, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout is neither attached nor given parent layout parameters.
   */
  @NonNull
  public static ActivityUploadVendorImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadVendorImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUploadVendorImagesBinding>inflateInternal(inflater, R.layout.activity_upload_vendor_images, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default binding component.
   */
  @NonNull
  public static ActivityUploadVendorImagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadVendorImagesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_upload_vendor_images for the cast to hold.
    return (ActivityUploadVendorImagesBinding)bind(component, view, R.layout.activity_upload_vendor_images);
  }
}
