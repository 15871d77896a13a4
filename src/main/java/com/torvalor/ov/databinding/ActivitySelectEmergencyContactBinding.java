package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.emergency_contact.EmergencyContactsViewModel;

/**
 * Typed views of activity_select_emergency_contact: the contact search bar, the phone-book list
 * and the save button. The EmergencyContactsViewModel variable is only stored.
 */
public abstract class ActivitySelectEmergencyContactBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final RecyclerView contactList;

    @NonNull
    public final SearchView searchBar;

    @Bindable
    protected EmergencyContactsViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass tracks; the views come from
     * the subclass's bindings array.
     */
    protected ActivitySelectEmergencyContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnSubmit,
            RecyclerView contactList,
            SearchView searchBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.contactList = contactList;
        this.searchBar = searchBar;
    }

    public abstract void setViewModel(@Nullable EmergencyContactsViewModel viewModel);

    @Nullable
    public EmergencyContactsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySelectEmergencyContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectEmergencyContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySelectEmergencyContactBinding>inflateInternal(inflater, R.layout.activity_select_emergency_contact, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySelectEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectEmergencyContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller adds the returned root to a view hierarchy.
        return ViewDataBinding.<ActivitySelectEmergencyContactBinding>inflateInternal(inflater, R.layout.activity_select_emergency_contact, null, false, component);
    }

    public static ActivitySelectEmergencyContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectEmergencyContactBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated activity_select_emergency_contact.
        return (ActivitySelectEmergencyContactBinding) bind(component, view, R.layout.activity_select_emergency_contact);
    }
}
