/*
 * Exposes the views of the pick_up_and_drop_location layout, covering the source and destination
 * address bars, favourite icons and location pins, and holds a HomeViewModel slot. Static inflate
 * overloads send R.layout.pick_up_and_drop_location to ViewDataBinding.inflateInternal, and bind
 * overloads send an existing tree to ViewDataBinding.bind, both filling in
 * DataBindingUtil.getDefaultComponent() when no component is passed. The library returns the
 * concrete subclass, which supplies setViewModel and writes mViewModel for getViewModel to read.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.home.HomeViewModel;

public abstract class PickUpAndDropLocationBinding extends ViewDataBinding {
  /**
   * All view fields are final and set once in the constructor. Four of them are ImageViews, so a
   * subclass must pass arguments in declared order or the pins and favourite icons get swapped
   * without a compile error.
   */
  @NonNull
  public final CardView addressBarCardView;

  @NonNull
  public final TextView destinationAddressBar;

  @NonNull
  public final LinearLayout dropLocationLayout;

  @NonNull
  public final ImageView favoriteDest;

  @NonNull
  public final ImageView favoriteSource;

  /**
   * Assigned like the others, but the subclass fills it with the layout's root view, not a child.
   */
  @NonNull
  public final CoordinatorLayout mainCoordinatorLayout;

  @NonNull
  public final ImageView setDropLocationPinImageView;

  @NonNull
  public final ImageView setPickUpLocationPinImageView;

  @NonNull
  public final TextView sourceAddressBar;

  /**
   * Stays null until the subclass's setViewModel stores a model.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  protected PickUpAndDropLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView addressBarCardView, TextView destinationAddressBar, LinearLayout dropLocationLayout,
      ImageView favoriteDest, ImageView favoriteSource, CoordinatorLayout mainCoordinatorLayout,
      ImageView setDropLocationPinImageView, ImageView setPickUpLocationPinImageView,
      TextView sourceAddressBar) {
    // The superclass must be set up with the component, root and observed-field count before the
    // view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressBarCardView = addressBarCardView;
    this.destinationAddressBar = destinationAddressBar;
    this.dropLocationLayout = dropLocationLayout;
    this.favoriteDest = favoriteDest;
    this.favoriteSource = favoriteSource;
    this.mainCoordinatorLayout = mainCoordinatorLayout;
    this.setDropLocationPinImageView = setDropLocationPinImageView;
    this.setPickUpLocationPinImageView = setPickUpLocationPinImageView;
    this.sourceAddressBar = sourceAddressBar;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PickUpAndDropLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.pick_up_and_drop_location, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PickUpAndDropLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, adding it only when attachToRoot is true, and returns the
    // binding created for that tree.
    return ViewDataBinding.<PickUpAndDropLocationBinding>inflateInternal(inflater, R.layout.pick_up_and_drop_location, root, attachToRoot, component);
  }

  @NonNull
  public static PickUpAndDropLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Example: inflate(inflater) becomes inflate(inflater, defaultComponent) and then
    // inflateInternal with root null and attachToRoot false, so the returned tree has no parent
    // until the caller adds getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.pick_up_and_drop_location, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PickUpAndDropLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PickUpAndDropLocationBinding>inflateInternal(inflater, R.layout.pick_up_and_drop_location, null, false, component);
  }

  public static PickUpAndDropLocationBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PickUpAndDropLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The library checks the view against R.layout.pick_up_and_drop_location, and the cast relies
    // on that match.
    return (PickUpAndDropLocationBinding)bind(component, view, R.layout.pick_up_and_drop_location);
  }
}
