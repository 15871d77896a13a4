/*
 * Declares the typed view holder for the offers layout. It exposes the empty-data message and the
 * offers list as final fields, and keeps the HomeViewModel it is bound to. Static factories
 * inflate activity_offers or bind to a view that is already inflated. How the model reaches the
 * views is up to the concrete subclass's setViewModel.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.home.HomeViewModel;

public abstract class ActivityOffersBinding extends ViewDataBinding {
    @NonNull
    public final TextView noDataFoundMsg;
    @NonNull
    public final RecyclerView offersRecycleView;
    /**
     * Set through the subclass's setViewModel; null until a model is assigned.
     */
    @Bindable
    protected HomeViewModel mViewModel;

    /**
     * _localFieldCount sizes the observable listener slots of the subclass; the two views come
     * from the inflated layout.
     */
    protected ActivityOffersBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView noDataFoundMsg, RecyclerView offersRecycleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataFoundMsg = noDataFoundMsg;
        this.offersRecycleView = offersRecycleView;
    }

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root supplies layout parameters and is the parent only if
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component goes to the binding's constructor; the result type follows from the layout
        // id.
        return ViewDataBinding.<ActivityOffersBinding>inflateInternal(inflater, R.layout.activity_offers, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOffersBinding>inflateInternal(inflater, R.layout.activity_offers, null, false, component);
    }

    /**
     * For a view inflated from activity_offers; returns its binding using the default component.
     */
    public static ActivityOffersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOffersBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityOffersBinding) bind(component, view, R.layout.activity_offers);
    }
}
