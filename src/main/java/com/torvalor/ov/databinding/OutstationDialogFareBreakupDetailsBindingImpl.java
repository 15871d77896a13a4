/*
 * Concrete binding that fills the fare breakup dialog from the view model's ten
 * ObservableField<String> values. A 12-bit dirty mask drives it: bits 0 to 9 stand for the ten
 * fields, bit 10 (0x400) for a new view model and bit 11 (0x800) for invalidate-all. Field changes
 * arrive through onFieldChange and a new model through setViewModel, and both set bits and lead to
 * a rebind. executeBindings then snapshots and clears the mask, re-reads only the fields whose
 * bits are set, re-registers listeners on them and updates only the matching TextViews.
 * mDirtyFlags is shared state, guarded by synchronized(this) at each access.
 */
package com.torvalor.ov.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

public class OutstationDialogFareBreakupDetailsBindingImpl extends OutstationDialogFareBreakupDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only these two containers are found by id; the other slots, 0 to 10, come from tagged
        // views, and the total comes to the 13 slots passed to mapBindings.
        sViewsWithIds.put(R.id.driverAllowanceLayout, 11);
        sViewsWithIds.put(R.id.rewardPointDetailsLayout, 12);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * mboundView10 shows the raw rewardPointDetails text and mboundView9 the reward-point amount;
     * neither has a public field in the base class, so they are reached only through these fields.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView9;

    public OutstationDialogFareBreakupDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OutstationDialogFareBreakupDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten local fields match the observable slots 0 to 9 that executeBindings registers, so
        // onFieldChange receives those same ids; the slot order must mirror the base constructor,
        // e.g. bindings[4] is outstationBaseFare and bindings[1] outstationEstFare.
        super(bindingComponent, root, 10
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The tags were only needed to locate the views during mapBindings, so they are cleared
        // once the views are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.outstationBaseFare.setTag(null);
        this.outstationBookingFees.setTag(null);
        this.outstationDriverAllowance.setTag(null);
        this.outstationDriverNightAllowance.setTag(null);
        this.outstationEstFare.setTag(null);
        this.outstationEstHours.setTag(null);
        this.outstationEstKM.setTag(null);
        this.outstationTaxes.setTag(null);
        // Records this binding on the root; invalidateAll then sets only the 0x800 bit, replacing
        // the all-ones initial value of mDirtyFlags, and requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 lies inside every mask that executeBindings tests (0xfff and 0xc01 through
                // 0xe00), so every field is re-read and every TextView set.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings rather than running it here, so bits set before it runs are
        // handled in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x400 from a new model, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 54 is the id of the viewModel variable
        if (54 == variableId) {
            setViewModel((com.torvalor.ov.viewmodel.trip.razorpaypayment.OutstationFareDetailsDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torvalor.ov.viewmodel.trip.razorpaypayment.OutstationFareDetailsDialogViewModel ViewModel) {
        // The field is written before the flag, so the rebind that follows sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 is part of every per-field mask, so a new model causes all ten fields to be
            // re-read and re-registered; e.g. with no other bits set, 0x400 & 0xc20 is nonzero and
            // taxes is refreshed.
            mDirtyFlags |= 0x400L;
        }
        // Tells property listeners on this binding that the viewModel variable changed; the next
        // line then schedules executeBindings through the base class.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so case n must
        // route to the handler for the field registered at slot n; e.g. taxes is registered at 5
        // and handled by onChangeViewModelTaxes. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBookingFees((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEstimatedHours((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRewardPointFare((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEstimatedFare((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEstimatedKMs((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTaxes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelRewardPointDetails((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelBaseFare((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelDriverAllowance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelNightAllowance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeViewModelBookingFees(androidx.databinding.ObservableField<java.lang.String> ViewModelBookingFees, int fieldId) {
        // Setting the field's own bit and returning true lets the base class request a rebind; any
        // other fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as bookingFees with bit 0x2; each of the ten handlers owns one distinct bit
     * from 0x1 to 0x200.
     */
    private boolean onChangeViewModelEstimatedHours(androidx.databinding.ObservableField<java.lang.String> ViewModelEstimatedHours, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRewardPointFare(androidx.databinding.ObservableField<java.lang.String> ViewModelRewardPointFare, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEstimatedFare(androidx.databinding.ObservableField<java.lang.String> ViewModelEstimatedFare, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEstimatedKMs(androidx.databinding.ObservableField<java.lang.String> ViewModelEstimatedKMs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Trace: a new taxes value sets 0x20 here, and in executeBindings only the 0xc20 block runs,
     * so only outstationTaxes gets new text.
     */
    private boolean onChangeViewModelTaxes(androidx.databinding.ObservableField<java.lang.String> ViewModelTaxes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRewardPointDetails(androidx.databinding.ObservableField<java.lang.String> ViewModelRewardPointDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBaseFare(androidx.databinding.ObservableField<java.lang.String> ViewModelBaseFare, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDriverAllowance(androidx.databinding.ObservableField<java.lang.String> ViewModelDriverAllowance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNightAllowance(androidx.databinding.ObservableField<java.lang.String> ViewModelNightAllowance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the mask in one locked step, so changes that arrive during the rebind
        // set fresh bits and are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read the model once; every local below starts null and stays null when its bit is clear
        // or when the model or field is null.
        com.torvalor.ov.viewmodel.trip.razorpaypayment.OutstationFareDetailsDialogViewModel viewModel = mViewModel;
        java.lang.String viewModelBookingFees = null;
        java.lang.String viewModelBookingFeesAndroidStringRs = null;
        java.lang.String viewModelEstimatedHours = null;
        java.lang.String viewModelRewardPointFareS = null;
        java.lang.String viewModelRewardPointFareViewSMViewSEMI1 = null;
        java.lang.String viewModelEstimatedFareS = null;
        java.lang.String viewModelEstimatedFareAndroidStringRs = null;
        java.lang.String viewModelEstKMs = null;
        java.lang.String viewModelTaxesS = null;
        java.lang.String viewModelTaxesViewSEMIAndroidStringRs = null;
        java.lang.String viewModelRewardPointDetails = null;
        java.lang.String viewModelBaseFareS = null;
        java.lang.String viewModelBaseFareAndroidStringRs = null;
        java.lang.String viewModelDriverAllowanceS = null;
        java.lang.String viewModelDriverAllowanceAndroidStringRs = null;
        java.lang.String viewModelNightAllowanceS = null;
        java.lang.String viewModelNightAllowanceAndroidStringRs = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBookingFees1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEstimatedHours1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRewardPointFare1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEstimatedFare1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEstKMs1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTaxes1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRewardPointDetails1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBaseFare1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDriverAllowance = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNightAllowance = null;

        // 0xfff covers all twelve bits; if none are set, nothing is read or written.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is 0x800 | 0x400 | 0x1, so booking fees are refreshed on invalidate-all, on a
            // new model, or on a change to bookingFees itself.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bookingFees
                        viewModelBookingFees1 = viewModel.bookingFees;
                    }
                    // Re-points listener slot 0 at the current ObservableField so that later set()
                    // calls on it reach onFieldChange; a null argument clears the slot.
                    updateRegistration(0, viewModelBookingFees1);


                    if (viewModelBookingFees1 != null) {
                        // read viewModel.bookingFees.get()
                        viewModelBookingFees = viewModelBookingFees1.get();
                    }
                    // read @string/Rs + viewModel.bookingFees.get()
                    viewModelBookingFeesAndroidStringRs = outstationBookingFees.getResources().getString(R.string.Rs) + viewModelBookingFees;
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.estimatedHours
                        viewModelEstimatedHours1 = viewModel.estimatedHours;
                    }
                    // Estimated hours are registered at slot 1 and shown as read, with no currency
                    // prefix.
                    updateRegistration(1, viewModelEstimatedHours1);


                    if (viewModelEstimatedHours1 != null) {
                        // read viewModel.estimatedHours.get()
                        viewModelEstimatedHours = viewModelEstimatedHours1.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rewardPointFare
                        viewModelRewardPointFare1 = viewModel.rewardPointFare;
                    }
                    // The reward-point text is built below as "- " followed by the R.string.Rs
                    // text and the value, so mboundView9 shows it with a leading minus.
                    updateRegistration(2, viewModelRewardPointFare1);


                    if (viewModelRewardPointFare1 != null) {
                        // read viewModel.rewardPointFare.get()
                        viewModelRewardPointFareS = viewModelRewardPointFare1.get();
                    }
                    // read "- " + @string/Rs + viewModel.rewardPointFare.get()
                    viewModelRewardPointFareViewSMViewSEMI1 = "- " + mboundView9.getResources().getString(R.string.Rs) + viewModelRewardPointFareS;
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.estimatedFare
                        viewModelEstimatedFare1 = viewModel.estimatedFare;
                    }
                    // Estimated fare uses slot 3 and bit 0x8 and is prefixed with the R.string.Rs
                    // text like the other amounts.
                    updateRegistration(3, viewModelEstimatedFare1);


                    if (viewModelEstimatedFare1 != null) {
                        // read viewModel.estimatedFare.get()
                        viewModelEstimatedFareS = viewModelEstimatedFare1.get();
                    }
                    // read @string/Rs + viewModel.estimatedFare.get()
                    viewModelEstimatedFareAndroidStringRs = outstationEstFare.getResources().getString(R.string.Rs) + viewModelEstimatedFareS;
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.estimatedKMs
                        viewModelEstKMs1 = viewModel.estimatedKMs;
                    }
                    // Estimated kilometres use slot 4 and, like hours, are shown without a prefix.
                    updateRegistration(4, viewModelEstKMs1);


                    if (viewModelEstKMs1 != null) {
                        // read viewModel.estimatedKMs.get()
                        viewModelEstKMs = viewModelEstKMs1.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taxes
                        viewModelTaxes1 = viewModel.taxes;
                    }
                    // Taxes use slot 5 and bit 0x20; the prefix is read from outstationTaxes' own
                    // Resources, just as each amount reads it from the view it fills.
                    updateRegistration(5, viewModelTaxes1);


                    if (viewModelTaxes1 != null) {
                        // read viewModel.taxes.get()
                        viewModelTaxesS = viewModelTaxes1.get();
                    }
                    // read @string/Rs + viewModel.taxes.get()
                    viewModelTaxesViewSEMIAndroidStringRs = outstationTaxes.getResources().getString(R.string.Rs)+ viewModelTaxesS;
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rewardPointDetails
                        viewModelRewardPointDetails1 = viewModel.rewardPointDetails;
                    }
                    // Reward point details are registered at slot 6 and go to mboundView10
                    // unformatted.
                    updateRegistration(6, viewModelRewardPointDetails1);


                    if (viewModelRewardPointDetails1 != null) {
                        // read viewModel.rewardPointDetails.get()
                        viewModelRewardPointDetails = viewModelRewardPointDetails1.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.baseFare
                        viewModelBaseFare1 = viewModel.baseFare;
                    }
                    updateRegistration(7, viewModelBaseFare1);


                    if (viewModelBaseFare1 != null) {
                        // read viewModel.baseFare.get()
                        viewModelBaseFareS = viewModelBaseFare1.get();
                    }
                    // read @string/Rs + viewModel.baseFare.get()
                    viewModelBaseFareAndroidStringRs = outstationBaseFare.getResources().getString(R.string.Rs) + viewModelBaseFareS;
            }
            // Bit 8 moves into the next hex digit: 0xd00 is 0x800 | 0x400 | 0x100.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.driverAllowance
                        viewModelDriverAllowance = viewModel.driverAllowance;
                    }
                    updateRegistration(8, viewModelDriverAllowance);


                    if (viewModelDriverAllowance != null) {
                        // read viewModel.driverAllowance.get()
                        viewModelDriverAllowanceS = viewModelDriverAllowance.get();
                    }
                    // read @string/Rs + viewModel.driverAllowance.get()
                    viewModelDriverAllowanceAndroidStringRs = outstationDriverAllowance.getResources().getString(R.string.Rs) + viewModelDriverAllowanceS;
            }
            // 0xe00 is 0x800 | 0x400 | 0x200, for the night allowance at slot 9.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nightAllowance
                        viewModelNightAllowance = viewModel.nightAllowance;
                    }
                    updateRegistration(9, viewModelNightAllowance);


                    if (viewModelNightAllowance != null) {
                        // read viewModel.nightAllowance.get()
                        viewModelNightAllowanceS = viewModelNightAllowance.get();
                    }
                    // read @string/Rs + viewModel.nightAllowance.get()
                    viewModelNightAllowanceAndroidStringRs = outstationDriverNightAllowance.getResources().getString(R.string.Rs) + viewModelNightAllowanceS;
            }
        }
        // Each view is set under the same mask that computed its text, so a view whose inputs did
        // not change keeps its current text rather than being overwritten with a null local.
        if ((dirtyFlags & 0xc40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelRewardPointDetails);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelRewardPointFareViewSMViewSEMI1);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outstationBaseFare, viewModelBaseFareAndroidStringRs);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outstationBookingFees, viewModelBookingFeesAndroidStringRs);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outstationDriverAllowance, viewModelDriverAllowanceAndroidStringRs);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outstationDriverNightAllowance, viewModelNightAllowanceAndroidStringRs);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outstationEstFare, viewModelEstimatedFareAndroidStringRs);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outstationEstHours, viewModelEstimatedHours);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outstationEstKM, viewModelEstKMs);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outstationTaxes, viewModelTaxesViewSEMIAndroidStringRs);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bookingFees
        flag 1 (0x2L): viewModel.estimatedHours
        flag 2 (0x4L): viewModel.rewardPointFare
        flag 3 (0x8L): viewModel.estimatedFare
        flag 4 (0x10L): viewModel.estimatedKMs
        flag 5 (0x20L): viewModel.taxes
        flag 6 (0x40L): viewModel.rewardPointDetails
        flag 7 (0x80L): viewModel.baseFare
        flag 8 (0x100L): viewModel.driverAllowance
        flag 9 (0x200L): viewModel.nightAllowance
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
