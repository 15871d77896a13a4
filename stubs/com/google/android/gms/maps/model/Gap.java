package com.google.android.gms.maps.model;

/**
 * Stand-in for the Maps SDK's Gap (play-services-maps isn't available here): a gap of the given
 * length in pixels in a polyline stroke pattern.
 */
public final class Gap extends PatternItem {

    private final float length;

    public Gap(float length) {
        this.length = length;
    }
}
