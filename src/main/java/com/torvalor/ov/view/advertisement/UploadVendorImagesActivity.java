/*
 * Lets a vendor choose one banner image and any number of other images for an advertisement, crop
 * each one and queue them for upload. The banner buttons and the adapter's add tile set the shared
 * isBannerImage flag and then open a camera/gallery dialog. After any permission grant, the picker
 * returns a URI, which UCrop crops into the cache directory. The crop result goes either into
 * allImages (banner at index 0) or into otherImagesList, which the grid shows. Submit requires a
 * banner, merges both lists and enqueues one WorkManager request per local image. Removing an
 * uploaded image goes through VendorViewModel, whose LiveData drives the progress dialog and
 * toasts.
 */
package com.torvalor.ov.view.advertisement;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;

import com.app.progressbar.LoadingProgressBarDialog;
import com.bumptech.glide.Glide;
import com.torvalor.ov.R;
import com.torvalor.ov.common.interfaces.CustomDialogConfirmationInterfaces;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.utils.OVMessageBottomSheet;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.common.utils.imagePicker.CameraActivity;
import com.torvalor.ov.common.utils.imagePicker.GalleryActivity;
import com.torvalor.ov.databinding.ActivityUploadVendorImagesBinding;
import com.torvalor.ov.model.advertise.model.AdvertiseVendorDetail;
import com.torvalor.ov.model.advertise.model.VendorBusinessAdvertiseImages;
import com.torvalor.ov.view.adapter.advertiesments.UploadImageAdapter;
import com.torvalor.ov.view.application.OVApplication;
import com.torvalor.ov.viewmodel.vendor.VendorViewModel;
import com.torvalor.ov.workManager.UploadAdImageWorker;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

/**
 * Acts as the adapter's ImageSelection callback, as the click listener for its own buttons and as
 * the handler for view model responses.
 */
public class UploadVendorImagesActivity extends AppCompatActivity implements UploadImageAdapter.ImageSelection, View.OnClickListener, APIResponseHandler {

