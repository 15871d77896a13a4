/*
 * Binds the rental booking layout to its views. A static table maps view ids to slots in a
 * 13-entry array, and the constructor passes those slots to the parent class as typed views. The
 * included pick-up and drop location layout is bound as a child, watched as local field 0. A long
 * of dirty bits tracks pending work: invalidateAll resets it, child changes set a bit, and
 * executeBindings clears it before binding the child. The HomeViewModel is stored when set by id
 * or directly.
 */
package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityRentalBookingBindingImpl extends ActivityRentalBookingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots hold the root (0), the include's container (1), the included binding (2)
        // and the ten id-mapped views (3 to 12). This count must match the 13 passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The view in slot 1 hosts pick_up_and_drop_location, and its binding goes into slot 2,
        // which the constructor casts to PickUpAndDropLocationBinding.
        sIncludes.setIncludes(1, 
            new String[] {"pick_up_and_drop_location"},
            new int[] {2},
            new int[] {com.torvalor.ov.R.layout.pick_up_and_drop_location});
        // Each put pairs a view id with its slot, so the constructor's index for that view must
        // equal the number given here. For example, bottomFareLayout is put at 7, and the
        // constructor reads bindings[7] as a LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvalor.ov.R.id.nested_scroll, 3);
        sViewsWithIds.put(com.torvalor.ov.R.id.cabs_recycler, 4);
        sViewsWithIds.put(com.torvalor.ov.R.id.rentalPackages, 5);
        sViewsWithIds.put(com.torvalor.ov.R.id.rules_recycler, 6);
        sViewsWithIds.put(com.torvalor.ov.R.id.bottomFareLayout, 7);
        sViewsWithIds.put(com.torvalor.ov.R.id.selectedCabType, 8);
        sViewsWithIds.put(com.torvalor.ov.R.id.selectedCabTotalFare, 9);
        sViewsWithIds.put(com.torvalor.ov.R.id.cabInfoIcon, 10);
        sViewsWithIds.put(com.torvalor.ov.R.id.paymentTypeSwitch, 11);
        sViewsWithIds.put(com.torvalor.ov.R.id.confirm_booking, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityRentalBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRentalBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is the included binding, handled as
        // local field 0 in onFieldChange. The casts that follow track the parent constructor's
        // parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.Switch) bindings[11]
            , (com.torvalor.ov.databinding.PickUpAndDropLocationBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and the include container have no entry in the id table, so the mapping step
        // locates them by their tags; each tag is cleared once the view is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included binding as a child, so a rebind it requests is routed through
        // this binding.
        setContainedBinding(this.pickLocationLayout);
        setRootTag(root);
        // Runs last because it dereferences pickLocationLayout and schedules the first bind, so
        // every field must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any bits already set are replaced by 0x4
                // alone. The flags stay non-zero and still report pending work.
                mDirtyFlags = 0x4L;
        }
        // A full refresh of this screen also refreshes the included pick-up and drop fields.
        pickLocationLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock they are written under; the child is checked
            // after the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pickLocationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the one handled below returns false, so the caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // 54 is the id of the viewModel variable
        if (54 == variableId) {
            setViewModel((com.torvalor.ov.viewmodel.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torvalor.ov.viewmodel.home.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The child gets the same owner, so observers inside the included layout follow this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        pickLocationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, matching the count of 1 given to the parent;
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePickLocationLayout((com.torvalor.ov.databinding.PickUpAndDropLocationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePickLocationLayout(com.torvalor.ov.databinding.PickUpAndDropLocationBinding PickLocationLayout, int fieldId) {
        // A change with fieldId 0 sets bit 0x1 and returns true. Any other fieldId returns false
        // and leaves the flags as they were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the child is bound, so a change that arrives during
            // that bind sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(pickLocationLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
