/*
 * Binds a reason row in which a TextView shows the BookingIssue name and two ImageViews swap
 * visibility on its selected flag. Only setBookingIssue sets dirty bits and requests a rebind,
 * while position and view model are just stored. The BookingIssue is registered as observable
 * local field 0, so its property changes come back through onFieldChange and set bits in
 * mDirtyFlags. executeBindings later reads those bits to decide which views to update.
 */
package com.torvalor.ov.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.model.booking.pojo.booking_issue.BookingIssue;
import com.torvalor.ov.viewmodel.trip.ReasonForCancellationDialogViewModel;

public class ItemReasonListBindingImpl extends ItemReasonListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id, so mapBindings finds all four bound views by their binding
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ItemReasonListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemReasonListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, which holds the BookingIssue.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clear the tags mapBindings used to locate each bound view.
        this.itemLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit and belongs to both masks checked in
                // executeBindings (0x31 and 0x29), so a full invalidation updates the text and
                // both images.
                mDirtyFlags = 0x20L;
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
        // Variable ids other than these three leave the binding unchanged and return false.
        if (39 == variableId) {
            setPosition((Integer) variable);
        }
        else if (54 == variableId) {
            setViewModel((com.torvalor.ov.viewmodel.trip.ReasonForCancellationDialogViewModel) variable);
        }
        else if (6 == variableId) {
            setBookingIssue((com.torvalor.ov.model.booking.pojo.booking_issue.BookingIssue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // No dirty bit or rebind here, so a new position alone refreshes no view; setViewModel
        // below behaves the same.
        this.mPosition = Position;
    }

    @Override
    public void setViewModel(@Nullable ReasonForCancellationDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setBookingIssue(@Nullable BookingIssue BookingIssue) {
        // Moves the property listener from the previous BookingIssue to this one, or drops it for
        // null, before the field is replaced.
        updateRegistration(0, BookingIssue);
        this.mBookingIssue = BookingIssue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of this binding are notified before the rebind is scheduled; bit 0x1 is in
        // both masks, so name and visibility both refresh.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBookingIssue((com.torvalor.ov.model.booking.pojo.booking_issue.BookingIssue) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBookingIssue(BookingIssue BookingIssue, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets the same bit as replacing the object, refreshing both the name and
            // the visibility.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Bit 0x8 appears only in mask 0x29, so this property updates the name text alone.
            case 33: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // Bit 0x10 appears only in mask 0x31, so this property updates the two image
            // visibilities alone.
            case 48: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String bookingIssueName = null;
        int bookingIssueSelectedViewVISIBLEViewGONE = 0;
        boolean bookingIssueSelected = false;
        int bookingIssueSelectedViewVISIBLEViewGONE1 = 0;

        // Take and clear the flags under the lock so that bits set while binding runs are kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvalor.ov.model.booking.pojo.booking_issue.BookingIssue BookingIssue = mBookingIssue;
        // 0x39 is the union of every bit that leads to a read of the BookingIssue (0x1, 0x8, 0x10
        // and 0x20).
        if ((dirtyFlags & 0x39L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // A null BookingIssue leaves selected false, so the first image becomes VISIBLE
                // and the second GONE.
                if (BookingIssue != null) {
                    // read bookingIssue.selected
                    bookingIssueSelected = BookingIssue.getSelected();
                }
                if(bookingIssueSelected) {
                        dirtyFlags |= 0x280L;
                }
                else {
                        dirtyFlags |= 0x140L;
                }

                // read bookingIssue.selected ? View.VISIBLE : View.GONE
                bookingIssueSelectedViewVISIBLEViewGONE = ((bookingIssueSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read bookingIssue.selected ? View.GONE : View.VISIBLE
                bookingIssueSelectedViewVISIBLEViewGONE1 = ((bookingIssueSelected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x29L) != 0) {
                // With a null BookingIssue the name stays null, and the text is set from null.
                if (BookingIssue != null) {
                    // read bookingIssue.name
                    bookingIssueName = BookingIssue.getName();
                }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, bookingIssueName);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // For example, selected true gives mboundView2 GONE and mboundView3 VISIBLE, and
            // whenever this branch runs the two images get opposite states.
            this.mboundView2.setVisibility(bookingIssueSelectedViewVISIBLEViewGONE1);
            this.mboundView3.setVisibility(bookingIssueSelectedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
