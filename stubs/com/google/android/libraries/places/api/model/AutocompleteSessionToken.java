package com.google.android.libraries.places.api.model;

import java.util.UUID;

/**
 * Stand-in for the Places SDK's AutocompleteSessionToken (the Places SDK isn't available here):
 * a random id grouping the requests of one search session.
 */
public final class AutocompleteSessionToken {

    private final String id;

    private AutocompleteSessionToken(String id) {
        this.id = id;
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID().toString());
    }
}
