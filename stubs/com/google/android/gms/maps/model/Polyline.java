package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for the Maps SDK's Polyline (play-services-maps isn't available here): a line on the
 * map, made by GoogleMap.addPolyline. It keeps its points; remove() takes it off its map.
 */
public final class Polyline {

    private final Collection<Polyline> owner;
    private List<LatLng> points;
    private float zIndex;

    /**
     * Called by GoogleMap.addPolyline; owner is the map's polyline list.
     */
    public Polyline(PolylineOptions options, Collection<Polyline> owner) {
        this.owner = owner;
        this.points = new ArrayList<>(options.getPoints());
    }

    /**
     * Returns a copy; changes to it reach the line only through setPoints.
     */
    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void remove() {
        owner.remove(this);
    }
}
