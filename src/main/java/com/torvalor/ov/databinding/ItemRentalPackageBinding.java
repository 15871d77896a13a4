/*
 * Declares the views and the single bindable variable for the item_rental_package layout: a
 * CardView and two TextViews exposed as public fields, plus a RentalPackages value whose setter a
 * subclass supplies. The inflate and bind helpers all go through ViewDataBinding with
 * R.layout.item_rental_package, and the shorter forms fill in DataBindingUtil's default component.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;
import com.torvalor.ov.model.booking.pojo.cab.RentalPackages;

public abstract class ItemRentalPackageBinding extends ViewDataBinding {
    /**
     * Final references, set once by the constructor from the views the subclass located.
     */
    @NonNull
    public final CardView parentLayout;
    @NonNull
    public final TextView timeInHours;
    @NonNull
    public final TextView totalKM;
    /**
     * Protected so the subclass setter can store into it; getRentPackage returns the last value
     * set, or null before any set.
     */
    @Bindable
    protected RentalPackages mRentPackage;

    /**
     * _localFieldCount is how many observable objects the subclass may listen to.
     */
    protected ItemRentalPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView parentLayout, TextView timeInHours, TextView totalKM) {
        super(_bindingComponent, _root, _localFieldCount);
        this.parentLayout = parentLayout;
        this.timeInHours = timeInHours;
        this.totalKM = totalKM;
    }

    public abstract void setRentPackage(@Nullable RentalPackages rentPackage);

    @Nullable
    public RentalPackages getRentPackage() {
        return mRentPackage;
    }

    @NonNull
    public static ItemRentalPackageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRentalPackageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters and is attached to only when attachToRoot is true.
        return ViewDataBinding.<ItemRentalPackageBinding>inflateInternal(inflater, R.layout.item_rental_package, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRentalPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRentalPackageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null root and no attach, the inflated view has no parent.
        return ViewDataBinding.<ItemRentalPackageBinding>inflateInternal(inflater, R.layout.item_rental_package, null, false, component);
    }

    public static ItemRentalPackageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRentalPackageBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_rental_package for the cast to this type to hold.
        return (ItemRentalPackageBinding)bind(component, view, R.layout.item_rental_package);
    }
}
