/*
 * Builds the fare-and-payment binding, which has no observable fields and no expressions. The
 * constructor maps the root and twelve views with ids into a 13-slot array, passes slots 1 to 12
 * to the superclass in its parameter order, and then schedules one pass. invalidateAll sets dirty
 * bit 0x2 and executeBindings only clears it, so hasPendingBindings is true only between a request
 * and the next pass.
 */
package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

/**
 * No expressions: the activity writes every amount itself, so this binding only caches the views
 * and stores the view model. The pay button calls onPayButtonClick through android:onClick.
 */
public class ActivityFareDetailsAndPaymentBindingImpl extends ActivityFareDetailsAndPaymentBinding  {

    /**
     * Null because no included layouts need to be mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the twelve id views take slots 1 to 12 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must match the index read in the private constructor; for example,
        // R.id.pay_btn in slot 12 is cast to Button there.
        sViewsWithIds.put(R.id.your_trip, 1);
        sViewsWithIds.put(R.id.gst, 2);
        sViewsWithIds.put(R.id.layout_pending_payment, 3);
        sViewsWithIds.put(R.id.pending_payment, 4);
        sViewsWithIds.put(R.id.layoutThirdPartyCharges, 5);
        sViewsWithIds.put(R.id.thirdPartyCharges, 6);
        sViewsWithIds.put(R.id.total_bill, 7);
        sViewsWithIds.put(R.id.applied_rewards, 8);
        sViewsWithIds.put(R.id.reward_details, 9);
        sViewsWithIds.put(R.id.discount, 10);
        sViewsWithIds.put(R.id.your_payable, 11);
        sViewsWithIds.put(R.id.pay_btn, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFareDetailsAndPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the highest slot, 12, plus one; a smaller size would leave no room for pay_btn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityFareDetailsAndPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        // The tag that found the root during mapping is cleared, and setRootTag then stores this
        // binding on the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones start value with 0x2.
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
        // Reads under the same lock that invalidateAll and executeBindings use to write.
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
        // 54 is the viewModel variable id.
        if (54 == variableId) {
            setViewModel((com.torvalor.ov.viewmodel.trip.razorpaypayment.FareAndPaymentViewModel) variable);
        }
        else {
            // Any id other than 54 returns false, so the caller knows the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No notifyPropertyChanged or requestRebind here, so replacing the model later refreshes no
     * view.
     */
    @Override
    public void setViewModel(@Nullable com.torvalor.ov.viewmodel.trip.razorpaypayment.FareAndPaymentViewModel ViewModel) {
        // Only stores the model; no expression reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change is ever accepted.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
