/*
 * Declares the views and the view-model slot for the share-app dialog layout, an image and a share
 * button. Its static factories inflate dialog_for_share_app or bind an existing view, and return
 * the concrete binding typed as this class. Subclasses supply the view fields through the
 * constructor and implement setViewModel.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.home.invitefriends.InviteFriendsViewModel;

/**
 * Abstract base; the static factories below are the way to obtain an instance.
 */
public abstract class DialogForShareAppBinding extends ViewDataBinding {
  @NonNull
  public final ImageView advtImageURL;

  @NonNull
  public final Button btnShareLink;

  @Bindable
  protected InviteFriendsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass may register.
   */
  protected DialogForShareAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView advtImageURL, Button btnShareLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advtImageURL = advtImageURL;
    this.btnShareLink = btnShareLink;
  }

  public abstract void setViewModel(@Nullable InviteFriendsViewModel viewModel);

  @Nullable
  public InviteFriendsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogForShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogForShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogForShareAppBinding>inflateInternal(inflater, R.layout.dialog_for_share_app, root, attachToRoot, component);
  }

  @NonNull
  public static DialogForShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogForShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<DialogForShareAppBinding>inflateInternal(inflater, R.layout.dialog_for_share_app, null, false, component);
  }

  public static DialogForShareAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogForShareAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_for_share_app layout for the lookup to produce this
    // binding and for the cast to hold.
    return (DialogForShareAppBinding)bind(component, view, R.layout.dialog_for_share_app);
  }
}
