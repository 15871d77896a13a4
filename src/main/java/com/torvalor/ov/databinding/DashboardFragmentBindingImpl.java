/*
 * Builds the dashboard_fragment binding from a five-slot array: slot 0 is the root RelativeLayout,
 * slots 1 and 2 are the two included bindings, slot 3 is the pager and slot 4 is the dots
 * indicator. The included bindings are treated as children, so invalidation, pending checks, the
 * lifecycle owner and execution all pass on to them after this binding's own work. A change
 * reported for either child sets that child's own dirty bit. executeBindings clears all bits
 * without reading them, so the real work of a rebind is done by the children.
 */
package com.torvalor.ov.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvalor.ov.R;

/**
 * Caches the views of dashboard_fragment and evaluates no expressions, so executeBindings only
 * clears the dirty flags and runs the included bindings.
 */
public class DashboardFragmentBindingImpl extends DashboardFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The included layouts sit directly in the root (slot 0); their bindings land in the
        // slots given here.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The arguments are parallel arrays: name i is inflated as layout i, and its binding goes
        // into slot i of the second array.
        sIncludes.setIncludes(0,
            new String[] {"dashboard_tab_item_ui", "pick_up_and_drop_location"},
            new int[] {1, 2},
            new int[] {R.layout.dashboard_tab_item_ui, R.layout.pick_up_and_drop_location});
        // Slot 0 is the root; the views below are found by id. mapBindings gets 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.advertise_pager, 3);
        sViewsWithIds.put(R.id.dots_indicator, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DashboardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DashboardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field per included binding, so their changes reach onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (com.torvalor.ov.databinding.DashboardTabItemUiBinding) bindings[1]
            , (me.relex.circleindicator.CircleIndicator) bindings[4]
            , (com.torvalor.ov.databinding.PickUpAndDropLocationBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of each included binding, so a rebind request from
        // either one is passed up to this binding.
        setContainedBinding(this.dashboardTabItem);
        setContainedBinding(this.pickUpAndDropLocationLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8L is the flag for a full rebind. It replaces the all-ones initial value, so
                // after construction only this bit is set.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so a full rebind here also refreshes the included
        // layouts.
        dashboardTabItem.invalidateAll();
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
        // Work pending in either included binding counts as pending here; these checks run after
        // this binding's own flags.
        if (dashboardTabItem.hasPendingBindings()) {
            return true;
        }
        if (pickUpAndDropLocationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 54 is viewModel; any other id is rejected.
        if (54 == variableId) {
            // A value of another type fails the cast with a ClassCastException.
            setViewModel((com.torvalor.ov.viewmodel.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model: no expression of the layout reads it.
     */
    public void setViewModel(@Nullable com.torvalor.ov.viewmodel.home.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed to both children so that their LiveData observations follow the same owner.
        dashboardTabItem.setLifecycleOwner(lifecycleOwner);
        pickUpAndDropLocationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 goes to the tab strip handler and slot 1 to the pickup and drop handler. Any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDashboardTabItem((com.torvalor.ov.databinding.DashboardTabItemUiBinding) object, fieldId);
            case 1 :
                return onChangePickUpAndDropLocationLayout((com.torvalor.ov.databinding.PickUpAndDropLocationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDashboardTabItem(com.torvalor.ov.databinding.DashboardTabItemUiBinding DashboardTabItem, int fieldId) {
        // Field id 0 stands for a change to the whole object. Only that id marks flag 0; any other
        // field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePickUpAndDropLocationLayout(com.torvalor.ov.databinding.PickUpAndDropLocationBinding PickUpAndDropLocationLayout, int fieldId) {
        // Follows the same rule as the tab strip handler, but it marks flag 1 (0x2L).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All flags are dropped unread because no view here depends on them.
            mDirtyFlags = 0;
        }
        // Running the children in the same pass flushes their pending work before this call
        // returns.
        executeBindingsOn(dashboardTabItem);
        executeBindingsOn(pickUpAndDropLocationLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dashboardTabItem
        flag 1 (0x2L): pickUpAndDropLocationLayout
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
