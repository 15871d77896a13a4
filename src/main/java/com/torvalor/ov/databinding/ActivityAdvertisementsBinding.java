/*
 * Declares the typed handle to the activity_advertisements layout. Public final fields hold the
 * views that have ids, and mViewModel holds the VendorViewModel variable. Each static inflate or
 * bind overload without a component passes DataBindingUtil.getDefaultComponent() to its
 * component-taking sibling, which hands the layout id to ViewDataBinding. Storing the model and
 * scheduling a rebind are left to the subclass's setViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.vendor.VendorViewModel;

/**
 * Base binding for activity_advertisements. It exposes the id'd views and the VendorViewModel
 * variable; the subclass binds the bottom progress bar to viewModel.isMoreLoading.
 */
public abstract class ActivityAdvertisementsBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor from what the subclass found in the
   * inflated tree.
   */
  @NonNull
  public final RecyclerView advertiseRecycler;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final RecyclerView filtersRecycler;

  @NonNull
  public final TextView myProfile;

  @NonNull
  public final LinearLayout myProfileLayout;

  @NonNull
  public final TextView noDataFoundMsg;

  /**
   * Wraps advertiseRecycler, so refresh gestures on the list reach this view's listener.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  /**
   * Read by the subclass during binding. Change it through setViewModel so a rebind is
   * scheduled.
   */
  @Bindable
  protected VendorViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  protected ActivityAdvertisementsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView advertiseRecycler, Button btnRegister,
      RecyclerView filtersRecycler, TextView myProfile, LinearLayout myProfileLayout,
      TextView noDataFoundMsg, SwipeRefreshLayout pullToRefresh) {
    // The base class keeps the component, the root and the slot count. The view fields below take
    // whatever the subclass passes, with no null check here.
    super(_bindingComponent, _root, _localFieldCount);
    this.advertiseRecycler = advertiseRecycler;
    this.btnRegister = btnRegister;
    this.filtersRecycler = filtersRecycler;
    this.myProfile = myProfile;
    this.myProfileLayout = myProfileLayout;
    this.noDataFoundMsg = noDataFoundMsg;
    this.pullToRefresh = pullToRefresh;
  }

  /**
   * ActivityAdvertisementsBindingImpl stores the model, marks it dirty and requests a rebind.
   * getViewModel reads back the same field.
   */
  public abstract void setViewModel(@Nullable VendorViewModel viewModel);

  @Nullable
  public VendorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAdvertisementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. attachToRoot adds the inflated layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvertisementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is given but attachToRoot is false, the inflated root takes layout params from root
    // without being added to it.
    return ViewDataBinding.<ActivityAdvertisementsBinding>inflateInternal(inflater, R.layout.activity_advertisements, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdvertisementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component-taking overload below, so the default component is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvertisementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no parent layout params and stays detached until the caller
    // adds it.
    return ViewDataBinding.<ActivityAdvertisementsBinding>inflateInternal(inflater, R.layout.activity_advertisements, null, false, component);
  }

  /**
   * The view must already be the inflated root of activity_advertisements.
   */
  public static ActivityAdvertisementsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdvertisementsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of activity_advertisements.
    return (ActivityAdvertisementsBinding)bind(component, view, R.layout.activity_advertisements);
  }
}
