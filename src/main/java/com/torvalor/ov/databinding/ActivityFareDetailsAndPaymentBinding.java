/*
 * Declares the binding type for the fare details and payment layout. Twelve views are exposed as
 * final fields, and a FareAndPaymentViewModel is held in the bindable mViewModel field. The static
 * inflate and bind methods build the binding from R.layout.activity_fare_details_and_payment, with
 * the default component or an explicit one, and return it typed as this class. setViewModel is
 * abstract, so a subclass decides how a new model reaches the views.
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

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.trip.razorpaypayment.FareAndPaymentViewModel;

public abstract class ActivityFareDetailsAndPaymentBinding extends ViewDataBinding {

    @NonNull
    public final TextView appliedRewards;
    @NonNull
    public final TextView discount;
    @NonNull
    public final TextView gst;
    @NonNull
    public final LinearLayout layoutPendingPayment;
    @NonNull
    public final LinearLayout layoutThirdPartyCharges;
    @NonNull
    public final Button payBtn;
    @NonNull
    public final TextView pendingPayment;
    @NonNull
    public final TextView rewardDetails;
    @NonNull
    public final TextView thirdPartyCharges;
    @NonNull
    public final TextView totalBill;
    @NonNull
    public final TextView yourPayable;
    @NonNull
    public final TextView yourTrip;


    /**
     * Marked bindable so a change to it can be announced as a property change. getViewModel
     * returns it, and it is null until a subclass assigns it.
     */
    @Bindable
    protected FareAndPaymentViewModel mViewModel;

    /**
     * The twelve views must be passed in the declared order, each already found in the inflated
     * layout. _localFieldCount goes to ViewDataBinding as the number of observable slots.
     */
    protected ActivityFareDetailsAndPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView appliedRewards
        , TextView discount
        , TextView gst
        , LinearLayout layoutPendingPayment
        , LinearLayout layoutThirdPartyCharges
        , Button payBtn
        , TextView pendingPayment
        , TextView rewardDetails
        , TextView thirdPartyCharges
        , TextView totalBill
        , TextView yourPayable
        , TextView yourTrip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appliedRewards = appliedRewards;
        this.discount = discount;
        this.gst = gst;
        this.layoutPendingPayment = layoutPendingPayment;
        this.layoutThirdPartyCharges = layoutThirdPartyCharges;
        this.payBtn = payBtn;
        this.pendingPayment = pendingPayment;
        this.rewardDetails = rewardDetails;
        this.thirdPartyCharges = thirdPartyCharges;
        this.totalBill = totalBill;
        this.yourPayable = yourPayable;
        this.yourTrip = yourTrip;
    }

    /**
     * Implementations decide whether assigning a model also schedules a rebind.
     */
    public abstract void setViewModel(@Nullable FareAndPaymentViewModel viewModel);

    @Nullable
    public FareAndPaymentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates to the four-argument form, using DataBindingUtil's default component.
     */
    @NonNull
    public static ActivityFareDetailsAndPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit component. The result is cast to this class, which relies on the inflated
     * layout being activity_fare_details_and_payment.
     */
    @NonNull
    @Deprecated
    public static ActivityFareDetailsAndPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityFareDetailsAndPaymentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_fare_details_and_payment, root, attachToRoot, component);
    }
    /**
     * Inflates detached from any parent, like the four-argument form called with a null root and
     * attachToRoot set to false.
     */
    @NonNull
    public static ActivityFareDetailsAndPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFareDetailsAndPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityFareDetailsAndPaymentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_fare_details_and_payment, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_fare_details_and_payment instead of inflating it
     * again.
     */
    public static ActivityFareDetailsAndPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the component unchanged to ViewDataBinding's bind and casts the returned binding to
     * this class.
     */
    @Deprecated
    public static ActivityFareDetailsAndPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFareDetailsAndPaymentBinding)bind(component, view, R.layout.activity_fare_details_and_payment);
    }
}
