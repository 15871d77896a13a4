/*
 * Concrete binding for the place or location selection layout. The public constructor has
 * mapBindings collect 15 views from root into an array; the private one casts the slots into the
 * base constructor's parameters and keeps the root RelativeLayout itself. It then attaches the
 * binding to root and requests a first rebind. Dirty state lives in mDirtyFlags under
 * synchronized(this), and executeBindings only clears it, because no view is updated from the
 * VendorViewModel.
 */
package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

public class ActivityPlaceOrLocationSelectionBindingImpl extends ActivityPlaceOrLocationSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Worked example: R.id.search_et maps to slot 4, which the private constructor casts to
        // ClearableAutoCompleteTextView and passes as searchEt. Slot 0 is the root, so 14 ids plus
        // the root give the 15 slots requested.
        sViewsWithIds.put(R.id.serach_view, 1);
        sViewsWithIds.put(R.id.search_layout, 2);
        sViewsWithIds.put(R.id.place_search_back, 3);
        sViewsWithIds.put(R.id.search_et, 4);
        sViewsWithIds.put(R.id.searchBySpeakNow, 5);
        sViewsWithIds.put(R.id.minCharLimitMsg, 6);
        sViewsWithIds.put(R.id.autoCompleteProgressBar, 7);
        sViewsWithIds.put(R.id.top_card_view, 8);
        sViewsWithIds.put(R.id.addressType, 9);
        sViewsWithIds.put(R.id.user_address, 10);
        sViewsWithIds.put(R.id.done_button, 11);
        sViewsWithIds.put(R.id.locationPinImageView, 12);
        sViewsWithIds.put(R.id.recent_search_card, 13);
        sViewsWithIds.put(R.id.recent_search_recycler, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPlaceOrLocationSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPlaceOrLocationSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the base class's alphabetical parameter order rather than the slot
        // numbers, so adding a view means updating both this map and the argument list.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (com.torvalor.ov.common.custome_views.ClearableAutoCompleteTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // The root must be a RelativeLayout or this cast throws ClassCastException; clearing its
        // tag removes the layout marker before setRootTag stores the binding there.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with a single flag, so hasPendingBindings
                // reports true until the scheduled executeBindings resets the field to zero.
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
        // Only variable id 54 is handled; any other id makes the method return false without
        // touching mViewModel.
        if (54 == variableId) {
            setViewModel((com.torvalor.ov.viewmodel.vendor.VendorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torvalor.ov.viewmodel.vendor.VendorViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The body only resets the flags; no view is written, so a rebind costs one synchronized
        // assignment.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
