/*
 * Declares typed view references and an OutstationViewModel slot for the outstation booking
 * confirmation layout, plus static factories that inflate or bind that layout. Each overload
 * without a component argument fetches DataBindingUtil's default component and forwards to the
 * overload that takes one. That overload calls the library with
 * R.layout.activity_outstation_booking_confirm and casts the result to this type. The view fields
 * are final and set once by the constructor; mViewModel is written only through the abstract
 * setViewModel.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.home.outstation.OutstationViewModel;

public abstract class ActivityOutstationBookingConfirmBinding extends ViewDataBinding {
    @NonNull
    public final TextView goToDashboard;
    @NonNull
    public final NestedScrollView nestedScroll;
    @NonNull
    public final TextView outstationBookingType;
    @NonNull
    public final TextView outstationCabType;
    @NonNull
    public final TextView outstationDropAddress;
    @NonNull
    public final TextView outstationPaidAmount;
    @NonNull
    public final TextView outstationPaymentType;
    @NonNull
    public final TextView outstationPickUpDateTime;
    @NonNull
    public final TextView outstationPickupAddress;
    @NonNull
    public final TextView outstationReturnDateTime;
    @NonNull
    public final LinearLayout outstationReturnDateTimeLayout;
    @NonNull
    public final ImageView outstationSuccess;
    @NonNull
    public final RecyclerView rulesRecycler;
    @NonNull
    public final TextView textView;
    // variables
    @Bindable
    protected OutstationViewModel mViewModel;

    /**
     * Parameters come in alphabetical order of field name, not in layout order, so a caller must
     * pass each view in its matching position or a view lands in the wrong field. _localFieldCount
     * goes to ViewDataBinding as the number of observable fields it tracks for this binding.
     */
    protected ActivityOutstationBookingConfirmBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView goToDashboard, NestedScrollView nestedScroll,
        TextView outstationBookingType, TextView outstationCabType, TextView outstationDropAddress,
        TextView outstationPaidAmount, TextView outstationPaymentType,
        TextView outstationPickUpDateTime, TextView outstationPickupAddress,
        TextView outstationReturnDateTime, LinearLayout outstationReturnDateTimeLayout,
        ImageView outstationSuccess, RecyclerView rulesRecycler, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goToDashboard = goToDashboard;
        this.nestedScroll = nestedScroll;
        this.outstationBookingType = outstationBookingType;
        this.outstationCabType = outstationCabType;
        this.outstationDropAddress = outstationDropAddress;
        this.outstationPaidAmount = outstationPaidAmount;
        this.outstationPaymentType = outstationPaymentType;
        this.outstationPickUpDateTime = outstationPickUpDateTime;
        this.outstationPickupAddress = outstationPickupAddress;
        this.outstationReturnDateTime = outstationReturnDateTime;
        this.outstationReturnDateTimeLayout = outstationReturnDateTimeLayout;
        this.outstationSuccess = outstationSuccess;
        this.rulesRecycler = rulesRecycler;
        this.textView = textView;
    }
    /**
     * An implementation is expected to store the model in mViewModel, which getViewModel returns;
     * the field stays null until a model is set.
     */
    public abstract void setViewModel(@Nullable OutstationViewModel viewModel);
    @Nullable
    public OutstationViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * root supplies the parent for the inflated tree; with attachToRoot true the new view is added
     * to it, otherwise the caller must place binding.getRoot() itself.
     */
    @NonNull
    public static ActivityOutstationBookingConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOutstationBookingConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityOutstationBookingConfirmBinding)androidx.databinding.ViewDataBinding.<ActivityOutstationBookingConfirmBinding>inflateInternal(inflater, R.layout.activity_outstation_booking_confirm, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the returned root is detached and
     * must be added to a window or view group by the caller.
     */
    @NonNull
    public static ActivityOutstationBookingConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOutstationBookingConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityOutstationBookingConfirmBinding)androidx.databinding.ViewDataBinding.<ActivityOutstationBookingConfirmBinding>inflateInternal(inflater, R.layout.activity_outstation_booking_confirm, null, false, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated from activity_outstation_booking_confirm, using the
     * default component, instead of inflating a new tree.
     */
    public static ActivityOutstationBookingConfirmBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is passed to the library as a plain Object, and the result of
     * ViewDataBinding.bind for this layout id is cast to this class.
     */
    @Deprecated
    public static ActivityOutstationBookingConfirmBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityOutstationBookingConfirmBinding)bind(bindingComponent, view, R.layout.activity_outstation_booking_confirm);
    }
}
