package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for the Maps SDK's Polygon (play-services-maps isn't available here): a closed shape on
 * the map, made by GoogleMap.addPolygon; remove() takes it off its map.
 */
public final class Polygon {

    private final Collection<Polygon> owner;
    private final List<LatLng> points;

    /**
     * Called by GoogleMap.addPolygon; owner is the map's polygon list.
     */
    public Polygon(PolygonOptions options, Collection<Polygon> owner) {
        this.owner = owner;
        this.points = new ArrayList<>(options.getPoints());
    }

    public void remove() {
        owner.remove(this);
    }
}
