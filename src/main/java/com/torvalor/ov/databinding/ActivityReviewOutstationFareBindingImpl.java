/*
 * Connects the outstation fare review layout to its views. A static table pairs fifteen view ids
 * with slots 1 to 15 of a sixteen-entry array, and the constructor passes those slots to the
 * parent as typed views. There is no included layout and no observed field, so onFieldChange has
 * nothing to report and executeBindings only clears the dirty bits that invalidateAll sets. The
 * OutstationViewModel is stored when set by id or directly.
 */
package com.torvalor.ov.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.home.outstation.OutstationViewModel;

public class ActivityReviewOutstationFareBindingImpl extends ActivityReviewOutstationFareBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Null because this layout has no include, so mapBindings creates no nested bindings.
    sIncludes = null;
    // Slot 0 is the root, and each put fixes a constructor index. For example, cabInfoIcon is put
    // at 14 and is read as bindings[14] in the second argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nested_scroll, 1);
    sViewsWithIds.put(R.id.outstationBookingType, 2);
    sViewsWithIds.put(R.id.outstationPickUpDateTime, 3);
    sViewsWithIds.put(R.id.endDateDivider, 4);
    sViewsWithIds.put(R.id.outstationReturnDateTimeLayout, 5);
    sViewsWithIds.put(R.id.outstationReturnDateTime, 6);
    sViewsWithIds.put(R.id.outstationPickupAddress, 7);
    sViewsWithIds.put(R.id.outstationDropAddress, 8);
    sViewsWithIds.put(R.id.cabs_recycler, 9);
    sViewsWithIds.put(R.id.rules_recycler, 10);
    sViewsWithIds.put(R.id.bottomFareLayout, 11);
    sViewsWithIds.put(R.id.selectedCabType, 12);
    sViewsWithIds.put(R.id.selectedCabTotalFare, 13);
    sViewsWithIds.put(R.id.cabInfoIcon, 14);
    sViewsWithIds.put(R.id.confirm_booking, 15);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityReviewOutstationFareBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 is the root plus the fifteen mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityReviewOutstationFareBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields, which is why onFieldChange returns false for every id.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.ImageView) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[4]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root has no mapped id and is found by its tag, which is cleared once the view is held.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first bind after all views are stored.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x2 stays set, which is enough for hasPendingBindings to return true until
        // executeBindings runs.
        mDirtyFlags = 0x2L;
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
    // Ids other than the one handled below return false.
    boolean variableSet = true;
    // 54 is the id of the viewModel variable
    if (54 == variableId) {
      setViewModel((OutstationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable OutstationViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local field was registered, so no change can be applied here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resetting the flags is all a bind pass does, so hasPendingBindings returns false
        // afterwards.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
