package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Stand-in for the Maps SDK's CameraUpdate (play-services-maps isn't available here): a camera
 * change made by CameraUpdateFactory, worked out from the camera position it is applied to.
 */
public final class CameraUpdate {

    /**
     * Gives the camera position that follows from the current one.
     */
    interface Move {
        CameraPosition from(CameraPosition current);
    }

    private final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }

    CameraPosition applyTo(CameraPosition current) {
        return move.from(current);
    }
}
