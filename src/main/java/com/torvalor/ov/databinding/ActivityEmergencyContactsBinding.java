/*
 * Declares the binding type for the emergency-contacts layout. The five views that carry ids are
 * exposed as final fields, and an EmergencyContactsViewModel is held in the bindable mViewModel
 * field. The static inflate and bind methods create a binding for
 * R.layout.activity_emergency_contacts, with or without an explicit component, and return it typed
 * as this class. setViewModel is abstract and left to a subclass.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.emergency_contact.EmergencyContactsViewModel;

public abstract class ActivityEmergencyContactsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final Button btnAddContacts;
    @NonNull
    public final Button btnRemoveAll;
    @NonNull
    public final RecyclerView contactRecyclerview;
    @NonNull
    public final TextView emptyRecycleView;


    /**
     * Returned by getViewModel and null until a subclass assigns it through setViewModel.
     */
    @Bindable
    protected EmergencyContactsViewModel mViewModel;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable slots. The views
     * arrive already looked up from the inflated layout and are stored once.
     */
    protected ActivityEmergencyContactsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomLayout
        , Button btnAddContacts
        , Button btnRemoveAll
        , RecyclerView contactRecyclerview
        , TextView emptyRecycleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.btnAddContacts = btnAddContacts;
        this.btnRemoveAll = btnRemoveAll;
        this.contactRecyclerview = contactRecyclerview;
        this.emptyRecycleView = emptyRecycleView;
    }

    public abstract void setViewModel(@Nullable EmergencyContactsViewModel viewModel);

    @Nullable
    public EmergencyContactsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default component. attachToRoot follows LayoutInflater: when true,
     * the inflated view is added to root.
     */
    @NonNull
    public static ActivityEmergencyContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEmergencyContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityEmergencyContactsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_emergency_contacts, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching the view anywhere.
     */
    @NonNull
    public static ActivityEmergencyContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEmergencyContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityEmergencyContactsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_emergency_contacts, null, false, component);
    }
    /**
     * Binds a view that was already inflated from activity_emergency_contacts instead of inflating
     * a new one.
     */
    public static ActivityEmergencyContactsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is passed through unchanged, and the result is cast to this class.
     */
    @Deprecated
    public static ActivityEmergencyContactsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityEmergencyContactsBinding)bind(component, view, R.layout.activity_emergency_contacts);
    }
}
