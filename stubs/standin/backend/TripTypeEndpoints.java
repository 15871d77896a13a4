/*
 * Answers three registered calls from Firestore data: the priced cab list for a rental package,
 * the priced cab list for an outstation trip, and the saving of a confirmed outstation booking.
 * Both fare calls first pass refusal, which checks that the caller is the body's customer and that
 * the app version is not below the settings' version. They then find the pickup's service area and
 * walk the city's rate cards in preference order. A card is skipped when its global_tripTypeRates
 * document is missing or lacks the rental or outstation rate. Each remaining card is priced
 * through BookingEndpoints.priced and wrapped by cab. Outstation fares charge for at least one
 * day, plus each 10 PM to 6 AM night the trip overlaps.
 */
package standin.backend;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The backend stand-in's endpoints for rentals and outstation trips: the fare of each cab type
 * for a rental package of the pickup's city (global_rentalPackages) or for an outstation trip,
 * from the city's rate cards and their rental and outstation rates (global_tripTypeRates, keyed
 * by rate card), and the saving of a scheduled outstation booking. A rental is then dispatched
 * like a ride (BookingEndpoints).
 */
class TripTypeEndpoints {

    /** The app's date and time of an outstation trip, e.g. "05 JAN 2020 03:45 PM". */
    static final String TRIP_DATE_PATTERN = "dd MMM yyyy hh:mm aa";

    static void register(BackendServer backend) {
        backend.register("fairCalculationRentalGet", true, (uid, body, query) -> rentalFares(uid, body));
        backend.register("fairCalculationOutstationGet", true, (uid, body, query) -> outstationFares(uid, body));
        backend.register("bookingRequestOutstationToSave", true, (uid, body, query) -> saveOutstationBooking(uid, body));
    }

    // ---- Rentals -------------------------------------------------------------------------

    /**
     * Each rental cab of the pickup's city with its packages priced (the package's hours and km at
     * the cab's rental rates), the fare being that of the asked package (packageId), or of the
     * shortest one when none or an unknown one is asked.
     */
    static JsonObject rentalFares(String uid, JsonObject body) throws Exception {
        JsonObject refusal = refusal(uid, body);
        if (refusal != null) {
            return refusal;
        }
        JsonObject source = body.getAsJsonObject("source");
        DocumentSnapshot area = BookingEndpoints.serviceArea(source.get("latitude").getAsDouble(), source.get("longitude").getAsDouble());
        if (area == null) {
            return BackendServer.failure(4001, "Rentals are not available at this place yet. Please choose another pickup.");
        }
        List<DocumentSnapshot> packages = Tasks.await(FirebaseFirestore.getInstance().collection("global_rentalPackages")
                .whereEqualTo("cityId", area.getId()).orderBy("timeInHours").get()).getDocuments();
        if (packages.isEmpty()) {
            return BackendServer.failure(4001, "Rentals are not available at this place yet. Please choose another pickup.");
        }
        DocumentSnapshot asked = packages.get(0);
        for (DocumentSnapshot item : packages) {
            if (body.has("packageId") && item.getId().equals(body.get("packageId").getAsString())) {
                asked = item;
            }
        }
        JsonArray cabs = new JsonArray();
        for (DocumentSnapshot card : rateCards(area.getId())) {
            Map<String, Object> rates = BackendServer.document("global_tripTypeRates/" + card.getId());
            if (rates == null || rates.get("rentalPerKmFare") == null) {
                continue;
            }
            JsonArray priced = new JsonArray();
            for (DocumentSnapshot item : packages) {
                JsonObject rental = new JsonObject();
                rental.addProperty("packageId", item.getId());
                rental.addProperty("totalKM", BookingEndpoints.number(item.get("totalKM")));
                rental.addProperty("timeInHours", BookingEndpoints.number(item.get("timeInHours")));
                rental.addProperty("totalFare", packageFare(item, rates));
                priced.add(rental);
            }
            double km = BookingEndpoints.number(asked.get("totalKM"));
            double hours = BookingEndpoints.number(asked.get("timeInHours"));
            double fare = packageFare(asked, rates);
            JsonObject fareData = BookingEndpoints.priced(uid, body, card, fare);
            JsonObject breakup = new JsonObject();
            breakup.addProperty("estimatedFare", fare);
            breakup.addProperty("estimatedHours", hours);
            breakup.addProperty("estimatedKMs", km);
            breakup.addProperty("baseFare", fare);
            breakup.addProperty("taxes", fareData.get("gstCost").getAsDouble());
            breakup.addProperty("perKmRate", BookingEndpoints.number(rates.get("rentalPerKmFare")));
            breakup.addProperty("perHourRate", BookingEndpoints.money(BookingEndpoints.number(rates.get("rentalPerMinFare")) * 60));
            breakup.addProperty("type", 400);
            fareData.add("outstation", breakup);
            fareData.add("rentalPackages", priced);

            List<String> policies = new ArrayList<>();
            policies.add(String.format(Locale.US, "The package includes %d hr and %d km.", Math.round(hours), Math.round(km)));
            policies.add(String.format(Locale.US, "Extra distance is charged at Rs %s a km and extra time at Rs %s a minute.",
                    plain(rates.get("rentalPerKmFare")), plain(rates.get("rentalPerMinFare"))));
            policies.add("Tolls, parking and state taxes are paid by the customer.");
            cabs.add(cab(card, rates, fareData, policies));
        }
        return BackendServer.success(cabs);
    }

