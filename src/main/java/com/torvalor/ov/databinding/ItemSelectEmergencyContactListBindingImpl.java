package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

/**
 * Binds an EmergencyContact to a picker row: its phone number and a check box that follows its
 * selected flag. The contact is observed, so the box follows the adapter's setSelected calls on a
 * row tap. Dirty bits: 0x1 emergencyContact, 0x2 phoneNo (BR 38), 0x4 selected (BR 48), 0x8 full
 * rebind.
 */
public class ItemSelectEmergencyContactListBindingImpl extends ItemSelectEmergencyContactListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The name is set by the adapter (plain or highlighted), so it has an id and no expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.name, 3);
    }
    // views
    @NonNull
    private final android.widget.CheckBox mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemSelectEmergencyContactListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSelectEmergencyContactListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, holding the emergencyContact.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.itemLayout.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 39 is position and 20 is emergencyContact. Any other id returns false.
        if (39 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (20 == variableId) {
            setEmergencyContact((com.torvalor.ov.model.contacts.EmergencyContact) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Stored only; no expression reads it.
        this.mPosition = Position;
    }

    @Override
    public void setEmergencyContact(@Nullable com.torvalor.ov.model.contacts.EmergencyContact EmergencyContact) {
        // Moves the change listener from the previous contact to this one.
        updateRegistration(0, EmergencyContact);
        this.mEmergencyContact = EmergencyContact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmergencyContact((com.torvalor.ov.model.contacts.EmergencyContact) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmergencyContact(com.torvalor.ov.model.contacts.EmergencyContact EmergencyContact, int fieldId) {
        // 0 means the whole contact changed; 38 is phoneNo and 48 is selected.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        com.torvalor.ov.model.contacts.EmergencyContact emergencyContact = mEmergencyContact;
        java.lang.String emergencyContactPhoneNo = null;
        boolean emergencyContactSelected = false;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                if (emergencyContact != null) {
                    // read emergencyContact.phoneNo
                    emergencyContactPhoneNo = emergencyContact.getPhoneNo();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (emergencyContact != null) {
                    // read emergencyContact.selected
                    emergencyContactSelected = emergencyContact.isSelected();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, emergencyContactPhoneNo);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, emergencyContactSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emergencyContact
        flag 1 (0x2L): emergencyContact.phoneNo
        flag 2 (0x4L): emergencyContact.selected
        flag 3 (0x8L): null
    flag mapping end*/
}
