/*
 * Keeps the help screen in step with a HelpViewModel by setting dirty bits and applying them later
 * in one pass. setViewModel, invalidateAll and onFieldChange only OR bits into mDirtyFlags under
 * the object's lock and then ask for a rebind. executeBindings takes the whole mask and clears it
 * at once, so a change that arrives during a pass waits for the next one. Each observable is read,
 * registered in its local-field slot and unwrapped only if its own bit, the view-model bit or the
 * full-rebind bit is set. The view writes are gated by the same masks.
 */
package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

/**
 * Binds a HelpViewModel to the help screen: the last booking's cab type and addresses, the card
 * shown only when a booking was found, and the two empty-state messages. Five observables are
 * tracked as local fields 0 to 4. Dirty bits: 0x1 isBookingNotFound, 0x2 isIssueListEmpty, 0x4
 * cabtype, 0x8 sourceAddress, 0x10 destinationAddress, 0x20 viewModel, 0x40 full rebind.
 */
public class ActivityHelpBindingImpl extends ActivityHelpBinding {

    /**
     * Null, so mapBindings has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array that mapBindings fills; the private
     * constructor reads the views back from those slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no expression, after slots 0 to 6 used by the root and the bound
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indices the private constructor casts, or a view lands
        // in the wrong field or the cast fails.
        sViewsWithIds.put(R.id.timeStamp, 7);
        sViewsWithIds.put(R.id.btn_add_issue, 8);
        sViewsWithIds.put(R.id.previous_bookings, 9);
        sViewsWithIds.put(R.id.issue_list, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The card that is hidden when isBookingNotFound is true.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    /**
     * Shows the text of viewModel.cabtype.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows the text of viewModel.sourceAddress.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows the text of viewModel.destinationAddress.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * The no-booking message, visible exactly when the card is gone.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * The no-complaint message, visible only when isIssueListEmpty is true.
     */
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * mapBindings walks the root's hierarchy and fills an 11-entry array, slots 0 to 10, from
     * binding tags and the ids in sViewsWithIds.
     */
    public ActivityHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observables: 0 isBookingNotFound, 1 isIssueListEmpty, 2 cabtype, 3 sourceAddress, 4
        // destinationAddress.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Each bound view's binding tag is cleared once the reference is stored.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so a later lookup on that view finds it.
        setRootTag(root);
        // Schedules the first full pass. With no view model yet, that pass shows the card, hides
        // both messages and sets the three texts to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every read mask below, so all views are rebound.
                mDirtyFlags = 0x40L;
        }
        // Called after the lock is released, so scheduling never runs while the flags are held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending. The field starts as all ones, so this is true
            // before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 54 is the viewModel variable id. Any other id is reported as not set.
        if (54 == variableId) {
            setViewModel((com.torvalor.ov.viewmodel.help.HelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvalor.ov.viewmodel.help.HelpViewModel ViewModel) {
        // The field is written before the bit is set, so the pass that the bit triggers reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every read mask, so a new model re-reads and re-registers everything.
            mDirtyFlags |= 0x20L;
        }
        // Tells this binding's property listeners that the viewModel variable changed, then
        // schedules the pass.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration, and slot n sets bit 1 << n. For
     * example, a new value in sourceAddress (slot 3) sets 0x8, which passes only the 0x68 mask, so
     * only the source address text is rewritten. Returning true reports the change as handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change of the whole value (fieldId 0) marks a field dirty.
        if (fieldId != 0) {
            return false;
        }
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            case 2 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            case 3 :
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            case 4 :
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        // A slot outside 0 to 4 is not tracked here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a bit set while views are being
        // written schedules a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvalor.ov.viewmodel.help.HelpViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsBookingNotFound = null;
        boolean viewModelIsBookingNotFoundGet = false;
        int bookingCardVisibility = 0;
        int noBookingMsgVisibility = 0;
        androidx.databinding.ObservableBoolean viewModelIsIssueListEmpty = null;
        boolean viewModelIsIssueListEmptyGet = false;
        int noComplaintMsgVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelCabtype = null;
        java.lang.String viewModelCabtypeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSourceAddress = null;
        java.lang.String viewModelSourceAddressGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDestinationAddress = null;
        java.lang.String viewModelDestinationAddressGet = null;

        // 0x7f covers all seven bits, so any pending bit enters the read phase.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is 0x40 | 0x20 | 0x1. For example, after setViewModel only 0x20 is set, and
            // 0x20 & 0x61 is 0x20. The same holds for the other four masks, so all five fields are
            // re-read.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isBookingNotFound
                    viewModelIsBookingNotFound = viewModel.isBookingNotFound;
                }
                // Moves slot 0's listener to the current ObservableBoolean, or drops it when there
                // is none, so a replaced model's old field stops marking this binding dirty.
                updateRegistration(0, viewModelIsBookingNotFound);
                if (viewModelIsBookingNotFound != null) {
                    // When isBookingNotFound is true the card becomes GONE and the message
                    // VISIBLE. False or a null model gives the reverse, so exactly one of the two
                    // shows.
                    viewModelIsBookingNotFoundGet = viewModelIsBookingNotFound.get();
                }
                // read viewModel.isBookingNotFound.get() ? View.GONE : View.VISIBLE
                bookingCardVisibility = ((viewModelIsBookingNotFoundGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.isBookingNotFound.get() ? View.VISIBLE : View.GONE
                noBookingMsgVisibility = ((viewModelIsBookingNotFoundGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isIssueListEmpty
                    viewModelIsIssueListEmpty = viewModel.isIssueListEmpty;
                }
                // Same re-registration as for slot 0, here for isIssueListEmpty in slot 1.
                updateRegistration(1, viewModelIsIssueListEmpty);
                if (viewModelIsIssueListEmpty != null) {
                    // True shows the no-complaint message; false or a missing model hides it.
                    viewModelIsIssueListEmptyGet = viewModelIsIssueListEmpty.get();
                }
                // read viewModel.isIssueListEmpty.get() ? View.VISIBLE : View.GONE
                noComplaintMsgVisibility = ((viewModelIsIssueListEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cabtype
                    viewModelCabtype = viewModel.cabtype;
                }
                // Slots 2 to 4 hold the three string fields. A null field or a null value leaves
                // the text null.
                updateRegistration(2, viewModelCabtype);
                if (viewModelCabtype != null) {
                    viewModelCabtypeGet = viewModelCabtype.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sourceAddress
                    viewModelSourceAddress = viewModel.sourceAddress;
                }
                updateRegistration(3, viewModelSourceAddress);
                if (viewModelSourceAddress != null) {
                    viewModelSourceAddressGet = viewModelSourceAddress.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.destinationAddress
                    viewModelDestinationAddress = viewModel.destinationAddress;
                }
                updateRegistration(4, viewModelDestinationAddress);
                if (viewModelDestinationAddress != null) {
                    viewModelDestinationAddressGet = viewModelDestinationAddress.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            // Each write uses the same mask as its read, so a view changes only when its value was
            // computed in this pass; otherwise the local still holds its default.
            this.mboundView1.setVisibility(bookingCardVisibility);
            this.mboundView5.setVisibility(noBookingMsgVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.mboundView6.setVisibility(noComplaintMsgVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The three texts are written independently, so a change to one address leaves the cab
            // type and the other address untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCabtypeGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSourceAddressGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDestinationAddressGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isBookingNotFound
        flag 1 (0x2L): viewModel.isIssueListEmpty
        flag 2 (0x4L): viewModel.cabtype
        flag 3 (0x8L): viewModel.sourceAddress
        flag 4 (0x10L): viewModel.destinationAddress
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
