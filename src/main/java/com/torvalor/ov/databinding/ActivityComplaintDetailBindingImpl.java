package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

/**
 * Binds a ComplaintDetailsViewModel to the complaint screen: the title and description texts, and
 * the comment input two-way to inputComment (the activity reads it on send and clears it after a
 * save). Dirty bits: 0x1 complaintTitle, 0x2 complaintDescription, 0x4 inputComment, 0x8
 * viewModel, 0x10 full rebind.
 */
public class ActivityComplaintDetailBindingImpl extends ActivityComplaintDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The comment list has an id but no expression; slots 0 to 3 are the root and bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.comments_recyclerview, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputComment.get()
            //         is viewModel.inputComment.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            com.torvalor.ov.viewmodel.help.ComplaintDetailsViewModel viewModel = mViewModel;
            // A null view model or field drops the edit.
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelInputComment = viewModel.inputComment;
                if (viewModelInputComment != null) {
                    viewModelInputComment.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityComplaintDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityComplaintDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observables: 0 complaintTitle, 1 complaintDescription, 2 inputComment.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every read mask and alone attaches the text watcher.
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
            setViewModel((com.torvalor.ov.viewmodel.help.ComplaintDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvalor.ov.viewmodel.help.ComplaintDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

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
        com.torvalor.ov.viewmodel.help.ComplaintDetailsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelComplaintTitle = null;
        java.lang.String viewModelComplaintTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelComplaintDescription = null;
        java.lang.String viewModelComplaintDescriptionGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputComment = null;
        java.lang.String viewModelInputCommentGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.complaintTitle
                    viewModelComplaintTitle = viewModel.complaintTitle;
                }
                updateRegistration(0, viewModelComplaintTitle);
                if (viewModelComplaintTitle != null) {
                    viewModelComplaintTitleGet = viewModelComplaintTitle.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.complaintDescription
                    viewModelComplaintDescription = viewModel.complaintDescription;
                }
                updateRegistration(1, viewModelComplaintDescription);
                if (viewModelComplaintDescription != null) {
                    viewModelComplaintDescriptionGet = viewModelComplaintDescription.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.inputComment
                    viewModelInputComment = viewModel.inputComment;
                }
                updateRegistration(2, viewModelInputComment);
                if (viewModelInputComment != null) {
                    viewModelInputCommentGet = viewModelInputComment.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelComplaintTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelComplaintDescriptionGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // setText skips text equal to what the view shows, so a write-back does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelInputCommentGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.complaintTitle
        flag 1 (0x2L): viewModel.complaintDescription
        flag 2 (0x4L): viewModel.inputComment
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
