/*
 * Lets the signed-in customer change their profile photo, first and last name, phone number and
 * email. Taps arrive as Boolean LiveData from EditProfileViewModel, and the activity answers each
 * by opening the image picker or a bottom sheet. A picked photo goes to onActivityResult, then
 * uploadFile puts it in Firebase Storage, fetches its download URL and passes it to
 * updateProfileUrl. That sends view-model request 1001, whose outcome returns through
 * apiResponseMutableLiveData to onAPIResponseHandler. The customer object, the pending URL, the
 * running upload task and one progress dialog are shared across these callbacks.
 */
package com.torvalor.ov.view.profile;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.app.progressbar.LoadingProgressBarDialog;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.UploadTask;
import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ActivityEditProfileBinding;
import com.torvalor.ov.model.common.pojo.CommonResponse;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.viewmodel.profile.EditProfileViewModel;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import net.alhazmy13.mediapicker.Image.ImagePicker;

/**
 * Implements the name sheet's success callback so a name edit can update this screen and the
 * app-wide cached customer without a reload.
 */
public class EditProfileActivity extends AppCompatActivity implements APIResponseHandler, BottomSheetUpdateName.UpdateSuccessfull {

    private ActivityEditProfileBinding mActivityEditProfileBinding;
    private EditProfileViewModel mViewModel;

    /**
     * Assigned in onResume only while the network is up, so it may still be null. The name sheets
     * are not opened while it is null, and uploadFile loads it itself.
     */
    private Customer mAppCustomerInstance;

    private BottomSheetDialogFragment bottomSheetDialogFragment;

    /**
     * Kept so a second photo pick can be refused while an upload is still running.
     */
    private StorageTask mUploadTask;
    private StorageReference mStorageRef;

    private AlertDialog mProgressDialog;

