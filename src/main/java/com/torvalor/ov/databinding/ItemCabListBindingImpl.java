/*
 * Shows one cab option in a list row: the fare text is a string resource followed by the cab's
 * fare including GST, and the type text comes from a separate basic-info object. setCab and
 * setCabBaseInfo set bits 0x1 and 0x4 in mDirtyFlags and request a rebind, and invalidateAll sets
 * 0x10. executeBindings rewrites the fare when 0x11 matches and the type when 0x14 matches. Only
 * the fare-data object is observed for property changes.
 */
package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvalor.ov.R;

public class ItemCabListBindingImpl extends ItemCabListBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The four views listed here have ids but no bound expressions; mapBindings puts them at
    // indexes 3 to 6 so the parent can expose them, while indexes 0 to 2 hold the root row and the
    // two bound text views.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cabMainLayout, 3);
    sViewsWithIds.put(R.id.cab_icon, 4);
    sViewsWithIds.put(R.id.fareAndInfoLayout, 5);
    sViewsWithIds.put(R.id.cabInfoIcon, 6);
  }

  public ItemCabListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemCabListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One local field slot is reserved so property changes on the cab fare object can be observed.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        );
    this.cabFare.setTag(null);
    this.cabLayout.setTag(null);
    this.cabType.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 matches both masks in executeBindings, so a full refresh rewrites both fare and
        // type.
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
    if (39 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else if (7 == variableId) {
      setCab((com.torvalor.ov.model.booking.pojo.cab.CabFareCalculationData) variable);
    }
    else if (8 == variableId) {
      setCabBaseInfo((com.torvalor.ov.model.booking.pojo.cab.CabBasicInfo) variable);
    }
    else if (54 == variableId) {
      setViewModel((com.torvalor.ov.viewmodel.home.HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setPosition(@Nullable java.lang.Integer Position) {
    this.mPosition = Position;
  }

  public void setCab(@Nullable com.torvalor.ov.model.booking.pojo.cab.CabFareCalculationData Cab) {
    // Slot 0 now observes the new fare object, and its change events arrive at onChangeCab through
    // onFieldChange.
    updateRegistration(0, Cab);
    this.mCab = Cab;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  public void setCabBaseInfo(@Nullable com.torvalor.ov.model.booking.pojo.cab.CabBasicInfo CabBaseInfo) {
    this.mCabBaseInfo = CabBaseInfo;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  /**
   * Stores the view model only; no view reads it, so nothing is marked dirty and no rebind is
   * requested.
   */
  public void setViewModel(@Nullable com.torvalor.ov.viewmodel.home.HomeViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCab((com.torvalor.ov.model.booking.pojo.cab.CabFareCalculationData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeCab(
      com.torvalor.ov.model.booking.pojo.cab.CabFareCalculationData Cab, int fieldId) {
    // Only field id 0 marks the fare dirty; any other property notification from the cab is
    // ignored and returns false.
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.torvalor.ov.model.booking.pojo.cab.CabFareCalculationData cab = mCab;
    double cabFareCostWithGst = 0.0;
    android.content.res.Resources cabFareResources = null;
    java.lang.String javaLangStringValueOfCabGetFareCostWithGstCabFareResourcesR = null;
    com.torvalor.ov.model.booking.pojo.cab.CabBasicInfo cabBaseInfo = mCabBaseInfo;
    java.lang.String cabBaseInfoCabType = null;

    if ((dirtyFlags & 0x11L) != 0) {



        if (cab != null) {
            // read cab.fareCostWithGst
            cabFareCostWithGst = cab.getFareCostWithGst();
        }
        // read cabFare.resources.getString(R.string.Rs) + cab.fareCostWithGst
        cabFareResources = cabFare.getResources();
        // Java renders the double with its decimal part, so a fare of 250 appends "250.0"; with no
        // cab the fare stays 0.0 and the text ends in "0.0".
        javaLangStringValueOfCabGetFareCostWithGstCabFareResourcesR = (cabFareResources.getString(R.string.Rs))
        + (cabFareCostWithGst);
    }
    if ((dirtyFlags & 0x14L) != 0) {



        if (cabBaseInfo != null) {
            // read cabBaseInfo.cabType
            cabBaseInfoCabType = cabBaseInfo.getCabType();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x11L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cabFare, javaLangStringValueOfCabGetFareCostWithGstCabFareResourcesR);
    }
    if ((dirtyFlags & 0x14L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cabType, cabBaseInfoCabType);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): cab
      flag 2 (0x4L): cabBaseInfo
    flag mapping end*/
}
