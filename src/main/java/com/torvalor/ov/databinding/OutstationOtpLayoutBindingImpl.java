/*
 * Connects the outstation_otp layout's views to the abstract binding by resolving them once into
 * an index array and handing each entry to the matching superclass field. Rebinding is tracked in
 * mDirtyFlags under synchronized(this): invalidateAll sets a bit and asks for a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view. Because
 * setViewModel only stores the model, no view content here depends on it.
 */
package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

public class OutstationOtpLayoutBindingImpl extends OutstationOtpLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each view id gets a slot in the bindings array. Slot 0 is kept for the root view, so
        // indices start at 1 and mapBindings asks for 13 slots (the root plus 12 ids).
        sViewsWithIds.put(R.id.tripOTPLayout, 1);
        sViewsWithIds.put(R.id.viewTrackedRecords, 2);
        sViewsWithIds.put(R.id.tripOTP, 3);
        sViewsWithIds.put(R.id.outstationOTPLayout, 4);
        sViewsWithIds.put(R.id.startKMAndOTPLayout, 5);
        sViewsWithIds.put(R.id.startKM, 6);
        sViewsWithIds.put(R.id.startOTPLayout, 7);
        sViewsWithIds.put(R.id.startTripOTP, 8);
        sViewsWithIds.put(R.id.endKMAndOTPLayout, 9);
        sViewsWithIds.put(R.id.endTripKM, 10);
        sViewsWithIds.put(R.id.endTripOTPLayout, 11);
        sViewsWithIds.put(R.id.endTripOTP, 12);
    }
    /**
     * The root LinearLayout from slot 0 is kept here because the abstract class has no field for
     * it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OutstationOtpLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OutstationOtpLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. For
        // example, endKMAndOTPLayout was put at 9 above, so bindings[9] is passed first.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carries from the layout; setRootTag then records this binding on
        // the root so the tree can be mapped back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit 0x2, so any nonzero
                // value means a rebind is owed.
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
        // 54 is the variable id of viewModel
        if (54 == variableId) {
            // The cast throws ClassCastException if id 54 arrives with an object that is not a
            // HomeViewModel. For any other id it returns false, so the caller learns this layout
            // does not use the variable.
            setViewModel((com.torvalor.ov.viewmodel.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvalor.ov.viewmodel.home.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is never a change
        // to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
