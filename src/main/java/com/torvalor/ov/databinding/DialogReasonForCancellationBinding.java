/*
 * Declares the views and the view-model slot for the cancellation-reason dialog layout: a
 * LinearLayout bottom sheet, close and OK buttons, and a RecyclerView of reasons. Its static
 * factories inflate dialog_reason_for_cancellation or bind an existing view, and return the result
 * typed as this class. A subclass supplies the four views through the constructor and implements
 * setViewModel.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.trip.ReasonForCancellationDialogViewModel;

/**
 * Abstract base; obtain an instance through inflate or bind.
 */
public abstract class DialogReasonForCancellationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button dialogButtonOK;

  @NonNull
  public final RecyclerView reasonList;

  @Bindable
  protected ReasonForCancellationDialogViewModel mViewModel;

  /**
   * The four views must be passed in the order bottomSheet, btnClose, dialogButtonOK, reasonList.
   * Two of them are Buttons, so swapping those would compile but attach the fields to the wrong
   * views.
   */
  protected DialogReasonForCancellationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSheet, Button btnClose, Button dialogButtonOK,
      RecyclerView reasonList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.btnClose = btnClose;
    this.dialogButtonOK = dialogButtonOK;
    this.reasonList = reasonList;
  }

  public abstract void setViewModel(@Nullable ReasonForCancellationDialogViewModel viewModel);

  @Nullable
  public ReasonForCancellationDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogReasonForCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReasonForCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_reason_for_cancellation into root, and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.<DialogReasonForCancellationBinding>inflateInternal(inflater, R.layout.dialog_reason_for_cancellation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReasonForCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReasonForCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<DialogReasonForCancellationBinding>inflateInternal(inflater, R.layout.dialog_reason_for_cancellation, null, false, component);
  }

  public static DialogReasonForCancellationBinding bind(@NonNull View view) {
    // Delegates using the app-wide default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReasonForCancellationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a dialog_reason_for_cancellation layout for the lookup to yield
    // this binding and for the cast to hold.
    return (DialogReasonForCancellationBinding)bind(component, view, R.layout.dialog_reason_for_cancellation);
  }
}
