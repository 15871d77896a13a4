package com.torvalor.ov.common.utils.imagePicker;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.torvalor.ov.R;
import com.torvalor.ov.databinding.ActivityGalleryBinding;
import com.torvalor.ov.model.advertise.model.GalleryModel;
import com.torvalor.ov.view.adapter.advertiesments.GalleryAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks one picture from the device's images. Started for result with the extra "IMAGE_TYPE"
 * (banner or other image; the caller uses it itself when cropping). Lists every image in
 * MediaStore, newest first, in a three-column grid; Done returns RESULT_OK with a file Uri of the
 * chosen picture in "USER_SELECTED_URI". Back, up or an empty gallery return RESULT_CANCELED.
 */
public class GalleryActivity extends AppCompatActivity implements GalleryAdapter.GalleySelectedListener {
    public static final String KEY_IMAGE_TYPE = "IMAGE_TYPE";
    public static final String KEY_USER_SELECTED_URI = "USER_SELECTED_URI";

    private ActivityGalleryBinding mBinding;
    private final ArrayList<GalleryModel> mImages = new ArrayList<>();
    private final ArrayList<String> mSelectedPics = new ArrayList<>();
    private String mSelectedPath;
    private int mImageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mImageType = getIntent().getIntExtra(KEY_IMAGE_TYPE, 0);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_gallery);
        mBinding.galleryRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.galleryRecycler.setHasFixedSize(true);
        mBinding.btnDone.setEnabled(false);
        mBinding.btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnSelectedImage();
            }
        });
        loadImages();
    }

    /**
     * Reads the image paths off the main thread, then shows them (or the empty message) on it.
     */
    private void loadImages() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<GalleryModel> images = queryDeviceImages();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        showImages(images);
                    }
                });
            }
        }).start();
    }

    /**
     * Every image of external storage known to MediaStore, newest first. A failed query (for
     * example a missing read permission) gives an empty list.
     */
    private ArrayList<GalleryModel> queryDeviceImages() {
        ArrayList<GalleryModel> images = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(dataColumn);
                    if (path != null && !path.isEmpty()) {
                        images.add(new GalleryModel(path));
                    }
                }
            }
        } catch (RuntimeException e) {
            // SecurityException or a provider failure: treated as no images.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return images;
    }

    private void showImages(ArrayList<GalleryModel> images) {
        mImages.clear();
        mImages.addAll(images);
        if (mImages.isEmpty()) {
            mBinding.noImagesMsg.setVisibility(View.VISIBLE);
            mBinding.galleryRecycler.setVisibility(View.GONE);
            mBinding.btnDone.setEnabled(false);
            return;
        }
        mBinding.noImagesMsg.setVisibility(View.GONE);
        mBinding.galleryRecycler.setVisibility(View.VISIBLE);
        // GalleryAdapter shows its first picture checked before any tap, so that one is the
        // selection until the user picks another.
        onSingleSelect(mImages.get(0).getAddress());
        GalleryAdapter adapter = new GalleryAdapter(mImages, this, mSelectedPics, this);
        mBinding.galleryRecycler.setAdapter(adapter);
        mBinding.btnDone.setEnabled(true);
    }

    @Override
    public void onSingleSelect(String selectedPic) {
        mSelectedPath = selectedPic;
        mSelectedPics.clear();
        mSelectedPics.add(selectedPic);
    }

    private void returnSelectedImage() {
        if (mSelectedPath == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Uri uri = Uri.fromFile(new File(mSelectedPath));
        Intent result = new Intent();
        result.putExtra(KEY_USER_SELECTED_URI, uri);
        result.putExtra(KEY_IMAGE_TYPE, mImageType);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Activity back button click
     */
    @Override
    public boolean onSupportNavigateUp() {
        setResult(RESULT_CANCELED);
        finish();
        return true;
    }
}
