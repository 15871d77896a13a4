/*
 * Builds the concrete binding for activity_verify_mobile. The public constructor has mapBindings
 * collect the root and seven id views into an array, and the private constructor casts each slot
 * into the base class fields. A single long, read and written under the object lock, tracks
 * pending work: invalidateAll sets it and schedules a rebind, executeBindings resets it to zero,
 * and hasPendingBindings reports whether it is nonzero. The view model is held but never read, so
 * no view changes when it does.
 */
package com.torvalor.ov.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

/**
 * Caches the views of activity_verify_mobile and evaluates no expressions, so executeBindings
 * only clears the dirty flags.
 */
public class ActivityVerifyMobileBindingImpl extends ActivityVerifyMobileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views below are found by id. mapBindings gets 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_message_plus_mobile, 1);
        sViewsWithIds.put(R.id.input_verification_code, 2);
        sViewsWithIds.put(R.id.txt_resend, 3);
        sViewsWithIds.put(R.id.resendOTPBySMSCALLContainer, 4);
        sViewsWithIds.put(R.id.resend_otp_text, 5);
        sViewsWithIds.put(R.id.resend_otp_voice, 6);
        sViewsWithIds.put(R.id.btn_verify, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVerifyMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates so that the array from mapBindings is split into typed views before any field
        // is used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange always
        // returns false. A view of another class under one of these ids would throw
        // ClassCastException on its cast.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the view's plain tag; setRootTag then records this binding on the root so it can
        // be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, replacing the all-ones start value with bit 0x2
                // alone and leaving the viewModel bit 0x1 clear.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the scheduled executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 54 is viewModel; any other id is rejected.
        if (54 == variableId) {
            // A null variable is accepted and clears the model; an object of another class passed
            // with id 54 throws ClassCastException.
            setViewModel((com.torvalor.ov.viewmodel.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model: no expression of the layout reads it.
     */
    public void setViewModel(@Nullable com.torvalor.ov.viewmodel.login.LoginViewModel ViewModel) {
        // It sets no dirty bit and does not call requestRebind, so storing a model schedules no
        // rebind.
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
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
