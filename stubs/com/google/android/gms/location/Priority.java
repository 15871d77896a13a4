package com.google.android.gms.location;

/**
 * Stand-in for the fused location provider's Priority constants (play-services-location needs the
 * Play services app, which isn't here).
 */
public final class Priority {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private Priority() {
    }
}
