package net.alhazmy13.mediapicker.Image;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MediaPicker's picking screen (the image-picking library can't be had here): has no
 * view of its own. It asks the system for an image, writes each picked image into the cache
 * folder in the format chosen on ImagePicker.Builder (a picked image already in that format is
 * copied byte for byte, any other is decoded and re-encoded), and finishes with RESULT_OK and the
 * file paths in the "EXTRA_IMAGE_PATH" extra. Cancelling, no picker app, or an image that cannot
 * be read or written finishes with RESULT_CANCELED. It must be declared in the manifest, for
 * example with the theme @android:style/Theme.Translucent.NoTitleBar.
 */
public class ImagePickerActivity extends Activity {

    private static final String TAG = "ImagePickerActivity";
    private static final int PICK_REQUEST_CODE = 1;
    private static final int BUFFER_SIZE = 64 * 1024;

    private ImagePicker.Extension extension;
    private ImagePicker.ComperesLevel compressLevel;
    private boolean debug;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent options = getIntent();
        extension = ImagePicker.Extension.valueOf(stringExtra(options, ImagePicker.EXTRA_EXTENSION, ImagePicker.Extension.PNG.name()));
        compressLevel = ImagePicker.ComperesLevel.valueOf(stringExtra(options, ImagePicker.EXTRA_COMPRESS_LEVEL, ImagePicker.ComperesLevel.MEDIUM.name()));
        debug = options.getBooleanExtra(ImagePicker.EXTRA_DEBUG, false);
        // After a re-creation the system picker is already open and answers this new instance.
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, options.getBooleanExtra(ImagePicker.EXTRA_ALLOW_MULTIPLE, false));
        try {
            log("asking the system for an image");
            startActivityForResult(pick, PICK_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "No app can pick an image", e);
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_REQUEST_CODE) {
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            try {
                File folder = new File(getCacheDir(), "mediapicker");
                if (!folder.isDirectory() && !folder.mkdirs()) {
                    throw new IOException("Could not create " + folder);
                }
                List<Uri> picked = pickedUris(data);
                for (int i = 0; i < picked.size(); i++) {
                    File file = new File(folder, "IMG_" + System.currentTimeMillis() + "_" + i + extension.suffix);
                    write(picked.get(i), file);
                    paths.add(file.getPath());
                    log("wrote " + picked.get(i) + " to " + file);
                }
            } catch (IOException | SecurityException e) {
                Log.w(TAG, "Could not store the picked image", e);
                paths.clear();
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_IMAGE_PATH, paths));
        }
        finish();
    }

    /** Returns the Uris of a multiple pick when given, else the single picked Uri. */
    private static List<Uri> pickedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** Copies the image when it is already in the wanted format, otherwise re-encodes it. */
    private void write(Uri source, File target) throws IOException {
        if (extension.mimeType.equals(getContentResolver().getType(source))) {
            try (InputStream in = open(source); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            return;
        }
        Bitmap bitmap;
        try (InputStream in = open(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Not a readable image: " + source);
        }
        try (OutputStream out = new FileOutputStream(target)) {
            if (!bitmap.compress(extension.format, compressLevel.quality, out)) {
                throw new IOException("Could not encode " + source);
            }
        } finally {
            bitmap.recycle();
        }
    }

    private InputStream open(Uri source) throws IOException {
        InputStream in = getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("Could not open " + source);
        }
        return in;
    }

    private static String stringExtra(Intent intent, String key, String fallback) {
        String value = intent.getStringExtra(key);
        return value != null ? value : fallback;
    }

    private void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }
}
