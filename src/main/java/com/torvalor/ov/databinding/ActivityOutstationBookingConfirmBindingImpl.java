/*
 * Concrete binding for the outstation booking confirmation layout. The public constructor has
 * mapBindings fill a 15-slot array from root, and the private one casts each slot to the type its
 * base constructor expects, then tags the root and calls invalidateAll. mDirtyFlags, read and
 * written under synchronized(this), records pending work: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings resets it to zero. The view model is stored but
 * no view is updated from it.
 */
package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

public class ActivityOutstationBookingConfirmBindingImpl extends ActivityOutstationBookingConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps each view id to its slot in the array from mapBindings. Slot 0 holds the root
        // LinearLayout, so numbering starts at 1, and 15 slots are requested: 14 id'd views plus
        // the root.
        sViewsWithIds.put(R.id.outstationSuccess, 1);
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.nested_scroll, 3);
        sViewsWithIds.put(R.id.outstationBookingType, 4);
        sViewsWithIds.put(R.id.outstationPickUpDateTime, 5);
        sViewsWithIds.put(R.id.outstationReturnDateTimeLayout, 6);
        sViewsWithIds.put(R.id.outstationReturnDateTime, 7);
        sViewsWithIds.put(R.id.outstationCabType, 8);
        sViewsWithIds.put(R.id.outstationPaidAmount, 9);
        sViewsWithIds.put(R.id.outstationPaymentType, 10);
        sViewsWithIds.put(R.id.outstationPickupAddress, 11);
        sViewsWithIds.put(R.id.outstationDropAddress, 12);
        sViewsWithIds.put(R.id.rules_recycler, 13);
        sViewsWithIds.put(R.id.goToDashboard, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOutstationBookingConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityOutstationBookingConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, so the indices jump around:
        // slot 14 (goToDashboard) comes first and slot 2 (textView) comes last. An index of the
        // wrong view type fails the cast, and one of the same type silently binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. During construction this call replaces the
                // all-ones field initializer with this single flag before the first rebind runs.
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
        if (54 == variableId) {
            setViewModel((com.torvalor.ov.viewmodel.home.outstation.OutstationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torvalor.ov.viewmodel.home.outstation.OutstationViewModel ViewModel) {
        // Only stores the reference. It neither marks the binding dirty nor calls requestRebind,
        // so this call alone does not refresh any view.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
