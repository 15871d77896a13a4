/*
 * Tests the business registration form as it is reached from the ads screen. Helpers start screens
 * and let posted work run, fill fields, tap submit and read the latest toast, and answer the place
 * picker with a built Place as if the user had chosen it. The first test registers a business,
 * reads the stored Firestore document by the id the form hands on, then reopens it from "my
 * profile" and edits it; the second steps through each validation refusal in turn and then checks
 * that Firestore holds no vendor for that customer.
 */
package com.torvalor.ov.view.advertisement;

import static com.torvalor.ov.view.advertisement.AdTestData.row;
import static com.torvalor.ov.view.advertisement.AdTestData.signIn;
import static com.torvalor.ov.view.advertisement.AdTestData.storeVendors;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.Place;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.R;
import com.torvalor.ov.model.advertise.model.AdvertiseVendorDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Registering a business for advertisement and editing it (registerVendorBusinessForAdvertise,
 * updateVendorBusinessDetails).
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterUserForAdvertisementActivityTest {

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Idling after setup lets work posted while the screen was created run before the test
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The ads screen, once its filters and categories are in. */
    private static AdvertisementsActivity ads(int id, int index) {
        AdvertisementsActivity ads = AdTestData.openAds(id, index);
        // Waiting for the filters means the screen's first load is in before any button is tapped.
        MainLooper.idleUntil(() -> ((RecyclerView) ads.findViewById(R.id.filters_recycler)).getAdapter().getItemCount() > 0);
        return ads;
    }

    private static void type(Activity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    private static void refused(Activity form, String message) {
        form.findViewById(R.id.submit_button).performClick();
        // The latest toast is read, so each call checks only the refusal of its own tap.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Picks the address on the place picker, as its result comes back. */
    private static void pickAddress(RegisterUserForAdvertisementActivity form, String address, LatLng position) {
        form.findViewById(R.id.add_address).performClick();
        // Taking the picker intent removes it from the queue; receiveResult then delivers the
        // result against that intent's request code, as a real return from the picker would.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(PlacesAndLocationSelectionActivity.class.getName(), picker.getComponent().getClassName());
        Place place = Place.builder().setName(address).setAddress(address).setLatLng(position).build();
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("PICKUP_ADDRESS", place));
    }

    @Test
    public void aBusinessIsRegisteredAndThenEditedByItsOwner() {
        signIn("CUS7000000041");
        // With no arguments, all ten ids from 9001 are stored as in-review vendors of another
        // customer, so no earlier test's vendor reaches the lists.
        storeVendors();
        AdvertisementsActivity list = ads(2, 1);
        list.findViewById(R.id.btn_register).performClick();
        RegisterUserForAdvertisementActivity form = start(RegisterUserForAdvertisementActivity.class,
                shadowOf(list).getNextStartedActivity());
        // Prefilled from the mobile number signIn gave the customer.
        assertEquals("9876500000", ((TextView) form.findViewById(R.id.vendor_contact)).getText().toString());
        type(form, R.id.vendor_name, "Ravi Tailors");
        type(form, R.id.vendor_alternate_contact, "9876533333");
        pickAddress(form, "12 MG Road, Bengaluru", new LatLng(12.98, 77.6));
        form.findViewById(R.id.category).performClick();
        // Index 2 of the category sheet is the one stored as "Clothing".
        AdTestData.pickCategory(form, 2);
        // "yes" is the answer stored as isNgo true.
        form.findViewById(R.id.yes).performClick();
        form.findViewById(R.id.terms_and_condition).performClick();
        form.findViewById(R.id.submit_button).performClick();
        MainLooper.idleUntil(form::isFinishing);
        // The next started screen carries the new vendor as VENDOR_DETAIL; its id finds the stored
        // document.
        AdvertiseVendorDetail registered = shadowOf(form).getNextStartedActivity().getParcelableExtra("VENDOR_DETAIL");
        Map<String, Object> stored = AdTestData.stored(registered.getId());
        assertEquals("Ravi Tailors", stored.get("vendorRegistrationName"));
        assertEquals("12 MG Road, Bengaluru", stored.get("advertiseAddress"));
        assertEquals(12.98, (Double) stored.get("latitude"), 0);
        assertEquals("Clothing", ((Map<?, ?>) stored.get("categoryFilter")).get("filterName"));
        assertEquals(true, stored.get("isNgo"));
        // Firestore returns whole numbers as Long, hence 10L; 10 is the status the lists show as
        // "In review".
        assertEquals(10L, stored.get("verificationStatus"));

        // The owner taps their own ad on "my profile" to edit it.
        AdvertisementsActivity mine = ads(7, -1);
        RecyclerView rows = mine.findViewById(R.id.advertise_recycler);
        // Filter id 7 with index -1 opens as the upload screen does; the single row is the owner's
        // in-review ad, the hidden ones belonging to another customer.
        MainLooper.idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).getRoot().findViewById(R.id.detail_view).performClick();
        RegisterUserForAdvertisementActivity edit = start(RegisterUserForAdvertisementActivity.class,
                shadowOf(mine).getNextStartedActivity());
        assertEquals("12 MG Road, Bengaluru", ((TextView) edit.findViewById(R.id.vendor_address)).getText().toString());
        type(edit, R.id.vendor_name, "Ravi Tailors & Sons");
        edit.findViewById(R.id.submit_button).performClick();
        MainLooper.idleUntil(edit::isFinishing);
        // Saving the edit moves on to the image upload screen.
        assertEquals(UploadVendorImagesActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Ravi Tailors & Sons", AdTestData.stored(registered.getId()).get("vendorRegistrationName"));
        // Only the name changed; the category stays as registered.
        assertEquals("Clothing", ((Map<?, ?>) AdTestData.stored(registered.getId()).get("categoryFilter")).get("filterName"));
    }

    @Test
    public void anIncompleteFormIsRefusedAndNothingIsSent() {
        signIn("CUS7000000042");
        AdvertisementsActivity list = ads(2, 1);
        list.findViewById(R.id.btn_register).performClick();
        RegisterUserForAdvertisementActivity form = start(RegisterUserForAdvertisementActivity.class,
                shadowOf(list).getNextStartedActivity());
        type(form, R.id.vendor_alternate_contact, "12345");
        // The checks run in this order: a 5-digit WhatsApp number is refused first, then a
        // 3-letter name, while 4 letters pass on to the address check, then the category, then the
        // terms.
        refused(form, "Please enter a valid WhatsApp number");
        type(form, R.id.vendor_alternate_contact, "9876533333");
        type(form, R.id.vendor_name, "Abc");
        refused(form, "Please enter name");
        // The geocoder (none here) gave no address.
        type(form, R.id.vendor_name, "Abcd");
        refused(form, "Please enter a valid address");
        pickAddress(form, "12 MG Road, Bengaluru", new LatLng(12.98, 77.6));
        refused(form, "Please select a category");
        form.findViewById(R.id.category).performClick();
        AdTestData.pickCategory(form, 0);
        refused(form, "Please accept the Terms and Conditions");
        // Idling lets any write the taps started finish before the query below looks for this
        // customer's vendors and must find none.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isFinishing());
        Task<QuerySnapshot> sent = FirebaseFirestore.getInstance().collection("mall_vendors")
                .whereEqualTo("customerId", "CUS7000000042").get();
        MainLooper.idleUntil(sent::isComplete);
        assertTrue(sent.getResult().isEmpty());
    }
}
