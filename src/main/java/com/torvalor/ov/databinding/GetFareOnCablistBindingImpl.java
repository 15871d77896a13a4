/*
 * Concrete binding for get_fare_on_cablist. The constructor maps the view tree into six slots,
 * which also creates the included pickup and drop binding in slot 1. It then links that binding as
 * contained and queues a first rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass through to the included binding, so both stay in step. If the included
 * binding reports a change on field 0, bit 0x1 is set, and the next pass clears every bit and runs
 * the included binding's pending work.
 */
package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvalor.ov.R;

/**
 * No expressions: the binding caches the views and runs the included pickup and drop bar's
 * bindings. viewModel is only stored.
 */
public class GetFareOnCablistBindingImpl extends GetFareOnCablistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The pick_up_and_drop_location layout sits directly in the root (slot 0) and its binding
        // takes slot 1. The four id views follow in slots 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The first argument, 0, names the parent slot, which is the root. The layout name, its
        // slot and its layout id are matched by position across the three arrays.
        sIncludes.setIncludes(0,
            new String[] {"pick_up_and_drop_location"},
            new int[] {1},
            new int[] {R.layout.pick_up_and_drop_location});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.locationPinImageView, 2);
        sViewsWithIds.put(R.id.currentGPSLocation, 3);
        sViewsWithIds.put(R.id.toggleCabAndDriverBottomSheetView, 4);
        sViewsWithIds.put(R.id.setLocationByPin, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public GetFareOnCablistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the highest slot, 5, plus one. Slot 1 holds a binding object, not a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GetFareOnCablistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included binding, watched as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.torvalor.ov.databinding.PickUpAndDropLocationBinding) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            );
        // The FrameLayout root sits in slot 0 and is kept only so its tag can be cleared.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.pickUpAndDropLocationLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2 in the mapping at the end of the class. Assigning it replaces any
                // bits already set.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so both have work pending when
        // requestRebind schedules the pass.
        pickUpAndDropLocationLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, even when this binding's own flags are
        // 0.
        if (pickUpAndDropLocationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 54 is the id of the viewModel variable
        if (54 == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed
            // for id 54.
            setViewModel((com.torvalor.ov.viewmodel.home.HomeViewModel) variable);
        }
        else {
            // Any other id is refused by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvalor.ov.viewmodel.home.HomeViewModel ViewModel) {
        // Only stores the model; no expression reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both bindings work under one lifecycle.
        pickUpAndDropLocationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding. Any other id returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePickUpAndDropLocationLayout((com.torvalor.ov.databinding.PickUpAndDropLocationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePickUpAndDropLocationLayout(com.torvalor.ov.databinding.PickUpAndDropLocationBinding PickUpAndDropLocationLayout, int fieldId) {
        // Only field id 0 reported by the included binding sets bit 0x1. Any other id returns
        // false.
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
            // Every bit is cleared before the included binding runs. This layout's own views
            // receive no values, so the included binding's work is the whole pass.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work inside this pass.
        executeBindingsOn(pickUpAndDropLocationLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pickUpAndDropLocationLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
