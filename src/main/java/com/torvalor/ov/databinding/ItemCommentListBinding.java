/*
 * Declares the binding type for the comment list item layout. It exposes the five views passed to
 * its constructor and holds three bindable variables: position, comment and view model. A subclass
 * must supply the setters for those variables. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind, keyed by R.layout.item_comment_list. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent().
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
import com.torvalor.ov.model.help.pojo.Comment;
import com.torvalor.ov.viewmodel.help.ComplaintDetailsViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemCommentListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chatLeftMsgLayout;

  @NonNull
  public final TextView chatLeftMsgTextView;

  @NonNull
  public final LinearLayout chatRightMsgLayout;

  @NonNull
  public final TextView chatRightMsgTextView;

  @NonNull
  public final CircleImageView customerProfile;

  /**
   * These fields back the getters below. Only the subclass setters write them, so each getter
   * returns the last value set, or null before any set.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Comment mComment;

  @Bindable
  protected ComplaintDetailsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register. The view
   * arguments arrive already located in the inflated layout, so this constructor only stores them.
   */
  protected ItemCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout chatLeftMsgLayout, TextView chatLeftMsgTextView, LinearLayout chatRightMsgLayout,
      TextView chatRightMsgTextView, CircleImageView customerProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatLeftMsgLayout = chatLeftMsgLayout;
    this.chatLeftMsgTextView = chatLeftMsgTextView;
    this.chatRightMsgLayout = chatRightMsgLayout;
    this.chatRightMsgTextView = chatRightMsgTextView;
    this.customerProfile = customerProfile;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setComment(@Nullable Comment comment);

  @Nullable
  public Comment getComment() {
    return mComment;
  }

  public abstract void setViewModel(@Nullable ComplaintDetailsViewModel viewModel);

  @Nullable
  public ComplaintDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is a convenience overload, equivalent to the four-argument form called with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root view is added to root. Otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemCommentListBinding>inflateInternal(inflater, R.layout.item_comment_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemCommentListBinding>inflateInternal(inflater, R.layout.item_comment_list, null, false, component);
  }

  @NonNull
  public static ItemCommentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommentListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_comment_list layout for the cast to produce this type.
    return (ItemCommentListBinding)bind(component, view, R.layout.item_comment_list);
  }
}
