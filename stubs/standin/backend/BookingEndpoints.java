package standin.backend;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.GeoPoint;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.maps.android.PolyUtil;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The backend stand-in's endpoints for booking a ride: the road route between two points (in
 * Google Directions' shape), the fare of each cab type from the stored rate cards, the coordinates
 * of a picked place suggestion, the free cabs near a point, and the offer of a booking to one
 * driver after another with its outcome. The drivers' side of an offer is DriverDevices.
 *
 * <p>Offers live in app_requestedDrivers/{bookingId}_{driverId} (the documents the app listens
 * to); a driver's cab in app_availableCabs/{driverId} holds the booking it is offered
 * (requestedBookingId) and the one it drives (currentBookingId).
 */
class BookingEndpoints {

    /** A road between two points is this much longer than the straight line. */
    static final double ROAD_FACTOR = 1.3;
    /** Average speed of a cab in town, in km/h. */
    static final double AVERAGE_SPEED_KMPH = 24;
    /** Request statuses after which an offer is over: accepted, declined, timed out, cancelled, mismatched. */
    static final List<Long> FINAL_REQUEST_STATUSES = Arrays.asList(6L, 7L, 701L, 10L, 11L);

    static void register(BackendServer backend) {
        datePromoCodes();
        backend.register("mapApiForDirection", true, (uid, body, query) -> direction(body));
        backend.register("fairCalculationGet", true, (uid, body, query) -> fares(uid, body));
        backend.register("mapApiSavePlaces", true, (uid, body, query) -> savePlace(body));
        backend.register("mapApiGetNearByCabs", true, (uid, body, query) -> nearByCabs(body));
        backend.register("bookingRequestOnSend", true, (uid, body, query) -> sendRequest(uid, body));
        backend.register("bookingRequestToSave", true, (uid, body, query) -> saveBooking(uid, body));
        backend.register("bookingRequestToSaveDetails", true, (uid, body, query) -> saveReport(body));
        backend.register("bookingRequestDriverResponseUpdate", true, (uid, body, query) -> clearRequest(body));
    }

    /**
     * seed.json can't hold Firestore timestamps, so the promo codes' fromDate and toDate are ISO
     * instants there and become Timestamps here. The seed is already written and the stand-in's
     * reads and writes complete at once, so nothing waits.
     */
    private static void datePromoCodes() {
        for (DocumentSnapshot code : FirebaseFirestore.getInstance().collection("global_promoCodes").get().getResult()) {
            for (String field : new String[]{"fromDate", "toDate"}) {
                if (code.get(field) instanceof String) {
                    BackendServer.reference("global_promoCodes/" + code.getId())
                            .update(field, new Timestamp(Date.from(Instant.parse((String) code.get(field)))));
                }
            }
        }
    }

    // ---- Routes --------------------------------------------------------------------------

