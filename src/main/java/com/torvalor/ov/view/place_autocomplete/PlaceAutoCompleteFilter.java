/*
 * Turns typed text into place suggestions by querying the Places client asynchronously and handing
 * the resulting list to an AutocompletePredictions callback. performFiltering checks the input and
 * builds a request limited to India with the shared session token, adding either a cities type
 * filter or a rectangular location restriction. On success it converts each prediction into
 * PlacesDataDetails and passes the list through publishResults to the callback. A generation
 * counter, bumped on every call, drops a response when a newer call has started since. Null input,
 * or input shorter than three characters, sends no request and invokes no callback.
 */
package com.torvalor.ov.view.place_autocomplete;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;

public class PlaceAutoCompleteFilter {

    private final Context mContext;

    private final PlacesClient geoDataClient;

    private final RectangularBounds mRectangularBounds;

    private final AutocompleteSessionToken mToken;

    private int mBookingType;

    private int placeCode;

    /**
     * Reset to false on each call and set true once a response has been converted and published.
     */
    private boolean placeResults = false;

    /**
     * Holds the number of the latest performFiltering call; each success listener compares its
     * captured number against it before publishing.
     */
    private int requestGeneration;

    private AutocompletePredictions autocompletePredictions;

    private List<PlacesDataDetails> dataList = new ArrayList<>();

    public PlaceAutoCompleteFilter(Context mContext, AutocompleteSessionToken mToken, PlacesClient geoDataClient, RectangularBounds mRectangularBounds, AutocompletePredictions autocompletePredictions, int mBookingType, int placeCode) {

        this.geoDataClient = geoDataClient;
        this.mContext = mContext;
        this.mToken = mToken;
        this.mBookingType = mBookingType;
        this.placeCode = placeCode;
        this.mRectangularBounds = mRectangularBounds;
        this.autocompletePredictions = autocompletePredictions;
    }


    public void performFiltering(CharSequence constraint) {

        FilterResults filterResults = new FilterResults();
        placeResults = false;
        // Example: a call for "pun" gets 1 and a later call for "pune" gets 2; when the "pun"
        // response arrives requestGeneration is 2, so it is discarded.
        final int generation = ++requestGeneration;
        final List<PlacesDataDetails> mResultList = new ArrayList<>();
        if (constraint != null) {
            // The length check alone covers the zero case; "ab" returns here without calling back,
            // so the last published list stays in place. The counter was already bumped, so a
            // pending response for earlier text is still dropped.
            if (constraint.length() == 0 || constraint.length() < 3) {
                filterResults.values = new ArrayList<>();
                filterResults.count = 0;
                return;
            }

            // Trimming happens after the length check, so "  a " passes with length 4 but queries
            // just "a".
            String queryStr = constraint.toString().toLowerCase();

            // Reuse the session token passed in for this autocomplete session.
            AutocompleteSessionToken token = mToken;

            FindAutocompletePredictionsRequest.Builder requestBuilder = FindAutocompletePredictionsRequest.builder()
                    .setCountries("IN")
                    .setSessionToken(token)
                    .setQuery(queryStr.trim());

            List<String> typeFilters = List.of("(cities)");


            if (mRectangularBounds != null) {


                // The cities filter replaces the location restriction only for this code pair;
                // with null bounds neither is applied, even for this pair.
                if (placeCode == 1004 && mBookingType == 300) {

                    requestBuilder.setTypesFilter(typeFilters);
                } else {

                    requestBuilder.setLocationRestriction(mRectangularBounds);
                }

            }

            FindAutocompletePredictionsRequest request = requestBuilder.build();

            // Start the autocomplete query
            geoDataClient.findAutocompletePredictions(request)
                    .addOnSuccessListener(response -> {
                        // Stale response: a newer call has started since this request was sent.
                        if (generation != requestGeneration) {
                            return;
                        }
                        for (AutocompletePrediction p : response.getAutocompletePredictions()) {
                            PlacesDataDetails object = new PlacesDataDetails();
                            object.setPlaceID(p.getPlaceId());
                            // A null style argument returns the text without highlighting spans,
                            // and toString gives plain text.
                            object.setPrimaryText(p.getPrimaryText(null).toString());
                            object.setaddress(p.getSecondaryText(null).toString());
                            mResultList.add(object);
                        }

                        placeResults = true;
                        filterResults.values = mResultList;
                        filterResults.count = mResultList.size();

                        // The callback runs from the success listener, so it receives results only
                        // after the network response.
                        publishResults(constraint, filterResults);

                    })
                    .addOnFailureListener((exception) -> {
                        if (exception instanceof ApiException) {
                            ApiException apiException = (ApiException) exception;
                        }
                    });

        } else {
            // Null input sets empty results but publishes nothing.
            filterResults.values = new ArrayList<>();
            filterResults.count = 0;
        }

    }

    /**
     * The cast assumes values holds an ArrayList; the only caller passes the non-null list built
     * in the success listener, so the callback receives that same list instance.
     */
    private void publishResults(CharSequence constraint, FilterResults filterResults) {
        if (filterResults.values != null) {
            dataList = (ArrayList<PlacesDataDetails>) filterResults.values;
        } else {
            dataList = null;
        }

        autocompletePredictions.getAutocompletePredictions(dataList);

    }

    /**
     * Minimal holder for results; values is typed Object, which is why publishResults casts it.
     */
    class FilterResults {

        public Object values;
        public int count;

    }

    /**
     * Receives each published list of converted predictions.
     */
    public interface AutocompletePredictions {
        void getAutocompletePredictions(List<PlacesDataDetails> filterResults);
    }
}
