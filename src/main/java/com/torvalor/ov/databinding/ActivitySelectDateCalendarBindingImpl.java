/*
 * Builds the binding for the date-selection screen. It maps the inflated views into a six-slot
 * array, keeps the two row layouts, and passes the apply button, DateLabel, ScrollCalendar and the
 * included time-label binding to the base class. Beyond that, the work goes to the nested
 * SelectTimeLabelBinding: invalidateAll, hasPendingBindings and setLifecycleOwner forward to it,
 * and executeBindings runs its pending bindings. A whole-object change in the nested binding sets
 * dirty bit 0x1 through onFieldChange. mDirtyFlags is only touched under this object's lock.
 */
package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvalor.ov.R;

/**
 * No variables and no expressions: caches the views and runs the included time label's bindings.
 */
public class ActivitySelectDateCalendarBindingImpl extends ActivitySelectDateCalendarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // select_time_label is included inside the row at slot 1 (tag binding_1); its binding
        // lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 1 is the parent row and the tag name picks the include. Slot 2 receives the nested
        // binding, and the layout id tells mapBindings which binding to create there.
        sIncludes.setIncludes(1,
            new String[] {"select_time_label"},
            new int[] {2},
            new int[] {R.layout.select_time_label});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 3 to 5, which the constructor casts to DateLabel, ScrollCalendar and
        // Button, so any slot change here must match those casts.
        sViewsWithIds.put(R.id.from, 3);
        sViewsWithIds.put(R.id.scroll_calendar, 4);
        sViewsWithIds.put(R.id.apply_selected_date, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivitySelectDateCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the highest slot, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySelectDateCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included time label, watched as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (com.torvalor.ov.view.select_date_calender.DateLabel) bindings[3]
            , (pl.ixralix.scrollcalendar.ScrollCalendar) bindings[4]
            , (com.torvalor.ov.databinding.SelectTimeLabelBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // This runs before invalidateAll below, so the nested rebind request that call triggers
        // already has this binding as its container.
        setContainedBinding(this.selectTimeLabel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1 in the mapping below, the invalidate-all bit. Plain assignment
                // also drops a pending 0x1, which a full pass covers anyway.
                mDirtyFlags = 0x2L;
        }
        selectTimeLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (selectTimeLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the included layout observes with the same owner.
        selectTimeLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectTimeLabel((com.torvalor.ov.databinding.SelectTimeLabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectTimeLabel(com.torvalor.ov.databinding.SelectTimeLabelBinding SelectTimeLabel, int fieldId) {
        // fieldId 0 is BR._all, a change of the whole nested binding; other field ids are ignored
        // and return false.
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
            mDirtyFlags = 0;
        }
        // Flags are cleared first under the lock, then the nested binding's pending bindings run
        // outside it.
        executeBindingsOn(selectTimeLabel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectTimeLabel
        flag 1 (0x2L): null
    flag mapping end*/
}
