package com.google.android.gms.maps.model;

import java.util.Collection;

/**
 * Stand-in for the Maps SDK's Marker (play-services-maps isn't available here): a marker on the
 * map, made by GoogleMap.addMarker. It keeps what the app sets; remove() takes it off its map.
 */
public final class Marker {

    private final Collection<Marker> owner;
    private LatLng position;
    private BitmapDescriptor icon;
    private float rotation;
    private float anchorU = 0.5f;
    private float anchorV = 1.0f;
    private Object tag;
    private boolean infoWindowShown;

    /**
     * Called by GoogleMap.addMarker; owner is the map's marker list, which already holds this
     * marker once addMarker returns.
     */
    public Marker(MarkerOptions options, Collection<Marker> owner) {
        this.owner = owner;
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setAnchor(float anchorU, float anchorV) {
        this.anchorU = anchorU;
        this.anchorV = anchorV;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void remove() {
        owner.remove(this);
        infoWindowShown = false;
    }
}
