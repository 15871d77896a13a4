package com.torvalor.ov;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.PaymentDetails;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.TripBasicInfo;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.TripFeedbackAndRatingInfo;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.TripStatusInfo;
import com.torvalor.ov.model.booking.pojo.cab.CabBasicInfo;
import com.torvalor.ov.model.booking.pojo.cab.CabFareCalculationData;
import com.torvalor.ov.model.booking.pojo.cab.GstPercentageInfo;
import com.torvalor.ov.model.booking.pojo.cab.RateCard;
import com.torvalor.ov.model.booking.pojo.cab.RewardPointInfo;
import com.torvalor.ov.model.common.pojo.Rating;
import com.torvalor.ov.model.customer.Customer;


import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * A signed-in customer and bookings of theirs as the backend and the drivers write them to
 * app_Bookings, and the lists that show them, for the trip history and help screens.
 */
public final class TestBookings {

    private TestBookings() {
    }

    /**
     * Signs the customer in, as the login flow leaves them.
     */
    public static Customer signIn(Context context, String customerId) {
        Customer customer = new Customer();
        customer.setCustomerId(customerId);
        customer.setFirstName("Asha");
        customer.setMobileNumber("+919876500000");
        customer.setEmail("asha@example.com");
        customer.setRatingDetails(new Rating());
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().signInWithCustomToken(customerId);
        MainLooper.idleUntil(() -> FirebaseAuth.getInstance().getCurrentUser() != null);
        AppPreferencesManager.putString("AUTHORIZED_USER_FIREBASE_ID", customerId, context);
        AppInstance.getAppInstance().setAppCustomerInstance(customer, context);
        return customer;
    }

    /**
     * Stores a cash ride (booking type 200) of a Sedan, booked minutesAgo minutes ago, with a
     * fare of 200 + 10 GST and a rate card charging 50 for a cancellation after 5 minutes.
     */
    public static Booking store(String id, String customerId, long tripStatus, long minutesAgo) {
        Booking booking = new Booking();
        booking.setId(id);
        booking.setCustomerId(customerId);

        TripBasicInfo basic = new TripBasicInfo();
        basic.setBookingType(200);
        basic.setPickUpAddress("Pickup of " + id);
        basic.setDropAddress("Drop of " + id);
        basic.setPickUpLatitude(12.97);
        basic.setPickUpLongitude(77.59);
        basic.setTripDistance(12);
        PaymentDetails payment = new PaymentDetails();
        payment.setMode("Cash");
        basic.setPaymentDetails(payment);
        booking.setTripBasicInfo(basic);

        TripStatusInfo status = new TripStatusInfo();
        status.setTripStatus(tripStatus);
        HashMap<String, Timestamp> times = new HashMap<>();
        times.put("1", new Timestamp(new Date(System.currentTimeMillis() - minutesAgo * 60000L)));
        status.setTripStatusTimeStampMap(times);
        booking.setTripStatusInfo(status);

        RateCard rateCard = new RateCard();
        rateCard.setCancellationCharge(50);
        rateCard.setMinCancellationTime(5);
        CabBasicInfo cab = new CabBasicInfo();
        cab.setCabType("Sedan");
        cab.setRateCard(rateCard);
        booking.setUserSelectedCabData(cab);

        CabFareCalculationData fare = new CabFareCalculationData();
        fare.setFareCostWithoutGst(200);
        fare.setGstCost(10);
        fare.setFareCostWithGst(210);
        GstPercentageInfo gst = new GstPercentageInfo();
        gst.setDriverGST(5);
        fare.setGstPercentageInfo(gst);
        fare.setRewardInfo(new RewardPointInfo());
        booking.setFairCalculation(fare);
        booking.setTripFeedbackAndRatingInfo(new TripFeedbackAndRatingInfo());
        return save(booking);
    }

    /**
     * Writes the booking to app_Bookings, as the backend does after each change.
     */
    public static Booking save(Booking booking) {
        FirebaseFirestore.getInstance().collection("app_Bookings").document(booking.getId()).set(booking);
        return booking;
    }

    /**
     * Lays the list out and binds its row at the position as the next frame shows it, and returns
     * that row.
     */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        DataBindingUtil.getBinding(row).executePendingBindings();
        return row;
    }

    /**
     * The texts of all text views under the view, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
