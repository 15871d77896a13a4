package standin.backend;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The backend stand-in's endpoints for an ongoing trip: the current state of a booking, the SOS
 * message to the customer's emergency contacts, the trip-update push, and paying a trip online
 * through Razorpay (the order, its payment's state, the confirmation that gives the trip's OTP).
 *
 * <p>Neither the SMS gateway nor Razorpay can be reached here. An SOS message is kept in
 * backend_sms/&lt;phone&gt; as it would be sent. Orders are kept in backend_razorpayOrders/{orderId};
 * what Razorpay reports of an order's payment is its "payment" field ({id, status}), which only
 * Razorpay writes: nothing here marks an order paid.
 */
class TripEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer backend) {
        backend.register("appBookingGetDetails", true, (uid, body, query) -> bookingDetails(uid, body));
        backend.register("sendEmergencySms", true, (uid, body, query) -> sendEmergencySms(uid, body));
        backend.register("notificationToCustomerInBookingProcess", true, (uid, body, query) -> tripUpdate(uid, body));
        backend.register("paymentOrderId", true, (uid, body, query) -> createOrder(uid, body));
        backend.register("paymentVerifier", true, (uid, body, query) -> orderStatus(uid, body));
        backend.register("paymentOnCreateSignature", true, (uid, body, query) -> confirmPayment(uid, body));
    }

    /**
     * The caller's booking as stored, with its id, as bookingDetails.
     */
    static JsonObject bookingDetails(String uid, JsonObject body) throws Exception {
        String bookingId = body.get("bookingId").getAsString();
        Map<String, Object> booking = BackendServer.document("app_Bookings/" + bookingId);
        if (booking == null || !uid.equals(booking.get("customerId"))) {
            return BackendServer.failure(404, "Booking not found");
        }
        JsonObject details = BackendServer.toJson(booking).getAsJsonObject();
        details.addProperty("id", bookingId);
        JsonObject data = new JsonObject();
        data.add("bookingDetails", details);
        return BackendServer.success(data);
    }

    /**
     * Sends each emergency contact the customer's name, position (a map link) and the driver's
     * number; the messages are kept in backend_sms, as the SMS gateway would deliver them.
     */
    static JsonObject sendEmergencySms(String uid, JsonObject body) throws Exception {
        Map<String, Object> customer = BackendServer.document("global_customers/" + uid);
        if (customer == null || body.getAsJsonArray("emergencyContacts") == null || body.getAsJsonArray("emergencyContacts").size() == 0) {
            return BackendServer.failure(400, "No emergency contacts");
        }
        String message = String.format(Locale.US, "SOS from %s (%s): I need help. I am at https://maps.google.com/?q=%.6f,%.6f. Driver's number: %s",
                body.get("fullName").getAsString(), body.get("customerMobile").getAsString(),
                body.get("currentLat").getAsDouble(), body.get("currentLng").getAsDouble(), text(body.get("driverMobile")));
        for (JsonElement phone : body.getAsJsonArray("emergencyContacts")) {
            Map<String, Object> sms = new HashMap<>();
            sms.put("message", message);
            sms.put("via", "Text");
            sms.put("from", uid);
            Tasks.await(BackendServer.reference("backend_sms/" + phone.getAsString()).set(sms));
        }
        return BackendServer.reply(true, 200, "Emergency SMS sent", null);
    }

    /**
     * The push of a trip status change to the customer's and the driver's apps, kept in
     * backend_pushes. A customer's cancellation (9) of a trip with a driver reaches the driver's app as the cancelled
     * sub-status of the stage the trip was at (901 accepted, 903 on the way, 905 arrived), which
     * the booking and the driver's app_initiate_booking_process document take on; the driver is
     * free again.
     */
    static JsonObject tripUpdate(String uid, JsonObject body) throws Exception {
        String bookingId = body.get("bookingId").getAsString();
        Map<String, Object> booking = BackendServer.document("app_Bookings/" + bookingId);
        if (booking == null || !uid.equals(booking.get("customerId"))) {
            return BackendServer.failure(404, "Booking not found");
        }
        long tripStatus = body.get("tripStatus").getAsLong();
        String driverId = (String) booking.get("driverId");
        Map<String, Object> push = new HashMap<>();
        push.put("bookingId", bookingId);
        push.put("customerId", uid);
        push.put("driverId", driverId);
        push.put("tripStatus", tripStatus);
        push.put("timestamp", Timestamp.now());
        Tasks.await(FirebaseFirestore.getInstance().collection("backend_pushes").add(push));

        Map<?, ?> status = (Map<?, ?>) booking.get("tripStatusInfo");
        if (tripStatus == 9 && driverId != null && BookingEndpoints.whole(status.get("tripStatus")) == 9 && "Customer".equals(status.get("bookingCancelledBy"))) {
            Map<?, ?> stamps = (Map<?, ?>) status.get("tripStatusTimeStampMap");
            long subStatus = stamps.containsKey("4") ? 905 : stamps.containsKey("3") ? 903 : 901;
            Map<String, Object> change = new HashMap<>();
            change.put("tripStatusInfo.tripStatus", subStatus);
            change.put("tripStatusInfo.tripStatusTimeStampMap." + subStatus, Timestamp.now());
            Tasks.await(BackendServer.reference("app_Bookings/" + bookingId).update(change));
            Tasks.await(BackendServer.reference("app_initiate_booking_process/" + driverId)
                    .update("tripStatus", subStatus, "updatedAt", Timestamp.now()));
            Tasks.await(BackendServer.reference("app_availableCabs/" + driverId).update("currentBookingId", null));
        }
        return BackendServer.success(null);
    }

    /**
     * What the backend does when a driver moves a trip on (DriverDevices.setTripStatus): on the
     * way (3), a cash trip gets the OTP that starts it; at the end (8), the customer gets a scratch
     * card worth 5 % of the fare (at least 1 point).
     */
    static void onTripStatus(String bookingId, long tripStatus) {
        Map<String, Object> booking = BackendServer.reference("app_Bookings/" + bookingId).get().getResult().getData();
        Map<?, ?> payment = (Map<?, ?>) ((Map<?, ?>) booking.get("tripBasicInfo")).get("paymentDetails");
        if (tripStatus == 3 && booking.get("otpDetails") == null && payment != null && "Cash".equalsIgnoreCase((String) payment.get("mode"))) {
            BackendServer.reference("app_Bookings/" + bookingId).update("otpDetails.startTripOTP", newOtp());
        } else if (tripStatus == 8) {
            Map<?, ?> fare = (Map<?, ?>) booking.get("fairCalculation");
            Map<String, Object> coupon = new HashMap<>();
            coupon.put("userId", booking.get("customerId"));
            coupon.put("bookingId", bookingId);
            coupon.put("rewardPoint", Math.max(1, Math.round((fare == null ? 0 : BookingEndpoints.number(fare.get("fareCostWithGst"))) * 0.05)));
            coupon.put("creationDate", System.currentTimeMillis() / 1000);
            coupon.put("expiryDate", System.currentTimeMillis() / 1000 + 30L * 24 * 3600);
            coupon.put("isScratched", false);
            FirebaseFirestore.getInstance().collection("backend_scratchCoupons").add(coupon);
        }
    }

    private static String newOtp() {
        return String.format(Locale.US, "%04d", RANDOM.nextInt(10000));
    }

    // ---- Razorpay ------------------------------------------------------------------------

    /**
     * A Razorpay order for the caller's digital booking, of the amount sent (paise, at least
     * 100 as Razorpay asks), with the key id checkout opens with (backend_settings/razorpay).
     */
    static JsonObject createOrder(String uid, JsonObject body) throws Exception {
        String bookingId = body.get("bookingId").getAsString();
        Map<String, Object> booking = BackendServer.document("app_Bookings/" + bookingId);
        if (booking == null || !uid.equals(booking.get("customerId")) || !uid.equals(body.get("customerId").getAsString())) {
            return BackendServer.failure(404, "Booking not found");
        }
        Map<?, ?> payment = (Map<?, ?>) ((Map<?, ?>) booking.get("tripBasicInfo")).get("paymentDetails");
        if (payment == null || !"Digital".equalsIgnoreCase((String) payment.get("mode"))) {
            return BackendServer.failure(400, "This booking is paid in cash");
        }
        if ("Paid".equals(payment.get("status"))) {
            return BackendServer.failure(409, "This booking is already paid");
        }
        long amount = body.get("amount").getAsLong();
        if (amount < 100) {
            return BackendServer.failure(400, "The amount must be at least ₹1");
        }
        String orderId = "order_" + Long.toString(Math.abs(RANDOM.nextLong()), 36);
        Map<String, Object> order = new HashMap<>();
        order.put("bookingId", bookingId);
        order.put("customerId", uid);
        order.put("amount", amount);
        order.put("currency", body.get("currency").getAsString());
        order.put("receipt", text(body.get("receipt_id")));
        order.put("status", "created");
        order.put("createdAt", Timestamp.now());
        Tasks.await(BackendServer.reference("backend_razorpayOrders/" + orderId).set(order));

        JsonObject json = new JsonObject();
        json.addProperty("id", orderId);
        json.addProperty("amount", amount);
        json.addProperty("currency", (String) order.get("currency"));
        json.addProperty("receipt", (String) order.get("receipt"));
        json.addProperty("status", "created");
        JsonObject data = new JsonObject();
        data.addProperty("keyId", (String) BackendServer.document("backend_settings/razorpay").get("keyId"));
        data.add("order", json);
        return BackendServer.success(data);
    }

    /**
     * The state of the order's payment as Razorpay reported it: none yet (no data), captured or
     * failed; one still being processed is a false status.
     */
    static JsonObject orderStatus(String uid, JsonObject body) throws Exception {
        String orderId = body.get("orderId").getAsString();
        Map<String, Object> order = BackendServer.document("backend_razorpayOrders/" + orderId);
        if (order == null || !uid.equals(order.get("customerId"))) {
            return BackendServer.failure(404, "Order not found");
        }
        Map<?, ?> payment = (Map<?, ?>) order.get("payment");
        if (payment == null) {
            return BackendServer.success(null);
        }
        String status = (String) payment.get("status");
        if (!"captured".equals(status) && !"failed".equals(status)) {
            return BackendServer.failure(202, "The payment is being processed");
        }
        JsonObject data = new JsonObject();
        data.addProperty("paymentStatus", status);
        data.addProperty("paymentId", (String) payment.get("id"));
        data.addProperty("orderId", orderId);
        return BackendServer.success(data);
    }

    /**
     * Confirms the payment of the caller's booking: the order must be the booking's and Razorpay
     * must report that payment captured. The booking is marked paid and gets the OTP that starts
     * the trip, which is answered.
     */
    static JsonObject confirmPayment(String uid, JsonObject body) throws Exception {
        String bookingId = body.get("bookingId").getAsString();
        String orderId = text(body.get("razorpay_order_id"));
        Map<String, Object> order = orderId == null ? null : BackendServer.document("backend_razorpayOrders/" + orderId);
        if (order == null || !uid.equals(order.get("customerId")) || !bookingId.equals(order.get("bookingId"))) {
            return BackendServer.failure(404, "Order not found");
        }
        Map<?, ?> payment = (Map<?, ?>) order.get("payment");
        if (payment == null || !"captured".equals(payment.get("status")) || !String.valueOf(payment.get("id")).equals(text(body.get("razorpay_payment_id")))) {
            return BackendServer.failure(402, "Payment not received");
        }
        Map<String, Object> booking = BackendServer.document("app_Bookings/" + bookingId);
        Map<?, ?> otp = (Map<?, ?>) booking.get("otpDetails");
        String startTripOtp = otp != null && otp.get("startTripOTP") != null ? (String) otp.get("startTripOTP") : newOtp();
        Map<String, Object> change = new HashMap<>();
        change.put("tripBasicInfo.paymentDetails.status", "Paid");
        change.put("otpDetails.startTripOTP", startTripOtp);
        Tasks.await(BackendServer.reference("app_Bookings/" + bookingId).update(change));
        Tasks.await(BackendServer.reference("backend_razorpayOrders/" + orderId).update("status", "paid"));
        JsonObject data = new JsonObject();
        data.addProperty("oneTimePassword", startTripOtp);
        return BackendServer.success(data);
    }

    private static String text(JsonElement value) {
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
