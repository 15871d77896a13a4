/*
 * Walks the app tour from its first page to the dashboard, with a signed-in customer and the pages
 * loaded from the backend. Next moves one page at a time, and on the last page it changes its
 * label and starts the dashboard.
 */
package com.torvalor.ov.view.take_a_tour;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.torvalor.ov.MainLooper;
import com.torvalor.ov.R;
import com.torvalor.ov.SignedInCustomer;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.view.home.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app tour from the drawer: its pages from the backend, Next through them, then the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class TakeATourActivityTest {

    private Application mApp;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        // Clears the shared customer so only the sign-in below counts.
        AppInstance.getAppInstance().setAppCustomerInstance(null, mApp);
    }

    @Test
    public void theTourPagesLeadToTheDashboard() {
        SignedInCustomer.signIn("CUSTOUR01");
        TakeATourActivity tour = Robolectric.buildActivity(TakeATourActivity.class,
                new Intent(mApp, TakeATourActivity.class)).setup().get();
        ViewPager2 pager = tour.findViewById(R.id.image_list_view_pager);
        // Waits until the backend's pages have reached the pager.
        MainLooper.idleUntil(() -> pager.getAdapter().getItemCount() > 0);
        // The three pages of seed.json, in their order.
        assertEquals(3, pager.getAdapter().getItemCount());

        TextView next = tour.findViewById(R.id.next_btn);
        // Two taps move from page 0 to page 2, the last.
        next.performClick();
        next.performClick();
        // The pager scrolls to the last page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, pager.getCurrentItem());
        // On the last page Next reads as the book-a-ride label.
        assertEquals(tour.getString(R.string.lets_book_ride), next.getText().toString());
        // A tap on the last page starts the dashboard instead of paging.
        next.performClick();

        Intent dashboard = shadowOf(tour).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
    }
}
