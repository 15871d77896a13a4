package com.google.android.gms.maps.model;

/**
 * Stand-in for the Maps SDK's RoundCap (play-services-maps isn't available here): a round end on
 * a polyline.
 */
public final class RoundCap extends Cap {
}
