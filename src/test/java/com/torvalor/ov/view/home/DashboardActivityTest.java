/*
 * Opens the dashboard for signed-in customers and checks the drawer, the toolbar actions, the home
 * map, the update prompt, push-notification handling and Back. Screens are opened through open(),
 * which also gives them window focus. Started screens are read through started(), which waits for
 * the next intent and then consumes it, so each check sees only the start caused by its own tap.
 * Tests change shared backend data, namely drivers' cabs put online and the customer app settings
 * version, and tearDown puts both back for the next test. The device location is fed in as a
 * simulated GPS fix through the shadow LocationManager.
 */
package com.torvalor.ov.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppConstants;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.OVMessageBottomSheet;
import com.torvalor.ov.view.about.AboutActivity;
import com.torvalor.ov.view.earn.HowTOEarnActivity;
import com.torvalor.ov.view.emergency_contact.EmergencyContactsActivity;
import com.torvalor.ov.view.help.HelpActivity;
import com.torvalor.ov.view.home.invitefriends.InviteFriendsAppShareActivity;
import com.torvalor.ov.view.home.offers.OffersActivity;
import com.torvalor.ov.view.login.LoginActivity;
import com.torvalor.ov.view.place_autocomplete.PlacesSearchActivity;
import com.torvalor.ov.view.profile.EditProfileActivity;
import com.torvalor.ov.view.rental.RentalBookingActivity;
import com.torvalor.ov.view.rewards.MyRewardsActivity;
import com.torvalor.ov.view.rewards.RewardCouponsActivity;
import com.torvalor.ov.view.take_a_tour.TakeATourActivity;
import com.torvalor.ov.view.trip.history.MyTripsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import standin.backend.DriverDevices;

