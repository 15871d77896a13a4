package com.google.android.gms.maps;

import android.content.res.Resources;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Stand-in for the Maps SDK's CameraUpdateFactory (play-services-maps isn't available here):
 * makes the camera changes the app asks for.
 */
public final class CameraUpdateFactory {

    /** World width in dp at zoom 0 (one 256 dp tile); each zoom level doubles it. */
    private static final double TILE_SIZE_DP = 256.0;
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    /**
     * Centres on the point and keeps the current zoom and tilt.
     */
    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate(current -> new CameraPosition.Builder()
                .target(latLng)
                .zoom(current.zoom)
                .tilt(current.tilt)
                .build());
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return new CameraUpdate(current -> cameraPosition);
    }

    /**
     * Centres on the bounds with the largest zoom (untilted) that shows them inside a width x
     * height pixel area less padding on every side, using the Web Mercator projection.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width,
                                               final int height, final int padding) {
        return new CameraUpdate(current -> {
            double density = Resources.getSystem().getDisplayMetrics().density;
            double usableWidth = Math.max(1, width - 2 * padding) / density;
            double usableHeight = Math.max(1, height - 2 * padding) / density;

            double northY = mercatorY(bounds.northeast.latitude);
            double southY = mercatorY(bounds.southwest.latitude);
            double lngFraction = (bounds.northeast.longitude - bounds.southwest.longitude) / 360.0;
            double latFraction = (northY - southY) / (2 * Math.PI);

            double zoomX = lngFraction > 0 ? log2(usableWidth / TILE_SIZE_DP / lngFraction) : MAX_ZOOM;
            double zoomY = latFraction > 0 ? log2(usableHeight / TILE_SIZE_DP / latFraction) : MAX_ZOOM;
            float zoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.min(zoomX, zoomY)));

            double centreLat = Math.toDegrees(Math.atan(Math.sinh((northY + southY) / 2)));
            double centreLng = (bounds.northeast.longitude + bounds.southwest.longitude) / 2;
            return new CameraPosition.Builder()
                    .target(new LatLng(centreLat, centreLng))
                    .zoom(zoom)
                    .build();
        });
    }

    private static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-85.0, Math.min(85.0, latitude)));
        return Math.log(Math.tan(Math.PI / 4 + lat / 2));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
