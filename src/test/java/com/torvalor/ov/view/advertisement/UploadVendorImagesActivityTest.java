/*
 * Drives the vendor image screen from start to finish: it removes the one saved image, adds a
 * gallery image and a camera banner, then submits. Each new picture goes the same way: a tap opens
 * the picker dialog, choose reads the picker intent the dialog started, the picker screen is built
 * from that intent, and pickAndCrop sends the picker's result back so the screen starts UCrop,
 * then answers UCrop's request. The Pictures provider stands in for MediaStore with the paths the
 * test adds to PATHS. The stored vendor map from AdTestData is checked after background work, with
 * MainLooper.idleUntil waiting for it.
 */
package com.torvalor.ov.view.advertisement;

import static com.torvalor.ov.view.advertisement.AdTestData.FIRST_ID;
import static com.torvalor.ov.view.advertisement.AdTestData.row;
import static com.torvalor.ov.view.advertisement.AdTestData.signIn;
import static com.torvalor.ov.view.advertisement.AdTestData.storeVendors;
import static com.torvalor.ov.view.advertisement.AdTestData.stored;
import static com.torvalor.ov.view.advertisement.AdTestData.vendor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.MainLooper;
import com.torvalor.ov.R;
import com.torvalor.ov.common.utils.imagePicker.CameraActivity;
import com.torvalor.ov.common.utils.imagePicker.GalleryActivity;
import com.torvalor.ov.model.advertise.model.AdvertiseVendorDetail;
import com.torvalor.ov.model.advertise.model.VendorBusinessAdvertiseImages;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A vendor's images: picked with the camera or from the gallery, cropped, uploaded by one
 * UploadAdImageWorker each (uploadImage), and removed (deleteVendorAdvertiseImage).
 */
@RunWith(RobolectricTestRunner.class)
public class UploadVendorImagesActivityTest {

