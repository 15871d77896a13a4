/*
 * Exposes the sixteen typed views of autocomplete_place_search, ranging from a
 * ClearableAutoCompleteTextView and a ProgressBar to a RecyclerView, plus a HomeViewModel slot.
 * Every inflate and bind overload reaches ViewDataBinding.inflateInternal or bind with
 * R.layout.autocomplete_place_search. AutocompletePlaceSearchBindingImpl passes the located views
 * into the protected constructor. The views are final and fixed at construction, so callers use
 * them directly; the model is the only mutable state and is written through the abstract
 * setViewModel.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;
import com.torvalor.ov.common.custome_views.ClearableAutoCompleteTextView;
import com.torvalor.ov.viewmodel.home.HomeViewModel;

/**
 * The place search screen. PlacesSearchActivity drives every view itself, so the view model is
 * only stored.
 */
public abstract class AutocompletePlaceSearchBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar autoCompleteProgressBar;

    @NonNull
    public final LinearLayout favHomeLl;

    @NonNull
    public final LinearLayout favPlaceLl;

    @NonNull
    public final LinearLayout favWorkLl;

    @NonNull
    public final TextView homeAddress;

    @NonNull
    public final TextView homeFav;

    @NonNull
    public final TextView minCharLimitMsg;

    @NonNull
    public final ImageView placeSearchBack;

    @NonNull
    public final LinearLayout recentHistoryLayout;

    @NonNull
    public final RecyclerView recentHistoryRecycleView;

    @NonNull
    public final LinearLayout saveFavLl;

    @NonNull
    public final ImageView searchBySpeakNow;

    /**
     * A ClearableAutoCompleteTextView from the app's own package rather than a platform widget;
     * the subclass casts slot 2 to this type.
     */
    @NonNull
    public final ClearableAutoCompleteTextView searchEt;

    @NonNull
    public final LinearLayout setLocationByPin;

    @NonNull
    public final TextView workAddress;

    @NonNull
    public final TextView workFav;

    /**
     * Written only by the subclass's setViewModel. It is null until a view model is set.
     */
    @Bindable
    protected HomeViewModel mViewModel;

    /**
     * Arguments arrive in alphabetical order of field name, not in layout order. The subclass maps
     * each one from its array slot, so reordering this list would put a view in the wrong field or
     * make a cast fail.
     */
    protected AutocompletePlaceSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar autoCompleteProgressBar,
        LinearLayout favHomeLl,
        LinearLayout favPlaceLl,
        LinearLayout favWorkLl,
        TextView homeAddress,
        TextView homeFav,
        TextView minCharLimitMsg,
        ImageView placeSearchBack,
        LinearLayout recentHistoryLayout,
        RecyclerView recentHistoryRecycleView,
        LinearLayout saveFavLl,
        ImageView searchBySpeakNow,
        ClearableAutoCompleteTextView searchEt,
        LinearLayout setLocationByPin,
        TextView workAddress,
        TextView workFav) {
        // The local field count is passed on unchanged to ViewDataBinding, which keeps that many
        // observer slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.autoCompleteProgressBar = autoCompleteProgressBar;
        this.favHomeLl = favHomeLl;
        this.favPlaceLl = favPlaceLl;
        this.favWorkLl = favWorkLl;
        this.homeAddress = homeAddress;
        this.homeFav = homeFav;
        this.minCharLimitMsg = minCharLimitMsg;
        this.placeSearchBack = placeSearchBack;
        this.recentHistoryLayout = recentHistoryLayout;
        this.recentHistoryRecycleView = recentHistoryRecycleView;
        this.saveFavLl = saveFavLl;
        this.searchBySpeakNow = searchBySpeakNow;
        this.searchEt = searchEt;
        this.setLocationByPin = setLocationByPin;
        this.workAddress = workAddress;
        this.workFav = workFav;
    }

    /**
     * Abstract so that the subclass owns the write to mViewModel; null clears it.
     */
    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    @Nullable
    public HomeViewModel getViewModel() {
        // Null until setViewModel or setVariable stores a model.
        return mViewModel;
    }

    @NonNull
    public static AutocompletePlaceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AutocompletePlaceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root; otherwise a given root only
        // supplies layout parameters.
        return ViewDataBinding.<AutocompletePlaceSearchBinding>inflateInternal(inflater, R.layout.autocomplete_place_search, root, attachToRoot, component);
    }

    @NonNull
    public static AutocompletePlaceSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AutocompletePlaceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the root view comes back detached and without parent layout
        // parameters.
        return ViewDataBinding.<AutocompletePlaceSearchBinding>inflateInternal(inflater, R.layout.autocomplete_place_search, null, false, component);
    }

    /**
     * The view must be the root of an inflated autocomplete_place_search; otherwise the cast fails.
     */
    public static AutocompletePlaceSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AutocompletePlaceSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps views that already exist rather than inflating new ones; the result is cast to
        // this type.
        return (AutocompletePlaceSearchBinding)bind(component, view, R.layout.autocomplete_place_search);
    }
}
