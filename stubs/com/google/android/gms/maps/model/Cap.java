package com.google.android.gms.maps.model;

/**
 * Stand-in for the Maps SDK's Cap (play-services-maps isn't available here): the shape drawn at
 * an end of a polyline.
 */
public class Cap {

    Cap() {
    }
}
