package com.torvalor.ov.view.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.TestBookings;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.model.booking.pojo.booking_data.BookedDriverData;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.model.common.pojo.Rating;
import com.torvalor.ov.view.home.fragment.BottomSheetOnTripDriverDetails;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import standin.backend.DriverDevices;

/**
 * What the ongoing-trip tests share: a ride from MG Road to Koramangala that a driver accepted,
 * stored as the backend stores a confirmed booking (app_Bookings, the driver's
 * app_initiate_booking_process, the cab and the customer tied to it), and the dashboard that
 * follows it.
 */
public final class OnTrip {

    private OnTrip() {
    }

    /**
     * Signs the customer in and books them a Sedan ride (paid by mode, Cash or Digital) with the
     * driver, who is 300 m from the pickup; the driver then moves the trip on to tripStatus.
     */
    public static Booking book(String customerId, String driverId, String mode, long tripStatus) {
        Rides.signIn(customerId, 0);
        DriverDevices.goOnline(driverId, 12.9780, 77.6080, 20);
        String bookingId = "BK" + customerId;
        Booking booking = TestBookings.store(bookingId, customerId, 6, 1);
        booking.setDriverId(driverId);
        booking.getTripBasicInfo().setPickUpAddress(Rides.MG_ROAD.getAddress());
        booking.getTripBasicInfo().setPickUpLatitude(Rides.MG_ROAD.getLatLng().latitude);
        booking.getTripBasicInfo().setPickUpLongitude(Rides.MG_ROAD.getLatLng().longitude);
        booking.getTripBasicInfo().setDropAddress(Rides.KORAMANGALA.getAddress());
        booking.getTripBasicInfo().setDestinationLatitude(Rides.KORAMANGALA.getLatLng().latitude);
        booking.getTripBasicInfo().setDestinationLongitude(Rides.KORAMANGALA.getLatLng().longitude);
        booking.getTripBasicInfo().getPaymentDetails().setMode(mode);
        booking.getUserSelectedCabData().setPreference(20);
        Map<String, Object> driver = Rides.doc("global_drivers/" + driverId);
        BookedDriverData bookedDriver = new BookedDriverData();
        bookedDriver.setDriverId(driverId);
        bookedDriver.setFirstName((String) driver.get("firstName"));
        bookedDriver.setLastName((String) driver.get("lastName"));
        bookedDriver.setMobileNumber((String) driver.get("mobileNumber"));
        bookedDriver.setDriverVehicleNumber((String) driver.get("driverVehicleNumber"));
        bookedDriver.setModel((String) driver.get("model"));
        bookedDriver.setColor((String) driver.get("color"));
        bookedDriver.setProfileUrl("https://photos.example/" + driverId + ".jpg");
        // One 4-star and one 5-star rating so far.
        Rating rating = new Rating();
        HashMap<String, Integer> stars = new HashMap<>();
        for (int star = 1; star <= 5; star++) {
            stars.put(String.valueOf(star), star >= 4 ? 1 : 0);
        }
        rating.setRatingRecordMap(stars);
        rating.setOverAllRating(4.5f);
        bookedDriver.setRatingDetails(rating);
        booking.setBookedDriverData(bookedDriver);
        TestBookings.save(booking);

        Map<String, Object> process = new HashMap<>();
        process.put("bookingId", bookingId);
        process.put("customerId", customerId);
        process.put("driverId", driverId);
        process.put("tripStatus", 6L);
        process.put("updatedAt", Timestamp.now());
        FirebaseFirestore.getInstance().collection("app_initiate_booking_process").document(driverId).set(process);
        FirebaseFirestore.getInstance().collection("app_availableCabs").document(driverId).update("currentBookingId", bookingId);
        FirebaseFirestore.getInstance().collection("global_customers").document(customerId).update("customerCurrentBookingId", bookingId);
        AppPreferencesManager.putString("CAB_BOOKING_ID", bookingId, RuntimeEnvironment.getApplication());
        // The fares screen keeps the note of the route's service area (none here).
        AppPreferencesManager.putString("EXTRA_NOTE_FOR_CUSTOMER_FROM_SERVER", "", RuntimeEnvironment.getApplication());
        for (long status = 3; status <= tripStatus && tripStatus != 6; status++) {
            DriverDevices.setTripStatus(bookingId, status);
        }
        return booking;
    }

    /**
     * The dashboard as the launcher opens it during the trip, once the trip's driver sheet shows
     * and the booking that the trip's status listener fetches again has come (its reply and a
     * later one, such as the SOS contacts, go through one LiveData, which keeps only the last).
     */
    public static DashboardActivity open() {
        DashboardActivity screen = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Rides.shown(screen, BottomSheetOnTripDriverDetails.class);
        MainLooper.idleUntilRepliesLand();
        return screen;
    }

    /**
     * Waits until the screen starts one of the class, skipping other intents (calls, services),
     * and returns it created and shown.
     */
    public static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent[] found = new Intent[1];
        MainLooper.idleUntil(() -> {
            for (Intent next; found[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                found[0] = next.getComponent() != null && type.getName().equals(next.getComponent().getClassName()) ? next : null;
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }
}
