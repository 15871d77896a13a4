package com.google.android.gms.maps.model;

/**
 * Stand-in for the Maps SDK's CameraPosition (play-services-maps isn't available here): where the
 * map camera looks (target), how close (zoom) and its tilt in degrees.
 */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;
    public final float tilt;

    private CameraPosition(LatLng target, float zoom, float tilt) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
    }

    /**
     * Builds a position; the target must be set, zoom and tilt default to 0.
     */
    public static final class Builder {
        private LatLng target;
        private float zoom;
        private float tilt;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder tilt(float tilt) {
            this.tilt = tilt;
            return this;
        }

        public CameraPosition build() {
            if (target == null) {
                throw new NullPointerException("target must not be null");
            }
            return new CameraPosition(target, zoom, tilt);
        }
    }
}
