package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

/**
 * Binds one Booking to a trip row: the time since it was booked, the cab type and the pick-up
 * and drop addresses. The booking is a copy made for this row, so it is read when set and not
 * observed. Dirty bits: 0x1 booking, 0x2 full rebind.
 */
public class ItemMyTripListBindingImpl extends ItemMyTripListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views the adapter sets itself. Slots 0 to 4 are the root and the four bound texts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.booking_cancelled, 5);
        sViewsWithIds.put(R.id.is_trip_on_going, 6);
        sViewsWithIds.put(R.id.booking_type_layout, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemMyTripListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMyTripListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable is registered, so the local field count is 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        this.itemLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 39 is position and 5 is booking. Any other id returns false and nothing is stored.
        if (39 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setBooking((com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Stored only; no expression reads it.
        this.mPosition = Position;
    }

    @Override
    public void setBooking(@Nullable com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking Booking) {
        this.mBooking = Booking;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking booking = mBooking;
        com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.TripBasicInfo bookingTripBasicInfo = null;
        com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.TripStatusInfo bookingTripStatusInfo = null;
        com.torvalor.ov.model.booking.pojo.cab.CabBasicInfo bookingUserSelectedCabData = null;
        com.google.firebase.Timestamp bookingTripStatusInfoGetTripSpecificTimeStamp = null;
        java.util.Date bookingTripStatusInfoGetTripSpecificTimeStampToDate = null;
        java.lang.String utilityGetTimeAgo = null;
        java.lang.String bookingUserSelectedCabDataCabType = null;
        java.lang.String bookingTripBasicInfoPickUpAddress = null;
        java.lang.String bookingTripBasicInfoDropAddress = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null booking, or a null part of it, leaves the matching text null, which empties
            // the view.
            if (booking != null) {
                // read booking.tripBasicInfo
                bookingTripBasicInfo = booking.getTripBasicInfo();
                // read booking.tripStatusInfo
                bookingTripStatusInfo = booking.getTripStatusInfo();
                // read booking.userSelectedCabData
                bookingUserSelectedCabData = booking.getUserSelectedCabData();
            }
            if (bookingTripBasicInfo != null) {
                // read booking.tripBasicInfo.pickUpAddress
                bookingTripBasicInfoPickUpAddress = bookingTripBasicInfo.getPickUpAddress();
                // read booking.tripBasicInfo.dropAddress
                bookingTripBasicInfoDropAddress = bookingTripBasicInfo.getDropAddress();
            }
            if (bookingTripStatusInfo != null) {
                // read booking.tripStatusInfo.getTripSpecificTimeStamp(1), the booking time
                bookingTripStatusInfoGetTripSpecificTimeStamp = bookingTripStatusInfo.getTripSpecificTimeStamp(1);
            }
            if (bookingTripStatusInfoGetTripSpecificTimeStamp != null) {
                bookingTripStatusInfoGetTripSpecificTimeStampToDate = bookingTripStatusInfoGetTripSpecificTimeStamp.toDate();
            }
            // read Utility.getTimeAgo(booking.tripStatusInfo.getTripSpecificTimeStamp(1).toDate())
            utilityGetTimeAgo = com.torvalor.ov.common.utils.Utility.getTimeAgo(bookingTripStatusInfoGetTripSpecificTimeStampToDate);
            if (bookingUserSelectedCabData != null) {
                // read booking.userSelectedCabData.cabType
                bookingUserSelectedCabDataCabType = bookingUserSelectedCabData.getCabType();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, utilityGetTimeAgo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bookingUserSelectedCabDataCabType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, bookingTripBasicInfoPickUpAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, bookingTripBasicInfoDropAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): booking
        flag 1 (0x2L): null
    flag mapping end*/
}
