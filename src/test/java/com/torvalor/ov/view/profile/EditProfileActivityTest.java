/*
 * Drives the profile screen under Robolectric through five changes: a picked photo uploaded to
 * Firebase Storage, a failed link fetch, the first name, the e-mail address, and a mobile number
 * changed by OTP. open signs in a customer and remembers its id, which stored uses to read the
 * customer's document. sheet returns the first attached fragment as the edit sheet. The photo
 * tests go through pickPhoto, which answers the image picker with a file in the cache folder. The
 * phone test reads the sent SMS through smsTo and replays it as an SMS Retriever broadcast.
 */
package com.torvalor.ov.view.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.gson.Gson;
import com.torvalor.ov.CustomerSession;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.model.customer.Customer;

import net.alhazmy13.mediapicker.Image.ImagePickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * The profile screen: the photo, the name, the e-mail address and the mobile number, each sent
 * to the backend stand-in and kept on the stored customer.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    private Context mContext;
    /**
     * Set by open and read by stored, so each test must call open first.
     */
    private String mCustomerId;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        // Clears the cached customer before each test signs in its own.
        AppInstance.getAppInstance().setAppCustomerInstance(null, mContext);
    }

    /**
     * Signs in a customer of its own and opens the profile screen as the dashboard's drawer
     * header does.
     */
    private EditProfileActivity open(String customerId, String mobileNumber) {
        mCustomerId = customerId;
        CustomerSession.signIn(mContext, customerId, mobileNumber);
        return Robolectric.buildActivity(EditProfileActivity.class, new Intent(mContext, EditProfileActivity.class)).setup().get();
    }

    private Map<String, Object> stored() {
        return CustomerSession.stored("global_customers/" + mCustomerId);
    }

    private static DialogFragment sheet(EditProfileActivity activity) {
        MainLooper.idleUntil(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        // Takes the first attached fragment as the edit sheet; a fragment of any other type would
        // fail the cast.
        return (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Picks a photo for the profile through the image picker, which answers with the image it
     * wrote into the cache folder.
     */
    private void pickPhoto(EditProfileActivity activity) throws Exception {
        activity.findViewById(R.id.edit_image).performClick();
        // The edit button starts the image picker for a result, and the test answers in its place
        // instead of running it.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());

        File image = new File(mContext.getCacheDir(), "picked.png");
        // The content hardly matters: the screen receives only the file's path in the result.
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The result carries the path in a one-item list under EXTRA_IMAGE_PATH.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_IMAGE_PATH", new ArrayList<>(Collections.singletonList(image.getPath()))));
    }

    @Test
    public void aPickedPhotoIsUploadedAndItsUrlSavedOnTheCustomer() throws Exception {
        EditProfileActivity activity = open("CUS7000000001", "+917000000001");
        pickPhoto(activity);

        MainLooper.idleUntil(() -> stored().get("profileUrl") != null);
        String url = (String) stored().get("profileUrl");
        // The file name joins the customer id and the mobile number with an underscore, and the
        // link encodes + as %2B, giving CUS7000000001_%2B917000000001.png.
        assertTrue(url, url.endsWith("ProfileImages/CUS7000000001_%2B917000000001.png"));
        // The link's path names a file on disk, which is how the test confirms the upload was
        // written.
        assertTrue(new File(android.net.Uri.parse(url).getPath()).isFile());
        // The upload sets it on the cached customer at once; the stored one follows the backend's reply.
        MainLooper.idleUntil(() -> url.equals(new Gson().fromJson(AppPreferencesManager.getString("Customer", mContext), Customer.class).getProfileUrl()));
    }

    @Test
    public void aPhotoWhoseLinkCantBeHadEndsTheWait() throws Exception {
        EditProfileActivity activity = open("CUS7000000005", "+917000000005");
        // The same object name the upload uses; here the + appears as is, because this is a
        // storage path and not a link.
        StorageReference photo = FirebaseStorage.getInstance().getReference("ProfileImages").child("CUS7000000005_+917000000005.png");
        Task<Uri> link = photo.getDownloadUrl();
        // The storage folder outlives the run, so a photo of an earlier run goes first.
        if (link.isSuccessful()) {
            assertTrue(new File(link.getResult().getPath()).delete());
        }
        pickPhoto(activity);
        // The photo is stored and taken away again before the app asks for its link.
        while (!(link = photo.getDownloadUrl()).isSuccessful()) {
            Thread.sleep(10);
        }
        // Deleting the file makes the app's own link request, which comes next, fail.
        assertTrue(new File(link.getResult().getPath()).delete());

        // The wait ends when the progress dialog closes, and the URL has not been set on the
        // stored customer.
        MainLooper.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(stored().get("profileUrl"));
    }

    @Test
    public void theFirstNameIsChanged() {
        EditProfileActivity activity = open("CUS7000000002", "+917000000002");
        activity.findViewById(R.id.input_first_name).performClick();
        // The sheet's views are reached by position: child 0 is the text field, and child 1 of
        // child 2 is the save button.
        ViewGroup sheet = (ViewGroup) sheet(activity).getView();
        ((EditText) sheet.getChildAt(0)).setText("Ashwini");
        ((ViewGroup) sheet.getChildAt(2)).getChildAt(1).performClick();

        MainLooper.idleUntil(() -> "Ashwini".equals(stored().get("firstName")));
        // The full name joins the new first name with the customer's existing last name.
        MainLooper.idleUntil(() -> "Ashwini Rao".equals(((TextView) activity.findViewById(R.id.full_Name)).getText().toString()));
        assertEquals("Ashwini", AppInstance.getAppInstance().getAppCustomerInstance(mContext).getFirstName());
    }

    @Test
    public void aBadEmailIsRefusedAndAGoodOneSaved() {
        EditProfileActivity activity = open("CUS7000000003", "+917000000003");
        activity.findViewById(R.id.input_email).performClick();
        View sheet = sheet(activity).getView();
        ((EditText) sheet.findViewById(R.id.input_mobile)).setText("asha@rao");
        sheet.findViewById(R.id.btn_submit).performClick();
        // asha@rao is refused locally with the invalid-email toast.
        assertEquals(mContext.getString(R.string.err_valid_email), ShadowToast.getTextOfLatestToast());

        ((EditText) sheet.findViewById(R.id.input_mobile)).setText("asha@rao.example");
        sheet.findViewById(R.id.btn_submit).performClick();
        MainLooper.idleUntil(() -> "asha@rao.example".equals(stored().get("email")));
        MainLooper.idleUntil(() -> "asha@rao.example".equals(((TextView) activity.findViewById(R.id.input_email)).getText().toString()));
    }

    @Test
    public void theMobileNumberIsChangedByTheOtpSentToTheNewNumber() throws Exception {
        EditProfileActivity activity = open("CUS7000000004", "+917000000004");
        activity.findViewById(R.id.input_phone_no).performClick();
        View sheet = sheet(activity).getView();
        EditText input = sheet.findViewById(R.id.input_mobile);
        // Five digits are refused with the invalid-number toast.
        input.setText("12345");
        sheet.findViewById(R.id.btn_submit).performClick();
        assertEquals(mContext.getString(R.string.err_valid_mobile_no), ShadowToast.getTextOfLatestToast());

        input.setText("9000000004");
        sheet.findViewById(R.id.btn_submit).performClick();
        // The ten digits are sent to with +91 in front, which is the key smsTo looks under.
        MainLooper.idleUntil(() -> smsTo("+919000000004") != null);
        // Once the code has been sent, the submit button's text changes to the verify label.
        MainLooper.idleUntil(() -> mContext.getString(R.string.btn_verify).equals(((Button) sheet.findViewById(R.id.btn_submit)).getText().toString()));
        // Removes every non-digit from the SMS, which leaves only the code.
        String otp = smsTo("+919000000004").replaceAll("\\D", "");

        // A wrong code typed by hand is refused by the backend.
        input.setText(otp.charAt(0) == '1' ? "2" + otp.substring(1) : "1" + otp.substring(1));
        sheet.findViewById(R.id.btn_submit).performClick();
        MainLooper.idleUntil(() -> "Invalid OTP".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A refused code leaves the stored number as it was.
        assertEquals("+917000000004", stored().get("mobileNumber"));

        // The SMS arrives as the SMS Retriever hands it over, and its code is verified.
        Bundle extras = new Bundle();
        extras.putParcelable(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        extras.putString(SmsRetriever.EXTRA_SMS_MESSAGE, smsTo("+919000000004"));
        // Sent under the SMS Retriever permission, the same way a real delivery arrives.
        mContext.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(extras), SmsRetriever.SEND_PERMISSION);
        MainLooper.idleUntil(() -> "+919000000004".equals(stored().get("mobileNumber")));
        // The screen shows the number without its +91.
        MainLooper.idleUntil(() -> "9000000004".equals(((TextView) activity.findViewById(R.id.input_phone_no)).getText().toString()));
    }

    /**
     * The SMS the backend sent to a number, or null.
     */
    private static String smsTo(String phoneNo) {
        // Reads the backend_sms document for the number; if there is none, the method returns
        // null.
        Map<String, Object> sms = CustomerSession.stored("backend_sms/" + phoneNo);
        return sms == null ? null : (String) sms.get("message");
    }
}
