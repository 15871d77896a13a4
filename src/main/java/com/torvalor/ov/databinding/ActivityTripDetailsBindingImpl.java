/*
 * Binds the trip details layout to a TripDetailsViewModel. The constructor pulls 45 views out of
 * the inflated tree. setViewModel and four observer callbacks record what changed as bits in
 * mDirtyFlags, and executeBindings later reads those bits to recompute only the values they
 * affect. The four observed objects are the view model's cancelledVisibility flag, the booking,
 * its fairCalculation and its bookedDriverData. From them the class sets the cancelled-state
 * visibilities, the payment status color, the invoice number row and the driver name. mDirtyFlags
 * is read and written under the instance lock, so change callbacks and a binding pass can
 * interleave without losing a bit.
 */
package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

@SuppressWarnings("unchecked")
public class ActivityTripDetailsBindingImpl extends ActivityTripDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, and only slots 9 to 44 are found by id.
        // Slots 0 to 8 have no entry here; they hold the root and the other views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_scroll_layout, 9);
        sViewsWithIds.put(R.id.tripDuration, 10);
        sViewsWithIds.put(R.id.tripDistance, 11);
        sViewsWithIds.put(R.id.timeStamp, 12);
        sViewsWithIds.put(R.id.vechicle_number, 13);
        sViewsWithIds.put(R.id.total_fare_amount, 14);
        sViewsWithIds.put(R.id.pickup_address, 15);
        sViewsWithIds.put(R.id.drop_address, 16);
        sViewsWithIds.put(R.id.driverLayout, 17);
        sViewsWithIds.put(R.id.driver_image, 18);
        sViewsWithIds.put(R.id.rating, 19);
        sViewsWithIds.put(R.id.outstationLayout, 20);
        sViewsWithIds.put(R.id.outstationBookingType, 21);
        sViewsWithIds.put(R.id.outstationPickUpDateTime, 22);
        sViewsWithIds.put(R.id.outstationReturnDateTimeLayout, 23);
        sViewsWithIds.put(R.id.outstationReturnDateTime, 24);
        sViewsWithIds.put(R.id.outstationCabType, 25);
        sViewsWithIds.put(R.id.tripStartKMLayout, 26);
        sViewsWithIds.put(R.id.outstationTripStartKM, 27);
        sViewsWithIds.put(R.id.tripEndKMLayout, 28);
        sViewsWithIds.put(R.id.outstationTripEndKM, 29);
        sViewsWithIds.put(R.id.fairCalculationDetail, 30);
        sViewsWithIds.put(R.id.yourTripLabel, 31);
        sViewsWithIds.put(R.id.your_trip, 32);
        sViewsWithIds.put(R.id.gst, 33);
        sViewsWithIds.put(R.id.layout_pending_payment, 34);
        sViewsWithIds.put(R.id.pending_payment, 35);
        sViewsWithIds.put(R.id.layoutThirdPartyCharges, 36);
        sViewsWithIds.put(R.id.thirdPartyCharges, 37);
        sViewsWithIds.put(R.id.totalBillLabel, 38);
        sViewsWithIds.put(R.id.total_bill, 39);
        sViewsWithIds.put(R.id.applied_rewards, 40);
        sViewsWithIds.put(R.id.reward_details, 41);
        sViewsWithIds.put(R.id.discount, 42);
        sViewsWithIds.put(R.id.your_payable, 43);
        sViewsWithIds.put(R.id.cancelScheduledBooking, 44);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These views are held only through their slot number in the bindings array, which is the
     * number in each name. None of them appears in sViewsWithIds.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ActivityTripDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 is the size of the bindings array, one more than the highest slot, 44. mapBindings
        // fills the array from the view tree before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ActivityTripDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching the four cases in onFieldChange and the
        // updateRegistration indexes 0 to 3. Each cast must agree with the view the layout puts at
        // that slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[40]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[44]
            , (android.widget.TextView) bindings[42]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RatingBar) bindings[19]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            );
        // Each view that a binding expression writes to has its tag reset to null once it has been
        // taken from the array.
        this.btnRequestInvoice.setTag(null);
        this.driverName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.paymentMode.setTag(null);
        this.paymentStatus.setTag(null);
        // Links the root view back to this binding so the binding can be found from the view.
        setRootTag(root);
        // Leaves only bit 0x80 set. Every mask in executeBindings contains 0x80, so the first pass
        // computes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, because 0x80 alone already selects
                // every expression.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, and that includes the all-ones starting
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 54 is the id of the "viewModel" variable
        if (54 == variableId) {
            setViewModel((com.torvalor.ov.viewmodel.trip.history.TripDetailsViewModel) variable);
        }
        else {
            // Any other id is left unset and reported as false, so the caller learns that this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvalor.ov.viewmodel.trip.history.TripDetailsViewModel ViewModel) {
        // The view model is stored before the lock is taken. Bit 0x10 then selects every section,
        // since the masks 0x91, 0xfe, 0x94, 0x96 and 0xfc all contain it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of id 54, the viewModel variable, then schedules a pass.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from observable slot n, registered by updateRegistration(n, …) in
        // executeBindings, to its handler. A true result asks for a rebind, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCancelledVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelBookingFairCalculation((com.torvalor.ov.model.booking.pojo.cab.CabFareCalculationData) object, fieldId);
            case 2 :
                return onChangeViewModelBooking((com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking) object, fieldId);
            case 3 :
                return onChangeViewModelBookingBookedDriverData((com.torvalor.ov.model.booking.pojo.booking_data.BookedDriverData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCancelledVisibility(androidx.databinding.ObservableBoolean ViewModelCancelledVisibility, int fieldId) {
        // Field id 0 sets 0x1. Only the 0x91 mask reads that bit, so only the cancelled-state
        // visibilities are redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBookingFairCalculation(com.torvalor.ov.model.booking.pojo.cab.CabFareCalculationData ViewModelBookingFairCalculation, int fieldId) {
        // Bit 0x2 falls in the 0x96 and 0xfe masks, so the booking is reread and the invoice row
        // is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBooking(com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking ViewModelBooking, int fieldId) {
        // A whole-booking change sets 0x4, which is in the payment (0x94), invoice (0x96) and
        // driver (0xfc) masks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBookingBookedDriverData(com.torvalor.ov.model.booking.pojo.booking_data.BookedDriverData ViewModelBookingBookedDriverData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them under the lock. A change that arrives after this point
        // sets fresh bits and causes another pass instead of being lost in this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass uses one view model. When it is null, every
        // derived value keeps the default declared below.
        com.torvalor.ov.viewmodel.trip.history.TripDetailsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelCancelledVisibility = null;
        boolean viewModelCancelledVisibilityGet = false;
        int viewModelCancelledVisibilityGetViewVISIBLEViewGONE = 0;
        int viewModelCancelledVisibilityGetViewGONEViewVISIBLE = 0;
        com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking viewModelBooking = null;
        com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.TripBasicInfo viewModelBookingTripBasicInfo = null;
        com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.PaymentDetails viewModelBookingTripBasicInfoPaymentDetails = null;
        java.lang.String viewModelBookingTripBasicInfoPaymentDetailsStatus = null;
        boolean viewModelBookingTripBasicInfoPaymentDetailsStatusCOMPLETED = false;
        int paymentStatusColor = 0;
        com.torvalor.ov.model.booking.pojo.cab.CabFareCalculationData viewModelBookingFairCalculation = null;
        java.lang.String viewModelBookingFairCalculationInvoiceNo = null;
        boolean viewModelBookingFairCalculationInvoiceNoNull = false;
        int viewModelBookingFairCalculationInvoiceNoNullViewGONEViewVISIBLE = 0;
        java.lang.String invoiceNoWithHash = null;
        java.lang.String invoiceNoText = null;
        com.torvalor.ov.model.booking.pojo.booking_data.BookedDriverData viewModelBookingBookedDriverData = null;
        java.lang.String viewModelBookingBookedDriverDataLastName = null;
        java.lang.String viewModelBookingBookedDriverDataFirstName = null;
        java.lang.String viewModelDriverName = null;

        // 0xff covers the eight bits set outside this method: 0x1, 0x2 and 0x4 for observable
        // changes, 0x8, 0x20 and 0x40 for driver changes, 0x10 for a new view model and 0x80 for
        // invalidateAll.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0x91L) != 0) {

                    // read viewModel.cancelledVisibility
                    if (viewModel != null) {
                        viewModelCancelledVisibility = viewModel.cancelledVisibility;
                    }
                    // Slot 0 is registered again on each run of this branch, so the listener
                    // follows the current view model's observable. A null value leaves nothing
                    // observed in that slot.
                    updateRegistration(0, viewModelCancelledVisibility);

                    if (viewModelCancelledVisibility != null) {
                        // read viewModel.cancelledVisibility.get()
                        viewModelCancelledVisibilityGet = viewModelCancelledVisibility.get();
                    }
                // The bits from 0x100 to 0x20000 only record which side of a condition was taken.
                // They live in the local copy and are never written back to mDirtyFlags.
                if((dirtyFlags & 0x91L) != 0) {
                    if(viewModelCancelledVisibilityGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read viewModel.cancelledVisibility.get() ? View.VISIBLE : View.GONE
                    viewModelCancelledVisibilityGetViewVISIBLEViewGONE = ((viewModelCancelledVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.cancelledVisibility.get() ? View.GONE : View.VISIBLE
                    viewModelCancelledVisibilityGetViewGONEViewVISIBLE = ((viewModelCancelledVisibilityGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // 0xfe is every trigger except the cancelled flag alone, because each remaining
            // section reads from the booking.
            if ((dirtyFlags & 0xfeL) != 0) {

                    // read viewModel.booking
                    if (viewModel != null) {
                        viewModelBooking = viewModel.getBooking();
                    }
                    // Slot 2 follows the booking itself. Slots 1 and 3 below follow objects read
                    // from it, so they are registered after it.
                    updateRegistration(2, viewModelBooking);

                if ((dirtyFlags & 0x94L) != 0) {

                        // read viewModel.booking.tripBasicInfo
                        if (viewModelBooking != null) {
                            // Each link in the chain booking, tripBasicInfo, paymentDetails,
                            // status is null-checked. A missing link leaves the status null and
                            // the COMPLETED test false.
                            viewModelBookingTripBasicInfo = viewModelBooking.getTripBasicInfo();
                        }
                        // read viewModel.booking.tripBasicInfo.paymentDetails
                        if (viewModelBookingTripBasicInfo != null) {
                            viewModelBookingTripBasicInfoPaymentDetails = viewModelBookingTripBasicInfo.getPaymentDetails();
                        }
                        // read viewModel.booking.tripBasicInfo.paymentDetails.status
                        if (viewModelBookingTripBasicInfoPaymentDetails != null) {
                            viewModelBookingTripBasicInfoPaymentDetailsStatus = viewModelBookingTripBasicInfoPaymentDetails.getStatus();
                        }
                        // read viewModel.booking.tripBasicInfo.paymentDetails.status.equals("COMPLETED")
                        if (viewModelBookingTripBasicInfoPaymentDetailsStatus != null) {
                            viewModelBookingTripBasicInfoPaymentDetailsStatusCOMPLETED = viewModelBookingTripBasicInfoPaymentDetailsStatus.equals("COMPLETED");
                        }
                    if((dirtyFlags & 0x94L) != 0) {
                        // A status of "COMPLETED" gives button_color_green, and any other status
                        // or a null one gives red. equals is case-sensitive, so "completed" also
                        // gives red.
                        if(viewModelBookingTripBasicInfoPaymentDetailsStatusCOMPLETED) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                        // read status.equals("COMPLETED") ? @color/button_color_green : @color/red
                        paymentStatusColor = ((viewModelBookingTripBasicInfoPaymentDetailsStatusCOMPLETED) ? (getColorFromResource(paymentStatus, R.color.button_color_green)) : (getColorFromResource(paymentStatus, R.color.red)));
                }

                if ((dirtyFlags & 0x96L) != 0) {

                        // read viewModel.booking.fairCalculation
                        if (viewModelBooking != null) {
                            viewModelBookingFairCalculation = viewModelBooking.getFairCalculation();
                        }
                        // Slot 1 watches the fairCalculation object, so a whole change of it sets
                        // 0x2.
                        updateRegistration(1, viewModelBookingFairCalculation);

                        // read viewModel.booking.fairCalculation.invoiceNo
                        if (viewModelBookingFairCalculation != null) {
                            viewModelBookingFairCalculationInvoiceNo = viewModelBookingFairCalculation.getInvoiceNo();
                        }

                        // read viewModel.booking.fairCalculation.invoiceNo == null
                        viewModelBookingFairCalculationInvoiceNoNull = (viewModelBookingFairCalculationInvoiceNo) == (null);
                    // A null invoiceNo counts as no invoice, and so does a missing booking or
                    // fairCalculation, since both leave invoiceNo null.
                    if((dirtyFlags & 0x96L) != 0) {
                        if(viewModelBookingFairCalculationInvoiceNoNull) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                    }

                        // read viewModel.booking.fairCalculation.invoiceNo == null ? View.GONE : View.VISIBLE
                        viewModelBookingFairCalculationInvoiceNoNullViewGONEViewVISIBLE = ((viewModelBookingFairCalculationInvoiceNoNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

                if ((dirtyFlags & 0xfcL) != 0) {

                        // read viewModel.booking.bookedDriverData
                        if (viewModelBooking != null) {
                            viewModelBookingBookedDriverData = viewModelBooking.getBookedDriverData();
                        }
                        // Slot 3 watches the driver data, where field ids 0, 23 and 30 each lead
                        // to a name rebuild.
                        updateRegistration(3, viewModelBookingBookedDriverData);

                        // Both names stay null when there is no driver data. The name is first
                        // name, one space, then last name, so "A" and "B" give "A B".
                        if (viewModelBookingBookedDriverData != null) {
                            // read viewModel.booking.bookedDriverData.lastName
                            viewModelBookingBookedDriverDataLastName = viewModelBookingBookedDriverData.getLastName();
                            // read viewModel.booking.bookedDriverData.firstName
                            viewModelBookingBookedDriverDataFirstName = viewModelBookingBookedDriverData.getFirstName();
                        }

                        // read firstName + " " + lastName
                        viewModelDriverName = ((viewModelBookingBookedDriverDataFirstName) + (" ")) + (viewModelBookingBookedDriverDataLastName);
                }
            }
        }
        // Bit 0x1000 is set only when invoiceNo was non-null, so the "#" prefix goes only on a
        // real number: "1042" becomes "#1042".
        if ((dirtyFlags & 0x1000L) != 0) {

                // read "#" + viewModel.booking.fairCalculation.invoiceNo
                invoiceNoWithHash = ("#") + (viewModelBookingFairCalculationInvoiceNo);
        }
        // A null invoiceNo shows the txt_na string, taken from mboundView6's resources, in place
        // of the number.
        if ((dirtyFlags & 0x96L) != 0) {

                // read viewModel.booking.fairCalculation.invoiceNo == null ? @string/txt_na : "#" + viewModel.booking.fairCalculation.invoiceNo
                invoiceNoText = ((viewModelBookingFairCalculationInvoiceNoNull) ? (mboundView6.getResources().getString(R.string.txt_na)) : (invoiceNoWithHash));
        }

        // The button and mboundView5 share one visibility: both are GONE with no invoice number
        // and both VISIBLE otherwise.
        if ((dirtyFlags & 0x96L) != 0) {
            this.btnRequestInvoice.setVisibility(viewModelBookingFairCalculationInvoiceNoNullViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(viewModelBookingFairCalculationInvoiceNoNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, invoiceNoText);
        }
        if ((dirtyFlags & 0xfcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverName, viewModelDriverName);
        }
        // When the cancelled flag is true, mboundView2 is shown while mboundView4 and paymentMode
        // are hidden. When it is false, the three swap.
        if ((dirtyFlags & 0x91L) != 0) {
            this.mboundView2.setVisibility(viewModelCancelledVisibilityGetViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelCancelledVisibilityGetViewGONEViewVISIBLE);
            this.paymentMode.setVisibility(viewModelCancelledVisibilityGetViewGONEViewVISIBLE);
        }
        // Only the text color of paymentStatus is set in this pass.
        if ((dirtyFlags & 0x94L) != 0) {
            this.paymentStatus.setTextColor(paymentStatusColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
