package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Maps SDK's SupportMapFragment (play-services-maps needs the Play services app,
 * which isn't here): a fragment whose view is an empty FrameLayout and which hands out one
 * GoogleMap. getMapAsync callbacks run on the main thread once the view exists.
 */
public class SupportMapFragment extends Fragment {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private View mapView;
    private GoogleMap map;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new FrameLayout(inflater.getContext());
        if (!pendingCallbacks.isEmpty()) {
            postPendingCallbacks();
        }
        return mapView;
    }

    /**
     * Must be called on the main thread. The callback runs later, never within this call.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        pendingCallbacks.add(callback);
        if (mapView != null) {
            postPendingCallbacks();
        }
    }

    private void postPendingCallbacks() {
        mainHandler.post(() -> {
            if (pendingCallbacks.isEmpty()) {
                return;
            }
            if (map == null) {
                map = new GoogleMap();
            }
            List<OnMapReadyCallback> callbacks = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
            for (OnMapReadyCallback callback : callbacks) {
                callback.onMapReady(map);
            }
        });
    }
}
