/*
 * Binds the cancel-booking dialog layout, whose root and two buttons sit in slots 0 to 2 of the
 * array built by mapBindings. The constructor creates two click callbacks with source ids 1 and 2
 * and then calls invalidateAll, whose rebind lets executeBindings attach them to btnNo and btnYes.
 * A click comes back through _internalCallbackOnClick, which reads mViewModel at that moment.
 * mDirtyFlags, guarded by synchronized(this), is the state shared between the setters and
 * executeBindings.
 */
package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Sends the no and yes buttons' clicks to the view model's onNoButtonClick and onYesButtonClick.
 */
public class DialogCancelBookingBindingImpl extends DialogCancelBookingBinding  implements com.torvalor.ov.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both buttons are bound (tags binding_1 and binding_2), so no view is looked up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created once in the constructor and reused, so every full rebind attaches the same listener
     * objects.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogCancelBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 3: the root goes in slot 0 and the buttons, found by their binding
        // tags, in slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogCancelBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        // The binding tags were needed only to find these views in mapBindings, so they are
        // cleared once mapping is done.
        this.btnNo.setTag(null);
        this.btnYes.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind on the same root returns this instance
        // rather than building a new one.
        setRootTag(root);
        // listeners
        mCallback1 = new com.torvalor.ov.generated.callback.OnClickListener(this, 1);
        // Source id 2 selects the yes branch of _internalCallbackOnClick, and id 1 on the line
        // above selects the no branch.
        mCallback2 = new com.torvalor.ov.generated.callback.OnClickListener(this, 2);
        // Must run after both callbacks exist, since the rebind it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: 0x2L alone makes executeBindings do its full pass.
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
            setViewModel((com.torvalor.ov.viewmodel.CancelBookingDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvalor.ov.viewmodel.CancelBookingDialogViewModel ViewModel) {
        // The click callbacks read mViewModel when they fire, so storing it is enough.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1L marks the view model as changed, but executeBindings tests only 0x2L, so
            // this rebind attaches nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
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
            // Reading and clearing under the lock means a setter that runs during the pass raises
            // flags for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the constructor the flags are 0x2L, so the listeners attach. After only
        // setViewModel they are 0x1L, and 0x1L & 0x2L is 0, so nothing runs.
        if ((dirtyFlags & 0x2L) != 0) {
            // The listeners are attached once, on the full rebind.
            this.btnNo.setOnClickListener(mCallback1);
            this.btnYes.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.torvalor.ov.viewmodel.CancelBookingDialogViewModel viewModel = mViewModel;
        // sourceId is the id given to each OnClickListener in the constructor; any other id
        // matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // A click that comes before setViewModel, or after the view model is set to null,
                // is dropped.
                if (viewModel != null) {
                    viewModel.onNoButtonClick();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onYesButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
