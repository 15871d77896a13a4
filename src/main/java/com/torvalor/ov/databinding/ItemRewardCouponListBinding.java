/*
 * Declares the typed view handle for the reward coupon list item: it holds direct references to
 * six views of that layout plus the bindable coupon, and offers static ways to create or attach
 * it. Every inflate and bind overload ends in the data binding library with
 * R.layout.item_reward_coupon_list. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() in its place. The coupon reaches the views through
 * setCoupon, which the subclass ItemRewardCouponListBindingImpl implements.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.torvalor.ov.R;
import com.torvalor.ov.model.reward.pojo.RewardCoupons;

public abstract class ItemRewardCouponListBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final LottieAnimationView otpAnimationView;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView receivedDate;

  @NonNull
  public final CardView scratchLayout;

  @NonNull
  public final ShapeableImageView scratchView;

  /**
   * Held here so getCoupon can return it; the subclass's setCoupon writes it before it schedules a
   * rebind.
   */
  @Bindable
  protected RewardCoupons mCoupon;

  /**
   * Called by the subclass once the library has located each view. The int is the count of
   * observed local fields, which the shown subclass passes as 0.
   */
  protected ItemRewardCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, LottieAnimationView otpAnimationView, LinearLayout priceLayout,
      TextView receivedDate, CardView scratchLayout, ShapeableImageView scratchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.otpAnimationView = otpAnimationView;
    this.priceLayout = priceLayout;
    this.receivedDate = receivedDate;
    this.scratchLayout = scratchLayout;
    this.scratchView = scratchView;
  }

  /**
   * In the shown implementation, a null coupon renders the same as a coupon that is neither
   * scratched nor expired.
   */
  public abstract void setCoupon(@Nullable RewardCoupons coupon);

  @Nullable
  public RewardCoupons getCoupon() {
    return mCoupon;
  }

  @NonNull
  public static ItemRewardCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRewardCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRewardCouponListBinding>inflateInternal(inflater, R.layout.item_reward_coupon_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRewardCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRewardCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout_ attributes of the XML root are not applied until the
    // view is added to a container.
    return ViewDataBinding.<ItemRewardCouponListBinding>inflateInternal(inflater, R.layout.item_reward_coupon_list, null, false, component);
  }

  public static ItemRewardCouponListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRewardCouponListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_reward_coupon_list layout.
    return (ItemRewardCouponListBinding)bind(component, view, R.layout.item_reward_coupon_list);
  }
}
