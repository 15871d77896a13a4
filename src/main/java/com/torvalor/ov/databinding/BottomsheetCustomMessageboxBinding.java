/*
 * Declares the typed handle for the bottomsheet_custom_messagebox layout. It holds two TextViews,
 * two Buttons, a Space on each side of dialogButtonOK, and the LinearLayout mainLayoutHeight. It
 * has no bindable variable, so a caller only inflates or binds it and then uses the public view
 * fields. Every static factory passes the same layout resource to ViewDataBinding, which builds
 * the concrete subclass.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

public abstract class BottomsheetCustomMessageboxBinding extends ViewDataBinding {
  @NonNull
  public final Button dialogButtonCancel;

  @NonNull
  public final Button dialogButtonOK;

  @NonNull
  public final Space dialogButtonOKLeftSpaceView;

  @NonNull
  public final Space dialogButtonOKRightSpaceView;

  @NonNull
  public final TextView dialogMessageText;

  @NonNull
  public final LinearLayout mainLayoutHeight;

  @NonNull
  public final TextView messageTitle;

  /**
   * Only a subclass calls this, with views it has already looked up. Each view is stored unchanged
   * in the field of the same name.
   */
  protected BottomsheetCustomMessageboxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button dialogButtonCancel, Button dialogButtonOK,
      Space dialogButtonOKLeftSpaceView, Space dialogButtonOKRightSpaceView,
      TextView dialogMessageText, LinearLayout mainLayoutHeight, TextView messageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogButtonCancel = dialogButtonCancel;
    this.dialogButtonOK = dialogButtonOK;
    this.dialogButtonOKLeftSpaceView = dialogButtonOKLeftSpaceView;
    this.dialogButtonOKRightSpaceView = dialogButtonOKRightSpaceView;
    this.dialogMessageText = dialogMessageText;
    this.mainLayoutHeight = mainLayoutHeight;
    this.messageTitle = messageTitle;
  }

  @NonNull
  public static BottomsheetCustomMessageboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and hands off to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetCustomMessageboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view stays
    // unattached.
    return ViewDataBinding.<BottomsheetCustomMessageboxBinding>inflateInternal(inflater, R.layout.bottomsheet_custom_messagebox, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetCustomMessageboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetCustomMessageboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root view gets no parent layout parameters and is returned
    // detached.
    return ViewDataBinding.<BottomsheetCustomMessageboxBinding>inflateInternal(inflater, R.layout.bottomsheet_custom_messagebox, null, false, component);
  }

  public static BottomsheetCustomMessageboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetCustomMessageboxBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated. The cast holds only if the view came from
    // bottomsheet_custom_messagebox.
    return (BottomsheetCustomMessageboxBinding)bind(component, view, R.layout.bottomsheet_custom_messagebox);
  }
}
