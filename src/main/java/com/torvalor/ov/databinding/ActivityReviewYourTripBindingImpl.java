/*
 * Binds activity_review_your_trip: mapBindings walks the inflated tree once and fills a 9-slot
 * array, with the root in slot 0 and the eight id views from sViewsWithIds in their slots, and the
 * private constructor hands those slots to the base class as typed fields. The binding observes
 * nothing and evaluates no expressions, so mDirtyFlags is the only state it keeps: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

/**
 * No expressions: the activity fills the trip details and reads the rating and comment itself, so
 * this binding only caches the views and stores the view model.
 */
public class ActivityReviewYourTripBindingImpl extends ActivityReviewYourTripBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings reads only the id table.
        sIncludes = null;
        // Slot 0 is the root; the eight id views take slots 1 to 8 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bill_and_distance_layout, 1);
        sViewsWithIds.put(R.id.total_fare, 2);
        sViewsWithIds.put(R.id.pick_up, 3);
        sViewsWithIds.put(R.id.drop, 4);
        sViewsWithIds.put(R.id.ratingbar, 5);
        sViewsWithIds.put(R.id.input_layout_write_your_comment, 6);
        sViewsWithIds.put(R.id.input_write_your_comment, 7);
        sViewsWithIds.put(R.id.btn_rate_now, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityReviewYourTripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 9 must equal the highest slot in sViewsWithIds plus one; a smaller
        // count would leave no room for btn_rate_now in slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityReviewYourTripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields no observable is registered, so onFieldChange always returns
        // false. The arguments follow the base constructor's order, not slot order: slot 1
        // (bill_and_distance_layout) comes first and slot 8 (btn_rate_now) second.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RatingBar) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has read it; setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until the next executeBindings;
                // 0x2L is the bit this binding uses for a full rebind.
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
        // 54 is the viewModel variable id.
        if (54 == variableId) {
            setViewModel((com.torvalor.ov.viewmodel.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvalor.ov.viewmodel.home.HomeViewModel ViewModel) {
        // Only stores the model; no expression reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to views, so the pass ends once the flags are zero; a
            // later invalidateAll starts the cycle again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
