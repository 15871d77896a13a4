/*
 * Binds one FilterCategoryData to a category item, so that its filterName becomes the text of
 * categoryName inside the mainLayout card. All pending work is kept as bits in mDirtyFlags, which
 * is guarded by synchronizing on this. setData and invalidateAll set bits and request a rebind.
 * executeBindings takes and clears the bits, and writes the text only when bit 0x1 (data set) or
 * 0x2 (full invalidate) is present.
 */
package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.model.advertise.model.FilterCategoryData;

public class ItemCategoryViewBindingImpl extends ItemCategoryViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemCategoryViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the two views of this layout into a two-slot array, and the private
        // constructor unpacks that array by index: 0 is the card and 1 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCategoryViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // The tags are cleared once the views have been found, and setRootTag links the root view
        // back to this binding.
        this.categoryName.setTag(null);
        this.mainLayout.setTag(null);
        setRootTag(root);
        // This replaces the all-ones value from the field initializer with 0x2. The first
        // executeBindings therefore still writes the text, even if setData was never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so any bit already pending is dropped. That is
                // harmless because 0x2 alone satisfies the 0x3 mask in executeBindings.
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
        // Only id 16 is accepted. Any other id returns false, so the caller knows the variable
        // does not belong to this layout.
        if (16 == variableId) {
            setData((FilterCategoryData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable FilterCategoryData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataFilterName = null;
        com.torvalor.ov.model.advertise.model.FilterCategoryData data = mData;

        // When data is null, dataFilterName stays null and setText is still called with null, so
        // the old name is not kept.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.filterName
                    dataFilterName = data.getFilterName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryName, dataFilterName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
