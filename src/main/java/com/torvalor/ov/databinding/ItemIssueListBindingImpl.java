package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a BookingIssue to one topic row: its name and a tick that shows while it is selected. A
 * tap on the row calls viewModel.onItemClick(bookingIssue). The issue is observed, so a row whose
 * selection the sheet clears updates itself. Dirty bits: 0x1 bookingIssue, 0x2 name (BR 33), 0x4
 * selected (BR 48), 0x8 full rebind.
 */
public class ItemIssueListBindingImpl extends ItemIssueListBinding implements com.torvalor.ov.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All three views come from binding tags in slots 0 to 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemIssueListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemIssueListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, holding the bookingIssue.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.torvalor.ov.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 39 is position, 6 is bookingIssue and 54 is viewModel. Any other id returns false.
        if (39 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (6 == variableId) {
            setBookingIssue((com.torvalor.ov.model.booking.pojo.booking_issue.BookingIssue) variable);
        }
        else if (54 == variableId) {
            setViewModel((com.torvalor.ov.viewmodel.help.IssueListDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Stored only; no expression reads it.
        this.mPosition = Position;
    }

    @Override
    public void setBookingIssue(@Nullable com.torvalor.ov.model.booking.pojo.booking_issue.BookingIssue BookingIssue) {
        // Moves the change listener from the previous issue to this one.
        updateRegistration(0, BookingIssue);
        this.mBookingIssue = BookingIssue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.torvalor.ov.viewmodel.help.IssueListDialogViewModel ViewModel) {
        // Read only when the row is tapped, so no rebind is needed.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBookingIssue((com.torvalor.ov.model.booking.pojo.booking_issue.BookingIssue) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBookingIssue(com.torvalor.ov.model.booking.pojo.booking_issue.BookingIssue BookingIssue, int fieldId) {
        // 0 means the whole issue changed; 33 is name and 48 is selected.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvalor.ov.model.booking.pojo.booking_issue.BookingIssue bookingIssue = mBookingIssue;
        java.lang.String bookingIssueName = null;
        boolean bookingIssueSelected = false;
        int bookingIssueSelectedViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                if (bookingIssue != null) {
                    // read bookingIssue.name
                    bookingIssueName = bookingIssue.getName();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (bookingIssue != null) {
                    // read bookingIssue.selected
                    bookingIssueSelected = bookingIssue.getSelected();
                }
                // read bookingIssue.selected ? View.VISIBLE : View.GONE
                bookingIssueSelectedViewVISIBLEViewGONE = ((bookingIssueSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, bookingIssueName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView2.setVisibility(bookingIssueSelectedViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.torvalor.ov.model.booking.pojo.booking_issue.BookingIssue bookingIssue = mBookingIssue;
        com.torvalor.ov.viewmodel.help.IssueListDialogViewModel viewModel = mViewModel;
        // With no view model or issue the tap is ignored (onItemClick marks the issue selected).
        if (viewModel != null && bookingIssue != null) {
            viewModel.onItemClick(bookingIssue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookingIssue
        flag 1 (0x2L): bookingIssue.name
        flag 2 (0x4L): bookingIssue.selected
        flag 3 (0x8L): null
    flag mapping end*/
}
