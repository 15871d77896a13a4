/*
 * Keeps the trips-history views in step with a TripHistoryViewModel. bottomLoading drives the
 * progress bar's visibility, while errMessage and showEmpty both feed the same noDataFoundMsg
 * TextView: one sets its text, the other its visibility. Each change sets a dirty bit (0x1, 0x2
 * and 0x4 for the observables, 0x8 for a new view model, 0x10 for a full refresh) and requests a
 * rebind. executeBindings takes and clears the bits under the lock and touches only the affected
 * views.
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
import com.torvalor.ov.viewmodel.trip.history.TripHistoryViewModel;

public class ActivityMyTripsBindingImpl extends ActivityMyTripsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list is looked up by id, as slot 3; slots 0 to 2 are the root and the two views
        // updated in executeBindings.
        sViewsWithIds.put(R.id.recycler_bookings, 3);
    }

    private final RelativeLayout mboundView0;
    /**
     * All bits set at first, so pending bindings are reported until invalidateAll replaces the
     * value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyTripsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's 4 views into the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMyTripsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three listener slots, matching local field ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.ProgressBar) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.bottomProgressBar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noDataFoundMsg.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so the views reflect the initial, possibly null, view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask in executeBindings, so this refreshes all three bindings.
            mDirtyFlags = 0x10L;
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
        // Only variable id 54 is handled; any other id returns false without touching the binding.
        if (54 == variableId) {
            setViewModel((TripHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TripHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 belongs to masks 0x19, 0x1a and 0x1c, so each binding is re-read from the new
            // model and its observer is moved.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateRegistration calls: 0 bottomLoading, 1 errMessage, 2 showEmpty;
        // unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBottomLoading((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelErrMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelShowEmpty((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelBottomLoading(androidx.databinding.ObservableInt ViewModelBottomLoading, int fieldId) {
        // Only BR._all counts as a change; returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelErrMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelErrMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowEmpty(androidx.databinding.ObservableInt ViewModelShowEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared under the lock, so changes that land during the pass set new bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvalor.ov.viewmodel.trip.history.TripHistoryViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelBottomLoading = null;
        int viewModelBottomLoadingGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrMessage = null;
        java.lang.String viewModelErrMessageGet = null;
        androidx.databinding.ObservableInt viewModelShowEmpty = null;
        int viewModelShowEmptyGet = 0;

        // 0x1f covers all five bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1.
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel != null ? viewModel.bottomLoading : null
                viewModelBottomLoading = ((viewModel != null) ? viewModel.bottomLoading : null);
                // Points slot 0 at the current observable; null removes the previous listener.
                updateRegistration(0, viewModelBottomLoading);


                if (viewModelBottomLoading != null) {
                    // read viewModel.bottomLoading.get()
                    viewModelBottomLoadingGet = viewModelBottomLoading.get();
                }
            }
            // 0x1a is 0x10 | 0x8 | 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.errMessage
                    viewModelErrMessage = viewModel.errMessage;
                }
                updateRegistration(1, viewModelErrMessage);


                // With no view model or a null errMessage the text stays null, and the message
                // view is given null text.
                if (viewModelErrMessage != null) {
                    // read viewModel.errMessage.get()
                    viewModelErrMessageGet = viewModelErrMessage.get();
                }
            }
            // 0x1c is 0x10 | 0x8 | 0x4.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showEmpty
                    viewModelShowEmpty = viewModel.showEmpty;
                }
                updateRegistration(2, viewModelShowEmpty);


                if (viewModelShowEmpty != null) {
                    // read viewModel.showEmpty.get()
                    viewModelShowEmptyGet = viewModelShowEmpty.get();
                }
            }
        }
        // Example: after only showEmpty changes, dirtyFlags is 0x4; 0x4 & 0x1c is nonzero but 0x4
        // & 0x19 and 0x4 & 0x1a are zero, so only the message's visibility is rewritten.
        if ((dirtyFlags & 0x19L) != 0) {

            this.bottomProgressBar.setVisibility(viewModelBottomLoadingGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noDataFoundMsg, viewModelErrMessageGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Text and visibility are separate inputs: the message shows only if showEmpty holds
            // View.VISIBLE, whatever errMessage contains, and a null view model leaves it at 0,
            // which is visible.
            this.noDataFoundMsg.setVisibility(viewModelShowEmptyGet);
        }
    }
}
