package com.torvalor.ov;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Plays the device's geocoder (Google's address service behind android.location.Geocoder), which
 * Robolectric leaves out: a test tells it the addresses it knows, and a point is given the nearest
 * of them. It knows none at the start of each test.
 */
@Implements(Geocoder.class)
public class HostGeocoder {

    private static final List<Address> KNOWN = new ArrayList<>();

    public static void know(Address address) {
        KNOWN.add(address);
    }

    @Resetter
    public static void reset() {
        KNOWN.clear();
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Address nearest = null;
        for (Address address : KNOWN) {
            if (nearest == null || distance(address, latitude, longitude) < distance(nearest, latitude, longitude)) {
                nearest = address;
            }
        }
        return nearest == null ? new ArrayList<>() : new ArrayList<>(Collections.singletonList(nearest));
    }

    @Implementation(minSdk = 33)
    protected void getFromLocation(double latitude, double longitude, int maxResults, Geocoder.GeocodeListener listener) {
        listener.onGeocode(getFromLocation(latitude, longitude, maxResults));
    }

    private static double distance(Address address, double latitude, double longitude) {
        return Math.hypot(address.getLatitude() - latitude, address.getLongitude() - longitude);
    }
}
