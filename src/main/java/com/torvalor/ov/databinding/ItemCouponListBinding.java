/*
 * Declares the binding type for the coupon list item layout. It exposes the idCouponApply text
 * view and holds a position, a Coupon and an ApplyCouponViewModel as bindable variables. A
 * subclass supplies the setters for those variables. All static inflate and bind overloads reach
 * ViewDataBinding keyed by R.layout.item_coupon_list. The forms without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;
import com.torvalor.ov.model.booking.pojo.coupon.Coupon;
import com.torvalor.ov.viewmodel.home.coupon.ApplyCouponViewModel;

public abstract class ItemCouponListBinding extends ViewDataBinding {
  @NonNull
  public final TextView idCouponApply;

  /**
   * The getters below return these fields as the subclass setters last wrote them, which is null
   * until then.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Coupon mCoupon;

  @Bindable
  protected ApplyCouponViewModel mViewModel;

  /**
   * idCouponApply arrives already located in the inflated layout. This constructor passes the slot
   * count up and then only stores the view.
   */
  protected ItemCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idCouponApply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idCouponApply = idCouponApply;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setCoupon(@Nullable Coupon coupon);

  @Nullable
  public Coupon getCoupon() {
    return mCoupon;
  }

  public abstract void setViewModel(@Nullable ApplyCouponViewModel viewModel);

  @Nullable
  public ApplyCouponViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is a convenience overload, equivalent to the four-argument form called with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root view is added to root. Otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemCouponListBinding>inflateInternal(inflater, R.layout.item_coupon_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemCouponListBinding>inflateInternal(inflater, R.layout.item_coupon_list, null, false, component);
  }

  @NonNull
  public static ItemCouponListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCouponListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_coupon_list layout for the cast to produce this type.
    return (ItemCouponListBinding)bind(component, view, R.layout.item_coupon_list);
  }
}
