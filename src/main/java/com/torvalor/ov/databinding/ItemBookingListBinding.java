package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppConstants.DriverCurrentTripStatus;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.viewmodel.help.BookingListViewModel;

/**
 * Base for item_booking_list: one booking card with an add-issue button. The four variables
 * are stored by the subclass; booking and viewModel drive the texts and the button click.
 */
public abstract class ItemBookingListBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAddIssue;

    @Bindable
    protected Integer mPosition;

    @Bindable
    protected Booking mBooking;

    @Bindable
    protected DriverCurrentTripStatus mDriverStatusCode;

    @Bindable
    protected BookingListViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass tracks; the views come from
     * the subclass's bindings array.
     */
    protected ItemBookingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnAddIssue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddIssue = btnAddIssue;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setBooking(@Nullable Booking booking);

    @Nullable
    public Booking getBooking() {
        return mBooking;
    }

    public abstract void setDriverStatusCode(@Nullable DriverCurrentTripStatus driverStatusCode);

    @Nullable
    public DriverCurrentTripStatus getDriverStatusCode() {
        return mDriverStatusCode;
    }

    public abstract void setViewModel(@Nullable BookingListViewModel viewModel);

    @Nullable
    public BookingListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemBookingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBookingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBookingListBinding>inflateInternal(inflater, R.layout.item_booking_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBookingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBookingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller adds the returned root to a view hierarchy.
        return ViewDataBinding.<ItemBookingListBinding>inflateInternal(inflater, R.layout.item_booking_list, null, false, component);
    }

    public static ItemBookingListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBookingListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated item_booking_list.
        return (ItemBookingListBinding) bind(component, view, R.layout.item_booking_list);
    }
}
