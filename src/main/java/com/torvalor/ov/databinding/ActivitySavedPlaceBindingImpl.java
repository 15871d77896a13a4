/*
 * Binds activity_saved_place: mapBindings walks the tree once into a 13-slot array, with the
 * LinearLayout root in slot 0 and the twelve id views in slots 1 to 12, and the private
 * constructor passes them to ActivitySavedPlaceBinding in that class's field order. Nothing is
 * observed and no expression reads a variable, so the only state is mDirtyFlags: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.torvalor.ov.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

/**
 * Caches the views of activity_saved_place and evaluates no expressions, so executeBindings only
 * clears the dirty flags.
 */
public class ActivitySavedPlaceBindingImpl extends ActivitySavedPlaceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags.
        sIncludes = null;
        // Slot 0 is the root; the views below are found by id. mapBindings gets 13 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_fav_ll, 1);
        sViewsWithIds.put(R.id.home_fav_place_name, 2);
        sViewsWithIds.put(R.id.home_fav_place_address, 3);
        sViewsWithIds.put(R.id.add_home, 4);
        sViewsWithIds.put(R.id.home_delete_place, 5);
        sViewsWithIds.put(R.id.work_fav_ll, 6);
        sViewsWithIds.put(R.id.work_fav_place_name, 7);
        sViewsWithIds.put(R.id.work_fav_place_address, 8);
        sViewsWithIds.put(R.id.add_work, 9);
        sViewsWithIds.put(R.id.work_delete_place, 10);
        sViewsWithIds.put(R.id.saved_place_recycler, 11);
        sViewsWithIds.put(R.id.add_place, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySavedPlaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the highest slot (12, for add_place) plus one; a smaller count would leave no slot
        // for the last id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySavedPlaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. The arguments follow the base constructor's order, so slot 4
        // (add_home) comes first and slot 7 (work_fav_place_name) last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has read it; setRootTag then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single flag this binding uses; any non-zero value keeps
                // hasPendingBindings true until executeBindings runs.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is no field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no view values to compute, zeroing the flags completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
