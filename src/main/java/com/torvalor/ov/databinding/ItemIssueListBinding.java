package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;
import com.torvalor.ov.model.booking.pojo.booking_issue.BookingIssue;
import com.torvalor.ov.viewmodel.help.IssueListDialogViewModel;

/**
 * Base for one row of the complaint topic sheet: the issue name and a tick while selected.
 * A tap on the row is passed to the view model's onItemClick.
 */
public abstract class ItemIssueListBinding extends ViewDataBinding {
    @Bindable
    protected Integer mPosition;

    @Bindable
    protected BookingIssue mBookingIssue;

    @Bindable
    protected IssueListDialogViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass tracks; the views come from
     * the subclass's bindings array.
     */
    protected ItemIssueListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setBookingIssue(@Nullable BookingIssue bookingIssue);

    @Nullable
    public BookingIssue getBookingIssue() {
        return mBookingIssue;
    }

    public abstract void setViewModel(@Nullable IssueListDialogViewModel viewModel);

    @Nullable
    public IssueListDialogViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemIssueListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemIssueListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemIssueListBinding>inflateInternal(inflater, R.layout.item_issue_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemIssueListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemIssueListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller adds the returned root to a view hierarchy.
        return ViewDataBinding.<ItemIssueListBinding>inflateInternal(inflater, R.layout.item_issue_list, null, false, component);
    }

    public static ItemIssueListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemIssueListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated item_issue_list.
        return (ItemIssueListBinding) bind(component, view, R.layout.item_issue_list);
    }
}
