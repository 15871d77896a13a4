package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

/**
 * Stand-in for the Places SDK's entry point (the Places SDK needs Google's servers, which aren't
 * reachable here): after initialize, createClient gives a client that searches a small built-in
 * list of places in and around Bengaluru instead of Google's.
 */
public final class Places {

    private static String apiKey;

    private Places() {
    }

    /**
     * May be called again; the last key wins. The stand-in does not use the key.
     */
    public static synchronized void initialize(Context context, String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("API Key must not be null or empty.");
        }
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    /**
     * Throws IllegalStateException when initialize has not been called.
     */
    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlaceListClient();
    }
}
