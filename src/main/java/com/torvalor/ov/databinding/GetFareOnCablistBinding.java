/*
 * Typed holder for get_fare_on_cablist. It holds the pin image, the GPS and toggle image buttons,
 * the set-location button and the binding of the included pickup and drop layout, along with a
 * HomeViewModel variable. Instances come from the inflate overloads, which pass
 * R.layout.get_fare_on_cablist to ViewDataBinding.inflateInternal, or from bind on an inflated
 * root. Overloads without a component use DataBindingUtil.getDefaultComponent(). The subclass
 * supplies the views and implements setViewModel, which writes the protected mViewModel field that
 * getViewModel reads back.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.home.HomeViewModel;

/**
 * Base for get_fare_on_cablist bindings: the map screen's pin, buttons and the included pickup and
 * drop bar, plus the HomeViewModel variable. The map itself is a fragment and has no field.
 */
public abstract class GetFareOnCablistBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton currentGPSLocation;
    @NonNull
    public final ImageView locationPinImageView;
    /**
     * This is a nested binding, not a view. The subclass observes it as a local field and forwards
     * invalidation, pending checks, lifecycle owner and binding passes to it.
     */
    @NonNull
    public final PickUpAndDropLocationBinding pickUpAndDropLocationLayout;
    @NonNull
    public final Button setLocationByPin;
    @NonNull
    public final ImageButton toggleCabAndDriverBottomSheetView;

    /**
     * Null until setViewModel, or setVariable with the viewModel id, stores a model.
     */
    @Bindable
    protected HomeViewModel mViewModel;

    /**
     * Views come in field-name order; the subclass passes them from its mapped slots.
     */
    protected GetFareOnCablistBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton currentGPSLocation, ImageView locationPinImageView,
        PickUpAndDropLocationBinding pickUpAndDropLocationLayout, Button setLocationByPin,
        ImageButton toggleCabAndDriverBottomSheetView) {
        // GetFareOnCablistBindingImpl passes 1 as _localFieldCount, because it observes the
        // included binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.currentGPSLocation = currentGPSLocation;
        this.locationPinImageView = locationPinImageView;
        this.pickUpAndDropLocationLayout = pickUpAndDropLocationLayout;
        this.setLocationByPin = setLocationByPin;
        this.toggleCabAndDriverBottomSheetView = toggleCabAndDriverBottomSheetView;
    }

    /**
     * Left to the subclass. The shown implementation only assigns mViewModel and schedules no
     * rebind.
     */
    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    @Nullable
    public HomeViewModel getViewModel() {
        // Returns null while no model has been set.
        return mViewModel;
    }

    @NonNull
    public static GetFareOnCablistBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GetFareOnCablistBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated root is added to root. When it is false, root
        // only supplies the layout parameters.
        return ViewDataBinding.<GetFareOnCablistBinding>inflateInternal(inflater, R.layout.get_fare_on_cablist, root, attachToRoot, component);
    }

    @NonNull
    public static GetFareOnCablistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GetFareOnCablistBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The layout is inflated with no parent and no attach, so the caller must add the returned
        // root to a hierarchy.
        return ViewDataBinding.<GetFareOnCablistBinding>inflateInternal(inflater, R.layout.get_fare_on_cablist, null, false, component);
    }

    /**
     * The view must be the root of an inflated get_fare_on_cablist.
     */
    public static GetFareOnCablistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GetFareOnCablistBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view's layout is get_fare_on_cablist.
        return (GetFareOnCablistBinding)bind(component, view, R.layout.get_fare_on_cablist);
    }
}
