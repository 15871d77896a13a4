/*
 * Opens the dashboard with a signed-in customer and drives its navigation drawer. One test taps
 * the About item and checks the version label on the screen it opens. The other clicks the drawer
 * footer text and checks for a VIEW intent to the website URL held in string resources. setUp
 * clears started activities, so each test reads only the intent its own action caused.
 */
package com.torvalor.ov.view.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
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

import java.util.ArrayList;

/**
 * About and the company website, both from the dashboard's drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private Application mApp;
    private DashboardActivity mDashboard;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        AppInstance.getAppInstance().setAppCustomerInstance(null, mApp);
        SignedInCustomer.signIn("CUSABOUT01");
        mDashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Discards activities started while the dashboard was set up.
        shadowOf(mDashboard).clearNextStartedActivities();
    }

    @Test
    public void aboutShowsTheInstalledVersion() {
        NavigationView drawer = mDashboard.findViewById(R.id.nav_view);
        // performIdentifierAction with flags 0 runs the item's action as a tap would.
        drawer.getMenu().performIdentifierAction(R.id.nav_about_us, 0);

        Intent next = shadowOf(mDashboard).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        // The label has to match exactly, including the "Version " prefix.
        assertEquals("Version 2.17", ((TextView) about.findViewById(R.id.app_version)).getText().toString());
    }

    @Test
    public void theDrawersFooterOpensTheCompanyWebsite() {
        NavigationView drawer = mDashboard.findViewById(R.id.nav_view);
        ArrayList<View> footer = new ArrayList<>();
        // Collects the views whose text matches the footer text; if none match, get(0) throws
        // IndexOutOfBoundsException.
        drawer.findViewsWithText(footer, "Powered by Torvalor", View.FIND_VIEWS_WITH_TEXT);
        footer.get(0).performClick();

        Intent website = shadowOf(mDashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        // The target is compared with the string resource, so the URL is defined in one place.
        assertEquals(mApp.getString(R.string.torvalor_url), website.getDataString());
    }
}
