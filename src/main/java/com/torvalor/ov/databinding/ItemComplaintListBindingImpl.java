/*
 * Fills a complaint card. The id, the status and a time-ago string built from the timestamp go
 * into three text views, and the title goes into a fourth. A click on the card hands the current
 * complaint to HelpViewModel.onComplaintClick. The Complaint is registered as an observable in
 * slot 0, so its own change notifications reach onFieldChange and set dirty bits, just as the
 * setters do. The bits are 0x1 for complaint, 0x4 for view model, 0x8 for a change of field 50 on
 * the complaint, and 0x10 for a full invalidate. executeBindings takes and clears them under the
 * lock and updates only the views whose masks match.
 */
package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.model.help.pojo.Complaint;
import com.torvalor.ov.viewmodel.help.HelpViewModel;

public class ItemComplaintListBindingImpl extends ItemComplaintListBinding implements com.torvalor.ov.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public ItemComplaintListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemComplaintListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved here; setComplaint fills it through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.torvalor.ov.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 satisfies all three masks in executeBindings (0x10, 0x11 and 0x19), so one
                // pass writes the click listener and every text.
                mDirtyFlags = 0x10L;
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
        if (10 == variableId) {
            setComplaint((com.torvalor.ov.model.help.pojo.Complaint) variable);
        }
        else if (39 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (54 == variableId) {
            setViewModel((com.torvalor.ov.viewmodel.help.HelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComplaint(@Nullable Complaint Complaint) {
        // updateRegistration swaps the object observed in slot 0. Later notifications from this
        // complaint then arrive through onFieldChange.
        updateRegistration(0, Complaint);
        this.mComplaint = Complaint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Position is only stored: no bit is set and nothing in this class reads it.
        this.mPosition = Position;
    }

    @Override
    public void setViewModel(@Nullable HelpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is set and a rebind is requested, but no mask in executeBindings includes
            // 0x4, so no view is rewritten. The click handler reads the new model when it runs.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other slot returns false.
                return onChangeComplaint((com.torvalor.ov.model.help.pojo.Complaint) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComplaint(com.torvalor.ov.model.help.pojo.Complaint Complaint, int fieldId) {
        // Field id 0 marks the whole complaint dirty (0x1). Field id 50 marks only 0x8, which
        // executeBindings uses for the title alone. Any other field returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        java.lang.String complaintId = null;
        com.google.firebase.Timestamp complaintTimestamp = null;
        java.lang.String complaintStatus = null;
        com.torvalor.ov.model.help.pojo.Complaint complaint = mComplaint;
        java.lang.String complaintTitle = null;
        com.torvalor.ov.viewmodel.help.HelpViewModel viewModel = mViewModel;
        java.lang.String startedTiming = null;

        if ((dirtyFlags & 0x19L) != 0) {


            // Example: if only field 50 changed, dirtyFlags is 0x8. 0x8 & 0x19 is nonzero, so the
            // title is reread. 0x8 & 0x11 is zero, so id, status and timing are left as they were.
            if ((dirtyFlags & 0x11L) != 0) {

                if (complaint != null) {
                    // read complaint.id
                    complaintId = complaint.getId();
                    // read complaint.timestamp
                    complaintTimestamp = complaint.getTimestamp();
                    // read complaint.status
                    complaintStatus = complaint.getStatus();
                }


                // read complaint.timestamp.toDate()
                java.util.Date complaintTimestampToDate = (complaintTimestamp) != null ? (complaintTimestamp).toDate() : null;

                // read Utility.getTimeAgo(complaint.timestamp.toDate())
                startedTiming = com.torvalor.ov.common.utils.Utility.getTimeAgo(complaintTimestampToDate);
            }

                // The title is read under the wider 0x19 mask. If complaint is null, the title
                // stays null and the title view is set to null.
                if (complaint != null) {
                    // read complaint.title
                    complaintTitle = complaint.getTitle();
                }
        }
        // batch finished

        if ((dirtyFlags & 0x10L) != 0) {

            // The listener is attached only under 0x10, which the constructor's invalidateAll
            // sets. It is therefore installed on the first pass and not on later ones unless
            // invalidateAll runs again.
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, complaintId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, complaintStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, startedTiming);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, complaintTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // complaint
        com.torvalor.ov.model.help.pojo.Complaint complaint = mComplaint;
        // viewModel
        com.torvalor.ov.viewmodel.help.HelpViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click with no view model does nothing. The complaint is read at click time and may be
        // passed on as null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {






            viewModel.onComplaintClick(complaint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
