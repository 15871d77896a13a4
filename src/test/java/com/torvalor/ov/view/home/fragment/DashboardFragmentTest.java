/*
 * Checks the dashboard's ad carousel. Vendors with different verification statuses are seeded
 * through AdTestData, and the dashboard is launched with GPS on. Once the pager's adapter reaches
 * two pages, the test measures and lays out the pager and taps the image of the page in view. It
 * then reads the intent that opens the ads screen, whose position extra is the index of the tapped
 * page.
 */
package com.torvalor.ov.view.home.fragment;

import static com.torvalor.ov.view.advertisement.AdTestData.signIn;
import static com.torvalor.ov.view.advertisement.AdTestData.storeVendors;
import static com.torvalor.ov.view.advertisement.AdTestData.vendor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.firestore.FirebaseFirestore;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.R;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.view.advertisement.AdvertisementsActivity;
import com.torvalor.ov.view.home.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

/**
 * The dashboard's carousel of ads (getAdvertiseListByFilter from the dashboard).
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {

    @Test
    public void theCarouselShowsTheApprovedAdsAndOpensTheAdsScreenAtTheTappedOne() {
        Customer customer = signIn("CUS7000000031");
        // Signed in on this device.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-31");
        customer.setDeviceId("device-31");
        // The customer document is rewritten so its device id matches the ANDROID_ID set just
        // above.
        FirebaseFirestore.getInstance().collection("global_customers").document("CUS7000000031").set(customer);
        Map<String, Object> inReview = vendor("New Shop", "CUS7000000032", 101, false, 9);
        // verificationStatus 10 replaces the status vendor gave this shop, and the carousel then
        // holds two pages, not three.
        inReview.put("verificationStatus", 10);
        storeVendors(vendor("Asha Bakery", "CUS7000000032", 101, false, 1), inReview,
                vendor("Hope Trust", "CUS7000000033", 105, true, 5));
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = controller.get();
        MainLooper.idleUntil(() -> dashboard.findViewById(R.id.advertise_pager) != null);
        ViewPager pager = dashboard.findViewById(R.id.advertise_pager);
        // The ads arrive asynchronously, so the looper is idled until both shown vendors are in
        // the adapter.
        MainLooper.idleUntil(() -> pager.getAdapter().getCount() == 2);
        controller.windowFocusChanged(true);

        pager.setCurrentItem(1, false);
        // The pager is measured and laid out at a fixed 480 by 300, so its pages get real
        // positions for the scroll match below.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 300);
        // The page on screen is the one the pager has scrolled to.
        for (int i = 0; i < pager.getChildCount(); i++) {
            // With the current item set to 1 and a width of 480, the second page's left edge and
            // the scroll are both 480, so only that page's image is clicked.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).findViewById(R.id.ad_image_fv).performClick();
            }
        }
        Intent ads = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(AdvertisementsActivity.class.getName(), ads.getComponent().getClassName());
        // The tapped page was index 1, and that index travels as the position extra.
        assertEquals(1, ads.getIntExtra("position", -1));
        assertEquals(2, ads.getIntExtra("id", -1));
    }
}
