/*
 * Declares the typed view fields of the trip details screen and a TripDetailsViewModel variable
 * whose setter is left abstract. A subclass constructor hands forty views, in a fixed order, to
 * the protected constructor, which stores each in a final field. The static inflate overloads
 * inflate activity_trip_details through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap a root that is already inflated. Callers first obtain a binding from inflate or bind, then
 * call setViewModel. getViewModel only returns what the subclass last stored, and nothing here
 * reads the model.
 */
package com.torvalor.ov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.trip.history.TripDetailsViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed views of activity_trip_details and its TripDetailsViewModel variable. The fields are
 * in alphabetical order, which is also the order of the constructor parameters that
 * ActivityTripDetailsBindingImpl passes.
 */
public abstract class ActivityTripDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView appliedRewards;

    @NonNull
    public final Button btnRequestInvoice;

    @NonNull
    public final Button cancelScheduledBooking;

    @NonNull
    public final TextView discount;

    /**
     * CircleImageView is an ImageView subclass, so ImageView calls such as setImageBitmap work on
     * it.
     */
    @NonNull
    public final CircleImageView driverImage;

    @NonNull
    public final LinearLayout driverLayout;

    @NonNull
    public final TextView driverName;

    @NonNull
    public final TextView dropAddress;

    @NonNull
    public final LinearLayout fairCalculationDetail;

    @NonNull
    public final TextView gst;

    @NonNull
    public final LinearLayout layoutPendingPayment;

    @NonNull
    public final LinearLayout layoutThirdPartyCharges;

    @NonNull
    public final ScrollView mainScrollLayout;

    @NonNull
    public final TextView outstationBookingType;

    @NonNull
    public final TextView outstationCabType;

    @NonNull
    public final LinearLayout outstationLayout;

    @NonNull
    public final TextView outstationPickUpDateTime;

    @NonNull
    public final TextView outstationReturnDateTime;

    @NonNull
    public final LinearLayout outstationReturnDateTimeLayout;

    @NonNull
    public final TextView outstationTripEndKM;

    @NonNull
    public final TextView outstationTripStartKM;

    @NonNull
    public final TextView paymentMode;

    @NonNull
    public final TextView paymentStatus;

    @NonNull
    public final TextView pendingPayment;

    @NonNull
    public final TextView pickupAddress;

    /**
     * A RatingBar, so its value is set with setRating rather than the setText used on the TextView
     * fields.
     */
    @NonNull
    public final RatingBar rating;

    @NonNull
    public final TextView rewardDetails;

    @NonNull
    public final TextView thirdPartyCharges;

    @NonNull
    public final TextView timeStamp;

    @NonNull
    public final TextView totalBill;

    @NonNull
    public final TextView totalBillLabel;

    @NonNull
    public final TextView totalFareAmount;

    @NonNull
    public final TextView tripDistance;

    @NonNull
    public final TextView tripDuration;

    @NonNull
    public final LinearLayout tripEndKMLayout;

    @NonNull
    public final LinearLayout tripStartKMLayout;

    @NonNull
    public final TextView vechicleNumber;

    @NonNull
    public final TextView yourPayable;

    @NonNull
    public final TextView yourTrip;

    @NonNull
    public final TextView yourTripLabel;

    @Bindable
    protected TripDetailsViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass tracks; the views come from
     * the subclass's bindings array.
     */
    protected ActivityTripDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView appliedRewards,
            Button btnRequestInvoice,
            Button cancelScheduledBooking,
            TextView discount,
            CircleImageView driverImage,
            LinearLayout driverLayout,
            TextView driverName,
            TextView dropAddress,
            LinearLayout fairCalculationDetail,
            TextView gst,
            LinearLayout layoutPendingPayment,
            LinearLayout layoutThirdPartyCharges,
            ScrollView mainScrollLayout,
            TextView outstationBookingType,
            TextView outstationCabType,
            LinearLayout outstationLayout,
            TextView outstationPickUpDateTime,
            TextView outstationReturnDateTime,
            LinearLayout outstationReturnDateTimeLayout,
            TextView outstationTripEndKM,
            TextView outstationTripStartKM,
            TextView paymentMode,
            TextView paymentStatus,
            TextView pendingPayment,
            TextView pickupAddress,
            RatingBar rating,
            TextView rewardDetails,
            TextView thirdPartyCharges,
            TextView timeStamp,
            TextView totalBill,
            TextView totalBillLabel,
            TextView totalFareAmount,
            TextView tripDistance,
            TextView tripDuration,
            LinearLayout tripEndKMLayout,
            LinearLayout tripStartKMLayout,
            TextView vechicleNumber,
            TextView yourPayable,
            TextView yourTrip,
            TextView yourTripLabel) {
        // ViewDataBinding uses _localFieldCount to size its table of observed fields, so it must
        // equal the number of observables the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments follow the parameter order. Many parameters share the TextView or
        // LinearLayout type, so two swapped arguments still compile and bind the wrong views.
        this.appliedRewards = appliedRewards;
        this.btnRequestInvoice = btnRequestInvoice;
        this.cancelScheduledBooking = cancelScheduledBooking;
        this.discount = discount;
        this.driverImage = driverImage;
        this.driverLayout = driverLayout;
        this.driverName = driverName;
        this.dropAddress = dropAddress;
        this.fairCalculationDetail = fairCalculationDetail;
        this.gst = gst;
        this.layoutPendingPayment = layoutPendingPayment;
        this.layoutThirdPartyCharges = layoutThirdPartyCharges;
        this.mainScrollLayout = mainScrollLayout;
        this.outstationBookingType = outstationBookingType;
        this.outstationCabType = outstationCabType;
        this.outstationLayout = outstationLayout;
        this.outstationPickUpDateTime = outstationPickUpDateTime;
        this.outstationReturnDateTime = outstationReturnDateTime;
        this.outstationReturnDateTimeLayout = outstationReturnDateTimeLayout;
        this.outstationTripEndKM = outstationTripEndKM;
        this.outstationTripStartKM = outstationTripStartKM;
        this.paymentMode = paymentMode;
        this.paymentStatus = paymentStatus;
        this.pendingPayment = pendingPayment;
        this.pickupAddress = pickupAddress;
        this.rating = rating;
        this.rewardDetails = rewardDetails;
        this.thirdPartyCharges = thirdPartyCharges;
        this.timeStamp = timeStamp;
        this.totalBill = totalBill;
        this.totalBillLabel = totalBillLabel;
        this.totalFareAmount = totalFareAmount;
        this.tripDistance = tripDistance;
        this.tripDuration = tripDuration;
        this.tripEndKMLayout = tripEndKMLayout;
        this.tripStartKMLayout = tripStartKMLayout;
        this.vechicleNumber = vechicleNumber;
        this.yourPayable = yourPayable;
        this.yourTrip = yourTrip;
        this.yourTripLabel = yourTripLabel;
    }

    /**
     * Abstract, so storing into mViewModel and any rebind request are up to the subclass.
     */
    public abstract void setViewModel(@Nullable TripDetailsViewModel viewModel);

    /**
     * Returns the last stored model, or null before any setViewModel call.
     */
    @Nullable
    public TripDetailsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The root parent supplies layout parameters when attachToRoot is false and receives the
     * inflated view when it is true.
     */
    @NonNull
    public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id is fixed to activity_trip_details, and the component may be null.
     */
    @NonNull
    @Deprecated
    public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument fixes the return type, and inflateInternal builds the binding
        // for the inflated layout.
        return ViewDataBinding.<ActivityTripDetailsBinding>inflateInternal(inflater, R.layout.activity_trip_details, root, attachToRoot, component);
    }

    /**
     * Delegates with no parent and no attach, through the overload below.
     */
    @NonNull
    public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller adds the returned root to a view hierarchy.
        return ViewDataBinding.<ActivityTripDetailsBinding>inflateInternal(inflater, R.layout.activity_trip_details, null, false, component);
    }

    /**
     * Wraps an existing view instead of inflating, using the default component.
     */
    public static ActivityTripDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTripDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated activity_trip_details.
        return (ActivityTripDetailsBinding) bind(component, view, R.layout.activity_trip_details);
    }
}
