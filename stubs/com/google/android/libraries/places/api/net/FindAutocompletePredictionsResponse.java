package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Places SDK's FindAutocompletePredictionsResponse (the Places SDK isn't
 * available here): the suggestions for one autocomplete request, best first.
 */
public final class FindAutocompletePredictionsResponse {

    private final List<AutocompletePrediction> autocompletePredictions;

    private FindAutocompletePredictionsResponse(List<AutocompletePrediction> autocompletePredictions) {
        this.autocompletePredictions = autocompletePredictions;
    }

    public static FindAutocompletePredictionsResponse newInstance(
            List<AutocompletePrediction> autocompletePredictions) {
        return new FindAutocompletePredictionsResponse(
                Collections.unmodifiableList(autocompletePredictions));
    }

    public List<AutocompletePrediction> getAutocompletePredictions() {
        return autocompletePredictions;
    }
}
