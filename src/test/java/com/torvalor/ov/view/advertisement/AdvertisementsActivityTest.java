/*
 * Drives the advertisements screen end to end under Robolectric: each test signs a customer in,
 * stores vendors through AdTestData, opens the screen and reads the list only through laid-out
 * rows, so what is checked is what the user would see. Firestore reads and writes answer
 * asynchronously, so every step that depends on them waits with MainLooper.idleUntil on a visible
 * condition instead of idling once. The drag helper feeds touch gestures to the list for paging,
 * and the activity shadow's queue of started intents is read in order to check what sharing,
 * WhatsApp, calling and riding produce.
 */
package com.torvalor.ov.view.advertisement;

import static com.torvalor.ov.view.advertisement.AdTestData.names;
import static com.torvalor.ov.view.advertisement.AdTestData.openAds;
import static com.torvalor.ov.view.advertisement.AdTestData.row;
import static com.torvalor.ov.view.advertisement.AdTestData.signIn;
import static com.torvalor.ov.view.advertisement.AdTestData.storeVendors;
import static com.torvalor.ov.view.advertisement.AdTestData.vendor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.libraries.places.api.model.Place;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.R;
import com.torvalor.ov.databinding.ItemVendorsDetailViewBinding;
import com.torvalor.ov.view.home.GetFareCabList;
import com.torvalor.ov.viewmodel.vendor.VendorViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Browsing the local advertisements (getAdvertiseListByFilter): filters, categories, "my profile",
 * paging; liking, sharing, calling and riding to a vendor.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertisementsActivityTest {

    @Test
    public void adsAreBrowsedByFilterCategoryAndProfile() {
        signIn("CUS7000000001");
        Map<String, Object> mine = vendor("Ravi Tailors", "CUS7000000001", 102, false, 0);
        // Status 10 keeps the customer's own vendor out of the public lists, where only the two
        // status-11 vendors come back, while "my profile" still shows it, marked as in review.
        mine.put("verificationStatus", 10);
        // Stored as ids 9001, 9002 and 9003; the remaining ids up to 9010 are filled with
        // in-review vendors of another customer, so none of them can appear.
        storeVendors(vendor("Asha Bakery", "CUS7000000002", 101, false, 1),
                vendor("Hope Trust", "CUS7000000003", 105, true, 4), mine);
        AdvertisementsActivity activity = openAds(2, 1);
        RecyclerView ads = activity.findViewById(R.id.advertise_recycler);
        RecyclerView filters = activity.findViewById(R.id.filters_recycler);
        MainLooper.idleUntil(() -> ads.getAdapter().getItemCount() == 2);
        // "Popular": the most liked first.
        assertEquals(Arrays.asList("Hope Trust", "Asha Bakery"), names(ads));
        assertEquals("My profile", ((TextView) activity.findViewById(R.id.my_profile)).getText().toString());
        assertEquals(5, filters.getAdapter().getItemCount());

        // Filter 3 leaves only the vendor stored with isNgo true.
        row(filters, 3).getRoot().performClick();
        MainLooper.idleUntil(() -> ads.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Hope Trust"), names(ads));

        row(filters, 4).getRoot().performClick();
        // Index 0 of the category sheet matches category 101, the bakery's.
        AdTestData.pickCategory(activity, 0);
        // names() sits inside the condition because the count stays at 1 across this change; only
        // the row's contents differ.
        MainLooper.idleUntil(() -> names(ads).equals(Arrays.asList("Asha Bakery")));

        activity.findViewById(R.id.my_profile_layout).performClick();
        MainLooper.idleUntil(() -> names(ads).equals(Arrays.asList("Ravi Tailors")));
        ItemVendorsDetailViewBinding own = row(ads, 0);
        assertEquals(View.VISIBLE, own.underApprovalLl.getVisibility());
        assertEquals("In review", own.underApprovalText.getText().toString());
    }

    /** Drags the view by dy pixels, as a finger does. */
    private static void drag(View view, int dy) {
        // Down at (100, 400), twenty moves 10 ms apart, up at 300 ms; for dy = -5000 each move is
        // 250 px further up, ending at y = -4600, a long upward swipe.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int step = 1; step <= 20; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, 100, 400 + dy * step / 20f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 100, 400 + dy, 0));
    }

    @Test
    public void aCategoryIsPagedUpToTheLastPageAndRefreshed() throws Exception {
        signIn("CUS7000000011");
        // A raw array, since generic arrays can't be created; stored as ids 9001 to 9008, leaving
        // 9009 and 9010 hidden.
        Map<String, Object>[] food = new Map[8];
        for (int i = 0; i < 7; i++) {
            food[i] = vendor("Shop " + i, "CUS7000000012", 101, false, 0);
        }
        food[7] = vendor("Hope Trust", "CUS7000000013", 105, true, 3);
        storeVendors(food);
        AdvertisementsActivity activity = openAds(2, 1);
        RecyclerView ads = activity.findViewById(R.id.advertise_recycler);
        // With 3 likes against the shops' 0, Hope Trust heads the popular list.
        MainLooper.idleUntil(() -> names(ads).indexOf("Hope Trust") == 0);
        row(activity.findViewById(R.id.filters_recycler), 4).getRoot().performClick();
        AdTestData.pickCategory(activity, 0);
        // Within the category the shops come in reverse of their stored order, Shop 6 first.
        MainLooper.idleUntil(() -> names(ads).indexOf("Shop 6") == 0);

        drag(ads, -5000);
        // The count reaches 7 only after the drag loads a further page, so the first page held
        // fewer.
        MainLooper.idleUntil(() -> ads.getAdapter().getItemCount() == 7);
        assertEquals("Shop 0", names(ads).get(6));
        // That was the last page: reaching the end again asks for no more.
        drag(ads, -5000);
        // After the second drag the more-loading indicator stays GONE, so no further request is
        // shown.
        assertEquals(View.GONE, new ViewModelProvider(activity).get(VendorViewModel.class).isMoreLoading.get());

        // A pull to refresh ends in the layout's listener once its spinner settles, an animation
        // that needs frames drawn; the listener is called as the layout would.
        SwipeRefreshLayout pull = activity.findViewById(R.id.pull_to_refresh);
        // getDeclaredField throws if the library's private field is named otherwise, which is why
        // the test declares throws Exception.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // The refresh reloads from the start: 6 rows, one fewer than the paged list.
        MainLooper.idleUntil(() -> ads.getAdapter().getItemCount() == 6);
    }

    @Test
    public void anAdIsLikedSharedCalledWhatsAppedAndRiddenTo() {
        signIn("CUS7000000021");
        // Two likes from another customer, so the like below should show 3.
        storeVendors(vendor("Asha Bakery", "CUS7000000022", 101, false, 2));
        AdvertisementsActivity activity = openAds(2, 1);
        RecyclerView ads = activity.findViewById(R.id.advertise_recycler);
        MainLooper.idleUntil(() -> ads.getAdapter().getItemCount() == 1);
        ShadowActivity shown = shadowOf(activity);

        ItemVendorsDetailViewBinding ad = row(ads, 0);
        ad.imageLike.performClick();
        // The row is fetched again because the click can rebind it; the count is checked on screen
        // at once, while the stored document is waited for on the next line.
        assertEquals("3", AdTestData.<ItemVendorsDetailViewBinding>row(ads, 0).getAdUserData().getLikeCount().toString());
        // Rereads the document at FIRST_ID until the signed-in customer's id is in likedBy.
        MainLooper.idleUntil(() -> ((List<?>) AdTestData.stored(AdTestData.FIRST_ID).get("likedBy")).contains("CUS7000000021"));

        row(ads, 0).getRoot().findViewById(R.id.share_image).performClick();
        // peek leaves the intent queued for the next line; the started intent wraps the share
        // intent, whose text is read from EXTRA_INTENT.
        MainLooper.idleUntil(() -> shown.peekNextStartedActivity() != null);
        Intent share = shown.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://links.example/"));

        row(ads, 0).getRoot().findViewById(R.id.whats_app).performClick();
        // Built from the vendor's alternate number with the +91 prefix, not from the main contact
        // number.
        assertEquals("https://api.whatsapp.com/send?phone=+919876522222", shown.getNextStartedActivity().getDataString());

        // With both permissions granted and an enabled call-capable account registered, the call
        // button starts ACTION_CALL directly on the vendor's main number.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        PhoneAccountHandle sim = new PhoneAccountHandle(new ComponentName(activity, AdvertisementsActivity.class), "sim1");
        TelecomManager telecom = activity.getSystemService(TelecomManager.class);
        telecom.registerPhoneAccount(PhoneAccount.builder(sim, "SIM").setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).build());
        shadowOf(telecom).enablePhoneAccount(sim, true);
        row(ads, 0).getRoot().findViewById(R.id.call).performClick();
        // getNextStartedActivity removes each intent it returns, so each check reads the intent of
        // the tap just before it.
        Intent call = shown.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9876511111", call.getDataString());

        row(ads, 0).getRoot().findViewById(R.id.book_ride).performClick();
        Intent ride = shown.getNextStartedActivity();
        assertEquals(GetFareCabList.class.getName(), ride.getComponent().getClassName());
        // The pickup is the position signIn stored (latitude 12.97), the drop is the vendor's
        // advertiseAddress, and the ads screen finishes as the ride screen opens.
        assertEquals(12.97, ride.<Place>getParcelableExtra("PICKUP_ADDRESS").getLatLng().latitude, 0);
        assertEquals("Asha Bakery, MG Road, Bengaluru", ride.<Place>getParcelableExtra("DROP_ADDRESS").getAddress());
        assertTrue(activity.isFinishing());
    }
}