    private ActivityUploadVendorImagesBinding mBinding;
    /**
     * Shared by the camera and gallery pickers; both return the chosen image in the
     * "USER_SELECTED_URI" extra, which onActivityResult reads.
     */
    public static final int SELECT_IMAGE_REQ_CODE = 111;
    /**
     * Permission request code; onRequestPermissionsResult uses it to relaunch the camera picker
     * after a grant.
     */
    private final int REQ_CAMERA = 101;
    /**
     * Used for the gallery permission request and also for the app-settings screen opened from the
     * permission sheet.
     */
    private final int REQ_GALLERY = 102;
    private OVMessageBottomSheet mPermissionBottomSheet;
    private AdvertiseVendorDetail advertiseVendorDetail;
    /**
     * Screen height in pixels, set once in onCreate; startCropping uses it for the crop size limit
     * and the banner aspect ratio.
     */
    private int hight;
    private int width;
    private UploadImageAdapter uploadImageAdapter;
    private Uri uri;
    /**
     * Number of local cropped images waiting to upload; every worker receives the same value as
     * TOTAL_IMAGES.
     */
    private int totalUploadingImages;
    /**
     * Which slot the current pick fills. It must be set before the dialog opens, because the
     * permission result, startCropping and the crop result all read it later.
     */
    boolean isBannerImage = false;
    /**
     * Gates submit; set by an existing remote banner or by any cropped local banner.
     */
    boolean isBannerImageSelected = false;
    /**
     * Holds the local banner at index 0 when one is chosen; on submit the other images are
     * appended so one loop uploads them all.
     */
    private ArrayList<VendorBusinessAdvertiseImages> allImages;
    /**
     * Backs the grid; reassigned to the vendor's existing images when a remote banner exists, so
     * removals index into that list.
     */
    private ArrayList<VendorBusinessAdvertiseImages> otherImagesList;
    private VendorViewModel vendorViewModel;
    private AlertDialog mProgressDialog;
    /**
     * Values for the "IMAGE_TYPE" extra sent to CameraActivity and GalleryActivity.
     */
    public static final int BANNER_IMAGE = 0;
    public static final int OTHER_IMAGES = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_upload_vendor_images);

        mBinding.add.setOnClickListener(this);
        mBinding.changeBannerBtn.setOnClickListener(this);
        mBinding.submitButton.setOnClickListener(this);

        vendorViewModel = new ViewModelProvider(this).get(VendorViewModel.class);
        vendorViewModel.init();

        // Routes every status the view model posts to onAPIResponseHandler, so image removal shows
        // a progress dialog and then a toast.
        vendorViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });
        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(this)
                .setMessage(getString(R.string.please_wait)).build();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mBinding.uploadImagesRecycler.setLayoutManager(gridLayoutManager);
        mBinding.uploadImagesRecycler.setHasFixedSize(true);
        allImages = new ArrayList<>();
        otherImagesList = new ArrayList<>();

        // The adapter starts with the empty list; later changes reach it through updateList or
        // notifyDataSetChanged.
        uploadImageAdapter = new UploadImageAdapter(this, otherImagesList, this);
        mBinding.uploadImagesRecycler.setAdapter(uploadImageAdapter);
        totalUploadingImages = 0;
        // Screen size is captured once here, so the crop ratios stay fixed for this activity
        // instance.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        hight = displayMetrics.heightPixels;

        if (getIntent() != null) {
            // uploadFile and doRemoveImage both read this object's id.
            advertiseVendorDetail = getIntent().getParcelableExtra("VENDOR_DETAIL");

            // A non-empty remote banner counts as already chosen, so submit works without a new
            // banner. The existing other images are loaded only in this case.
            if (advertiseVendorDetail != null && advertiseVendorDetail.getBannerImgUrl() != null && !advertiseVendorDetail.getBannerImgUrl().isEmpty()) {
                Glide.with(this)
                        .load("https://images.example/file/" + advertiseVendorDetail.getBannerImgUrl())
                        .into(mBinding.bannerImage);
                mBinding.add.setVisibility(View.GONE);
                mBinding.changeBannerBtn.setVisibility(View.VISIBLE);
                isBannerImageSelected = true;
                otherImagesList = advertiseVendorDetail.getUrl();
                uploadImageAdapter.updateList(otherImagesList);
            }
        }
    }

    /**
     * Packs the file path, vendor id, total count and banner flag into WorkManager input Data and
     * enqueues a tagged one-time request. The upload happens in UploadAdImageWorker, so this
     * method returns before any upload is done.
     */
    private void uploadFile(Uri uri, boolean isBannerImage, int totalUploadingImage) {
        Data.Builder builder = new Data.Builder();
        builder.putString("REFERENCE_FILE_PATH", uri.getPath());
        builder.putInt("registrationId", advertiseVendorDetail.getId());
        builder.putInt("TOTAL_IMAGES", totalUploadingImage);
        builder.putBoolean("IS_BANNER_IMAGE", isBannerImage);

        OneTimeWorkRequest uploadWorkRequest = new OneTimeWorkRequest.Builder(UploadAdImageWorker.class)
                .addTag(UploadAdImageWorker.TAG)
                .setInputData(builder.build())
                .build();

        OVApplication.getInstance().getAppWorkManager().enqueue(uploadWorkRequest);
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity through onSupportNavigateUp after the default back handling.
        super.onBackPressed();
        onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onImageSelectionClick() {
        isBannerImage = false;
        showOptionSelectionDialog();
    }

    private void showOptionSelectionDialog() {

        Dialog dialog = new Dialog(this);
        // The title feature must be requested before setContentView; the window is made
        // transparent and full width so the option layout defines the dialog's look.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.setContentView(R.layout.image_select_option);

        LinearLayout cameraLayout = dialog.findViewById(R.id.camera_option);
        LinearLayout galleryLayout = dialog.findViewById(R.id.gallery_option);

        cameraLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without the camera permission only the request is made;
                // onRequestPermissionsResult starts the picker if the user grants it. The dialog
                // is dismissed in both cases.
                if (ContextCompat.checkSelfPermission(UploadVendorImagesActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(UploadVendorImagesActivity.this, new String[]{Manifest.permission.CAMERA}, REQ_CAMERA);
                } else {
                    Intent intent = new Intent(UploadVendorImagesActivity.this, CameraActivity.class);
                    intent.putExtra("IMAGE_TYPE", isBannerImage ? BANNER_IMAGE : OTHER_IMAGES);
                    startActivityForResult(intent, SELECT_IMAGE_REQ_CODE);
                }
                dialog.dismiss();
            }
        });

        galleryLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When this check fails, the picker is not started here; a later grant under
                // REQ_GALLERY starts it from onRequestPermissionsResult.
                if (Utility.checkPermission(UploadVendorImagesActivity.this, REQ_GALLERY)) {
                    Intent intent = new Intent(UploadVendorImagesActivity.this, GalleryActivity.class);
                    intent.putExtra("IMAGE_TYPE", isBannerImage ? BANNER_IMAGE : OTHER_IMAGES);
                    startActivityForResult(intent, SELECT_IMAGE_REQ_CODE);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Images pass through two results: the picker's URI starts a crop, and the crop's output
        // is stored.
        if (requestCode == SELECT_IMAGE_REQ_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                uri = data.getParcelableExtra("USER_SELECTED_URI");
                // The picked URI's path is turned into a File so startCropping can build a file
                // URI from it.
                File file = new File(uri.getPath());
                startCropping(file);
            }
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            if (data != null) {
                Uri resultUri = UCrop.getOutput(data);
                // Counts every cropped local image, banner or not. A replaced local banner is
                // taken out again below, and removing a local thumbnail also lowers it.
                totalUploadingImages += 1;
                if (isBannerImage) {
                    isBannerImageSelected = true;
                    // Only a local banner sits at index 0, so a new banner replaces it. Example:
                    // first banner sets the count from 0 to 1 with allImages [B1]. A second banner
                    // raises it to 2, removes B1 and lowers it to 1, leaving [B2].
                    if (!allImages.isEmpty() && allImages.get(0).isBannerImage()) {
                        allImages.remove(0);
                        totalUploadingImages -= 1;
                    }
                    allImages.add(0, new VendorBusinessAdvertiseImages(0, "", resultUri, true));
                    Glide.with(this)
                            .load(resultUri)
                            .into(mBinding.bannerImage);
                    mBinding.add.setVisibility(View.GONE);
                    mBinding.changeBannerBtn.setVisibility(View.VISIBLE);
                } else {
                    // Other images are appended to the grid list and pushed to the adapter; they
                    // join allImages only on submit.
                    otherImagesList.add(new VendorBusinessAdvertiseImages(0, "", resultUri, false));
                    uploadImageAdapter.updateList(otherImagesList);
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
            Utility.showToast(this, getString(R.string.oops_message));
        }
    }

    @Override
    public void onImageRemoveClick(int position, boolean isRemoteImg) {

        // Remote images are deleted on the server through the view model. Local images only lower
        // the pending count, which never goes below zero. Both kinds then leave the grid by
        // position.
        if (isRemoteImg)
            doRemoveImage(otherImagesList.get(position));
        else {
            if (totalUploadingImages > 0)
                totalUploadingImages -= 1;
        }

        otherImagesList.remove(position);
        uploadImageAdapter.notifyDataSetChanged();
    }

    /**
     * Sends nothing when offline, yet the caller still drops the item from the grid. The parameter
     * shadows the field, so the vendor id is read through this.
     */
    private void doRemoveImage(VendorBusinessAdvertiseImages advertiseVendorDetail) {
        if(Utility.isNetworkAvailable(this)) {
            vendorViewModel.removeImage(advertiseVendorDetail.getId(),this.advertiseVendorDetail.getId(),1001);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both banner buttons open the same picker dialog in banner mode.
        if (id == R.id.add || id == R.id.change_banner_btn) {
            isBannerImage = true;
            showOptionSelectionDialog();
        } else if (id == R.id.submit_button) {
            // Entries without a Uri are skipped, so only local crops are uploaded. Example: one
            // banner and two local others give three requests, each with TOTAL_IMAGES 3.
            if (isBannerImageSelected) {
                allImages.addAll(otherImagesList);
                if (!allImages.isEmpty()) {
                    for (VendorBusinessAdvertiseImages advertiseVendorImage : allImages) {
                        if (advertiseVendorImage.getUri() != null) {
                            uploadFile(advertiseVendorImage.getUri(), advertiseVendorImage.isBannerImage(), totalUploadingImages);
                        }
                    }
                }
                // Navigation happens right after enqueuing, without waiting for any upload to
                // finish.
                callAdvertiseListActivity();
            } else {
                Utility.showToast(this, getString(R.string.err_banner_image));

            }
        }
    }

    private void callAdvertiseListActivity() {
        Intent intent = new Intent(this, AdvertisementsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Fixed extras for AdvertisementsActivity to read.
        intent.putExtra("id", 7);
        intent.putExtra("index", -1);
        startActivity(intent);
    }

    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        // On SUCCESS the response data is cast to a String and shown as the toast message.
        switch (apiResponse.status) {
            case LOADING:
                mProgressDialog.show();
                break;
            case SUCCESS:
                mProgressDialog.dismiss();
                Utility.showToast(this, (String) apiResponse.data);
                break;
            case ERROR:
                mProgressDialog.dismiss();
                Utility.showToast(this, getString(R.string.oops_message));
                break;
            default:
                break;
        }
    }

    private void startCropping(File file) {
        // The output goes to a cache file named after the current time in milliseconds, so each
        // crop gets a new file. The result is JPEG, no larger than the screen, and has the bottom
        // controls hidden.
        Uri uri = Uri.fromFile(file);

        UCrop.Options options = new UCrop.Options();
        options.setToolbarTitle("Crop Image");
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.withMaxResultSize(width, hight);
        options.setHideBottomControls(true);
        // Banner crops are a wide strip; other images are close to square.
        UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), String.valueOf(System.currentTimeMillis()))))
                .withAspectRatio(isBannerImage ? width : (float) (width * 0.96), isBannerImage ? (float) (hight * 0.16) : width)
                .withOptions(options)
                .start(UploadVendorImagesActivity.this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, because each request asks for a single permission.
        // isBannerImage still holds the value from when the dialog was opened.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case REQ_CAMERA:
                    Intent camera = new Intent(UploadVendorImagesActivity.this, CameraActivity.class);
                    camera.putExtra("IMAGE_TYPE", isBannerImage ? BANNER_IMAGE : OTHER_IMAGES);
                    startActivityForResult(camera, SELECT_IMAGE_REQ_CODE);
                    break;
                case REQ_GALLERY:
                    Intent gallery = new Intent(UploadVendorImagesActivity.this, GalleryActivity.class);
                    gallery.putExtra("IMAGE_TYPE", isBannerImage ? BANNER_IMAGE : OTHER_IMAGES);
                    startActivityForResult(gallery, SELECT_IMAGE_REQ_CODE);
                    break;
            }
        } else if (permissions.length > 0) {
            final boolean showRational;
            switch (requestCode) {
                case REQ_CAMERA:
                    showRational = shouldShowRequestPermissionRationale(permissions[0]);
                    showPermissionDialog(showRational, getString(R.string.camera_permission_msg));
                    break;
                case REQ_GALLERY:
                    showRational = shouldShowRequestPermissionRationale(permissions[0]);
                    showPermissionDialog(showRational, getString(R.string.gallery_permission_msg));
                    break;
            }

        }
    }

    /**
     * Tells the camera case apart from the gallery case by comparing msg with the camera message
     * string. With a rationale it asks for the permission again; without one it opens this app's
     * settings page.
     */
    private void showPermissionDialog(final boolean showRational, String msg) {
        mPermissionBottomSheet = OVMessageBottomSheet.newInstance(new CustomDialogConfirmationInterfaces() {
            @Override
            public void callConfirmationDialogPositive() {
                if (showRational && msg.equals(getString(R.string.camera_permission_msg))) {
                    ActivityCompat.requestPermissions(UploadVendorImagesActivity.this, new String[]{Manifest.permission.CAMERA}, REQ_CAMERA);
                } else if (showRational) {
                    Utility.checkPermission(UploadVendorImagesActivity.this, REQ_GALLERY);

                } else {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, REQ_GALLERY);
                }
            }

            @Override
            public void callConfirmationDialogNegative() {
                mPermissionBottomSheet.dismiss();
            }
        }, getString(R.string.app_name), msg, getString(R.string.btn_ok), getString(R.string.cancel), true, false, true);

        // The sheet stays in mPermissionBottomSheet so its negative action can dismiss it.
        mPermissionBottomSheet.show(getSupportFragmentManager(), mPermissionBottomSheet.getTag());

    }
}
