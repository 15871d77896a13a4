package androidx.exifinterface.media;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for AndroidX ExifInterface (not served by the registries reached here), with which
 * Glide reads a picture's orientation before decoding it; backed by the platform's
 * android.media.ExifInterface. Only the members Glide calls.
 */
public class ExifInterface {

    private final android.media.ExifInterface platform;

    public ExifInterface(InputStream inputStream) throws IOException {
        platform = new android.media.ExifInterface(inputStream);
    }

    public int getAttributeInt(String tag, int defaultValue) {
        return platform.getAttributeInt(tag, defaultValue);
    }
}
