package com.torvalor.ov.common.utils.tracking;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;

/**
 * Glide target that sets a map marker's icon once the bitmap has loaded. The marker is placed
 * first and keeps its default icon until then (the name dates from an earlier Picasso target).
 */
public class PicassoMarker extends CustomTarget<Bitmap> {

    private final Marker mMarker;

    public PicassoMarker(Marker marker) {
        this.mMarker = marker;
    }

    public Marker getmMarker() {
        return mMarker;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        mMarker.setIcon(BitmapDescriptorFactory.fromBitmap(resource));
    }

    /**
     * Nothing to undo: the marker keeps the icon it was given.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
