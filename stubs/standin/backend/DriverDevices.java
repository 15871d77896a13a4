package standin.backend;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.GeoPoint;

import org.imperiumlabs.geofirestore.core.GeoHash;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the driver side, the drivers' phones running the driver app, which can't be had
 * here: a run or a test calls these methods to put a driver online, answer the booking offered
 * to a driver, move a driver and move a trip on. They write the documents the driver app and
 * the backend would write (global_drivers, app_availableCabs, app_requestedDrivers, app_Bookings,
 * app_initiate_booking_process), where the customer app reads and listens. The stand-in's writes
 * apply at once, so these may be called from any thread.
 */
public final class DriverDevices {

    private DriverDevices() {
    }

    private static Map<String, Object> read(String path) {
        return BackendServer.reference(path).get().getResult().getData();
    }

    /**
     * Puts the driver online and free at the position with a cab of the given type (a rate
     * card's preference, e.g. 10 for Mini); the driver's profile is made the first time.
     */
    public static void goOnline(String driverId, double latitude, double longitude, long cabPreference) {
        if (read("global_drivers/" + driverId) == null) {
            Map<String, Object> driver = new HashMap<>();
            driver.put("driverId", driverId);
            driver.put("firstName", "Driver");
            driver.put("lastName", driverId);
            driver.put("mobileNumber", String.format(Locale.US, "9%09d", Math.abs(driverId.hashCode()) % 1000000000));
            driver.put("driverVehicleNumber", String.format(Locale.US, "KA 01 %04d", Math.abs(driverId.hashCode()) % 10000));
            driver.put("model", "Swift Dzire");
            driver.put("color", "White");
            Map<String, Object> counts = new HashMap<>();
            for (int star = 1; star <= 5; star++) {
                counts.put(String.valueOf(star), 0);
            }
            Map<String, Object> rating = new HashMap<>();
            rating.put("ratingRecordMap", counts);
            rating.put("overAllRating", 4.5);
            driver.put("ratingDetails", rating);
            BackendServer.reference("global_drivers/" + driverId).set(driver);
        }
        Map<String, Object> cab = new HashMap<>();
        cab.put("driverId", driverId);
        cab.put("driverCabPreference", cabPreference);
        cab.put("isOnline", true);
        cab.put("currentBookingId", null);
        cab.put("requestedBookingId", null);
        cab.put("g", new GeoHash(latitude, longitude).getGeoHashString());
        cab.put("l", new GeoPoint(latitude, longitude));
        BackendServer.reference("app_availableCabs/" + driverId).set(cab);
    }

    /**
     * Takes the driver off the road: the cab is no longer found near any point.
     */
    public static void goOffline(String driverId) {
        BackendServer.reference("app_availableCabs/" + driverId).update("isOnline", false);
    }

    /**
     * Answers the booking offered to the driver, as the driver app does. Accepting tells the
     * pickup time and the driver's details; declining frees the driver. Returns false when no
     * offer is open (none made, or it timed out).
     */
    public static boolean answer(String driverId, boolean accept) {
        Map<String, Object> cab = read("app_availableCabs/" + driverId);
        Object bookingId = cab == null ? null : cab.get("requestedBookingId");
        String path = BookingEndpoints.requestPath(String.valueOf(bookingId), driverId);
        Map<String, Object> request = bookingId == null ? null : read(path);
        if (request == null || BookingEndpoints.FINAL_REQUEST_STATUSES.contains(BookingEndpoints.whole(request.get("requestStatus")))) {
            return false;
        }
        if (!accept) {
            BackendServer.reference(path).update("requestStatus", 7L);
            BackendServer.reference("app_availableCabs/" + driverId).update("requestedBookingId", null);
            return true;
        }
        GeoPoint position = (GeoPoint) cab.get("l");
        double pickupKm = BookingEndpoints.distanceKm(position.getLatitude(), position.getLongitude(),
                BookingEndpoints.number(request.get("pickUpLatitude")), BookingEndpoints.number(request.get("pickUpLongitude")));
        double exceedKm = Math.max(0, pickupKm - BookingEndpoints.number(request.get("pickupChargesAfterKm")));
        Map<String, Object> details = read("global_drivers/" + driverId);
        details.put("driverLatitude", position.getLatitude());
        details.put("driverLongitude", position.getLongitude());
        Map<String, Object> answer = new HashMap<>();
        answer.put("requestStatus", 6L);
        answer.put("driverDetails", details);
        answer.put("driverLatitude", position.getLatitude());
        answer.put("driverLongitude", position.getLongitude());
        answer.put("pickUpTime", new SimpleDateFormat("hh:mm a", Locale.ENGLISH)
                .format(new Date(System.currentTimeMillis() + minutesToDrive(pickupKm) * 60000)));
        answer.put("pickupExceedKm", Math.round(exceedKm * 100) / 100d);
        answer.put("rewardsOnPickup", Math.round(exceedKm * BookingEndpoints.number(request.get("applicablePickupChargesPerKm")) * 100) / 100d);
        BackendServer.reference(path).update(answer);
        return true;
    }

    private static long minutesToDrive(double straightKm) {
        return Math.round(straightKm * BookingEndpoints.ROAD_FACTOR / BookingEndpoints.AVERAGE_SPEED_KMPH * 60);
    }

    /**
     * Moves the driver's cab; while it drives a booking, the minutes to the pickup are updated.
     */
    public static void move(String driverId, double latitude, double longitude) {
        Map<String, Object> position = new HashMap<>();
        position.put("g", new GeoHash(latitude, longitude).getGeoHashString());
        position.put("l", new GeoPoint(latitude, longitude));
        Object bookingId = read("app_availableCabs/" + driverId).get("currentBookingId");
        Map<String, Object> booking = bookingId == null ? null : read("app_Bookings/" + bookingId);
        if (booking != null) {
            Map<?, ?> trip = (Map<?, ?>) booking.get("tripBasicInfo");
            position.put("pickupTimeMinutes", minutesToDrive(BookingEndpoints.distanceKm(latitude, longitude,
                    BookingEndpoints.number(trip.get("pickUpLatitude")), BookingEndpoints.number(trip.get("pickUpLongitude")))));
        }
        BackendServer.reference("app_availableCabs/" + driverId).update(position);
    }

    /**
     * Moves the booking's trip to the status (e.g. 3 on the way, 4 arrived, 5 started, 8 ended,
     * 9 cancelled), stamped now, and tells the app through the driver's
     * app_initiate_booking_process document; at 8 or 9 the driver is free again. The backend
     * acts on the change first (TripEndpoints.onTripStatus).
     */
    public static void setTripStatus(String bookingId, long tripStatus) {
        String driverId = (String) read("app_Bookings/" + bookingId).get("driverId");
        Map<String, Object> change = new HashMap<>();
        change.put("tripStatusInfo.tripStatus", tripStatus);
        change.put("tripStatusInfo.tripStatusTimeStampMap." + tripStatus, Timestamp.now());
        BackendServer.reference("app_Bookings/" + bookingId).update(change);
        TripEndpoints.onTripStatus(bookingId, tripStatus);
        BackendServer.reference("app_initiate_booking_process/" + driverId)
                .update("tripStatus", tripStatus, "updatedAt", Timestamp.now());
        if (tripStatus == 8 || tripStatus == 9) {
            BackendServer.reference("app_availableCabs/" + driverId).update("currentBookingId", null);
        }
    }
}
