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
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;

/**
 * Base for one row of the trip history. The subclass shows the booking's time, cab type and
 * addresses; the adapter sets the status label, the booking-type title and the row click.
 */
public abstract class ItemMyTripListBinding extends ViewDataBinding {
    @NonNull
    public final TextView bookingCancelled;

    /**
     * Holds the booking-type title (plain or coloured text), despite its name.
     */
    @NonNull
    public final TextView bookingTypeLayout;

    @NonNull
    public final TextView isTripOnGoing;

    /**
     * The row's root card.
     */
    @NonNull
    public final CardView itemLayout;

    @Bindable
    protected Integer mPosition;

    @Bindable
    protected Booking mBooking;

    /**
     * _localFieldCount is the number of observables the subclass tracks; the views come from
     * the subclass's bindings array.
     */
    protected ItemMyTripListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView bookingCancelled,
            TextView bookingTypeLayout,
            TextView isTripOnGoing,
            CardView itemLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookingCancelled = bookingCancelled;
        this.bookingTypeLayout = bookingTypeLayout;
        this.isTripOnGoing = isTripOnGoing;
        this.itemLayout = itemLayout;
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

    @NonNull
    public static ItemMyTripListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMyTripListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMyTripListBinding>inflateInternal(inflater, R.layout.item_my_trip_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMyTripListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMyTripListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller adds the returned root to a view hierarchy.
        return ViewDataBinding.<ItemMyTripListBinding>inflateInternal(inflater, R.layout.item_my_trip_list, null, false, component);
    }

    public static ItemMyTripListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyTripListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated item_my_trip_list.
        return (ItemMyTripListBinding) bind(component, view, R.layout.item_my_trip_list);
    }
}
