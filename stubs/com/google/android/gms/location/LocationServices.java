package com.google.android.gms.location;

import android.content.Context;

/**
 * Stand-in for the fused location provider's LocationServices (play-services-location needs the
 * Play services app, which isn't here): hands out a client backed by the platform LocationManager.
 */
public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
