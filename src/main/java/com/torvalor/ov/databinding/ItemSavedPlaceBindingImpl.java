/*
 * Binds the saved place item layout and keeps its place-data variable, but writes nothing from
 * that variable to any view. Every named view is located by id into the bindings array, and the
 * root is captured at slot 0. The dirty word only tracks whether a pass is pending: invalidateAll
 * sets it, executeBindings clears it, and setSavedPlaceData leaves it unchanged.
 */
package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;
import com.torvalor.ov.view.place_autocomplete.PlacesDataDetails;

public class ItemSavedPlaceBindingImpl extends ItemSavedPlaceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The six named views are found by id at slots 1 to 6; slot 0 is the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fav_ll, 1);
        sViewsWithIds.put(R.id.icon_fav_place, 2);
        sViewsWithIds.put(R.id.fav_place_name, 3);
        sViewsWithIds.put(R.id.fav_place_address, 4);
        sViewsWithIds.put(R.id.edit_place, 5);
        sViewsWithIds.put(R.id.delete_place, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSavedPlaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 sizes the bindings array for slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSavedPlaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding marker; setRootTag then records this binding on the root so
        // DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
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
        // 47 is the only variable id accepted; any other id returns false.
        if (47 == variableId) {
            setSavedPlaceData((com.torvalor.ov.view.place_autocomplete.PlacesDataDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSavedPlaceData(@Nullable PlacesDataDetails SavedPlaceData) {
        // Stores the data only: no dirty bit, no notifyPropertyChanged and no rebind, so setting
        // it does not change what the views show.
        this.mSavedPlaceData = SavedPlaceData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the same lock that invalidateAll uses ends the pending state; there are
        // no view writes to perform.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at construction, and the constructor's invalidateAll narrows the value to
     * 0x2 at once.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
