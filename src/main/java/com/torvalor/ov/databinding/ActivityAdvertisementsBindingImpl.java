/*
 * Keeps the bottom progress bar's visibility in step with VendorViewModel.isMoreLoading.
 * setViewModel, the field listener registered in executeBindings, and invalidateAll each set a bit
 * in mDirtyFlags under synchronized(this) and ask for a rebind. executeBindings then takes and
 * clears all bits at once, re-reads the field, moves the listener onto it and applies its value to
 * the view. Because the constructor calls invalidateAll, the first pass runs without any setter
 * call.
 */
package com.torvalor.ov.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.BR;
import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.vendor.VendorViewModel;

/**
 * Binds the bottom progress bar's visibility to VendorViewModel.isMoreLoading, the "loading the
 * next page" indicator. Bits: 0x1 isMoreLoading, 0x2 viewModel, 0x4 invalidate.
 */
public class ActivityAdvertisementsBindingImpl extends ActivityAdvertisementsBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is the bound progress bar (binding tag); slots 2 to 8 are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_profile_layout, 2);
        sViewsWithIds.put(R.id.my_profile, 3);
        sViewsWithIds.put(R.id.filters_recycler, 4);
        sViewsWithIds.put(R.id.btn_register, 5);
        sViewsWithIds.put(R.id.pull_to_refresh, 6);
        sViewsWithIds.put(R.id.advertise_recycler, 7);
        sViewsWithIds.put(R.id.no_data_found_msg, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public ActivityAdvertisementsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the bindings array size, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAdvertisementsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot: 0 is viewModel.isMoreLoading.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.Button) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            );
        // Clears the tags that mapBindings used to find these views, once they are cached.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so a later bind call on that root returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces every pending bit with the full-rebind bit. This is enough, since
        // executeBindings acts on any bit.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set, so this reports true until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 54 is the viewModel id. Other ids return false.
        if (54 == variableId) {
            // Any non-null object that is not a VendorViewModel fails this cast with
            // ClassCastException.
            setViewModel((VendorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VendorViewModel ViewModel) {
        // Setting 0x2 makes the next pass re-read isMoreLoading from the new model and move the
        // registration. A null model leaves the bar GONE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that viewModel changed. requestRebind then schedules
        // executeBindings instead of running it here.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id returns false and nothing rebinds.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMoreLoading((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMoreLoading(androidx.databinding.ObservableInt ViewModelIsMoreLoading, int fieldId) {
        // Only a whole-field notice (BR._all, which ObservableInt.set sends) marks 0x1. Returning
        // true makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means bits set during the pass wait for the next
        // pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvalor.ov.viewmodel.vendor.VendorViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelIsMoreLoading = null;
        // Stays GONE while there is no view model (or before its init()).
        int viewModelIsMoreLoadingGet = android.view.View.GONE;

        // Any of the three bits triggers the full read. For example, after
        // isMoreLoading.set(View.VISIBLE), dirtyFlags is 0x1 and 0x1 & 0x7 = 0x1, so the bar is
        // set to VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isMoreLoading
                    viewModelIsMoreLoading = viewModel.isMoreLoading;
                }
                // Moves the change listener to the current field, so set() on it rebinds.
                updateRegistration(0, viewModelIsMoreLoading);

                // With no view model, the registration above is dropped and the default GONE is
                // kept.
                if (viewModelIsMoreLoading != null) {
                    // read viewModel.isMoreLoading.get()
                    viewModelIsMoreLoadingGet = viewModelIsMoreLoading.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // get() goes to setVisibility unchanged, so the field must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.mboundView1.setVisibility(viewModelIsMoreLoadingGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isMoreLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
