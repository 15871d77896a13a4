/*
 * Declares the views and the view-model slot for the issue-list dialog layout: cancel and done
 * buttons plus a RecyclerView of reasons. Its static factories inflate dialog_issue_list or bind
 * an existing view, and return the concrete binding typed as this class. Subclasses pass the three
 * views to the constructor and implement setViewModel.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.help.IssueListDialogViewModel;

/**
 * Abstract base; obtain an instance through inflate or bind.
 */
public abstract class DialogIssueListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  /**
   * Taken from the reason_list id in the layout.
   */
  @NonNull
  public final RecyclerView reasonList;

  @Bindable
  protected IssueListDialogViewModel mViewModel;

  /**
   * Views arrive as btnCancel, btnDone, reasonList, an order that differs from their slot order in
   * the concrete binding.
   */
  protected DialogIssueListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnDone, RecyclerView reasonList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.reasonList = reasonList;
  }

  public abstract void setViewModel(@Nullable IssueListDialogViewModel viewModel);

  @Nullable
  public IssueListDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogIssueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIssueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogIssueListBinding>inflateInternal(inflater, R.layout.dialog_issue_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogIssueListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIssueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root itself.
    return ViewDataBinding.<DialogIssueListBinding>inflateInternal(inflater, R.layout.dialog_issue_list, null, false, component);
  }

  public static DialogIssueListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogIssueListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_issue_list layout for this cast to hold.
    return (DialogIssueListBinding)bind(component, view, R.layout.dialog_issue_list);
  }
}
