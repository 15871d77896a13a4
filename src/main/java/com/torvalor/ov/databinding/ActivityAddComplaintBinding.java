package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.help.AddComplaintViewModel;

/**
 * Typed view of activity_add_complaint. The topic field shows the title of the view model's
 * draft complaint and opens the topic sheet when tapped (set up by the activity).
 */
public abstract class ActivityAddComplaintBinding extends ViewDataBinding {
    @NonNull
    public final EditText inputTopic;

    @Bindable
    protected AddComplaintViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass tracks; the views come from
     * the subclass's bindings array.
     */
    protected ActivityAddComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText inputTopic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputTopic = inputTopic;
    }

    public abstract void setViewModel(@Nullable AddComplaintViewModel viewModel);

    @Nullable
    public AddComplaintViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAddComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddComplaintBinding>inflateInternal(inflater, R.layout.activity_add_complaint, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddComplaintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller adds the returned root to a view hierarchy.
        return ViewDataBinding.<ActivityAddComplaintBinding>inflateInternal(inflater, R.layout.activity_add_complaint, null, false, component);
    }

    public static ActivityAddComplaintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddComplaintBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated activity_add_complaint.
        return (ActivityAddComplaintBinding) bind(component, view, R.layout.activity_add_complaint);
    }
}
