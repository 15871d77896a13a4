/*
 * Declares the typed handle for the activity_take_a_tour layout and the static ways to get one.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_take_a_tour, and bind goes through ViewDataBinding.bind with the same id. In
 * both cases the data binding mapper creates the concrete subclass, which passes the views it
 * found to the protected constructor. That constructor stores them in final fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torvalor.ov.R;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Exposes the tour pager, its indicator, the footer with the next button and the empty message.
 * The next button calls TakeATourActivity.onNextButtonClick through android:onClick.
 */
public abstract class ActivityTakeATourBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ViewPager2 imageListViewPager;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView noDataMsg;

  /**
   * _localFieldCount is the number of observables the subclass tracks;
   * ActivityTakeATourBindingImpl passes 0.
   */
  protected ActivityTakeATourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout footerLayout, ViewPager2 imageListViewPager, CircleIndicator3 indicator,
      Button nextBtn, TextView noDataMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view field is assigned once here and never reassigned, so a caller may keep these
    // references for as long as it keeps the binding.
    this.footerLayout = footerLayout;
    this.imageListViewPager = imageListViewPager;
    this.indicator = indicator;
    this.nextBtn = nextBtn;
    this.noDataMsg = noDataMsg;
  }

  @NonNull
  public static ActivityTakeATourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeATourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params and the caller attaches the view itself.
    return ViewDataBinding.<ActivityTakeATourBinding>inflateInternal(inflater, R.layout.activity_take_a_tour, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTakeATourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeATourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root gets no layout params from any parent.
    return ViewDataBinding.<ActivityTakeATourBinding>inflateInternal(inflater, R.layout.activity_take_a_tour, null, false, component);
  }

  public static ActivityTakeATourBinding bind(@NonNull View view) {
    // Takes a view that is already inflated and returns its binding rather than inflating the
    // layout again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTakeATourBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_take_a_tour.
    return (ActivityTakeATourBinding)bind(component, view, R.layout.activity_take_a_tour);
  }
}
