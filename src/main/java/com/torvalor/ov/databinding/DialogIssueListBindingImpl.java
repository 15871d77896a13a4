/*
 * Concrete binding for the issue-list dialog. It captures the root LinearLayout, the reason list
 * and both buttons, but binds no data. setViewModel only stores the reference, no observable
 * fields are registered, and executeBindings merely clears the dirty mask. The list and buttons
 * must be configured through the public fields by whoever uses this binding.
 */
package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvalor.ov.R;

public class DialogIssueListBindingImpl extends DialogIssueListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots: reasonList 1, btnCancel 2, btnDone 3, and the root LinearLayout 0, which gives
        // the array size of 4 below.
        sViewsWithIds.put(R.id.reason_list, 1);
        sViewsWithIds.put(R.id.btnCancel, 2);
        sViewsWithIds.put(R.id.btnDone, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogIssueListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogIssueListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: slot 2, then 3,
        // then 1. Swapping the two buttons would still compile and run, but btnCancel and btnDone
        // would refer to each other's views.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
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
                // executeBindings never inspects the bits, so this value only marks that a pass is
                // pending.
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
            setViewModel((com.torvalor.ov.viewmodel.help.IssueListDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

     @Override
     public void setViewModel(@Nullable com.torvalor.ov.viewmodel.help.IssueListDialogViewModel ViewModel) {
         // No dirty bit is set and no rebind is requested, since nothing in the layout reads the
         // view model.
         this.mViewModel = ViewModel;
     }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change is ever reported.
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
