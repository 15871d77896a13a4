/*
 * Declares the typed view holder for the notifications layout. It exposes the progress bar, the
 * empty-data message and the notification list as final fields, and keeps the
 * NotificationViewModel it is bound to. Static factories inflate activity_notifications or bind to
 * a view that is already inflated. Pushing view-model data into the views is left to the concrete
 * subclass through setViewModel.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.home.NotificationViewModel;

public abstract class ActivityNotificationsBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar bottomProgressBar;
    @NonNull
    public final TextView noDataFoundMsg;
    @NonNull
    public final RecyclerView notificationRecyclerview;
    /**
     * Set by the subclass's setViewModel; getViewModel only reads it, and it is null until a model
     * is set.
     */
    @Bindable
    protected NotificationViewModel mViewModel;

    /**
     * _localFieldCount sizes the listener slots the subclass uses for its observables; the views
     * come from the inflated layout.
     */
    protected ActivityNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar bottomProgressBar, TextView noDataFoundMsg, RecyclerView notificationRecyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomProgressBar = bottomProgressBar;
        this.noDataFoundMsg = noDataFoundMsg;
        this.notificationRecyclerview = notificationRecyclerview;
    }

    /**
     * Implementations store the model, mark bindings dirty and request a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable NotificationViewModel viewModel);

    @Nullable
    public NotificationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root gives layout parameters and is the parent only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is handed to the binding's constructor; the returned type follows from the
        // layout id.
        return ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, R.layout.activity_notifications, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root is detached and gets no parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, R.layout.activity_notifications, null, false, component);
    }

    /**
     * For a view inflated from activity_notifications; returns the binding tied to it using the
     * default component.
     */
    public static ActivityNotificationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the binding looked up for this layout id to this type.
        return (ActivityNotificationsBinding) bind(component, view, R.layout.activity_notifications);
    }
}
