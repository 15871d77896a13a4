/*
 * Declares the typed view handle for the reward transaction list item: it holds direct references
 * to six views of item_reward_list plus two bindable variables, a position and a
 * RewardTransaction. Each inflate and bind overload ends in the data binding library with that
 * layout id. When no component is given, it passes DataBindingUtil.getDefaultComponent(). The
 * subclass ItemRewardListBindingImpl implements both setters and turns a transaction into texts, a
 * colour and visibilities.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;
import com.torvalor.ov.model.reward.pojo.RewardTransaction;

public abstract class ItemRewardListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutRewardAmt;

  @NonNull
  public final LinearLayout layoutRewardPoint;

  @NonNull
  public final TextView rewardAmt;

  @NonNull
  public final TextView rewardPoint;

  @NonNull
  public final TextView rewardType;

  @NonNull
  public final TextView timestamp;

  /**
   * Returned by getPosition. In the shown implementation, setting it alone schedules no rebind.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Source of every text, colour and visibility in the row. Null is tolerated and renders as
   * amount 0.0, points 0 and a red DEBIT label.
   */
  @Bindable
  protected RewardTransaction mRewardTransaction;

  /**
   * Receives views the subclass has already located, in field order. Swapping two arguments of the
   * same type would still compile but would wire the wrong view.
   */
  protected ItemRewardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRewardAmt, LinearLayout layoutRewardPoint, TextView rewardAmt,
      TextView rewardPoint, TextView rewardType, TextView timestamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRewardAmt = layoutRewardAmt;
    this.layoutRewardPoint = layoutRewardPoint;
    this.rewardAmt = rewardAmt;
    this.rewardPoint = rewardPoint;
    this.rewardType = rewardType;
    this.timestamp = timestamp;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * The shown implementation raises a dirty bit and requests a rebind here, unlike setPosition.
   */
  public abstract void setRewardTransaction(@Nullable RewardTransaction rewardTransaction);

  @Nullable
  public RewardTransaction getRewardTransaction() {
    return mRewardTransaction;
  }

  @NonNull
  public static ItemRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the caller must add the returned view to a parent itself; root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemRewardListBinding>inflateInternal(inflater, R.layout.item_reward_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRewardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout_ attributes of the XML root are not applied until the
    // row is added to a container.
    return ViewDataBinding.<ItemRewardListBinding>inflateInternal(inflater, R.layout.item_reward_list, null, false, component);
  }

  public static ItemRewardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRewardListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_reward_list layout.
    return (ItemRewardListBinding)bind(component, view, R.layout.item_reward_list);
  }
}
