package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

/**
 * Shows the title of the view model's draft complaint in the topic field and binds its summary
 * two-way to the description field. The complaint is observed, so a topic picked in the sheet
 * (Complaint.setTitle) shows at once. Dirty bits: 0x1 complaint replaced, 0x2 viewModel, 0x4
 * complaint title (BR id 50), 0x8 complaint summary (BR id 49), 0x10 full rebind.
 */
public class ActivityAddComplaintBindingImpl extends ActivityAddComplaintBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The other views are found by their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.complaint.summary
            //         is viewModel.complaint.setSummary((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            com.torvalor.ov.viewmodel.help.AddComplaintViewModel viewModel = mViewModel;
            // A null view model or complaint drops the edit.
            if (viewModel != null && viewModel.getComplaint() != null) {
                viewModel.getComplaint().setSummary(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityAddComplaintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAddComplaintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, holding viewModel.complaint.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            );
        this.inputTopic.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 54 is the viewModel variable id. Any other id is reported as not set.
        if (54 == variableId) {
            setViewModel((com.torvalor.ov.viewmodel.help.AddComplaintViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvalor.ov.viewmodel.help.AddComplaintViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelComplaint((com.torvalor.ov.model.help.pojo.Complaint) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelComplaint(com.torvalor.ov.model.help.pojo.Complaint ViewModelComplaint, int fieldId) {
        // 0 means the whole complaint changed; 50 is its title, 49 its summary. Other properties
        // are not shown.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 49) {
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
        com.torvalor.ov.viewmodel.help.AddComplaintViewModel viewModel = mViewModel;
        com.torvalor.ov.model.help.pojo.Complaint viewModelComplaint = null;
        java.lang.String viewModelComplaintTitle = null;
        java.lang.String viewModelComplaintSummary = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            if (viewModel != null) {
                // read viewModel.complaint
                viewModelComplaint = viewModel.getComplaint();
            }
            // Registering null (no model yet) drops the listener on any earlier complaint.
            updateRegistration(0, viewModelComplaint);

            if (viewModelComplaint != null) {
                // read viewModel.complaint.title
                viewModelComplaintTitle = viewModelComplaint.getTitle();
                // read viewModel.complaint.summary
                viewModelComplaintSummary = viewModelComplaint.getSummary();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x17L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputTopic, viewModelComplaintTitle);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // setText skips text equal to what the view shows, so a write-back does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelComplaintSummary);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.complaint
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.complaint.title
        flag 3 (0x8L): viewModel.complaint.summary
        flag 4 (0x10L): null
    flag mapping end*/
}