    /**
     * URL sent in the pending profile update, held until the server confirms it in
     * onAPIResponseHandler.
     */
    private String mProfileUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every uploaded photo is stored under the ProfileImages folder of the default storage
        // bucket.
        mStorageRef = FirebaseStorage.getInstance().getReference("ProfileImages");
        // Must run before the observe call below, because setupBinding is where mViewModel is
        // assigned.
        setupBinding();
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mProgressDialog = new LoadingProgressBarDialog.Builder().setContext(this).setMessage(getString(R.string.please_wait)).build();
        // Registers one observer per clickable field. Each observer acts only when the LiveData
        // value is true.
        onProfileViewClick();
        onFirstNameViewClick();
        onLastNameViewClick();
        onPhoneNumberClick();
        onEmailClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no network the customer is not reloaded, and the photo is not redrawn from the
        // cached URL.
        if (Utility.isNetworkAvailable(this)) {
            mAppCustomerInstance = AppInstance.getAppInstance().getAppCustomerInstance(this);
            mViewModel.setCustomer(mAppCustomerInstance);
            if (mAppCustomerInstance.getProfileUrl() != null) {
                Glide.with(getApplicationContext()).load(mAppCustomerInstance.getProfileUrl()).error(R.drawable.blank_profile_picture).placeholder(R.drawable.blank_profile_picture).into(mActivityEditProfileBinding.userProfileImg);
            }
        }
        // Runs even when offline, showing whatever customer the view model already holds, joined
        // as "first last".
        mActivityEditProfileBinding.fullName.setText(mViewModel.getCustomer().getFirstName() + " " + mViewModel.getCustomer().getLastName());
    }

    private void setupBinding() {
        mActivityEditProfileBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);
        mViewModel = ViewModelProviders.of(this).get(EditProfileViewModel.class);
        // init is called before the binding gets the view model, so its state is ready for the
        // layout's first bind.
        mViewModel.init();
        mActivityEditProfileBinding.setViewModel(mViewModel);
    }

    private void onProfileViewClick() {
        mViewModel.getProfileClick().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // A running upload refuses a new pick with a toast instead of starting a
                    // second upload.
                    if (mUploadTask != null && mUploadTask.isInProgress()) {
                        Utility.showToast(EditProfileActivity.this, getString(R.string.msg_uploading_start));
                    } else {
                        // Asks for one PNG at medium compression from camera or gallery. The
                        // chosen path comes back through onActivityResult.
                        new ImagePicker.Builder(EditProfileActivity.this).mode(ImagePicker.Mode.CAMERA_AND_GALLERY).directory(ImagePicker.Directory.DEFAULT).compressLevel(ImagePicker.ComperesLevel.MEDIUM).extension(ImagePicker.Extension.PNG).allowMultipleImages(false).enableDebuggingMode(false).build();
                    }
                }
            }
        });
    }

    private void onFirstNameViewClick() {
        mViewModel.getFirstNameClick().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    if (mAppCustomerInstance != null) {
                        // Both name sheets get the current first and last name; only the hint
                        // string differs from the last-name handler. The lambda sends the sheet's
                        // result to OnNameUpdateSuccessFull.
                        bottomSheetDialogFragment = BottomSheetUpdateName.newInstance(EditProfileActivity.this, EditProfileActivity.this, (firstName, lastName) -> OnNameUpdateSuccessFull(firstName, lastName), getString(R.string.hint_first_name), mAppCustomerInstance.getFirstName(), mAppCustomerInstance.getLastName());
                        bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
                    }
                }
            }
        });
    }

    private void onLastNameViewClick() {
        mViewModel.getLastNameClick().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    if (mAppCustomerInstance != null) {
                        bottomSheetDialogFragment = BottomSheetUpdateName.newInstance(EditProfileActivity.this, EditProfileActivity.this, (firstName, lastName) -> OnNameUpdateSuccessFull(firstName, lastName), getString(R.string.hint_last_name), mAppCustomerInstance.getFirstName(), mAppCustomerInstance.getLastName());
                        bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
                    }
                }
            }
        });
    }

    private void onPhoneNumberClick() {
        mViewModel.getPhoneNumberClick().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    callUpdatePhoneNumberActivity();
                }
            }
        });
    }

    private void onEmailClick() {
        mViewModel.getEmailClick().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    callUpdateEmailAddressActivity();
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * The path argument is not read; the upload works only from the URI.
     */
    private void uploadFile(String path, Uri mImageUri) {
        // The dialog stays open through the upload and the later profile update. Upload or
        // download-URL failure dismisses it, and so does the ERROR or SUCCESS response of the
        // update call.
        mProgressDialog.show();
        if (mImageUri != null) {
            // Covers a pick made after an offline onResume, since the mobile number is needed for
            // the object name.
            if (mAppCustomerInstance == null) {
                mAppCustomerInstance = AppInstance.getAppInstance().getAppCustomerInstance(this);
                mViewModel.setCustomer(mAppCustomerInstance);
            }
            String firebaseId = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", this);
            // The object name is the Firebase id, an underscore, the mobile number and the
            // extension. For id "abc", number "5551234" and a PNG this gives "abc_5551234.png", so
            // a later upload with the same extension replaces the earlier object.
            StorageReference fileReference = mStorageRef.child(firebaseId + "_" + mAppCustomerInstance.getMobileNumber() + "." + getFileExtension(mImageUri));
            mUploadTask = fileReference.putFile(mImageUri).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                    // The download URL is asked for only after the bytes are stored, because it
                    // exists only once the upload has succeeded.
                    fileReference.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                        @Override
                        public void onSuccess(Uri uri) {
                            // The cached customer takes the new URL at once, before the server
                            // update below has confirmed it.
                            mAppCustomerInstance.setProfileUrl(uri.toString());
                            Toast.makeText(EditProfileActivity.this, R.string.msg_uploading_completed, Toast.LENGTH_SHORT).show();
                            Glide.with(getApplicationContext()).load(uri).placeholder(R.drawable.blank_profile_picture).error(R.drawable.blank_profile_picture).into(mActivityEditProfileBinding.userProfileImg);
                            // Hides the inline progress indicator; the dialog stays open until the
                            // update request answers.
                            mViewModel.progressVisibility.set(false);
                            updateProfileUrl(uri.toString());
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            mProgressDialog.dismiss();
                            Utility.showToast(EditProfileActivity.this, e.getMessage());
                        }
                    });
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    mProgressDialog.dismiss();
                    Utility.showToast(EditProfileActivity.this, e.getMessage());
                }
            }).addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                @Override
                public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {
                    // Percent as a double before truncation: 512 of 2048 bytes gives 25.0, shown
                    // as 25.
                    double progress = (100.0 * taskSnapshot.getBytesTransferred() / taskSnapshot.getTotalByteCount());
                    mViewModel.profileUploadingProgress.set((int) progress);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the image picker
        if (requestCode == 42141 && resultCode == RESULT_OK) {
            // Multiple selection is off in the picker, so only the first path is used.
            List<String> imagesPathList = data.getStringArrayListExtra("EXTRA_IMAGE_PATH");
            File file = new File(imagesPathList.get(0));
            Uri mImageUri = Uri.fromFile(file);
            uploadFile(file.getPath(), mImageUri);
        }
    }

    private void updateProfileUrl(String profileUrl) {
        // Saved before the request so the SUCCESS branch can write the same value into the view
        // model's customer.
        mProfileUrl = profileUrl;
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", this));
        params.put("profileUrl", profileUrl);
        // Request ID 1001 is how onAPIResponseHandler tells this photo update apart from other
        // responses.
        mViewModel.doUpdateUserData(params, 1001);
    }

    private String getFileExtension(Uri imageUri) {
        ContentResolver cr = getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        // This returns the extension registered for the content resolver's MIME type of the URI;
        // the picker's file:// URI has no such type, so its extension is taken from the file name.
        return cr.getType(imageUri) != null ? mime.getExtensionFromMimeType(cr.getType(imageUri)) : MimeTypeMap.getFileExtensionFromUrl(imageUri.toString());
    }

    private void callUpdateEmailAddressActivity() {
        // Each sheet opened replaces the last reference in bottomSheetDialogFragment; only the
        // newest sheet is kept.
        bottomSheetDialogFragment = BottomSheetUpdateEmailAddress.newInstance();
        bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
    }

    private void callUpdatePhoneNumberActivity() {
        bottomSheetDialogFragment = BottomSheetUpdatePhoneNumber.newInstance();
        bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
    }

    @Override
    public void OnNameUpdateSuccessFull(String firstName, String lastName) {
        mViewModel.getCustomer().setFirstName(firstName);
        mViewModel.getCustomer().setLastName(lastName);
        mActivityEditProfileBinding.fullName.setText(mViewModel.getCustomer().getFirstName() + " " + mViewModel.getCustomer().getLastName());
        // Caching the customer here lets the next onResume, which reloads from AppInstance, show
        // the new name.
        AppInstance.getAppInstance().setAppCustomerInstance(mViewModel.getCustomer(), this);
    }

    @Override
    public void onAPIResponseHandler(APIResponse response) {
        // LOADING shows the shared dialog, and SUCCESS or ERROR close it, whichever request
        // produced the response.
        switch (response.status) {
            case LOADING:
                mProgressDialog.show();
                break;
            case SUCCESS:
                mProgressDialog.dismiss();
                if (response.requestID == 1001) {
                    // The data of a 1001 response is cast to CommonResponse. If its status is
                    // false, the dialog closes with no message and the cached customer is not
                    // saved.
                    if (((CommonResponse) response.data).getCommon().getStatus()) {
                        mViewModel.getCustomer().setProfileUrl(mProfileUrl);
                        AppInstance.getAppInstance().setAppCustomerInstance(mViewModel.getCustomer(), this);
                    }
                }
                break;
            case ERROR:
                mProgressDialog.dismiss();
                // Errors show one generic message, not the error's details.
                Utility.showToast(EditProfileActivity.this, getString(R.string.oops_message));
                break;
            default:
                break;
        }
    }
}
