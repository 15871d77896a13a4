/*
 * Plain mutable holder pairing a Uri with a flag for whether it is the banner image; it has no
 * Gson annotations and does not implement Parcelable.
 */
package com.torvalor.ov.model.advertise.model;

import android.net.Uri;

public class SelectedImageModel {
    Uri uri;
    boolean isBannerImage;

    public SelectedImageModel(Uri uri, boolean isBannerImage) {
        this.uri = uri;
        this.isBannerImage = isBannerImage;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public boolean isBannerImage() {
        return isBannerImage;
    }

    public void setBannerImage(boolean bannerImage) {
        isBannerImage = bannerImage;
    }
}
