/*
 * Holds the four views of the activity_turn_off_gps layout as typed fields. Static factories
 * inflate that layout or bind an existing view tree through the data binding library. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one, and those call inflateInternal or bind with the layout id. The fields
 * are final and set once, by a subclass constructor, from views it has already located.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unchecked")
public abstract class ActivityTurnOffGpsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnTurnOn;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observable slots the subclass uses;
   * ActivityTurnOffGpsBindingImpl passes 0.
   */
  protected ActivityTurnOffGpsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnTurnOn, CircleImageView image, TextView msg, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTurnOn = btnTurnOn;
    this.image = image;
    this.msg = msg;
    this.title = title;
  }

  @NonNull
  public static ActivityTurnOffGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With a null root nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTurnOffGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTurnOffGpsBinding>inflateInternal(inflater, R.layout.activity_turn_off_gps, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTurnOffGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTurnOffGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityTurnOffGpsBinding>inflateInternal(inflater, R.layout.activity_turn_off_gps, null, false, component);
  }

  public static ActivityTurnOffGpsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTurnOffGpsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an activity_turn_off_gps layout.
    return (ActivityTurnOffGpsBinding)bind(component, view, R.layout.activity_turn_off_gps);
  }
}
