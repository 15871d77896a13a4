/*
 * Binds the outstation booking review layout to its views. A ten-slot array is filled from the id
 * table and the pick-up and drop location include, and the constructor passes the slots to the
 * parent as typed views. The included binding is registered as a child and watched as local field
 * 0. Dirty bits are set by invalidateAll and by child changes, then cleared at the start of
 * executeBindings, which binds the child. The HomeViewModel is kept in the parent's field.
 */
package com.torvalor.ov.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.home.HomeViewModel;

public class ActivityReviewOutstationBookingNewBindingImpl extends ActivityReviewOutstationBookingNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots: the root at 0, the include container at 1 (also exposed as mainLayout), the
    // included binding at 2, and seven id-mapped views at 3 to 9.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The include sits in the view at slot 1, and its binding is stored in slot 2, which the
    // constructor casts to PickUpAndDropLocationBinding.
    sIncludes.setIncludes(1, 
        new String[] {"pick_up_and_drop_location"},
        new int[] {2},
        new int[] {R.layout.pick_up_and_drop_location});
    sViewsWithIds = new SparseIntArray();
    // These slot numbers fix the constructor's indexes. For example, returnTrip is put at 5, and
    // the eighth argument reads bindings[5] as a MaterialButton.
    sViewsWithIds.put(R.id.buttonToggleGroup, 3);
    sViewsWithIds.put(R.id.oneWayTrip, 4);
    sViewsWithIds.put(R.id.returnTrip, 5);
    sViewsWithIds.put(R.id.outstationPickUpDateTime, 6);
    sViewsWithIds.put(R.id.outstationReturnDateTimeLayout, 7);
    sViewsWithIds.put(R.id.outstationReturnDateTime, 8);
    sViewsWithIds.put(R.id.reviewOutstationBooking, 9);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityReviewOutstationBookingNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityReviewOutstationBookingNewBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The count of 1 is the single observed field, the included binding. The arguments follow the
    // parent's parameter order, not slot order.
    super(bindingComponent, root, 1
        , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[7]
        , (com.torvalor.ov.databinding.PickUpAndDropLocationBinding) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (android.widget.Button) bindings[9]
        );
    // mainLayout and the root have no mapped id and are located by tag, so their tags are cleared
    // once they are held.
    this.mainLayout.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the include as a child, so its rebind requests pass through this binding.
    setContainedBinding(this.pickUpAndDropLocationLayout);
    setRootTag(root);
    // Must come after the fields are set because it dereferences pickUpAndDropLocationLayout.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces whatever bits were set with 0x4 alone, which keeps the flags non-zero.
        mDirtyFlags = 0x4L;
    }
    // Also refreshes the included layout.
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
    // Pending work in the child counts as pending here, so waiting on this binding also waits for
    // the include.
    if (pickUpAndDropLocationLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any other id returns false and changes no state.
    boolean variableSet = true;
    // 54 is the id of the viewModel variable
    if (54 == variableId) {
      setViewModel((HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HomeViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include gets the same lifecycle owner as this binding.
    pickUpAndDropLocationLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 exists, and its object is the included binding.
    switch (localFieldId) {
      case 0 :
        return onChangePickUpAndDropLocationLayout((PickUpAndDropLocationBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePickUpAndDropLocationLayout(
      PickUpAndDropLocationBinding PickUpAndDropLocationLayout, int fieldId) {
    // A change with fieldId 0 from the child ORs in 0x1 and returns true; other field ids return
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
        // The flags are cleared before the child is bound, so changes made during that bind
        // survive as new bits.
        mDirtyFlags = 0;
    }
    executeBindingsOn(pickUpAndDropLocationLayout);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
