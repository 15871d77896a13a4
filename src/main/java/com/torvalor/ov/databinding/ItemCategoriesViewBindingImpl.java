/*
 * Binds a category row: the text view at index 1 shows the filter name of the FilterCategoryData
 * set on it, and the RelativeLayout at index 0 is the root. setFilterCategoryData sets bit 0x1 and
 * requests a rebind, invalidateAll sets 0x2, and executeBindings rewrites the name when either bit
 * is present.
 */
package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCategoriesViewBindingImpl extends ItemCategoriesViewBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.TextView mboundView1;

  public ItemCategoriesViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemCategoriesViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Local field count 0 means the category object is not observed, so changes inside it show
    // only after setFilterCategoryData or invalidateAll runs again.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        );
    this.itemLayout.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
    // Any other variable id is rejected by returning false.
    if (22 == variableId) {
      setFilterCategoryData((com.torvalor.ov.model.advertise.model.FilterCategoryData) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setFilterCategoryData(@Nullable com.torvalor.ov.model.advertise.model.FilterCategoryData FilterCategoryData) {
    this.mFilterCategoryData = FilterCategoryData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed slots the switch has no cases, and every change report returns false.
    switch (localFieldId) {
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
    java.lang.String filterCategoryDataFilterName = null;
    com.torvalor.ov.model.advertise.model.FilterCategoryData filterCategoryData = mFilterCategoryData;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null category leaves the name null, and that null is passed on to setText.
        if (filterCategoryData != null) {
            // read filterCategoryData.filterName
            filterCategoryDataFilterName = filterCategoryData.getFilterName();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, filterCategoryDataFilterName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): filterCategoryData
    flag mapping end*/
}
