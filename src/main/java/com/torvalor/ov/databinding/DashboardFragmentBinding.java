/*
 * Declares the public face of the dashboard_fragment binding: the four cached children, the
 * HomeViewModel slot and the static factories. Each inflate overload funnels into
 * ViewDataBinding.inflateInternal with R.layout.dashboard_fragment, and each bind overload funnels
 * into ViewDataBinding.bind; both build the concrete subclass that fills these fields. Callers
 * read the views and the view model here, but they set the model through the abstract
 * setViewModel.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.home.HomeViewModel;

/**
 * The home screen over the map: the ride/outstation/rental tabs and the pickup/drop bars (both
 * included layouts) and the advertisement pager. The map <fragment> is not a binding field.
 */
public abstract class DashboardFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager advertisePager;

    /**
     * This is the binding of the included tab strip, not its root view, and its own fields reach
     * the tab views.
     */
    @NonNull
    public final DashboardTabItemUiBinding dashboardTabItem;

    @NonNull
    public final CircleIndicator dotsIndicator;

    /**
     * This is the binding of the included pickup and drop bars; like dashboardTabItem, it is a
     * nested binding rather than a view.
     */
    @NonNull
    public final PickUpAndDropLocationBinding pickUpAndDropLocationLayout;

    /**
     * Written only by the subclass's setViewModel. It is null until a view model is set.
     */
    @Bindable
    protected HomeViewModel mViewModel;

    /**
     * _localFieldCount sizes the base class's table of observed fields. The subclass passes 2, one
     * per included binding.
     */
    protected DashboardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewPager advertisePager,
        DashboardTabItemUiBinding dashboardTabItem,
        CircleIndicator dotsIndicator,
        PickUpAndDropLocationBinding pickUpAndDropLocationLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advertisePager = advertisePager;
        this.dashboardTabItem = dashboardTabItem;
        this.dotsIndicator = dotsIndicator;
        this.pickUpAndDropLocationLayout = pickUpAndDropLocationLayout;
    }

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the view is returned
        // unattached.
        return ViewDataBinding.<DashboardFragmentBinding>inflateInternal(inflater, R.layout.dashboard_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and a false attach flag give a root that gets no layout parameters from a
        // parent.
        return ViewDataBinding.<DashboardFragmentBinding>inflateInternal(inflater, R.layout.dashboard_fragment, null, false, component);
    }

    /**
     * The view must be the root of an inflated dashboard_fragment; otherwise the cast fails.
     */
    public static DashboardFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DashboardFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (DashboardFragmentBinding)bind(component, view, R.layout.dashboard_fragment);
    }
}
