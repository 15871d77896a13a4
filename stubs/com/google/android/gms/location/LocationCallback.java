package com.google.android.gms.location;

/**
 * Stand-in for the fused location provider's LocationCallback (play-services-location isn't
 * available here): receives the updates asked for with requestLocationUpdates.
 */
public abstract class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {
    }
}
