/*
 * Declares the typed view holder for the trips-history layout. It exposes the progress bar, the
 * empty-data message and the bookings list as final fields, and keeps the TripHistoryViewModel it
 * is bound to. Static factories inflate activity_my_trips or bind to a view that is already
 * inflated. Pushing view-model data into the views is left to the concrete subclass through
 * setViewModel.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.trip.history.TripHistoryViewModel;

public abstract class ActivityMyTripsBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar bottomProgressBar;
    @NonNull
    public final TextView noDataFoundMsg;
    @NonNull
    public final RecyclerView recyclerBookings;
    /**
     * Written by the subclass's setViewModel; getViewModel only reads it, and it is null until a
     * model is set.
     */
    @Bindable
    protected TripHistoryViewModel mViewModel;

    /**
     * _localFieldCount sizes the observable listener slots the subclass registers; the subclass
     * takes the three views from the inflated layout.
     */
    protected ActivityMyTripsBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar bottomProgressBar, TextView noDataFoundMsg, RecyclerView recyclerBookings) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomProgressBar = bottomProgressBar;
        this.noDataFoundMsg = noDataFoundMsg;
        this.recyclerBookings = recyclerBookings;
    }

    /**
     * Implementations store the model, mark the bindings dirty and request a rebind; null is
     * allowed.
     */
    public abstract void setViewModel(@Nullable TripHistoryViewModel viewModel);

    @Nullable
    public TripHistoryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMyTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root supplies layout parameters and, when attachToRoot is
        // true, also becomes the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed through to the binding's constructor; the result is typed by the
        // layout id, not checked here.
        return ViewDataBinding.<ActivityMyTripsBinding>inflateInternal(inflater, R.layout.activity_my_trips, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyTripsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is not attached anywhere and its root gets no
        // parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyTripsBinding>inflateInternal(inflater, R.layout.activity_my_trips, null, false, component);
    }

    /**
     * The view must have been inflated from activity_my_trips; this returns the binding tied to
     * it, using the default component.
     */
    public static ActivityMyTripsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyTripsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the binding that the base class looks up for this layout id.
        return (ActivityMyTripsBinding) bind(component, view, R.layout.activity_my_trips);
    }
}
