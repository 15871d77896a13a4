package com.torvalor.ov.common.utils.imagePicker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.torvalor.ov.R;
import com.torvalor.ov.databinding.ActivityCameraBinding;
import com.torvalor.ov.databinding.ActivityCameraPreviewBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes one photo with the device's camera app. Started for result with the extra "IMAGE_TYPE";
 * returns RESULT_OK with a file Uri of the photo in "USER_SELECTED_URI".
 * <p>
 * The camera app is asked with MediaStore.ACTION_IMAGE_CAPTURE and no EXTRA_OUTPUT (a file:// output
 * Uri is refused on API 24+ and the app declares no FileProvider), so it hands back its small
 * preview bitmap in the "data" extra. That bitmap is saved as a JPEG in the cache directory and
 * shown with "Retake" and "Use photo"; "Use photo" returns it. Cancelling the camera app, or having
 * none, before any photo was taken returns RESULT_CANCELED.
 */
public class CameraActivity extends AppCompatActivity {
    public static final String KEY_IMAGE_TYPE = "IMAGE_TYPE";
    public static final String KEY_USER_SELECTED_URI = "USER_SELECTED_URI";
    private static final int REQ_IMAGE_CAPTURE = 701;
    private static final String STATE_PHOTO_PATH = "STATE_PHOTO_PATH";

    private ActivityCameraBinding mBinding;
    private ActivityCameraPreviewBinding mPreviewBinding;
    private File mPhotoFile;
    private int mImageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImageType = getIntent().getIntExtra(KEY_IMAGE_TYPE, 0);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_camera);
        mBinding.btnCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCapture();
            }
        });

        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(STATE_PHOTO_PATH);
            if (path != null && new File(path).exists()) {
                mPhotoFile = new File(path);
                showPreview();
            }
        } else {
            // Opens the camera app straight away; the capture button is there to open it again.
            startCapture();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPhotoFile != null) {
            outState.putString(STATE_PHOTO_PATH, mPhotoFile.getAbsolutePath());
        }
    }

    private void startCapture() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            startActivityForResult(captureIntent, REQ_IMAGE_CAPTURE);
        } catch (ActivityNotFoundException | SecurityException e) {
            // No camera app, or the CAMERA permission was revoked meanwhile.
            onCaptureFailed("No camera available");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQ_IMAGE_CAPTURE) {
            return;
        }
        if (resultCode != RESULT_OK) {
            // A cancelled retake keeps the photo already shown; a cancelled first shot ends here.
            if (mPhotoFile == null) {
                cancel();
            }
            return;
        }
        Bitmap bitmap = null;
        if (data != null && data.getExtras() != null) {
            Object extra = data.getExtras().get("data");
            if (extra instanceof Bitmap) {
                bitmap = (Bitmap) extra;
            }
        }
        if (bitmap == null) {
            onCaptureFailed("No photo was returned");
            return;
        }
        try {
            File photo = saveJpeg(bitmap);
            // A retake replaces the earlier photo, which is no longer needed.
            if (mPhotoFile != null && !mPhotoFile.equals(photo)) {
                mPhotoFile.delete();
            }
            mPhotoFile = photo;
            showPreview();
        } catch (IOException e) {
            onCaptureFailed("Could not save the photo");
        }
    }

    /**
     * Writes the bitmap as a JPEG (quality 95) to a new file in the cache directory.
     */
    private File saveJpeg(Bitmap bitmap) throws IOException {
        File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                throw new IOException("JPEG compression failed");
            }
            out.flush();
        } finally {
            out.close();
        }
        return file;
    }

    /**
     * Shows the saved photo in the preview area with "Retake" and "Use photo", hiding the capture
     * button.
     */
    private void showPreview() {
        if (mPreviewBinding == null) {
            mPreviewBinding = ActivityCameraPreviewBinding.inflate(LayoutInflater.from(this),
                    mBinding.cameraPreview, true);
            mPreviewBinding.btnRetake.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startCapture();
                }
            });
            mPreviewBinding.btnUsePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnPhoto();
                }
            });
        }
        mPreviewBinding.previewImage.setImageBitmap(BitmapFactory.decodeFile(mPhotoFile.getAbsolutePath()));
        mBinding.btnCapture.setVisibility(View.GONE);
    }

    private void returnPhoto() {
        if (mPhotoFile == null) {
            cancel();
            return;
        }
        Intent result = new Intent();
        result.putExtra(KEY_USER_SELECTED_URI, Uri.fromFile(mPhotoFile));
        result.putExtra(KEY_IMAGE_TYPE, mImageType);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Tells the user; with no earlier photo on screen there is nothing to return, so it cancels.
     */
    private void onCaptureFailed(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        if (mPhotoFile == null) {
            cancel();
        }
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
