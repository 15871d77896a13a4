/*
 * Declares the typed view holder for the activity_how_t_o_earn layout, whose two final view fields
 * are set once in the constructor by a subclass that maps them from the inflated hierarchy.
 * Callers get an instance from inflate, which builds a new view tree from the layout, or from
 * bind, which wraps a view tree that is already inflated. Each overload without a component
 * argument passes DataBindingUtil's default component on to its deprecated counterpart, which does
 * the work.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;

/**
 * Exposes the video list and the message shown instead of it. The layout has no variables.
 */
public abstract class ActivityHowTOEarnBinding extends ViewDataBinding {
  @NonNull
  public final TextView noDataFoundMsg;

  @NonNull
  public final RecyclerView videoRecycler;

  /**
   * _localFieldCount is the number of observables the subclass tracks;
   * ActivityHowTOEarnBindingImpl passes 0.
   */
  protected ActivityHowTOEarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noDataFoundMsg, RecyclerView videoRecycler) {
    // The base class stores the root and allocates tracking for _localFieldCount observables
    // before the view references are kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataFoundMsg = noDataFoundMsg;
    this.videoRecycler = videoRecycler;
  }

  @NonNull
  public static ActivityHowTOEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last stored, and it
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHowTOEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params, and the caller adds the returned root itself.
    return ViewDataBinding.<ActivityHowTOEarnBinding>inflateInternal(inflater, R.layout.activity_how_t_o_earn, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHowTOEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHowTOEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the root view of the layout gets no layout params from a parent.
    return ViewDataBinding.<ActivityHowTOEarnBinding>inflateInternal(inflater, R.layout.activity_how_t_o_earn, null, false, component);
  }

  public static ActivityHowTOEarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHowTOEarnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_how_t_o_earn.
    return (ActivityHowTOEarnBinding)bind(component, view, R.layout.activity_how_t_o_earn);
  }
}
