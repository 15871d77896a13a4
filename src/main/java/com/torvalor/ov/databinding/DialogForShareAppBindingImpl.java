/*
 * Concrete binding for the share-app dialog. It captures the root LinearLayout, the image and the
 * button, but binds no data to them. setViewModel only stores the reference, no observable fields
 * are registered, and executeBindings merely clears the dirty mask. A bind pass therefore leaves
 * every view as it was inflated, and any content must be set through the public view fields.
 */
package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvalor.ov.R;

public class DialogForShareAppBindingImpl extends DialogForShareAppBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Image and button take slots 1 and 2, and the root LinearLayout takes slot 0, which is
        // why the bindings array below has 3 entries.
        sViewsWithIds.put(R.id.advtImageURL, 1);
        sViewsWithIds.put(R.id.btnShareLink, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogForShareAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogForShareAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing observable is registered; this is also why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        // All bits are set while wiring; invalidateAll then leaves only 0x2.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings never inspects the bits and clears them all, so this value only
                // marks that a pass is pending.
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
        // 54 is the viewModel id; any other id returns false as unhandled.
        if (54 == variableId) {
            setViewModel((com.torvalor.ov.viewmodel.home.invitefriends.InviteFriendsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

     @Override
     public void setViewModel(@Nullable com.torvalor.ov.viewmodel.home.invitefriends.InviteFriendsViewModel ViewModel) {
         // Unlike setViewModel in the fare binding, this sets no dirty bit and requests no rebind.
         this.mViewModel = ViewModel;
     }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass, so hasPendingBindings returns false afterward.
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
