/*
 * Links the pick_up_and_drop_location layout's views to the abstract binding by resolving them
 * into an index array and passing each entry to the superclass constructor. mDirtyFlags, guarded
 * by synchronized(this), records whether a rebind is owed: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings only clears it. setViewModel stores the model
 * without scheduling any update.
 */
package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

public class PickUpAndDropLocationBindingImpl extends PickUpAndDropLocationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is kept for the root, so the eight ids take slots 1 to 8 and mapBindings is asked
        // for 9.
        sViewsWithIds.put(R.id.addressBarCardView, 1);
        sViewsWithIds.put(R.id.favoriteSource, 2);
        sViewsWithIds.put(R.id.sourceAddressBar, 3);
        sViewsWithIds.put(R.id.setPickUpLocationPinImageView, 4);
        sViewsWithIds.put(R.id.dropLocationLayout, 5);
        sViewsWithIds.put(R.id.favoriteDest, 6);
        sViewsWithIds.put(R.id.destinationAddressBar, 7);
        sViewsWithIds.put(R.id.setDropLocationPinImageView, 8);
    }

    public PickUpAndDropLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PickUpAndDropLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters. For example, addressBarCardView is at slot 1
        // and goes first, while the root at bindings[0] becomes mainCoordinatorLayout.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root is reached through the inherited field because no separate root field exists.
        // Its layout tag is cleared before setRootTag links this binding to root.
        this.mainCoordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with bit 0x2, which hasPendingBindings
                // treats as pending.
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
            // A non-HomeViewModel object passed with id 54 fails the cast; any other id returns
            // false to show the variable is unused here.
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
        // No observable fields are registered, so nothing is ever reported as changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only effect; no view is updated from the view model.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
