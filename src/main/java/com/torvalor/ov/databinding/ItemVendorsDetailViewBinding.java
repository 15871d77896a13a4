/*
 * Gives typed access to the item_vendors_detail_view layout through thirteen view fields and one
 * data property, adUserData. The view fields are fixed at construction. adUserData lives in the
 * protected mAdUserData, which getAdUserData reads but this class never assigns; setting it is
 * left to the abstract setAdUserData. As in the sibling bindings, the inflate and bind overloads
 * pass this layout id to ViewDataBinding and add DataBindingUtil's default component when none is
 * given.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvalor.ov.R;
import com.torvalor.ov.model.advertise.model.AdvertiseVendorDetail;

import me.relex.circleindicator.CircleIndicator;

/**
 * Binding for one vendor advertisement row (item_vendors_detail_view). The adapter drives the
 * pager, visibilities and clicks through the fields; the subclass shows the adUserData texts and
 * like state.
 */
public abstract class ItemVendorsDetailViewBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only in the constructor, so a binding's views never change; a
   * different row view needs its own binding.
   */
  @NonNull
  public final ViewPager adViewPager;

  @NonNull
  public final TextView bookRide;

  @NonNull
  public final ImageView call;

  @NonNull
  public final LinearLayout detailView;

  /**
   * CircleIndicator comes from the me.relex circleindicator library, not from the Android
   * framework.
   */
  @NonNull
  public final CircleIndicator dotsIndicator;

  @NonNull
  public final LinearLayout editAndReviewLl;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageLike;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final LinearLayout underApprovalLl;

  @NonNull
  public final TextView underApprovalText;

  @NonNull
  public final ImageView whatsApp;

  @Bindable
  protected AdvertiseVendorDetail mAdUserData;

  /**
   * The parameter order must match the view casts in the subclass constructor.
   */
  protected ItemVendorsDetailViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager adViewPager, TextView bookRide, ImageView call,
      LinearLayout detailView, CircleIndicator dotsIndicator, LinearLayout editAndReviewLl,
      TextView editButton, ImageView image, ImageView imageLike, ImageView shareImage,
      LinearLayout underApprovalLl, TextView underApprovalText, ImageView whatsApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewPager = adViewPager;
    this.bookRide = bookRide;
    this.call = call;
    this.detailView = detailView;
    this.dotsIndicator = dotsIndicator;
    this.editAndReviewLl = editAndReviewLl;
    this.editButton = editButton;
    this.image = image;
    this.imageLike = imageLike;
    this.shareImage = shareImage;
    this.underApprovalLl = underApprovalLl;
    this.underApprovalText = underApprovalText;
    this.whatsApp = whatsApp;
  }

  /**
   * This is the only setter for adUserData that this class declares; its effect lives in the
   * subclass.
   */
  public abstract void setAdUserData(@Nullable AdvertiseVendorDetail adUserData);

  /**
   * Returns null until a value is set, since the field starts null and this class never assigns
   * it.
   */
  @Nullable
  public AdvertiseVendorDetail getAdUserData() {
    return mAdUserData;
  }

  @NonNull
  public static ItemVendorsDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVendorsDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both four-argument overloads pass the component on unchanged; the R.layout id is what
    // selects this binding class at inflation.
    return ViewDataBinding.<ItemVendorsDetailViewBinding>inflateInternal(inflater, R.layout.item_vendors_detail_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVendorsDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVendorsDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row comes back detached and the caller attaches
    // it itself.
    return ViewDataBinding.<ItemVendorsDetailViewBinding>inflateInternal(inflater, R.layout.item_vendors_detail_view, null, false, component);
  }

  /**
   * Expects the root view of an inflated item_vendors_detail_view layout.
   */
  public static ItemVendorsDetailViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVendorsDetailViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemVendorsDetailViewBinding)bind(component, view, R.layout.item_vendors_detail_view);
  }
}
