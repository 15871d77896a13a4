/*
 * Keeps the notifications views in step with a NotificationViewModel: bottomLoading sets the
 * progress bar's visibility and showEmpty sets the empty-data message's visibility. Each change
 * sets a dirty bit (0x1 and 0x2 for the observables, 0x4 for a new view model, 0x8 for a full
 * refresh) and requests a rebind. executeBindings takes and clears the bits under the lock and
 * updates only the views whose inputs changed.
 */
package com.torvalor.ov.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.BR;
import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.home.NotificationViewModel;

public class ActivityNotificationsBindingImpl extends ActivityNotificationsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list is located by id, as slot 3; slots 0 to 2 are the root and the two views
        // updated in executeBindings.
        sViewsWithIds.put(R.id.notification_recyclerview, 3);
    }

    private final RelativeLayout mboundView0;
    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityNotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two listener slots, matching local field ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.ProgressBar) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.bottomProgressBar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noDataFoundMsg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Here the full-refresh bit is 0x8, since only four bits are used; it is in both masks
            // 0xd and 0xe.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 54 is the only one handled; others return false.
        if (54 == variableId) {
            setViewModel((NotificationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in both 0xd and 0xe, so a new model refreshes both views and moves both
            // registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is bottomLoading and slot 1 is showEmpty; anything else returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBottomLoading((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelShowEmpty((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelBottomLoading(androidx.databinding.ObservableInt ViewModelBottomLoading, int fieldId) {
        // Only BR._all is treated as a change; returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowEmpty(androidx.databinding.ObservableInt ViewModelShowEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock, so concurrent changes are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvalor.ov.viewmodel.home.NotificationViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelBottomLoading = null;
        int viewModelBottomLoadingGet = 0;
        androidx.databinding.ObservableInt viewModelShowEmpty = null;
        int viewModelShowEmptyGet = 0;

        // 0xf covers all four bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8 | 0x4 | 0x1: full refresh, new view model, or bottomLoading changed.
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel != null ? viewModel.bottomLoading : null
                viewModelBottomLoading = ((viewModel != null) ? viewModel.bottomLoading : null);
                updateRegistration(0, viewModelBottomLoading);


                if (viewModelBottomLoading != null) {
                    // read viewModel.bottomLoading.get()
                    viewModelBottomLoadingGet = viewModelBottomLoading.get();
                }
            }
            // 0xe is 0x8 | 0x4 | 0x2.
            if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.showEmpty
                    viewModelShowEmpty = viewModel.showEmpty;
                }
                updateRegistration(1, viewModelShowEmpty);


                if (viewModelShowEmpty != null) {
                    // read viewModel.showEmpty.get()
                    viewModelShowEmptyGet = viewModelShowEmpty.get();
                }
            }
        }
        // Example: a bottomLoading change alone gives 0x1; 0x1 & 0xd is nonzero and 0x1 & 0xe is
        // zero, so only the progress bar is updated.
        if ((dirtyFlags & 0xdL) != 0) {

            this.bottomProgressBar.setVisibility(viewModelBottomLoadingGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The int is used directly as the visibility; with no view model it is 0, which is
            // View.VISIBLE.
            this.noDataFoundMsg.setVisibility(viewModelShowEmptyGet);
        }
    }
}
