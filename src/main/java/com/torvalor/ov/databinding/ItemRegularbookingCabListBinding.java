/*
 * Declares the views and variables for the item_regularbooking_cab_list layout: seven public view
 * references and four bindable variables (a HomeViewModel, a position, fare data and basic cab
 * info) whose setters a subclass supplies. Each inflate and bind helper ends in ViewDataBinding
 * with R.layout.item_regularbooking_cab_list, and the shorter forms pass DataBindingUtil's default
 * component.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.torvalor.ov.R;
import com.torvalor.ov.model.booking.pojo.cab.CabBasicInfo;
import com.torvalor.ov.model.booking.pojo.cab.CabFareCalculationData;
import com.torvalor.ov.viewmodel.home.HomeViewModel;

public abstract class ItemRegularbookingCabListBinding extends ViewDataBinding {
    /**
     * The view fields are final and set once in the constructor from the views the subclass
     * mapped.
     */
    @NonNull
    public final TextView cabFare;
    @NonNull
    public final ShapeableImageView cabIcon;
    @NonNull
    public final ImageView cabInfoIcon;
    @NonNull
    public final LinearLayout cabLayout;
    @NonNull
    public final LinearLayout cabMainLayout;
    @NonNull
    public final TextView cabType;
    @NonNull
    public final LinearLayout fareAndInfoLayout;
    /**
     * Protected so the subclass setters can store into them; each getter returns the last value
     * set, or null before any set.
     */
    @Bindable
    protected HomeViewModel mViewModel;
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected CabFareCalculationData mCab;
    @Bindable
    protected CabBasicInfo mCabBaseInfo;

    /**
     * The subclass passes the views in this parameter order from its bindings array, and
     * _localFieldCount is how many observable objects it may listen to.
     */
    protected ItemRegularbookingCabListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView cabFare, ShapeableImageView cabIcon, ImageView cabInfoIcon,
        LinearLayout cabLayout, LinearLayout cabMainLayout, TextView cabType,
        LinearLayout fareAndInfoLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cabFare = cabFare;
        this.cabIcon = cabIcon;
        this.cabInfoIcon = cabInfoIcon;
        this.cabLayout = cabLayout;
        this.cabMainLayout = cabMainLayout;
        this.cabType = cabType;
        this.fareAndInfoLayout = fareAndInfoLayout;
    }

    /**
     * The setters are abstract, so whether a change marks views for rebinding is decided by the
     * subclass.
     */
    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setCab(@Nullable CabFareCalculationData cab);

    @Nullable
    public CabFareCalculationData getCab() {
        return mCab;
    }

    public abstract void setCabBaseInfo(@Nullable CabBasicInfo cabBaseInfo);

    @Nullable
    public CabBasicInfo getCabBaseInfo() {
        return mCabBaseInfo;
    }

    @NonNull
    public static ItemRegularbookingCabListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRegularbookingCabListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters and is attached to only when attachToRoot is true.
        return ViewDataBinding.<ItemRegularbookingCabListBinding>inflateInternal(inflater, R.layout.item_regularbooking_cab_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRegularbookingCabListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRegularbookingCabListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflating with a null root and no attach gives a view with no parent.
        return ViewDataBinding.<ItemRegularbookingCabListBinding>inflateInternal(inflater, R.layout.item_regularbooking_cab_list, null, false, component);
    }

    public static ItemRegularbookingCabListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRegularbookingCabListBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must have been inflated from item_regularbooking_cab_list for the cast to hold.
        return (ItemRegularbookingCabListBinding)bind(component, view, R.layout.item_regularbooking_cab_list);
    }
}
