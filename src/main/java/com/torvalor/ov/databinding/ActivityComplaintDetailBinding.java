package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.help.ComplaintDetailsViewModel;

/**
 * Typed view of activity_complaint_detail: the complaint header and the comment input are bound
 * to the ComplaintDetailsViewModel; the comment list is filled by the activity.
 */
public abstract class ActivityComplaintDetailBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView commentsRecyclerview;

    @Bindable
    protected ComplaintDetailsViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass tracks; the views come from
     * the subclass's bindings array.
     */
    protected ActivityComplaintDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView commentsRecyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentsRecyclerview = commentsRecyclerview;
    }

    public abstract void setViewModel(@Nullable ComplaintDetailsViewModel viewModel);

    @Nullable
    public ComplaintDetailsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityComplaintDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityComplaintDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityComplaintDetailBinding>inflateInternal(inflater, R.layout.activity_complaint_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityComplaintDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityComplaintDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller adds the returned root to a view hierarchy.
        return ViewDataBinding.<ActivityComplaintDetailBinding>inflateInternal(inflater, R.layout.activity_complaint_detail, null, false, component);
    }

    public static ActivityComplaintDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityComplaintDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated activity_complaint_detail.
        return (ActivityComplaintDetailBinding) bind(component, view, R.layout.activity_complaint_detail);
    }
}
