package net.alhazmy13.mediapicker.Image;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for MediaPicker's image picker (an image-picking library that can't be had here). The
 * Builder starts ImagePickerActivity for result with request code 42141; that activity asks the
 * system for an image (ACTION_GET_CONTENT, image/*), writes it into the app's cache folder in
 * the chosen format and returns RESULT_OK with the file paths as the String array list extra
 * "EXTRA_IMAGE_PATH". A cancelled or failed pick returns RESULT_CANCELED.
 * ImagePickerActivity must be declared in the manifest.
 */
public class ImagePicker {

    static final int REQUEST_CODE = 42141;
    static final String EXTRA_IMAGE_PATH = "EXTRA_IMAGE_PATH";

    static final String EXTRA_EXTENSION = "net.alhazmy13.mediapicker.Image.EXTENSION";
    static final String EXTRA_COMPRESS_LEVEL = "net.alhazmy13.mediapicker.Image.COMPRESS_LEVEL";
    static final String EXTRA_ALLOW_MULTIPLE = "net.alhazmy13.mediapicker.Image.ALLOW_MULTIPLE";
    static final String EXTRA_DEBUG = "net.alhazmy13.mediapicker.Image.DEBUG";

    private ImagePicker() {
    }

    /**
     * Where the pick may come from. CAMERA_AND_GALLERY is served by the system's content picker,
     * which offers the gallery and other image sources but no camera capture.
     */
    public enum Mode {
        CAMERA_AND_GALLERY
    }

    /** Where picked images are written; DEFAULT is the "mediapicker" folder in the cache dir. */
    public enum Directory {
        DEFAULT
    }

    /**
     * How strongly lossy formats are compressed, as a Bitmap.compress quality. PNG is lossless,
     * so it is unaffected.
     */
    public enum ComperesLevel {
        MEDIUM(60);

        final int quality;

        ComperesLevel(int quality) {
            this.quality = quality;
        }
    }

    /** The format, and file name ending, of the written images. */
    public enum Extension {
        PNG(".png", "image/png", android.graphics.Bitmap.CompressFormat.PNG);

        final String suffix;
        final String mimeType;
        final android.graphics.Bitmap.CompressFormat format;

        Extension(String suffix, String mimeType, android.graphics.Bitmap.CompressFormat format) {
            this.suffix = suffix;
            this.mimeType = mimeType;
            this.format = format;
        }
    }

    /** Collects the options and starts the pick from the given activity. */
    public static class Builder {

        private final Activity activity;
        private Extension extension = Extension.PNG;
        private ComperesLevel compressLevel = ComperesLevel.MEDIUM;
        private boolean allowMultipleImages;
        private boolean debug;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** Accepted for the caller; the system picker decides which sources it offers. */
        public Builder mode(Mode mode) {
            return this;
        }

        /** Accepted for the caller; DEFAULT, the only folder, is always used. */
        public Builder directory(Directory directory) {
            return this;
        }

        public Builder compressLevel(ComperesLevel compressLevel) {
            this.compressLevel = compressLevel;
            return this;
        }

        public Builder extension(Extension extension) {
            this.extension = extension;
            return this;
        }

        public Builder allowMultipleImages(boolean allowMultipleImages) {
            this.allowMultipleImages = allowMultipleImages;
            return this;
        }

        /** When on, ImagePickerActivity logs each step with android.util.Log. */
        public Builder enableDebuggingMode(boolean debug) {
            this.debug = debug;
            return this;
        }

        /** Starts ImagePickerActivity for result; the answer reaches the activity's onActivityResult. */
        public void build() {
            Intent intent = new Intent(activity, ImagePickerActivity.class)
                    .putExtra(EXTRA_EXTENSION, extension.name())
                    .putExtra(EXTRA_COMPRESS_LEVEL, compressLevel.name())
                    .putExtra(EXTRA_ALLOW_MULTIPLE, allowMultipleImages)
                    .putExtra(EXTRA_DEBUG, debug);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
