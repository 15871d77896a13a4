/*
 * Uploads one ad image file through VendorRepository as a WorkManager job and shows progress and
 * finished notifications. The file path, registration id, total image count and banner flag come
 * from the input Data. The static taskCount is shared by every instance in the process, so
 * separate workers, one per image, count their callbacks together. The finished notification
 * appears when the shared count reaches TOTAL_IMAGES, and the count then resets. doWork reports
 * success once the upload is started, not when it completes.
 */
package com.torvalor.ov.workManager;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.torvalor.ov.app_service.ImageUploadNotification;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.model.advertise.model.ImageUploadResponseModel;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.view.home.DashboardActivity;
import com.torvalor.ov.viewmodel.vendor.VendorRepository.VendorRepository;

import java.io.File;

public class UploadAdImageWorker extends Worker implements APIResponseListener {
    public static final String TAG = "com.torvalor.ov.workManager.UploadAdImageWorker";
    public static final String REFERENCE_FILE_PATH = "REFERENCE_FILE_PATH";
    public static final String TOTAL_IMAGES = "TOTAL_IMAGES";
    public static final String IS_BANNER_IMAGE = "IS_BANNER_IMAGE";
    /**
     * Input key for the registration id.
     */
    public static final String id = "registrationId";
    private File mFileName;
    /**
     * Counts both successful and failed upload callbacks across all instances, and is reset to 0
     * after each finished notification.
     */
    private static int taskCount = 0;
    int notificationId;
    private int registrationID;
    private int totalImages;
    private boolean isBannerImage;
    private VendorRepository vendorRepository;
    private ImageUploadNotification imageUploadNotification;
    private Customer customer;
    private Context context;

    public UploadAdImageWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {

        this.imageUploadNotification = new ImageUploadNotification(context);
        Data input = getInputData();

        String filePath = input.getString(REFERENCE_FILE_PATH);
        // REFERENCE_FILE_PATH must be present in the input, because new File throws
        // NullPointerException for a null path.
        this.mFileName = new File(filePath);
        // Missing keys fall back to 0, 0 and false.
        this.registrationID = input.getInt(id, 0);
        this.totalImages = input.getInt(TOTAL_IMAGES, 0);
        this.isBannerImage = input.getBoolean(IS_BANNER_IMAGE, false);
        if (doUploadImage()) {
            return Result.success();
        } else {
            return Result.failure();
        }
    }

    private boolean doUploadImage() {
        vendorRepository = new VendorRepository();
        customer = AppInstance.getAppInstance().getAppCustomerInstance(getApplicationContext());
        if (Utility.isNetworkAvailable(getApplicationContext())) {
            imageUploadNotification.showProgressNotification("Uploading...");
            // Request code 1001 goes to this worker's callbacks, which do not read it.
            vendorRepository.doUploadBanner(isBannerImage, mFileName, registrationID, this, 1001);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onSuccess(Object data, Integer requestCode) {
        ImageUploadResponseModel imageUploadResponseModel = (ImageUploadResponseModel) data;
        boolean isSuccessFullyUploaded = false;
        // A null response is not counted toward the total.
        if (imageUploadResponseModel != null) {
            taskCount++;
            // Only the response that completes the count decides whether the finished notification
            // shows success.
            isSuccessFullyUploaded = imageUploadResponseModel.getCommon().getStatus();
        }
        // For example, with TOTAL_IMAGES 3 and three workers, the third counted callback makes
        // taskCount 3, shows one notification and resets the count to 0.
        if (taskCount == totalImages) {
            imageUploadNotification.showFinishedNotification("Images Uploaded",
                    new Intent(context, DashboardActivity.class), isSuccessFullyUploaded);
            taskCount = 0;
        }
        // totalImages and taskCount are appended with no separator, so 3 and 2 log as "32".
        Utility.printLogs("onSuccess", "ImageUploadSuccessFully" + totalImages + taskCount);
    }

    @Override
    public void onFailure(Throwable th, Integer requestCode) {
        // A failure advances the shared count just as a success does, so a batch still finishes
        // even when some uploads fail.
        taskCount++;
        if (taskCount == totalImages) {
            imageUploadNotification.showFinishedNotification("Image Upload Fail",
                    new Intent(context, DashboardActivity.class), false);
            taskCount = 0;
        }
        Utility.printLogs("onFailure", "Image Upload Fail" + mFileName);
    }
}
