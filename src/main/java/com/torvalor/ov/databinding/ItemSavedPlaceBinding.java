/*
 * Declares the typed view handle for the saved place list item: it holds direct references to
 * three image views, a linear layout and two text views, plus the bindable PlacesDataDetails. All
 * inflate and bind overloads resolve to the item_saved_place layout through the data binding
 * library, defaulting to DataBindingUtil.getDefaultComponent(). The subclass shown stores the
 * place data without writing it to any view.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;
import com.torvalor.ov.view.place_autocomplete.PlacesDataDetails;

public abstract class ItemSavedPlaceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deletePlace;

  @NonNull
  public final ImageView editPlace;

  @NonNull
  public final LinearLayout favLl;

  @NonNull
  public final TextView favPlaceAddress;

  @NonNull
  public final TextView favPlaceName;

  @NonNull
  public final ImageView iconFavPlace;

  /**
   * Returned by getSavedPlaceData. In the shown subclass, setting it requests no rebind.
   */
  @Bindable
  protected PlacesDataDetails mSavedPlaceData;

  /**
   * Argument order follows the field order, and the views arrive already located by the subclass.
   */
  protected ItemSavedPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deletePlace, ImageView editPlace, LinearLayout favLl, TextView favPlaceAddress,
      TextView favPlaceName, ImageView iconFavPlace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deletePlace = deletePlace;
    this.editPlace = editPlace;
    this.favLl = favLl;
    this.favPlaceAddress = favPlaceAddress;
    this.favPlaceName = favPlaceName;
    this.iconFavPlace = iconFavPlace;
  }

  public abstract void setSavedPlaceData(@Nullable PlacesDataDetails savedPlaceData);

  @Nullable
  public PlacesDataDetails getSavedPlaceData() {
    return mSavedPlaceData;
  }

  @NonNull
  public static ItemSavedPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must attach the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSavedPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSavedPlaceBinding>inflateInternal(inflater, R.layout.item_saved_place, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSavedPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSavedPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout_ attributes of the XML root are not applied until the
    // view is added to a container.
    return ViewDataBinding.<ItemSavedPlaceBinding>inflateInternal(inflater, R.layout.item_saved_place, null, false, component);
  }

  public static ItemSavedPlaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSavedPlaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_saved_place layout.
    return (ItemSavedPlaceBinding)bind(component, view, R.layout.item_saved_place);
  }
}