    /**
     * The Directions reply for "origin" to "destination" ("lat,lng" each): one route of one leg
     * and one step, the straight line's length times ROAD_FACTOR driven at AVERAGE_SPEED_KMPH,
     * its polyline encoded from the two points. Beside it, extraNoteForCustomer holds the note of
     * the service area the route starts in ("" without one).
     */
    static JsonObject direction(JsonObject body) throws Exception {
        LatLng origin = latLng(body.get("origin"));
        LatLng destination = latLng(body.get("destination"));
        JsonObject reply = new JsonObject();
        reply.add("routes", new JsonArray());
        if (origin == null || destination == null) {
            reply.addProperty("status", "INVALID_REQUEST");
            return reply;
        }
        double km = distanceKm(origin.latitude, origin.longitude, destination.latitude, destination.longitude) * ROAD_FACTOR;
        long meters = Math.round(km * 1000);
        long seconds = Math.round(km / AVERAGE_SPEED_KMPH * 3600);
        JsonObject polyline = new JsonObject();
        polyline.addProperty("points", PolyUtil.encode(Arrays.asList(origin, destination)));

        JsonObject step = new JsonObject();
        step.add("distance", textValue(distanceText(meters), meters));
        step.add("duration", textValue(durationText(seconds), seconds));
        step.add("start_location", location(origin));
        step.add("end_location", location(destination));
        step.add("polyline", polyline);
        step.addProperty("travel_mode", "DRIVING");
        JsonArray steps = new JsonArray();
        steps.add(step);

        JsonObject leg = new JsonObject();
        leg.add("distance", textValue(distanceText(meters), meters));
        leg.add("duration", textValue(durationText(seconds), seconds));
        leg.add("start_location", location(origin));
        leg.add("end_location", location(destination));
        leg.add("steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);

        JsonObject route = new JsonObject();
        route.add("legs", legs);
        route.add("overview_polyline", polyline);
        reply.getAsJsonArray("routes").add(route);
        reply.addProperty("status", "OK");
        DocumentSnapshot area = serviceArea(origin.latitude, origin.longitude);
        Object note = area == null ? null : area.get("extraNoteForCustomer");
        reply.addProperty("extraNoteForCustomer", note == null ? "" : note.toString());
        return reply;
    }

    private static LatLng latLng(JsonElement text) {
        if (text == null || !text.isJsonPrimitive()) {
            return null;
        }
        String[] parts = text.getAsString().split(",");
        try {
            return parts.length == 2 ? new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject textValue(String text, long value) {
        JsonObject object = new JsonObject();
        object.addProperty("text", text);
        object.addProperty("value", value);
        return object;
    }

    private static JsonObject location(LatLng point) {
        JsonObject object = new JsonObject();
        object.addProperty("lat", point.latitude);
        object.addProperty("lng", point.longitude);
        return object;
    }

    private static String distanceText(long meters) {
        return meters < 1000 ? meters + " m" : String.format(Locale.US, "%.1f km", meters / 1000d);
    }

    private static String durationText(long seconds) {
        long minutes = Math.max(1, Math.round(seconds / 60d));
        return minutes < 60 ? minutes + (minutes == 1 ? " min" : " mins")
                : minutes / 60 + (minutes / 60 == 1 ? " hour " : " hours ") + minutes % 60 + " mins";
    }

    /**
     * Great-circle distance in kilometres.
     */
    static double distanceKm(double latitude1, double longitude1, double latitude2, double longitude2) {
        double dLatitude = Math.toRadians(latitude2 - latitude1);
        double dLongitude = Math.toRadians(longitude2 - longitude1);
        double a = Math.sin(dLatitude / 2) * Math.sin(dLatitude / 2)
                + Math.cos(Math.toRadians(latitude1)) * Math.cos(Math.toRadians(latitude2))
                * Math.sin(dLongitude / 2) * Math.sin(dLongitude / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * The service area (global_serviceAreas) whose bounds hold the point, or null.
     */
    static DocumentSnapshot serviceArea(double latitude, double longitude) {
        for (DocumentSnapshot area : FirebaseFirestore.getInstance().collection("global_serviceAreas").get().getResult()) {
            if (latitude >= area.getDouble("southWestPointLat") && latitude <= area.getDouble("northEastPointLat")
                    && longitude >= area.getDouble("southWestPointLong") && longitude <= area.getDouble("northEastPointLong")) {
                return area;
            }
        }
        return null;
    }

    // ---- Fares ---------------------------------------------------------------------------

    /**
     * The fare of each cab type of the pickup's service area (global_rateCards with its cityId)
     * for the route's distance (km) and time (minutes): the base fare, the km and minutes beyond
     * the card's thresholds at its rates, GST on the driver's and the company's shares, less what
     * the customer's stored reward points cover when they are to be used. An app older than the
     * settings' version gets 2001; a pickup or drop outside the pickup's service area gets 4001.
     */
    static JsonObject fares(String uid, JsonObject body) throws Exception {
        String customerId = body.get("customerId").getAsString();
        if (!customerId.equals(uid)) {
            return BackendServer.failure(403, "Not your account");
        }
        Map<String, Object> settings = BackendServer.document("global_appSettings/Customer");
        if (body.get("currentVersionCode").getAsLong() < whole(settings.get("appCurrentVersionCode"))) {
            return BackendServer.failure(2001, "A new version of the app is out. Update it to book a ride.");
        }
        DocumentSnapshot area = serviceArea(body.get("sourceLat").getAsDouble(), body.get("sourceLon").getAsDouble());
        DocumentSnapshot dropArea = serviceArea(body.get("destLat").getAsDouble(), body.get("destLon").getAsDouble());
        if (area == null || dropArea == null || !area.getId().equals(dropArea.getId())) {
            return BackendServer.failure(4001, "Rides are not available between these places yet. Please choose another place.");
        }
        double distance = body.get("distance").getAsDouble();
        double time = body.get("time").getAsDouble();
        JsonArray cabs = new JsonArray();
        for (DocumentSnapshot card : Tasks.await(FirebaseFirestore.getInstance().collection("global_rateCards")
                .whereEqualTo("cityId", area.getId()).orderBy("preference").get())) {
            Map<String, Object> rate = card.getData();
            double fare = number(rate.get("baseFare"));
            double costAsPerDistance = Math.max(0, distance - number(rate.get("thresholdKm"))) * number(rate.get("perKm"));
            double costAsPerTime = Math.max(0, time - number(rate.get("thresholdMin"))) * number(rate.get("perMin"));
            JsonObject fareData = priced(customerId, body, card, money(fare + costAsPerDistance + costAsPerTime));
            fareData.addProperty("costAsPerDistance", money(costAsPerDistance));
            fareData.addProperty("costAsPerTime", money(costAsPerTime));

            JsonObject rateCard = BackendServer.toJson(rate).getAsJsonObject();
            rateCard.addProperty("rateCardId", card.getId());
            JsonObject cab = new JsonObject();
            cab.addProperty("cabType", (String) rate.get("cabType"));
            cab.addProperty("preference", whole(rate.get("preference")));
            cab.add("rateCard", rateCard);

            JsonObject item = new JsonObject();
            item.add("fairCalculation", fareData);
            item.add("userSelectedCabData", cab);
            cabs.add(item);
        }
        return BackendServer.success(cabs);
    }

    /**
     * The fare data of a fare before GST, for each kind of trip: GST on the driver's and the company's
     * shares, less what the customer's stored reward points cover when they are to be used.
     */
    static JsonObject priced(String customerId, JsonObject body, DocumentSnapshot card, double fare) throws Exception {
        Map<?, ?> gst = (Map<?, ?>) card.get("gstPercentageInfo");
        Map<String, Object> customer = BackendServer.document("global_customers/" + customerId);
        long rewardPoints = customer == null ? 0 : whole(customer.get("rewardPoints"));
        boolean useRewardPoints = body.get("isRewardPointUsed").getAsBoolean() && rewardPoints > 0;
        double costPerRewardPoint = number(BackendServer.document("global_appSettings/revenueGeneration").get("costPerRewardPoint"));
        double driverShare = money(fare * number(gst.get("driverP")) / 100);
        double companyShare = money(fare - driverShare);
        double driverGst = money(driverShare * number(gst.get("driverGST")) / 100);
        double companyGst = money(companyShare * number(gst.get("companyGST")) / 100);
        double fareWithGst = money(fare + driverGst + companyGst);
        double rewardCost = useRewardPoints ? money(Math.min(rewardPoints * costPerRewardPoint, fareWithGst)) : 0;
        long pointsUsed = costPerRewardPoint > 0 ? (long) Math.ceil(rewardCost / costPerRewardPoint) : 0;

        JsonObject rewardInfo = new JsonObject();
        rewardInfo.addProperty("userRewardPoint", rewardPoints);
        rewardInfo.addProperty("balancedRewardPoint", rewardPoints - pointsUsed);
        rewardInfo.addProperty("costPerRewardPoint", costPerRewardPoint);
        rewardInfo.addProperty("appliedCostOfRewardPoint", rewardCost);
        rewardInfo.addProperty("totalCostOfRewardPoint", money(rewardPoints * costPerRewardPoint));

        JsonObject fareData = new JsonObject();
        fareData.addProperty("fareCostWithoutGst", fare);
        fareData.addProperty("fareCostWithoutGstForDriver", driverShare);
        fareData.addProperty("fareCostWithoutGstForCompany", companyShare);
        fareData.addProperty("gstCostForDriver", driverGst);
        fareData.addProperty("cgstCostForDriver", money(driverGst / 2));
        fareData.addProperty("sgstCostForDriver", money(driverGst / 2));
        fareData.addProperty("gstCostForCompany", companyGst);
        fareData.addProperty("cgstCostForCompany", money(companyGst / 2));
        fareData.addProperty("sgstCostForCompany", money(companyGst / 2));
        fareData.addProperty("gstCost", money(driverGst + companyGst));
        fareData.addProperty("isRewardPointUsed", useRewardPoints);
        fareData.addProperty("driverEarning", driverShare);
        fareData.addProperty("discountAppliedToFareCostWithGst", 0);
        fareData.addProperty("thirdPartyCharges", 0);
        fareData.addProperty("fareCostWithGst", money(fareWithGst - rewardCost));
        fareData.add("rewardInfo", rewardInfo);
        fareData.add("gstPercentageInfo", BackendServer.toJson(gst));
        return fareData;
    }

    static long whole(Object value) {
        return value == null ? 0 : ((Number) value).longValue();
    }

    static double number(Object value) {
        return value == null ? 0 : ((Number) value).doubleValue();
    }

    static double money(double amount) {
        return Math.round(amount * 100) / 100d;
    }

    // ---- Places --------------------------------------------------------------------------

    /**
     * The coordinates of a picked suggestion: from global_places when the place was looked up
     * before, otherwise from the place service (the Places stand-in), then kept there.
     */
    static JsonObject savePlace(JsonObject body) throws Exception {
        String placeId = body.get("placeId").getAsString();
        Map<String, Object> place = BackendServer.document("global_places/" + placeId);
        if (place == null) {
            if (!Places.isInitialized()) {
                Places.initialize(null, "backend");
            }
            Place found;
            try {
                found = Tasks.await(Places.createClient(null).fetchPlace(FetchPlaceRequest.builder(placeId,
                        Arrays.asList(Place.Field.ID, Place.Field.LAT_LNG)).build())).getPlace();
            } catch (Exception e) {
                return BackendServer.failure(404, "No such place");
            }
            place = new HashMap<>();
            place.put("placeId", placeId);
            place.put("primaryAddress", stringOrNull(body.get("primaryAddress")));
            place.put("secondaryAddress", stringOrNull(body.get("secondaryAddress")));
            place.put("latitude", found.getLatLng().latitude);
            place.put("longitude", found.getLatLng().longitude);
            place.put("savedBy", stringOrNull(body.get("userId")));
            Tasks.await(BackendServer.reference("global_places/" + placeId).set(place));
        }
        JsonObject location = new JsonObject();
        location.addProperty("latitude", ((Number) place.get("latitude")).doubleValue());
        location.addProperty("longitude", ((Number) place.get("longitude")).doubleValue());
        JsonObject data = new JsonObject();
        data.add("placeLocationInfo", location);
        return BackendServer.success(data);
    }

    private static String stringOrNull(JsonElement value) {
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    // ---- Cabs near a point ---------------------------------------------------------------

    /**
     * The free online cabs whose geohash lies between the two bounds (the corners of the box the
     * app asks about) and which are within the settings' areaLimitRadiusInKM of the source,
     * nearest first, of the given cab type when one is given. At most maximumCabsShowOnMap are
     * given for the map (no cab type), maximumCabsAllocateForOneBooking for a booking.
     */
    static JsonObject nearByCabs(JsonObject body) throws Exception {
        String lower = body.get("lowerGeohashString").getAsString();
        String greater = body.get("greaterGeohashString").getAsString();
        double latitude = body.get("sourceLat").getAsDouble();
        double longitude = body.get("sourceLong").getAsDouble();
        JsonElement preference = body.get("driverCabPreference");
        Map<String, Object> settings = BackendServer.document("global_appSettings/Customer");
        double radius = number(settings.get("areaLimitRadiusInKM"));
        long limit = whole(settings.get(preference == null || preference.isJsonNull()
                ? "maximumCabsShowOnMap" : "maximumCabsAllocateForOneBooking"));

        List<DocumentSnapshot> cabs = new ArrayList<>();
        for (DocumentSnapshot cab : Tasks.await(FirebaseFirestore.getInstance().collection("app_availableCabs")
                .whereEqualTo("isOnline", true).get())) {
            String geohash = (String) cab.get("g");
            GeoPoint point = cab.getGeoPoint("l");
            if (geohash.compareTo(lower) >= 0 && geohash.compareTo(greater) <= 0 && cab.get("currentBookingId") == null
                    && (preference == null || preference.isJsonNull() || preference.getAsLong() == whole(cab.get("driverCabPreference")))
                    && distanceKm(latitude, longitude, point.getLatitude(), point.getLongitude()) <= radius) {
                cabs.add(cab);
            }
        }
        cabs.sort((a, b) -> Double.compare(
                distanceKm(latitude, longitude, a.getGeoPoint("l").getLatitude(), a.getGeoPoint("l").getLongitude()),
                distanceKm(latitude, longitude, b.getGeoPoint("l").getLatitude(), b.getGeoPoint("l").getLongitude())));

        JsonArray nearByCabs = new JsonArray();
        for (DocumentSnapshot cab : cabs.subList(0, (int) Math.min(limit, cabs.size()))) {
            JsonObject item = new JsonObject();
            item.addProperty("driverId", cab.getId());
            item.addProperty("driverCabPreference", whole(cab.get("driverCabPreference")));
            item.add("driverLocation", BackendServer.toJson(cab.getGeoPoint("l")));
            item.add("driverDestinationLocation", BackendServer.toJson(cab.getGeoPoint("driverDestinationLocation")));
            nearByCabs.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("nearByCabs", nearByCabs);
        return BackendServer.success(data);
    }

    // ---- Offers to drivers ---------------------------------------------------------------

    static String requestPath(String bookingId, String driverId) {
        return "app_requestedDrivers/" + bookingId + "_" + driverId;
    }

    /**
     * Offers the booking to the driver: the offer (in the shape of the app's BookingRequest) is
     * written where the app and the driver listen, and the driver's cab is marked as offered it.
     * A driver who is offline, driving or already offered another booking can't be offered it.
     */
    static JsonObject sendRequest(String uid, JsonObject body) throws Exception {
        if (!body.get("customerId").getAsString().equals(uid)) {
            return BackendServer.failure(403, "Not your booking");
        }
        String bookingId = body.get("bookingId").getAsString();
        String driverId = body.get("driverId").getAsString();
        Map<String, Object> cab = BackendServer.document("app_availableCabs/" + driverId);
        if (cab == null || !Boolean.TRUE.equals(cab.get("isOnline")) || cab.get("currentBookingId") != null
                || (cab.get("requestedBookingId") != null && !bookingId.equals(cab.get("requestedBookingId")))) {
            return BackendServer.failure(409, "The driver is not available");
        }
        Map<String, Object> request = new LinkedHashMap<>();
        for (String key : new String[]{"bookingId", "driverId", "customerId", "pickUpAddress", "dropAddress",
                "incentive", "driverEarning", "tripDistance"}) {
            request.put(key, stringOrNull(body.get(key)));
        }
        for (String key : new String[]{"pickUpLatitude", "pickUpLongitude", "driverLatitude", "driverLongitude",
                "pickupChargesAfterKm", "applicablePickupChargesPerKm"}) {
            request.put(key, body.get(key).getAsDouble());
        }
        for (String key : new String[]{"requestStatus", "customerCancelledBookingRequest", "timestamp", "bookingType", "driverCabPreference"}) {
            request.put(key, body.get(key).getAsLong());
        }
        request.put("userSelectedCabPreference", stringOrNull(body.get("userSelectedDriverCabPreference")));
        request.put("distanceInKM", body.get("distanceInKM").getAsString());
        request.put("totalDriverEarning", stringOrNull(body.get("estimatedFareForTrip")));
        if (body.has("rentalInfo")) {
            request.put("rentalInfo", storable(body.get("rentalInfo")));
        }
        Tasks.await(BackendServer.reference(requestPath(bookingId, driverId)).set(request));
        Tasks.await(BackendServer.reference("app_availableCabs/" + driverId).update("requestedBookingId", bookingId));
        return BackendServer.success(null);
    }

    /**
     * Ends the offer of a booking: with the customer still waiting and the driver's acceptance
     * on the offer, the booking is saved (app_Bookings) with its promo code priced, the driver's
     * trip started (app_initiate_booking_process) and the cab and customer tied to it. Otherwise
     * the offer is marked cancelled by the customer (10) or left as the driver answered, the cab
     * is freed, and the booking is not confirmed.
     */
    static JsonObject saveBooking(String uid, JsonObject body) throws Exception {
        JsonObject bookingData = body.getAsJsonObject("bookingData");
        String bookingId = bookingData.get("id").getAsString();
        String customerId = bookingData.get("customerId").getAsString();
        String driverId = bookingData.get("driverId").getAsString();
        if (!customerId.equals(uid)) {
            return BackendServer.failure(403, "Not your booking");
        }
        Map<String, Object> request = BackendServer.document(requestPath(bookingId, driverId));
        if (request == null) {
            return BackendServer.failure(404, "No such request");
        }
        boolean customerWaits = body.get("customerResponse").getAsBoolean();
        if (customerWaits && body.get("driverResponse").getAsBoolean() && whole(request.get("requestStatus")) == 6) {
            @SuppressWarnings("unchecked")
            Map<String, Object> booking = (Map<String, Object>) storable(bookingData);
            priceCoupon(booking);
            @SuppressWarnings("unchecked")
            Map<String, Object> statusInfo = (Map<String, Object>) booking.get("tripStatusInfo");
            statusInfo.put("tripStatusTimeStampMap", timestamps((Map<?, ?>) statusInfo.get("tripStatusTimeStampMap")));
            statusInfo.put("tripStatusDriverLocationMap", geoPoints((Map<?, ?>) statusInfo.get("tripStatusDriverLocationMap")));
            Tasks.await(BackendServer.reference("app_Bookings/" + bookingId).set(booking));
            Map<String, Object> process = new HashMap<>();
            process.put("bookingId", bookingId);
            process.put("customerId", customerId);
            process.put("driverId", driverId);
            process.put("tripStatus", 6L);
            process.put("updatedAt", Timestamp.now());
            Tasks.await(BackendServer.reference("app_initiate_booking_process/" + driverId).set(process));
            Tasks.await(BackendServer.reference("app_availableCabs/" + driverId)
                    .update("currentBookingId", bookingId, "requestedBookingId", null));
            if (BackendServer.document("global_customers/" + customerId) != null) {
                Tasks.await(BackendServer.reference("global_customers/" + customerId).update("customerCurrentBookingId", bookingId));
            }
            return BackendServer.success(null);
        }
        if (!customerWaits) {
            Tasks.await(BackendServer.reference(requestPath(bookingId, driverId)).update("requestStatus", 10L));
        }
        Tasks.await(BackendServer.reference("app_availableCabs/" + driverId).update("requestedBookingId", null));
        return BackendServer.failure(409, "The booking was not confirmed");
    }

    /**
     * Takes the booking's promo code (tripBasicInfo.couponId), while it is valid, off the fare:
     * the code's discountAmount, or its discountPercent of the fare with GST, at most the whole
     * fare. The discount is kept in discountAppliedToFareCostWithGst.
     */
    @SuppressWarnings("unchecked")
    private static void priceCoupon(Map<String, Object> booking) throws Exception {
        Object couponId = ((Map<?, ?>) booking.get("tripBasicInfo")).get("couponId");
        Map<String, Object> code = couponId == null ? null : BackendServer.document("global_promoCodes/" + couponId);
        if (code == null || Timestamp.now().compareTo((Timestamp) code.get("toDate")) > 0) {
            return;
        }
        Map<String, Object> fare = (Map<String, Object>) booking.get("fairCalculation");
        double fareWithGst = number(fare.get("fareCostWithGst"));
        double discount = money(Math.min(fareWithGst,
                number(code.get("discountAmount")) + fareWithGst * number(code.get("discountPercent")) / 100));
        fare.put("discountAppliedToFareCostWithGst", discount);
        fare.put("fareCostWithGst", money(fareWithGst - discount));
        if (number(fare.get("payableAmount")) > 0) {
            fare.put("payableAmount", money(Math.max(0, number(fare.get("payableAmount")) - discount)));
        }
    }

    /**
     * Keeps the report of a finished search for a driver: the booking's outcome and each offer
     * made, in app_bookingReports/{bookingId}.
     */
    static JsonObject saveReport(JsonObject body) throws Exception {
        JsonObject bookingData = body.getAsJsonObject("bookingData");
        Map<String, Object> report = new HashMap<>();
        report.put("bookingId", bookingData.get("id").getAsString());
        report.put("customerId", bookingData.get("customerId").getAsString());
        report.put("bookingStatus", bookingData.get("bookingStatus").getAsLong());
        List<Object> offers = new ArrayList<>();
        for (JsonElement offer : body.getAsJsonArray("requestedDrivers")) {
            Map<String, Object> item = new HashMap<>();
            item.put("driverId", offer.getAsJsonObject().get("driverId").getAsString());
            item.put("requestStatus", offer.getAsJsonObject().get("requestStatus").getAsLong());
            offers.add(item);
        }
        report.put("requestedDrivers", offers);
        report.put("savedAt", Timestamp.now());
        Tasks.await(BackendServer.reference("app_bookingReports/" + bookingData.get("id").getAsString()).set(report));
        return BackendServer.success(null);
    }

    /**
     * Takes an offer off the driver's cab once it is over for the app (timed out, declined or
     * failed); an offer still unanswered is marked timed out (701), so a late answer is refused.
     */
    static JsonObject clearRequest(JsonObject body) throws Exception {
        String driverId = body.get("driverId").getAsString();
        Map<String, Object> cab = BackendServer.document("app_availableCabs/" + driverId);
        if (cab == null) {
            return BackendServer.failure(404, "No such driver");
        }
        Object bookingId = cab.get("requestedBookingId");
        if (bookingId != null) {
            Map<String, Object> request = BackendServer.document(requestPath((String) bookingId, driverId));
            if (request != null && !FINAL_REQUEST_STATUSES.contains(whole(request.get("requestStatus")))) {
                Tasks.await(BackendServer.reference(requestPath((String) bookingId, driverId)).update("requestStatus", 701L));
            }
            Tasks.await(BackendServer.reference("app_availableCabs/" + driverId).update("requestedBookingId", null));
        }
        return BackendServer.success(null);
    }

    // ---- Stored values -------------------------------------------------------------------

    /**
     * JSON as the store keeps it: whole numbers as Long, others as Double, objects as maps and
     * arrays as lists.
     */
    static Object storable(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), storable(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(storable(item));
            }
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            double value = primitive.getAsDouble();
            return value == Math.rint(value) && !primitive.getAsString().contains(".") ? (Object) primitive.getAsLong() : (Object) value;
        }
        return primitive.getAsString();
    }

    /**
     * The app sends Timestamps as {seconds, nanoseconds}.
     */
    private static Map<String, Object> timestamps(Map<?, ?> sent) {
        Map<String, Object> map = new HashMap<>();
        if (sent != null) {
            for (Map.Entry<?, ?> entry : sent.entrySet()) {
                Map<?, ?> time = (Map<?, ?>) entry.getValue();
                map.put((String) entry.getKey(), new Timestamp(new Date(whole(time.get("seconds")) * 1000
                        + whole(time.get("nanoseconds")) / 1000000)));
            }
        }
        return map;
    }

    /**
     * The app sends GeoPoints as {latitude, longitude}.
     */
    private static Map<String, Object> geoPoints(Map<?, ?> sent) {
        Map<String, Object> map = new HashMap<>();
        if (sent != null) {
            for (Map.Entry<?, ?> entry : sent.entrySet()) {
                Map<?, ?> point = (Map<?, ?>) entry.getValue();
                map.put((String) entry.getKey(), new GeoPoint(number(point.get("latitude")), number(point.get("longitude"))));
            }
        }
        return map;
    }
}
