/*
 * Builds the concrete autocomplete_place_search binding. The public constructor has mapBindings
 * gather the LinearLayout root and sixteen id views into one array, and the private constructor
 * casts each slot into the matching base field. A long guarded by the object lock records pending
 * work: invalidateAll sets it and schedules a rebind, executeBindings resets it to zero, and
 * hasPendingBindings tests it. The stored HomeViewModel is never read here, so no view reflects
 * it.
 */
package com.torvalor.ov.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

/**
 * Caches the views of autocomplete_place_search and evaluates no expressions, so executeBindings
 * only clears the dirty flags.
 */
public class AutocompletePlaceSearchBindingImpl extends AutocompletePlaceSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views below are found by id. mapBindings gets 17 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.place_search_back, 1);
        sViewsWithIds.put(R.id.search_et, 2);
        sViewsWithIds.put(R.id.searchBySpeakNow, 3);
        sViewsWithIds.put(R.id.minCharLimitMsg, 4);
        sViewsWithIds.put(R.id.autoCompleteProgressBar, 5);
        sViewsWithIds.put(R.id.setLocationByPin, 6);
        sViewsWithIds.put(R.id.save_fav_ll, 7);
        sViewsWithIds.put(R.id.fav_place_ll, 8);
        sViewsWithIds.put(R.id.fav_home_ll, 9);
        sViewsWithIds.put(R.id.home_fav, 10);
        sViewsWithIds.put(R.id.home_address, 11);
        sViewsWithIds.put(R.id.fav_work_ll, 12);
        sViewsWithIds.put(R.id.work_fav, 13);
        sViewsWithIds.put(R.id.work_address, 14);
        sViewsWithIds.put(R.id.recent_history_layout, 15);
        sViewsWithIds.put(R.id.recent_history_recycle_view, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AutocompletePlaceSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 17 is one root slot plus the sixteen ids in the table above;
        // mapBindings fills the slots according to that table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AutocompletePlaceSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. For example, the first argument,
        // autoCompleteProgressBar, comes from slot 5, and searchEt comes from slot 2. Zero local
        // fields means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.torvalor.ov.common.custome_views.ClearableAutoCompleteTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the view's plain tag; setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 0x2 alone, leaving the viewModel bit
                // 0x1 clear.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the scheduled executeBindings has cleared the
            // flags.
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
            // Null is accepted and clears the model; any other class passed under id 54 throws
            // ClassCastException.
            setViewModel((com.torvalor.ov.viewmodel.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model: no expression of the layout reads it.
     */
    public void setViewModel(@Nullable com.torvalor.ov.viewmodel.home.HomeViewModel ViewModel) {
        // Sets no dirty bit and does not call requestRebind, so a new model schedules no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because zero local fields were registered.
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
