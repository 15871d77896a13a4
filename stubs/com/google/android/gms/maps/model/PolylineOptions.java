package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Maps SDK's PolylineOptions (play-services-maps isn't available here): the
 * points and look of a polyline to add; each setter returns this.
 */
public final class PolylineOptions {

    private final List<LatLng> points = new ArrayList<>();
    /**
     * Only the points can be read back here, while the Maps SDK class also has getters for width,
     * color, caps, joint type, geodesic and pattern.
     */
    private float width = 10f;
    private int color = 0xff000000;
    private Cap startCap;
    private Cap endCap;
    private int jointType;
    private boolean geodesic;
    private List<PatternItem> pattern;

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions startCap(Cap startCap) {
        this.startCap = startCap;
        return this;
    }

    public PolylineOptions endCap(Cap endCap) {
        this.endCap = endCap;
        return this;
    }

    public PolylineOptions jointType(int jointType) {
        this.jointType = jointType;
        return this;
    }

    public PolylineOptions geodesic(boolean geodesic) {
        this.geodesic = geodesic;
        return this;
    }

    public PolylineOptions pattern(List<PatternItem> pattern) {
        this.pattern = pattern;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
