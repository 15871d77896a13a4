package com.google.android.gms.maps.model;

/**
 * Stand-in for the Maps SDK's JointType (play-services-maps isn't available here): how polyline
 * segments are joined.
 */
public final class JointType {

    public static final int ROUND = 2;

    private JointType() {
    }
}
