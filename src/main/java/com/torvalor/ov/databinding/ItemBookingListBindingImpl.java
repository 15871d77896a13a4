/*
 * Keeps a booking list row's card in step with a booking. Four text views show how long ago the
 * trip status was stamped, the selected cab type, and the pick-up and drop addresses. The
 * add-issue button hands the row's booking to the view model. Setters and observed-field callbacks
 * OR bits into mDirtyFlags under a lock and request a rebind; executeBindings later takes and
 * clears those bits and refreshes only the views whose mask they hit. Bit 0x1 stands for the
 * booking itself, 0x8 for the view model, 0x10 and 0x20 for two observed booking fields, and 0x40
 * for a full refresh.
 */
package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemBookingListBindingImpl extends ItemBookingListBinding implements com.torvalor.ov.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings fills the six slots with just
        // the card root, the four text views and the button.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public ItemBookingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBookingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for observing the booking, and bindings[5], the button,
        // becomes btnAddIssue in the parent.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            );
        // Clearing each view's tag after mapping removes the markers used to locate the bound
        // views.
        this.btnAddIssue.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.torvalor.ov.generated.callback.OnClickListener(this, 1);
        // Forces the first pass to bind every view and attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so it replaces the all-ones start value of mDirtyFlags;
                // 0x40 alone makes every mask in executeBindings match.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for any bit, including 0x8 from setViewModel, even though no
            // branch of executeBindings tests that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id routes to its typed setter; an unknown id returns false, and a
        // value of the wrong type for a known id fails its cast with ClassCastException.
        if (39 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setBooking((com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking) variable);
        }
        else if (18 == variableId) {
            setDriverStatusCode((com.torvalor.ov.common.constant.AppConstants.DriverCurrentTripStatus) variable);
        }
        else if (54 == variableId) {
            setViewModel((com.torvalor.ov.viewmodel.help.BookingListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no dirty bit is set and no rebind is requested, since no view reads
     * it.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }
    public void setBooking(@Nullable com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking Booking) {
        // Moves observation in slot 0 to the new booking, so its property changes come back
        // through onFieldChange with localFieldId 0.
        updateRegistration(0, Booking);
        this.mBooking = Booking;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Like setPosition, this stores the value without marking anything dirty.
     */
    public void setDriverStatusCode(@Nullable com.torvalor.ov.common.constant.AppConstants.DriverCurrentTripStatus DriverStatusCode) {
        this.mDriverStatusCode = DriverStatusCode;
    }
    public void setViewModel(@Nullable com.torvalor.ov.viewmodel.help.BookingListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No view text depends on the view model; the click handler reads mViewModel at click
            // time, so a later setViewModel still takes effect.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBooking((com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBooking(com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking Booking, int fieldId) {
        // Field id 0 marks the whole booking dirty; 52 sets 0x10, tested only by the time-ago mask
        // 0x51, and 53 sets 0x20, tested only by the cab-type mask 0x61; any other id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means changes arriving during this pass
            // set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bookingTripBasicInfoPickUpAddress = null;
        java.lang.String bookingUserSelectedCabDataCabType = null;
        com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking booking = mBooking;
        com.torvalor.ov.viewmodel.help.BookingListViewModel viewModel = mViewModel;
        java.lang.String bookingTripBasicInfoDropAddress = null;
        com.google.firebase.Timestamp bookingTripStatusInfoGetTripSpecificTimeStamp = null;
        java.util.Date bookingTripStatusInfoGetTripSpecificTimeStampToDate = null;
        java.lang.String utilityGetTimeAgo = null;
        com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.TripBasicInfo bookingTripBasicInfo = null;
        com.torvalor.ov.model.booking.pojo.cab.CabBasicInfo bookingUserSelectedCabData = null;
        com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.TripStatusInfo bookingTripStatusInfo = null;

        // 0x71 covers every bit that feeds a text value, so when only 0x8 is set the whole read
        // block is skipped. Example: setBooking leaves 0x1, which passes all three inner masks, so
        // all four texts are recomputed but the listener is not reattached.
        if ((dirtyFlags & 0x71L) != 0) {
            if ((dirtyFlags & 0x41L) != 0) {

                if (booking != null) {
                    // read booking.tripBasicInfo
                    bookingTripBasicInfo = booking.getTripBasicInfo();
                }

                if (bookingTripBasicInfo != null) {
                    // read booking.tripBasicInfo.pickUpAddress
                    bookingTripBasicInfoPickUpAddress = bookingTripBasicInfo.getPickUpAddress();
                    // read booking.tripBasicInfo.dropAddress
                    bookingTripBasicInfoDropAddress = bookingTripBasicInfo.getDropAddress();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                if (booking != null) {
                    // read booking.tripStatusInfo
                    bookingTripStatusInfo = booking.getTripStatusInfo();
                }

                if (bookingTripStatusInfo != null) {
                    // read booking.tripStatusInfo.getTripSpecificTimeStamp(1)
                    bookingTripStatusInfoGetTripSpecificTimeStamp = bookingTripStatusInfo.getTripSpecificTimeStamp(1);
                }

                if (bookingTripStatusInfoGetTripSpecificTimeStamp != null) {
                    // read booking.tripStatusInfo.getTripSpecificTimeStamp(1).toDate()
                    bookingTripStatusInfoGetTripSpecificTimeStampToDate = bookingTripStatusInfoGetTripSpecificTimeStamp.toDate();
                }

                // read Utility.getTimeAgo(booking.tripStatusInfo.getTripSpecificTimeStamp(1).toDate())
                utilityGetTimeAgo = com.torvalor.ov.common.utils.Utility.getTimeAgo(bookingTripStatusInfoGetTripSpecificTimeStampToDate);
            }
            if ((dirtyFlags & 0x61L) != 0) {

                if (booking != null) {
                    // read booking.userSelectedCabData
                    bookingUserSelectedCabData = booking.getUserSelectedCabData();
                }

                if (bookingUserSelectedCabData != null) {
                    // read booking.userSelectedCabData.cabType
                    bookingUserSelectedCabDataCabType = bookingUserSelectedCabData.getCabType();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Only a full refresh (0x40) sets the listener; the listener object itself is created
            // once in the constructor.
            this.btnAddIssue.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, utilityGetTimeAgo);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bookingUserSelectedCabDataCabType);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, bookingTripBasicInfoPickUpAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, bookingTripBasicInfoDropAddress);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // booking
        com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking booking = mBooking;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.torvalor.ov.viewmodel.help.BookingListViewModel viewModel = mViewModel;

        // The booking is passed as is and may be null; without a view model the click does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onAddIssueButtonClick(booking);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
