/*
 * Answers place searches from the fixed PLACES array instead of Google's servers, and every Task
 * it returns has already finished when the method returns, whereas the Places SDK finishes its
 * tasks only after a server reply.
 */
package com.google.android.libraries.places.api;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Places SDK's place search (Google's servers aren't reachable here): a
 * PlacesClient over a fixed list of well-known places in and around Bengaluru, India. Tasks
 * complete at once; their listeners run on the main thread.
 */
final class PlaceListClient implements PlacesClient {

    /** Every place in the list is in India. */
    private static final String COUNTRY = "IN";
    /** The type filter that keeps only cities and towns. */
    private static final String CITIES_FILTER = "(cities)";
    private static final String LOCALITY = "locality";
    /** Google returns at most five suggestions. */
    private static final int MAX_PREDICTIONS = 5;

    /** One place of the list: id, name, address, approximate coordinates and main type. */
    private static final class Entry {
        final String id;
        final String name;
        final String address;
        final double latitude;
        final double longitude;
        final String type;

        Entry(String id, String name, String address, double latitude, double longitude, String type) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
            this.type = type;
        }
    }

    private static final Entry[] PLACES = {
            new Entry("blr-airport", "Kempegowda International Airport",
                    "KIAL Rd, Devanahalli, Bengaluru, Karnataka 560300, India",
                    13.1986, 77.7066, "airport"),
            new Entry("blr-majestic-bus", "Kempegowda Bus Station (Majestic)",
                    "Gubbi Thotadappa Rd, Gandhi Nagar, Bengaluru, Karnataka 560009, India",
                    12.9776, 77.5720, "bus_station"),
            new Entry("blr-ksr-railway", "KSR Bengaluru City Junction",
                    "M.G. Railway Colony, Majestic, Bengaluru, Karnataka 560023, India",
                    12.9784, 77.5693, "train_station"),
            new Entry("blr-yeshwanthpur-railway", "Yeshwanthpur Junction",
                    "Yeshwanthpur, Bengaluru, Karnataka 560022, India",
                    13.0233, 77.5500, "train_station"),
            new Entry("blr-mg-road-metro", "MG Road Metro Station",
                    "Mahatma Gandhi Rd, Bengaluru, Karnataka 560001, India",
                    12.9755, 77.6069, "subway_station"),
            new Entry("blr-cubbon-park", "Cubbon Park",
                    "Kasturba Rd, Ambedkar Veedhi, Bengaluru, Karnataka 560001, India",
                    12.9763, 77.5929, "park"),
            new Entry("blr-lalbagh", "Lalbagh Botanical Garden",
                    "Mavalli, Bengaluru, Karnataka 560004, India",
                    12.9507, 77.5848, "park"),
            new Entry("blr-vidhana-soudha", "Vidhana Soudha",
                    "Ambedkar Veedhi, Sampangi Rama Nagara, Bengaluru, Karnataka 560001, India",
                    12.9794, 77.5907, "tourist_attraction"),
            new Entry("blr-palace", "Bangalore Palace",
                    "Vasanth Nagar, Bengaluru, Karnataka 560052, India",
                    12.9988, 77.5921, "tourist_attraction"),
            new Entry("blr-chinnaswamy", "M. Chinnaswamy Stadium",
                    "Cubbon Rd, Shivaji Nagar, Bengaluru, Karnataka 560001, India",
                    12.9788, 77.5996, "stadium"),
            new Entry("blr-iskcon", "ISKCON Temple Bangalore",
                    "Hare Krishna Hill, Chord Rd, Rajajinagar, Bengaluru, Karnataka 560010, India",
                    13.0098, 77.5511, "hindu_temple"),
            new Entry("blr-bannerghatta", "Bannerghatta Biological Park",
                    "Bannerghatta Rd, Bengaluru, Karnataka 560083, India",
                    12.8002, 77.5772, "zoo"),
            new Entry("blr-phoenix-marketcity", "Phoenix Marketcity",
                    "Whitefield Main Rd, Mahadevapura, Bengaluru, Karnataka 560048, India",
                    12.9975, 77.6966, "shopping_mall"),
            new Entry("blr-orion-mall", "Orion Mall",
                    "Dr Rajkumar Rd, Rajajinagar, Bengaluru, Karnataka 560055, India",
                    13.0111, 77.5550, "shopping_mall"),
            new Entry("blr-manyata", "Manyata Tech Park",
                    "Nagavara, Bengaluru, Karnataka 560045, India",
                    13.0453, 77.6209, "establishment"),
            new Entry("blr-silk-board", "Central Silk Board Junction",
                    "Hosur Rd, BTM Layout, Bengaluru, Karnataka 560068, India",
                    12.9176, 77.6233, "route"),
            new Entry("blr-whitefield", "Whitefield",
                    "Whitefield, Bengaluru, Karnataka 560066, India",
                    12.9698, 77.7500, "sublocality"),
            new Entry("blr-electronic-city", "Electronic City",
                    "Electronic City, Bengaluru, Karnataka 560100, India",
                    12.8452, 77.6602, "sublocality"),
            new Entry("blr-koramangala", "Koramangala",
                    "Koramangala, Bengaluru, Karnataka 560034, India",
                    12.9352, 77.6245, "sublocality"),
            new Entry("blr-indiranagar", "Indiranagar",
                    "Indiranagar, Bengaluru, Karnataka 560038, India",
                    12.9784, 77.6408, "sublocality"),
            new Entry("blr-jayanagar", "Jayanagar",
                    "Jayanagar, Bengaluru, Karnataka 560041, India",
                    12.9308, 77.5838, "sublocality"),
            new Entry("nandi-hills", "Nandi Hills",
                    "Nandi Hills, Chikkaballapur, Karnataka 562103, India",
                    13.3702, 77.6835, "natural_feature"),
            new Entry("mys-palace", "Mysuru Palace",
                    "Sayyaji Rao Rd, Agrahara, Chamrajpura, Mysuru, Karnataka 570001, India",
                    12.3052, 76.6552, "tourist_attraction"),
            new Entry("city-bengaluru", "Bengaluru",
                    "Bengaluru, Karnataka, India",
                    12.9716, 77.5946, LOCALITY),
            new Entry("city-mysuru", "Mysuru",
                    "Mysuru, Karnataka, India",
                    12.2958, 76.6394, LOCALITY),
            new Entry("city-tumakuru", "Tumakuru",
                    "Tumakuru, Karnataka, India",
                    13.3379, 77.1173, LOCALITY),
            new Entry("city-hosur", "Hosur",
                    "Hosur, Tamil Nadu, India",
                    12.7409, 77.8253, LOCALITY),
    };

    /**
     * Suggests places whose name or address contains the query, ignoring case, within the
     * request's countries, types and box. Names starting with the query come first.
     */
    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
            FindAutocompletePredictionsRequest request) {
        // Only the query, countries, location restriction and types filter are read; the request's
        // location bias, origin and session token, which the Places SDK uses, are ignored here.
        String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
        List<Entry> nameStarts = new ArrayList<>();
        List<Entry> others = new ArrayList<>();
        if (!query.isEmpty() && countryAllowed(request.getCountries())) {
            for (Entry entry : PLACES) {
                String name = entry.name.toLowerCase(Locale.ROOT);
                // A plain substring test on name or address, so "mysuru" matches both Mysuru
                // Palace and the city of Mysuru, where the Places SDK ranks matches by its own
                // relevance.
                if (!name.contains(query) && !entry.address.toLowerCase(Locale.ROOT).contains(query)) {
                    continue;
                }
                if (!inside(entry, request.getLocationRestriction())
                        || !typeAllowed(entry, request.getTypesFilter())) {
                    continue;
                }
                (name.startsWith(query) ? nameStarts : others).add(entry);
            }
        }
        nameStarts.addAll(others);
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (Entry entry : nameStarts.subList(0, Math.min(MAX_PREDICTIONS, nameStarts.size()))) {
            predictions.add(AutocompletePrediction.newInstance(entry.id, entry.name, entry.address));
        }
        return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
    }

    /**
     * Gives the place with the request's id, holding only the requested fields; an unknown id
     * fails the task with an ApiException.
     */
    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (Entry entry : PLACES) {
            if (entry.id.equals(request.getPlaceId())) {
                List<Place.Field> fields = request.getPlaceFields();
                Place.Builder builder = Place.builder();
                if (fields.contains(Place.Field.ID)) {
                    builder.setId(entry.id);
                }
                if (fields.contains(Place.Field.NAME)) {
                    builder.setName(entry.name);
                }
                if (fields.contains(Place.Field.ADDRESS)) {
                    builder.setAddress(entry.address);
                }
                if (fields.contains(Place.Field.LAT_LNG)) {
                    builder.setLatLng(new LatLng(entry.latitude, entry.longitude));
                }
                return Tasks.forResult(FetchPlaceResponse.newInstance(builder.build()));
            }
        }
        // An unknown id fails with the generic ERROR status code and NOT_FOUND only in the
        // message, while the Places SDK reports it with its own not-found status code.
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR,
                "NOT_FOUND: no place with id " + request.getPlaceId())));
    }

    private static boolean countryAllowed(List<String> countries) {
        if (countries.isEmpty()) {
            return true;
        }
        for (String country : countries) {
            if (COUNTRY.equalsIgnoreCase(country)) {
                return true;
            }
        }
        return false;
    }

    private static boolean inside(Entry entry, RectangularBounds bounds) {
        if (bounds == null) {
            return true;
        }
        LatLng southwest = bounds.getSouthwest();
        LatLng northeast = bounds.getNortheast();
        return entry.latitude >= southwest.latitude && entry.latitude <= northeast.latitude
                && entry.longitude >= southwest.longitude && entry.longitude <= northeast.longitude;
    }

    private static boolean typeAllowed(Entry entry, List<String> typesFilter) {
        if (typesFilter.isEmpty()) {
            return true;
        }
        for (String type : typesFilter) {
            // Here "(cities)" keeps only the locality type; the Places SDK's "(cities)" collection
            // also returns administrative_area_level_3 results.
            if (CITIES_FILTER.equals(type) ? LOCALITY.equals(entry.type) : type.equals(entry.type)) {
                return true;
            }
        }
        return false;
    }
}
