/*
 * Binds a cab row in which cabFare shows a currency prefix string followed by the fare with GST,
 * and cabType shows the cab type. setCab and setCabBaseInfo set dirty bits and request a rebind,
 * while position and view model are only stored. The fare object is also registered as observable
 * local field 0, so its property changes set dirty bits through onFieldChange. The basic info is
 * not observed and refreshes only when set again, and executeBindings reads the collected bits to
 * update just the affected text.
 */
package com.torvalor.ov.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;
import com.torvalor.ov.model.booking.pojo.cab.CabBasicInfo;
import com.torvalor.ov.model.booking.pojo.cab.CabFareCalculationData;
import com.torvalor.ov.viewmodel.home.HomeViewModel;

public class ItemRegularbookingCabListBindingImpl extends ItemRegularbookingCabListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions go to slots 3 to 6, and slots 0 to 2 (root
        // layout, cab type, fare) are found by binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cabMainLayout, 3);
        sViewsWithIds.put(R.id.cab_icon, 4);
        sViewsWithIds.put(R.id.fareAndInfoLayout, 5);
        sViewsWithIds.put(R.id.cabInfoIcon, 6);
    }

    public ItemRegularbookingCabListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRegularbookingCabListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views reach the parent constructor in its parameter order, which differs from slot
        // order: cabFare is slot 2, cabType is slot 1 and cabLayout is slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Only the three views located by binding tag have their tags cleared.
        this.cabFare.setTag(null);
        this.cabLayout.setTag(null);
        this.cabType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and belongs to both masks 0x11 and 0x14, so a full
                // invalidation sets both texts.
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
            setPosition((Integer) variable);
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

    @Override
    public void setPosition(@Nullable Integer Position) {
        // No dirty bit or rebind here, so changing position alone refreshes nothing; setViewModel
        // below behaves the same.
        this.mPosition = Position;
    }

    @Override
    public void setCab(@Nullable CabFareCalculationData Cab) {
        // Switches the property listener to the new fare object before storing it, so later
        // changes to this object reach onChangeCab.
        updateRegistration(0, Cab);
        this.mCab = Cab;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setCabBaseInfo(@Nullable CabBasicInfo CabBaseInfo) {
        // The info object is not registered as observable, so changes inside the same CabBasicInfo
        // instance are not picked up until this setter runs again or the binding is invalidated.
        this.mCabBaseInfo = CabBaseInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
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
    private boolean onChangeCab(CabFareCalculationData Cab, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 is handled, and it sets the same bit as replacing the fare object;
            // any other property id returns false and triggers nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        double cabFareCostWithGst = 0;
        java.lang.String cabCabFareString = null;
        java.lang.String cabCabBaseInfoCabType = null;

        // Copy and then clear the flags under the lock so that bits set during binding wait for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvalor.ov.model.booking.pojo.cab.CabFareCalculationData cab = mCab;
        com.torvalor.ov.model.booking.pojo.cab.CabBasicInfo cabBaseInfo = mCabBaseInfo;
        if ((dirtyFlags & 0x11L) != 0) {
                // A null fare leaves the value at 0.0, so the text becomes the Rs string followed
                // by "0.0".
                if (cab != null) {
                    // read cab.fareCostWithGst
                    cabFareCostWithGst = cab.getFareCostWithGst();
                }

                // read @string/Rs
                cabCabFareString = this.cabFare.getResources().getString(R.string.Rs);

                // read (@string/Rs) + (cab.fareCostWithGst)
                cabCabFareString = cabCabFareString + cabFareCostWithGst;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null info leaves the type text null.
            if (cabBaseInfo != null) {
                    // read cabBaseInfo.cabType
                    cabCabBaseInfoCabType =  cabBaseInfo.getCabType();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Java's double-to-string rules shape the text: a fare of 199.0 shows as the Rs string
            // plus "199.0", and values of ten million or more switch to exponent form such as
            // "1.0E7".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cabFare, cabCabFareString);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cabType, cabCabBaseInfoCabType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