    /** The device's pictures, as MediaStore lists them. */
    public static class Pictures extends ContentProvider {
        /**
         * Static, so the instance Robolectric creates and the test share it; nothing here clears
         * it, and each query lists the paths in the order they were added.
         */
        static final List<String> PATHS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the DATA column is served, whatever projection, selection or order the caller
            // passes; each path becomes one row, so the second path added is row 1.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : PATHS) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        /**
         * The provider is read-only for the test: type, insert, delete and update do nothing and
         * report no change.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Writes a small real file into the activity's cache directory with the text "picture " plus
     * the name, so the gallery has a file behind each path; a file of the same name is
     * overwritten.
     */
    private static File picture(Activity activity, String name) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("picture " + name).getBytes());
        }
        return file;
    }

    /** Opens the camera or gallery option of the picker dialog; answers the picker's intent. */
    private static Intent choose(ShadowActivity screen, int option) {
        // Takes the most recent dialog, so it must follow the tap that opened the picker dialog;
        // getNextStartedActivityForResult takes that entry off the screen's queue, so a later call
        // sees the next one.
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        return screen.getNextStartedActivityForResult().intent;
    }

    /**
     * Hands the picked picture back to the screen, which starts UCrop; the user's crop is written
     * to UCrop's output and handed back as UCrop's screen does.
     */
    private static void pickAndCrop(ShadowActivity screen, Intent picker, Activity pickerScreen) throws IOException {
        ShadowActivity picked = shadowOf(pickerScreen);
        // The picker screen's own result code and intent, set when its done or use-photo button
        // finished it, are delivered as if the picker had returned.
        screen.receiveResult(picker, picked.getResultCode(), picked.getResultIntent());
        Intent crop = screen.getNextStartedActivityForResult().intent;
        // Its screen opens (here without the input, whose loading is a background task).
        Robolectric.buildActivity(UCropActivity.class, new Intent(crop).putExtra(UCrop.EXTRA_INPUT_URI, (Uri) null)).setup();
        // The output location is the one the screen put into the crop intent; the test writes
        // "cropped" there itself in place of UCrop, so the screen finds a file at that path.
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            out.write("cropped".getBytes());
        }
        // UCrop hands its result back under EXTRA_OUTPUT_URI, so answering with RESULT_OK and the
        // same uri is what UCrop.getOutput reads on the screen's side.
        screen.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
    }

    @Test
    public void imagesArePickedCroppedUploadedAndRemoved() throws Exception {
        signIn("CUS7000000051");
        Map<String, Object> mine = vendor("Ravi Tailors", "CUS7000000051", 103, false, 0);
        Map<String, Object> old = new HashMap<>();
        old.put("id", 1);
        old.put("url", "vendors/9001/1.jpg");
        old.put("isBannerImage", false);
        // The stored vendor carries one image with id 1, so the screen's remove has a stored entry
        // to delete; a mutable list is stored so it can shrink.
        mine.put("url", new ArrayList<>(Collections.singletonList(old)));
        storeVendors(mine);
        // As the registration form hands over the vendor it has just saved.
        AdvertiseVendorDetail detail = new AdvertiseVendorDetail();
        detail.setId(FIRST_ID);
        detail.setBannerImgUrl("vendors/banner.jpg");
        // Mirrors the stored image (same id 1 and url), so row 0 of the grid is that saved image.
        detail.setUrl(new ArrayList<>(Collections.singletonList(new VendorBusinessAdvertiseImages(1, "vendors/9001/1.jpg", null, false))));
        UploadVendorImagesActivity screen = Robolectric.buildActivity(UploadVendorImagesActivity.class,
                new Intent().putExtra("VENDOR_DETAIL", detail)).setup().get();
        ShadowActivity shown = shadowOf(screen);
        RecyclerView grid = screen.findViewById(R.id.upload_images_recycler);

        row(grid, 0).getRoot().findViewById(R.id.remove_image).performClick();
        // The toast is waited for before the check, so the stored list is read only after the
        // removal has finished.
        MainLooper.idleUntil(() -> "Image removed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((List<?>) stored(FIRST_ID).get("url")).size());

        // Another image from the gallery.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        Pictures.PATHS.add(picture(screen, "first.jpg").getPath());
        Pictures.PATHS.add(picture(screen, "shop.jpg").getPath());
        // MediaStore's content URIs use the "media" authority, so the gallery's queries reach
        // Pictures, which reads PATHS at query time.
        Robolectric.setupContentProvider(Pictures.class, "media");
        row(grid, 0).getRoot().findViewById(R.id.upload_image).performClick();
        Intent pick = choose(shown, R.id.gallery_option);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, pick).setup().get();
        RecyclerView pictures = gallery.findViewById(R.id.gallery_recycler);
        MainLooper.idleUntil(() -> pictures.getAdapter() != null);
        // Row 1 is shop.jpg, the second path added; done returns its file uri under
        // USER_SELECTED_URI, which the next line checks against the same path.
        row(pictures, 1).getRoot().performClick();
        gallery.findViewById(R.id.btn_done).performClick();
        assertEquals(Uri.fromFile(new File(Pictures.PATHS.get(1))), shadowOf(gallery).getResultIntent().getParcelableExtra("USER_SELECTED_URI"));
        pickAndCrop(shown, pick, gallery);
        assertEquals(2, grid.getAdapter().getItemCount());

        // A new banner from the camera.
        screen.findViewById(R.id.change_banner_btn).performClick();
        pick = choose(shown, R.id.camera_option);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, pick).setup().get();
        // CameraActivity starts the system capture itself; the test answers with an 8x8 bitmap
        // under "data", the thumbnail extra that ACTION_IMAGE_CAPTURE returns.
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        camera.findViewById(R.id.btn_use_photo).performClick();
        // Camera and gallery go through the same crop path; only the picker screen whose result is
        // sent back differs.
        pickAndCrop(shown, pick, camera);

        screen.findViewById(R.id.submit_button).performClick();
        Intent next = shown.getNextStartedActivity();
        assertEquals(AdvertisementsActivity.class.getName(), next.getComponent().getClassName());
        // The submit starts AdvertisementsActivity at once, before the uploads below have
        // finished.
        assertEquals(7, next.getIntExtra("id", 0));
        // The one gallery image takes the stored list from 0 to 1, and the banner url moves off
        // the one the detail carried; both are waited for because the uploads finish after the
        // screen has moved on.
        MainLooper.idleUntil(() -> ((List<?>) stored(FIRST_ID).get("url")).size() == 1
                && !"vendors/banner.jpg".equals(stored(FIRST_ID).get("bannerImgUrl")));
        String banner = (String) stored(FIRST_ID).get("bannerImgUrl");
        assertNotEquals("", banner);
        NotificationManager notifications = screen.getSystemService(NotificationManager.class);
        // The notification may carry "Images Uploaded" as its text or as its title; either one
        // passes.
        MainLooper.idleUntil(() -> shadowOf(notifications).getAllNotifications().stream().anyMatch(n ->
                "Images Uploaded".equals(shadowOf(n).getContentText()) || "Images Uploaded".equals(shadowOf(n).getContentTitle())));
        // Runs what is left on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