    private static double packageFare(DocumentSnapshot item, Map<String, Object> rates) {
        return BookingEndpoints.money(BookingEndpoints.number(item.get("totalKM")) * BookingEndpoints.number(rates.get("rentalPerKmFare"))
                + BookingEndpoints.number(item.get("timeInHours")) * 60 * BookingEndpoints.number(rates.get("rentalPerMinFare")));
    }

    // ---- Outstation ----------------------------------------------------------------------

    /**
     * Each outstation cab of the pickup's city with the trip's fare: the route's km (twice for a
     * return trip, 302) but at least the rate's minimum km a day, at its km rate, plus the
     * driver's allowance and the booking fee a day and an allowance for each night (10 PM to 6 AM)
     * the trip spans. A one-way trip lasts the route's time; a return trip until the return date.
     */
    static JsonObject outstationFares(String uid, JsonObject body) throws Exception {
        JsonObject refusal = refusal(uid, body);
        if (refusal != null) {
            return refusal;
        }
        JsonObject source = body.getAsJsonObject("source");
        DocumentSnapshot area = BookingEndpoints.serviceArea(source.get("latitude").getAsDouble(), source.get("longitude").getAsDouble());
        if (area == null) {
            return BackendServer.failure(4001, "Outstation trips are not available from this place yet. Please choose another pickup.");
        }
        boolean returnTrip = body.get("outstationType").getAsInt() == 302;
        Date start = tripDate(body.get("startDate"));
        Date end = returnTrip ? tripDate(body.get("endDate")) : null;
        if (start == null || (returnTrip && (end == null || !end.after(start)))) {
            return BackendServer.failure(400, "Please choose the trip's dates again.");
        }
        double km = body.get("distance").getAsDouble() * (returnTrip ? 2 : 1);
        if (!returnTrip) {
            end = new Date(start.getTime() + body.get("time").getAsLong() * 60000);
        }
        double hours = BookingEndpoints.money((end.getTime() - start.getTime()) / 3600000d);
        long days = Math.max(1, (long) Math.ceil(hours / 24));
        long nights = nights(start, end);

        JsonArray cabs = new JsonArray();
        for (DocumentSnapshot card : rateCards(area.getId())) {
            Map<String, Object> rates = BackendServer.document("global_tripTypeRates/" + card.getId());
            if (rates == null || rates.get("outstationPerKm") == null) {
                continue;
            }
            double perKm = BookingEndpoints.number(rates.get("outstationPerKm"));
            double chargedKm = Math.max(km, days * BookingEndpoints.number(rates.get("outstationMinKmPerDay")));
            double baseFare = BookingEndpoints.money(chargedKm * perKm);
            double driverAllowance = BookingEndpoints.money(days * BookingEndpoints.number(rates.get("outstationDriverPerDay")));
            double bookingFees = BookingEndpoints.money(days * BookingEndpoints.number(rates.get("outstationBookingFeePerDay")));
            double nightAllowance = BookingEndpoints.money(nights * BookingEndpoints.number(rates.get("outstationNightAllowance")));
            double fare = BookingEndpoints.money(baseFare + driverAllowance + bookingFees + nightAllowance);
            JsonObject fareData = BookingEndpoints.priced(uid, body, card, fare);
            JsonObject breakup = new JsonObject();
            breakup.addProperty("estimatedFare", fare);
            breakup.addProperty("estimatedHours", hours);
            breakup.addProperty("estimatedKMs", km);
            breakup.addProperty("baseFare", baseFare);
            breakup.addProperty("driverAllowance", driverAllowance);
            breakup.addProperty("bookingFees", bookingFees);
            breakup.addProperty("nightAllowance", nightAllowance);
            breakup.addProperty("taxes", fareData.get("gstCost").getAsDouble());
            breakup.addProperty("perKmRate", perKm);
            breakup.addProperty("perDayDriverRate", BookingEndpoints.number(rates.get("outstationDriverPerDay")));
            breakup.addProperty("perDayCompanyServiceRate", BookingEndpoints.number(rates.get("outstationBookingFeePerDay")));
            breakup.addProperty("type", returnTrip ? 302 : 301);
            fareData.add("outstation", breakup);

            List<String> policies = new ArrayList<>();
            policies.add(String.format(Locale.US, "The fare covers %d km; extra distance is charged at Rs %s a km.",
                    Math.round(chargedKm), plain(perKm)));
            policies.add(String.format(Locale.US, "The driver's allowance of Rs %s a day is included; each night between 10 PM and 6 AM adds Rs %s.",
                    plain(rates.get("outstationDriverPerDay")), plain(rates.get("outstationNightAllowance"))));
            policies.add("Tolls, parking and state taxes are paid by the customer.");
            cabs.add(cab(card, rates, fareData, policies));
        }
        return BackendServer.success(cabs);
    }

