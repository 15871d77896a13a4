package standin.backend;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's endpoints for trip history, trip details and help: the customer's
 * bookings page by page, the invoice e-mail request, the next complaint number and the final fare
 * of a booking the customer cancels (trip status 9).
 */
class HistoryEndpoints {

    /**
     * Bookings per page of the trip history.
     */
    static final int PAGE_SIZE = 10;

    private static final String COMPLAINT_COUNTER = "backend_counters/complaints";

    static void register(BackendServer backend) {
        backend.register("appBookingDetailsGetByCustomer", true, (uid, body, query) -> bookingsOfCustomer(uid, body));
        backend.register("notificationSendInvoicePdf", true, (uid, body, query) -> sendInvoice(uid, body));
        backend.register("serialNumberComplaint", true, (uid, body, query) -> nextComplaintNo());
        for (String path : new String[]{"fairCalculationFinal", "fairCalculationOutstationFinal", "fairCalculationRentalFinal"}) {
            backend.register(path, true, (uid, body, query) -> finalFare(uid, body));
        }
    }

    /**
     * One page of the customer's bookings, newest booking time (trip status 1) first. A first
     * call starts at the newest; a later one continues after the booking id lastVisible. The
     * reply's lastVisible is the id of the page's last booking.
     */
    static JsonObject bookingsOfCustomer(String uid, JsonObject body) throws Exception {
        String customerId = body.get("customerId").getAsString();
        if (!customerId.equals(uid)) {
            return BackendServer.failure(403, "Not your account");
        }
        List<DocumentSnapshot> bookings = Tasks.await(FirebaseFirestore.getInstance().collection("app_Bookings")
                .whereEqualTo("customerId", customerId)
                .orderBy("tripStatusInfo.tripStatusTimeStampMap.1", Query.Direction.DESCENDING)
                .get()).getDocuments();
        int start = 0;
        String lastVisible = null;
        if (!body.get("isFirstCall").getAsBoolean() && body.has("lastVisible") && !body.get("lastVisible").isJsonNull()) {
            lastVisible = body.get("lastVisible").getAsString();
            for (int i = 0; i < bookings.size(); i++) {
                if (bookings.get(i).getId().equals(lastVisible)) {
                    start = i + 1;
                    break;
                }
            }
        }
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(start + PAGE_SIZE, bookings.size()); i++) {
            JsonObject booking = BackendServer.toJson(bookings.get(i).getData()).getAsJsonObject();
            booking.addProperty("id", bookings.get(i).getId());
            page.add(booking);
            lastVisible = bookings.get(i).getId();
        }
        JsonObject data = new JsonObject();
        data.add("bookingList", page);
        data.addProperty("lastVisible", lastVisible);
        JsonObject reply = BackendServer.success(data);
        if (page.size() == 0) {
            reply.getAsJsonObject("common").addProperty("message", "No trips yet");
        }
        return reply;
    }

    /**
     * There is no mail server here: the request for the invoice of the caller's own invoiced
     * booking is recorded in backend_invoiceRequests, as the mail would be sent.
     */
    static JsonObject sendInvoice(String uid, JsonObject body) throws Exception {
        String bookingId = body.get("bookingId").getAsString();
        Map<String, Object> booking = BackendServer.document("app_Bookings/" + bookingId);
        if (booking == null || !uid.equals(booking.get("customerId"))) {
            return BackendServer.failure(404, "Booking not found");
        }
        Object fare = booking.get("fairCalculation");
        if (!(fare instanceof Map) || ((Map<?, ?>) fare).get("invoiceNo") == null) {
            return BackendServer.failure(400, "This booking has no invoice yet");
        }
        JsonElement email = body.get("email");
        if (email == null || email.isJsonNull() || email.getAsString().trim().isEmpty()) {
            return BackendServer.failure(400, "Add an e-mail address to your profile first");
        }
        Map<String, Object> request = new HashMap<>();
        request.put("bookingId", bookingId);
        request.put("customerId", uid);
        request.put("email", email.getAsString().trim());
        request.put("invoiceNo", ((Map<?, ?>) fare).get("invoiceNo"));
        request.put("timestamp", Timestamp.now());
        Tasks.await(FirebaseFirestore.getInstance().collection("backend_invoiceRequests").add(request));
        return BackendServer.reply(true, 200, "Invoice sent to " + email.getAsString().trim(), null);
    }

    /**
     * The next human-readable complaint number, from a counter document (seed.json holds its
     * start).
     */
    static synchronized JsonObject nextComplaintNo() throws Exception {
        Map<String, Object> counter = BackendServer.document(COMPLAINT_COUNTER);
        long next = ((Number) counter.get("lastComplaintNo")).longValue() + 1;
        Tasks.await(BackendServer.reference(COMPLAINT_COUNTER).update("lastComplaintNo", next));
        JsonObject data = new JsonObject();
        data.addProperty("complaintNo", counter.get("prefix") + String.valueOf(next));
        return BackendServer.success(data);
    }

    /**
     * The final fare of a booking its customer cancels (tripStatus 9, as BookingCancelRepository
     * sends it from trip details, the cancel-reason sheet and the payment timeout; the other
     * statuses end a trip from the driver app, which isn't here). Cancelling is free while no driver is booked or within
     * the rate card's minCancellationTime minutes of booking; otherwise the rate card's
     * cancellationCharge plus the driver's GST is due. The booking is marked cancelled by the
     * customer, with that fare, and the customer no longer has it as current booking. A booking
     * already cancelled answers 453 with its fare.
     */
    @SuppressWarnings("unchecked")
    static JsonObject finalFare(String uid, JsonObject body) throws Exception {
        if (body.get("tripStatus").getAsInt() != 9) {
            return BackendServer.failure(400, "Only a cancellation is handled here");
        }
        String bookingId = body.get("bookingId").getAsString();
        Map<String, Object> booking = BackendServer.document("app_Bookings/" + bookingId);
        if (booking == null || !uid.equals(booking.get("customerId"))) {
            return BackendServer.failure(404, "Booking not found");
        }
        Map<String, Object> status = (Map<String, Object>) booking.get("tripStatusInfo");
        long tripStatus = ((Number) status.get("tripStatus")).longValue();
        Map<String, Object> fare = booking.get("fairCalculation") instanceof Map
                ? new LinkedHashMap<>((Map<String, Object>) booking.get("fairCalculation")) : new LinkedHashMap<>();
        if (tripStatus == 9 || tripStatus == 10 || tripStatus == 11 || (tripStatus >= 901 && tripStatus <= 907)) {
            return BackendServer.reply(true, 453, "Booking already cancelled", fareList(booking, fare));
        }
        if (tripStatus == 8) {
            return BackendServer.failure(400, "The trip is already completed");
        }

        Map<String, Object> cab = (Map<String, Object>) booking.get("userSelectedCabData");
        Map<String, Object> rateCard = cab == null ? null : (Map<String, Object>) cab.get("rateCard");
        double charge = 0;
        if (booking.get("bookedDriverData") != null && rateCard != null) {
            Timestamp bookedAt = ((Map<String, Timestamp>) status.get("tripStatusTimeStampMap")).get("1");
            long minutes = (System.currentTimeMillis() - bookedAt.toDate().getTime()) / 60000L;
            if (minutes >= number(rateCard.get("minCancellationTime"))) {
                charge = number(rateCard.get("cancellationCharge"));
            }
        }
        Map<String, Object> gstInfo = (Map<String, Object>) fare.get("gstPercentageInfo");
        double gst = Math.round(charge * (gstInfo == null ? 0 : number(gstInfo.get("driverGST")))) / 100.0;
        fare.put("fareCostWithoutGst", charge);
        fare.put("gstCost", gst);
        fare.put("fareCostWithGst", charge + gst);
        fare.put("payableAmount", charge + gst);
        fare.put("discountAppliedToFareCostWithGst", 0.0);
        fare.put("thirdPartyCharges", 0.0);
        // No reward points are spent on a cancelled trip.
        Map<String, Object> reward = fare.get("rewardInfo") instanceof Map
                ? new LinkedHashMap<>((Map<String, Object>) fare.get("rewardInfo")) : new LinkedHashMap<>();
        reward.put("appliedCostOfRewardPoint", 0.0);
        reward.put("balancedRewardPoint", reward.getOrDefault("userRewardPoint", 0L));
        fare.put("rewardInfo", reward);

        Map<String, Object> update = new HashMap<>();
        update.put("tripStatusInfo.tripStatus", 9L);
        update.put("tripStatusInfo.cancellationIssueId", body.get("cancellationIssueId").getAsString());
        update.put("tripStatusInfo.bookingCancelledBy", body.get("userType").getAsString());
        update.put("tripStatusInfo.tripStatusTimeStampMap.9", Timestamp.now());
        update.put("fairCalculation", fare);
        Tasks.await(BackendServer.reference("app_Bookings/" + bookingId).update(update));
        Map<String, Object> customer = BackendServer.document("global_customers/" + uid);
        if (customer != null && bookingId.equals(customer.get("customerCurrentBookingId"))) {
            Tasks.await(BackendServer.reference("global_customers/" + uid).update("customerCurrentBookingId", null));
        }
        return BackendServer.success(fareList(booking, fare));
    }

    /**
     * The fare reply's data: a list of one {fairCalculation, userSelectedCabData}.
     */
    private static JsonArray fareList(Map<String, Object> booking, Map<String, Object> fare) {
        JsonObject item = new JsonObject();
        item.add("fairCalculation", BackendServer.toJson(fare));
        item.add("userSelectedCabData", BackendServer.toJson(booking.get("userSelectedCabData")));
        JsonArray list = new JsonArray();
        list.add(item);
        return list;
    }

    private static double number(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }
}
