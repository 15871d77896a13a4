package com.google.android.gms.maps.model;

/**
 * Stand-in for the Maps SDK's Dot (play-services-maps isn't available here): a dot in a polyline
 * stroke pattern.
 */
public final class Dot extends PatternItem {
}