    private static Date tripDate(JsonElement text) {
        if (text == null || text.isJsonNull()) {
            return null;
        }
        try {
            return new SimpleDateFormat(TRIP_DATE_PATTERN, Locale.ENGLISH).parse(text.getAsString());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * How many nights (10 PM to 6 AM) the time from start to end overlaps.
     */
    private static long nights(Date start, Date end) {
        Calendar night = Calendar.getInstance();
        night.setTime(start);
        night.add(Calendar.DAY_OF_MONTH, -1);
        night.set(Calendar.HOUR_OF_DAY, 22);
        night.set(Calendar.MINUTE, 0);
        night.set(Calendar.SECOND, 0);
        night.set(Calendar.MILLISECOND, 0);
        long count = 0;
        while (night.getTime().before(end)) {
            if (night.getTimeInMillis() + 8 * 3600000L > start.getTime()) {
                count++;
            }
            night.add(Calendar.DAY_OF_MONTH, 1);
        }
        return count;
    }

    /**
     * Saves the scheduled outstation booking the customer confirmed where the app reads bookings
     * (app_Bookings/{id}), stamped as booked (1) now; no driver is sought until its day.
     */
    static JsonObject saveOutstationBooking(String uid, JsonObject body) throws Exception {
        JsonObject bookingData = body.getAsJsonObject("bookingData");
        if (!bookingData.get("customerId").getAsString().equals(uid)) {
            return BackendServer.failure(403, "Not your booking");
        }
        if (!body.get("customerResponse").getAsBoolean()
                || bookingData.getAsJsonObject("tripBasicInfo").get("bookingType").getAsInt() != 300) {
            return BackendServer.failure(409, "The booking was not confirmed");
        }
        String bookingId = bookingData.get("id").getAsString();
        @SuppressWarnings("unchecked")
        Map<String, Object> booking = (Map<String, Object>) BookingEndpoints.storable(bookingData);
        @SuppressWarnings("unchecked")
        Map<String, Object> statusInfo = (Map<String, Object>) booking.get("tripStatusInfo");
        Map<String, Object> stamps = new HashMap<>();
        stamps.put("1", Timestamp.now());
        statusInfo.put("tripStatusTimeStampMap", stamps);
        Tasks.await(BackendServer.reference("app_Bookings/" + bookingId).set(booking));
        return BackendServer.success(null);
    }

    // ---- Shared --------------------------------------------------------------------------

    /**
     * The refusal of a fare request that can't be answered: another customer's (403), or from an
     * app older than the settings' version (2001); null when it can be answered.
     */
    private static JsonObject refusal(String uid, JsonObject body) throws Exception {
        if (!body.get("customerId").getAsString().equals(uid)) {
            return BackendServer.failure(403, "Not your account");
        }
        Map<String, Object> settings = BackendServer.document("global_appSettings/Customer");
        if (body.get("currentVersionCode").getAsLong() < BookingEndpoints.whole(settings.get("appCurrentVersionCode"))) {
            return BackendServer.failure(2001, "A new version of the app is out. Update it to book a ride.");
        }
        return null;
    }

    private static List<DocumentSnapshot> rateCards(String cityId) throws Exception {
        return Tasks.await(FirebaseFirestore.getInstance().collection("global_rateCards")
                .whereEqualTo("cityId", cityId).orderBy("preference").get()).getDocuments();
    }

    /**
     * One cab of a fare reply: its fare, its type with the rate card (and its rental rates), and
     * its policies.
     */
    private static JsonObject cab(DocumentSnapshot card, Map<String, Object> rates, JsonObject fareData, List<String> policies) {
        JsonObject rateCard = BackendServer.toJson(card.getData()).getAsJsonObject();
        rateCard.addProperty("rateCardId", card.getId());
        rateCard.addProperty("rentalPerKmFare", BookingEndpoints.number(rates.get("rentalPerKmFare")));
        rateCard.addProperty("rentalPerMinFare", BookingEndpoints.number(rates.get("rentalPerMinFare")));
        JsonObject cab = new JsonObject();
        cab.addProperty("cabType", (String) card.get("cabType"));
        cab.addProperty("preference", BookingEndpoints.whole(card.get("preference")));
        cab.add("rateCard", rateCard);
        JsonObject item = new JsonObject();
        item.add("fairCalculation", fareData);
        item.add("userSelectedCabData", cab);
        item.add("policies", BackendServer.toJson(policies));
        return item;
    }


    /** A rate as written, "10" rather than "10.0". */
    private static String plain(Object value) {
        double number = BookingEndpoints.number(value);
        return number == Math.rint(number) ? String.valueOf((long) number) : String.valueOf(number);
    }
}
