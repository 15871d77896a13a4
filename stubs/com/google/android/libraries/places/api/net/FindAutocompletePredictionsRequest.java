package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Places SDK's FindAutocompletePredictionsRequest (the Places SDK isn't
 * available here): the typed text and the limits (countries, place types, a box) on the
 * suggestions wanted.
 */
public final class FindAutocompletePredictionsRequest {

    private final String query;
    private final List<String> countries;
    private final List<String> typesFilter;
    private final RectangularBounds locationRestriction;
    private final AutocompleteSessionToken sessionToken;

    private FindAutocompletePredictionsRequest(Builder builder) {
        this.query = builder.query;
        this.countries = builder.countries;
        this.typesFilter = builder.typesFilter;
        this.locationRestriction = builder.locationRestriction;
        this.sessionToken = builder.sessionToken;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() {
        return query;
    }

    /** Two-letter country codes; empty for no limit. */
    public List<String> getCountries() {
        return countries;
    }

    /** Place types such as "(cities)"; empty for no limit. */
    public List<String> getTypesFilter() {
        return typesFilter;
    }

    /** Null for no limit. */
    public RectangularBounds getLocationRestriction() {
        return locationRestriction;
    }

    /** Collects the request values; the query defaults to empty. */
    public static final class Builder {
        private String query = "";
        private List<String> countries = Collections.emptyList();
        private List<String> typesFilter = Collections.emptyList();
        private RectangularBounds locationRestriction;
        private AutocompleteSessionToken sessionToken;

        private Builder() {
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setCountries(String... countries) {
            this.countries = Collections.unmodifiableList(Arrays.asList(countries.clone()));
            return this;
        }

        public Builder setTypesFilter(List<String> typesFilter) {
            this.typesFilter = Collections.unmodifiableList(typesFilter);
            return this;
        }

        public Builder setLocationRestriction(RectangularBounds locationRestriction) {
            this.locationRestriction = locationRestriction;
            return this;
        }

        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            this.sessionToken = sessionToken;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
