/*
 * Builds the concrete choose_payment_mode_for_booking binding. mapBindings fills a five-slot array
 * with the LinearLayout root and four id views, and the private constructor casts them into the
 * base fields. A long under the object lock marks pending work: invalidateAll sets it and
 * schedules executeBindings, which resets it.
 */
package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

/**
 * The layout has no variables and no expressions, so this binding only caches its views.
 */
public class ChoosePaymentModeForBookingBindingImpl extends ChoosePaymentModeForBookingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the four id views take slots 1 to 4 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.radio_grp_for_payment_mode_selection, 1);
        sViewsWithIds.put(R.id.radio_cash, 2);
        sViewsWithIds.put(R.id.radio_digital, 3);
        sViewsWithIds.put(R.id.choose_payment_mode, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChoosePaymentModeForBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChoosePaymentModeForBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields by id, not by argument order: the button is slot 4 and the
        // RadioGroup is slot 1. Zero local fields means nothing is observed, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the view's plain tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single bit 0x1.
                mDirtyFlags = 0x1L;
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
        // With no variables the id is not examined; every call returns true and stores nothing.
        boolean variableSet = true;
            return variableSet;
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
