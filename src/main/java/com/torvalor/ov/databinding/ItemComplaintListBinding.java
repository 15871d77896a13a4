/*
 * Declares the binding type for the complaint list item layout, with a position, a Complaint and a
 * HelpViewModel as bindable variables. A subclass supplies the setters for those variables. No
 * view references are kept at this level, so the layout's views are reached only through the
 * subclass. All static inflate and bind overloads end in ViewDataBinding calls keyed by
 * R.layout.item_complaint_list, and the shorter forms fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;
import com.torvalor.ov.model.help.pojo.Complaint;
import com.torvalor.ov.viewmodel.help.HelpViewModel;

public abstract class ItemComplaintListBinding extends ViewDataBinding {
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Complaint mComplaint;

  @Bindable
  protected HelpViewModel mViewModel;

  /**
   * Passes the observable-slot count straight to ViewDataBinding and stores nothing else.
   */
  protected ItemComplaintListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPosition(@Nullable Integer position);

  /**
   * Each getter returns the field exactly as the subclass setter last wrote it, which is null
   * before any set.
   */
  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setComplaint(@Nullable Complaint complaint);

  @Nullable
  public Complaint getComplaint() {
    return mComplaint;
  }

  public abstract void setViewModel(@Nullable HelpViewModel viewModel);

  @Nullable
  public HelpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemComplaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is a convenience overload, equivalent to the four-argument form called with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemComplaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root view is added to root. Otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemComplaintListBinding>inflateInternal(inflater, R.layout.item_complaint_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemComplaintListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemComplaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root without parent layout
    // parameters.
    return ViewDataBinding.<ItemComplaintListBinding>inflateInternal(inflater, R.layout.item_complaint_list, null, false, component);
  }

  @NonNull
  public static ItemComplaintListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemComplaintListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_complaint_list layout for the cast to produce this type.
    return (ItemComplaintListBinding)bind(component, view, R.layout.item_complaint_list);
  }
}
