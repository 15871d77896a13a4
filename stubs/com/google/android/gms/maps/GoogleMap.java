package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Maps SDK's GoogleMap (play-services-maps needs the Play services app, which
 * isn't here): a map that draws nothing but keeps what the app puts on it (markers, polylines,
 * polygons), its camera, UI settings and listeners. A camera change made by the app takes effect
 * at once; the camera-move and camera-idle listeners then hear of it on the main thread, as with
 * the real map.
 */
public final class GoogleMap {

    /** Told of a tap on the map (not on a marker). */
    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    /** Told while the camera moves. */
    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    /** Told when the camera has stopped moving. */
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();

    /** A new map looks at 0,0 from zoom 2, the whole world. */
    private CameraPosition cameraPosition = new CameraPosition.Builder()
            .target(new LatLng(0, 0))
            .zoom(2f)
            .build();
    private boolean myLocationEnabled;
    private OnMapClickListener onMapClickListener;
    private OnCameraMoveListener onCameraMoveListener;
    private OnCameraIdleListener onCameraIdleListener;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, polygons);
        polygons.add(polygon);
        return polygon;
    }

    /**
     * Removes every marker, polyline and polygon.
     */
    public void clear() {
        markers.clear();
        polylines.clear();
        polygons.clear();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition);
        postCameraMoved();
    }

    /**
     * The stand-in does not animate: the camera is at its end position when this returns.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    /**
     * Calls the move and then the idle listener on the main thread, reading them when the
     * message runs.
     */
    private void postCameraMoved() {
        mainHandler.post(() -> {
            OnCameraMoveListener moveListener = onCameraMoveListener;
            if (moveListener != null) {
                moveListener.onCameraMove();
            }
            OnCameraIdleListener idleListener = onCameraIdleListener;
            if (idleListener != null) {
                idleListener.onCameraIdle();
            }
        });
    }
}