/**
 * The home screen after sign-in: the drawer, the toolbar, the map with the cabs around and the
 * settings check.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    /**
     * Runs after each test whether it passed or failed.
     */
    @After
    public void tearDown() {
        // Covers every driver this class may put online. A driver is taken offline only if its
        // app_availableCabs document exists, so tests that put no cabs online do nothing here.
        for (String driver : new String[]{"DRV-D1", "DRV-D2", "DRV-D3"}) {
            if (Rides.doc("app_availableCabs/" + driver) != null) {
                DriverDevices.goOffline(driver);
            }
        }
        // Puts the version code back to 46 after the update test raised it to 47, and drops the
        // settings copy cached in AppInstance.
        FirebaseFirestore.getInstance().collection("global_appSettings").document("Customer").update("appCurrentVersionCode", 46);
        AppInstance.getAppInstance().setAppSetting(null);
    }

    /**
     * The dashboard as the launcher opens it for a signed-in customer, started, shown and focused.
     */
    private static ActivityController<DashboardActivity> open() {
        // setup runs the create, start, post-create, resume and visible steps of Robolectric's
        // ActivityController.
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        // Window focus is sent separately, after the screen is visible.
        controller.windowFocusChanged(true);
        return controller;
    }

    private static Class<?> started(DashboardActivity screen) throws ClassNotFoundException {
        // Waits because some taps start their screen only after posted work runs. peek leaves the
        // intent in place, and the get on the next line then consumes it.
        MainLooper.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // Turns the class name back into a Class so tests can compare it with a class literal. It
        // throws ClassNotFoundException for a name that cannot be loaded.
        return Class.forName(shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDrawerToolbarAndCompanyLinkOpenTheirScreens() throws Exception {
        Rides.signIn("CUS4000000001", 0);
        // The first name is changed in the backend after sign-in, so the header check below proves
        // the dashboard fetched it.
        FirebaseFirestore.getInstance().collection("global_customers").document("CUS4000000001").update("firstName", "Ashwini");
        ActivityController<DashboardActivity> controller = open();
        DashboardActivity screen = controller.get();
        // A cached customer with the new first name shows that the fetch has landed.
        MainLooper.idleUntil(() -> "Ashwini".equals(AppInstance.getAppInstance().getAppCustomerInstance(screen).getFirstName()));
        // A pause and resume run before the header is read, so the header check covers the name
        // fetched above.
        controller.pause().resume();
        assertEquals("Ashwini Rao", screen.mNavigationHeaderMainBinding.userName.getText().toString());
        // Discards any starts made while opening, so started() below sees only the taps that
        // follow.
        shadowOf(screen).clearNextStartedActivities();

        // entries and screens are parallel arrays: entry i must open screens[i], so both arrays
        // must change together. Note that nav_settings is paired with EmergencyContactsActivity.
        int[] entries = {R.id.nav_my_trips, R.id.nav_my_rewards, R.id.nav_my_vouchers, R.id.invite_friends, R.id.nav_earn,
                R.id.nav_takeATour, R.id.nav_help, R.id.nav_settings, R.id.nav_about_us};
        Class<?>[] screens = {MyTripsActivity.class, MyRewardsActivity.class, RewardCouponsActivity.class,
                InviteFriendsAppShareActivity.class, HowTOEarnActivity.class, TakeATourActivity.class, HelpActivity.class,
                EmergencyContactsActivity.class, AboutActivity.class};
        NavigationView drawer = screen.findViewById(R.id.nav_view);
        for (int i = 0; i < entries.length; i++) {
            // Fires the menu item as a tap would, with no flags.
            drawer.getMenu().performIdentifierAction(entries[i], 0);
            assertEquals(screens[i], started(screen));
        }
        screen.mNavigationHeaderMainBinding.userProfileImage.performClick();
        assertEquals(EditProfileActivity.class, started(screen));

        // Taps closer than a second apart are taken as one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shadowOf(screen).clickMenuItem(R.id.action_notifications);
        assertEquals(NotificationsActivity.class, started(screen));
        // A second two-second wait, so the offers tap is not merged with the notifications tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shadowOf(screen).clickMenuItem(R.id.action_offers);
        assertEquals(OffersActivity.class, started(screen));

        // The link is found by its exact text, searching the whole drawer.
        findByText(drawer, "Powered by Torvalor").performClick();
        Intent company = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, company.getAction());
        // The link opens an ACTION_VIEW intent whose data is the URL string from resources.
        assertEquals(screen.getString(R.string.torvalor_url), company.getDataString());

        drawer.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        assertEquals(LoginActivity.class, started(screen));
        // After logout the stored Firebase id is gone, so getString returns null.
        assertNull(AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", screen));
    }

    /**
     * Depth-first search that checks a view before its children and the children in order. It
     * returns the first TextView whose text equals the string, or null if none does. contentEquals
     * compares characters, so styled text matches too.
     */
    private static View findByText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A GPS fix at the place.
     */
    private static void locate(Place place) {
        // The fix comes from the GPS provider, with its time set to now.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(place.getLatLng().latitude);
        fix.setLongitude(place.getLatLng().longitude);
        fix.setTime(System.currentTimeMillis());
        // Delivers the fix through the application's shadow LocationManager, where the screen's
        // location requests are made.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    @Test
    public void theHomeMapShowsTheFixsAddressTheCabsAroundAndTheTabs() throws Exception {
        Rides.signIn("CUS4000000002", 0);
        DriverDevices.goOnline("DRV-D1", 12.9790, 77.6100, 20);
        DriverDevices.goOnline("DRV-D2", 12.9700, 77.6000, 10);
        // Whitefield, beyond the cab search radius.
        DriverDevices.goOnline("DRV-D3", 12.9698, 77.7500, 10);
        // Drivers go online before the screen opens, so the cabs around are already stored when it
        // looks for them.
        DashboardActivity screen = open().get();
        // The fix is given after the screen opens, and the pickup address below follows from it.
        locate(Rides.MG_ROAD);

        TextView pickup = screen.findViewById(R.id.sourceAddressBar);
        MainLooper.idleUntil(() -> pickup.getText().length() > 0);
        // The pickup bar shows the first address line of MG Road.
        assertEquals(Rides.address(Rides.MG_ROAD).getAddressLine(0), pickup.getText().toString());
        // Two markers means D1 and D2 are shown and D3 is left out.
        MainLooper.idleUntil(() -> Rides.markers(Rides.map(screen, R.id.dashboardMap)).size() == 2);

        // Selects the outstation tab, whose booking type 300 and place request 1004 the search
        // intent then carries.
        screen.findViewById(R.id.outstationLayout).performClick();
        // Clears earlier starts, so the next intent read is the search started by the destination
        // tap.
        shadowOf(screen).clearNextStartedActivities();
        screen.findViewById(R.id.destinationAddressBar).performClick();
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlacesSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(300, search.getIntExtra(AppConstants.KEY_BOOKING_TYPE, 0));
        assertEquals(1004, search.getIntExtra(screen.getString(R.string.head_places), 0));

        screen.findViewById(R.id.rentalLayout).performClick();
        Intent rental = shadowOf(screen).getNextStartedActivity();
        assertEquals(RentalBookingActivity.class.getName(), rental.getComponent().getClassName());
        // The rental screen receives the pickup as a Place whose address equals the text in the
        // pickup bar.
        assertEquals(pickup.getText().toString(), ((Place) rental.getParcelableExtra("PICKUP_ADDRESS")).getAddress());
    }

    @Test
    public void aNewerVersionInTheSettingsAsksForAnUpdate() {
        Rides.signIn("CUS4000000003", 0);
        // A required version of 47, above the installed build, triggers the update sheet; tearDown
        // restores 46.
        FirebaseFirestore.getInstance().collection("global_appSettings").document("Customer").update("appCurrentVersionCode", 47);
        DashboardActivity screen = open().get();
        // The settings are checked again with the first fix, while the screen is showing.
        locate(Rides.MG_ROAD);

        // Rides.message is compared with the update message from resources.
        assertEquals(screen.getString(R.string.msg_build_updation), Rides.message(screen));
        Rides.tap(screen, OVMessageBottomSheet.class, R.id.dialogButtonOK);
        Intent store = shadowOf(screen).getNextStartedActivity();
        // The data string is also the assertion message, so a failure shows the link that was
        // opened.
        assertTrue(store.getDataString(), store.getDataString().startsWith("market://details?id=com.torvalor.ov"));
    }

    @Test
    public void aNotificationWithoutABookingKeepsTheTripUnderWay() {
        Rides.signIn("CUS4000000004", 0);
        DashboardActivity screen = open().get();
        // Stores a booking id after the screen is open, as if a trip were under way.
        AppPreferencesManager.putString("CAB_BOOKING_ID", "BK-UNDER-WAY", screen);

        // The broadcast carries no extras. The test checks that the stored booking id survives it.
        LocalBroadcastManager.getInstance(screen).sendBroadcast(new Intent("PUSH_NOTIFICATION_RECEIVED"));
        // Runs the posted receiver work before the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("BK-UNDER-WAY", AppPreferencesManager.getString("CAB_BOOKING_ID", screen));
    }

    @Test
    public void backWithoutATripLeavesTheHomeScreen() {
        Rides.signIn("CUS4000000005", 0);
        DashboardActivity screen = open().get();

        screen.onBackPressed();

        // isFinishing is true once Back has finished the screen.
        assertTrue(screen.isFinishing());
    }
}
