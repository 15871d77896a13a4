package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;
import com.torvalor.ov.model.contacts.EmergencyContact;

/**
 * Base for one phone-book row in the emergency contact picker. The subclass shows the number and
 * a check box that follows the contact's selected flag; the adapter sets the name and the click.
 */
public abstract class ItemSelectEmergencyContactListBinding extends ViewDataBinding {
    /**
     * The row's root layout.
     */
    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final TextView name;

    @Bindable
    protected Integer mPosition;

    @Bindable
    protected EmergencyContact mEmergencyContact;

    /**
     * _localFieldCount is the number of observables the subclass tracks; the views come from
     * the subclass's bindings array.
     */
    protected ItemSelectEmergencyContactListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout itemLayout,
            TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.name = name;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setEmergencyContact(@Nullable EmergencyContact emergencyContact);

    @Nullable
    public EmergencyContact getEmergencyContact() {
        return mEmergencyContact;
    }

    @NonNull
    public static ItemSelectEmergencyContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSelectEmergencyContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSelectEmergencyContactListBinding>inflateInternal(inflater, R.layout.item_select_emergency_contact_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSelectEmergencyContactListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSelectEmergencyContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller adds the returned root to a view hierarchy.
        return ViewDataBinding.<ItemSelectEmergencyContactListBinding>inflateInternal(inflater, R.layout.item_select_emergency_contact_list, null, false, component);
    }

    public static ItemSelectEmergencyContactListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSelectEmergencyContactListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated item_select_emergency_contact_list.
        return (ItemSelectEmergencyContactListBinding) bind(component, view, R.layout.item_select_emergency_contact_list);
    }
}
