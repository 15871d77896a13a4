package com.google.android.gms.maps.model;

/**
 * Stand-in for the Maps SDK's PatternItem (play-services-maps isn't available here): one element
 * (Dot or Gap) of a polyline stroke pattern.
 */
public class PatternItem {

    PatternItem() {
    }
}
