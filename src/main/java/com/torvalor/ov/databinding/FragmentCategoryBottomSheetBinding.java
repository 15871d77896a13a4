/*
 * Abstract binding for fragment_category_bottom_sheet that holds its one public view, the category
 * RecyclerView, after a concrete subclass finds it while mapping the inflated layout and passes it
 * to the constructor. Callers get instances only through the static factories: the inflate
 * overloads hand the layout id to inflateInternal, and the bind overloads attach a binding to a
 * root that is already inflated. The overloads without a component fill in DataBindingUtil's
 * default component and delegate to the deprecated forms.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;

/**
 * Exposes the category grid of the category bottom sheet. Its layout manager comes from the XML.
 */
public abstract class FragmentCategoryBottomSheetBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it names the same view for the binding's whole life.
   */
  @NonNull
  public final RecyclerView categoryRecycler;

  /**
   * _localFieldCount is the number of observables the subclass tracks;
   * FragmentCategoryBottomSheetBindingImpl passes 0.
   */
  protected FragmentCategoryBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView categoryRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryRecycler = categoryRecycler;
  }

  @NonNull
  public static FragmentCategoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and goes on to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_category_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root comes back detached, and LayoutInflater does not resolve its layout
    // attributes against any container.
    return ViewDataBinding.<FragmentCategoryBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_category_bottom_sheet, null, false, component);
  }

  public static FragmentCategoryBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_category_bottom_sheet.
    return (FragmentCategoryBottomSheetBinding)bind(component, view, R.layout.fragment_category_bottom_sheet);
  }
}
