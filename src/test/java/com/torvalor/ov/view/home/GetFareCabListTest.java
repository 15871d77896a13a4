/*
 * Opens the fares screen in three ways, from a pickup and drop, in map-pin mode and from a geo:
 * link. It then checks the route, the cab list and its fares, reward points, the fare breakup, the
 * service-area check, the update prompt and the prompt for booking for someone else. The helpers
 * read the cab sheet as "type fare" strings and parse the rupee amount after ₹, so fares are
 * compared as numbers. A refetch replaces the shown cab sheet, so tests fetch it again with
 * Rides.shown and wait for a different instance. tearDown restores the settings version that the
 * outdated-app test raises.
 */
package com.torvalor.ov.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.libraries.places.api.model.Place;
import com.google.firebase.firestore.FirebaseFirestore;
import com.torvalor.ov.HostGeocoder;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppConstants;
import com.torvalor.ov.common.custome_views.map.OVSupportedMapFragment;
import com.torvalor.ov.common.utils.OVMessageBottomSheet;
import com.torvalor.ov.view.home.fragment.BottomSheetCabTypeDetails;
import com.torvalor.ov.view.place_autocomplete.PlacesSearchActivity;
import com.torvalor.ov.view.trip.payment.BottomSheetFareDetails;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The fares screen: the route and the fare of each cab type, the reward points, the fare
 * breakup, the pickup or drop set by the map pin or by search, and a geo: link.
 */
@RunWith(RobolectricTestRunner.class)
public class GetFareCabListTest {

    /**
     * A second pickup within Bengaluru, used as the new pickup from search.
     */
    private static final Place CUBBON_PARK = Rides.place("Cubbon Park", "Kasturba Rd, Bengaluru, Karnataka 560001, India", 12.9763, 77.5929);
    /**
     * A drop that the pin test shows is outside the service area.
     */
    private static final Place MYSURU_PALACE = Rides.place("Mysuru Palace", "Sayyaji Rao Rd, Mysuru, Karnataka 570001, India", 12.3052, 76.6552);

    @After
    public void tearDown() {
        // Restores the version code to 46 after the outdated-app test sets it to 47.
        FirebaseFirestore.getInstance().collection("global_appSettings").document("Customer").update("appCurrentVersionCode", 46);
    }

    /**
     * Each listed cab as "type fare", in the sheet's order.
     */
    private static List<String> cabs(BottomSheetCabTypeDetails sheet) {
        // Only rows that are laid out are read, so the wait is for at least one child and a list
        // taller than the view would be cut short.
        RecyclerView list = sheet.getView().findViewById(R.id.cabs_recycler);
        MainLooper.idleUntil(() -> list.getChildCount() > 0);
        List<String> cabs = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Joins type and fare with a space, so startsWith("Mini ") matches the type alone.
            cabs.add(((TextView) list.getChildAt(i).findViewById(R.id.cab_type)).getText() + " "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.cab_fare)).getText());
        }
        return cabs;
    }

    private static double amount(String text) {
        // Parses everything after the first ₹; for example "Sedan ₹212.5" gives 212.5. Without a
        // ₹, indexOf returns -1 and the whole text is parsed, which throws NumberFormatException.
        return Double.parseDouble(text.substring(text.indexOf('₹') + 1));
    }

    /**
     * Adds the text of every TextView under the view, depth first and in child order, to the given
     * list, and returns that list.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    @Test
    public void theRouteIsDrawnAndEachCabTypeHasItsFare() {
        Rides.signIn("CUS6000000001", 0);
        GetFareCabList screen = Rides.openFares(Rides.MG_ROAD, Rides.KORAMANGALA);
        BottomSheetCabTypeDetails sheet = Rides.shown(screen, BottomSheetCabTypeDetails.class);

        // A single polyline is drawn, checked at both ends to within 1e-5 degrees.
        List<Polyline> route = Rides.polylines(Rides.map(screen, R.id.map));
        assertEquals(1, route.size());
        assertEquals(Rides.MG_ROAD.getLatLng().latitude, route.get(0).getPoints().get(0).latitude, 1e-5);
        assertEquals(Rides.KORAMANGALA.getLatLng().longitude, route.get(0).getPoints().get(route.get(0).getPoints().size() - 1).longitude, 1e-5);

        List<String> cabs = cabs(sheet);
        assertEquals(3, cabs.size());
        assertTrue(cabs.get(0), cabs.get(0).startsWith("Mini "));
        assertTrue(cabs.get(1), cabs.get(1).startsWith("Sedan "));
        assertTrue(cabs.get(2), cabs.get(2).startsWith("Auto "));
        // Rows are listed Mini, Sedan, Auto, but their fares rank Auto below Mini below Sedan.
        assertTrue(amount(cabs.get(2)) < amount(cabs.get(0)) && amount(cabs.get(0)) < amount(cabs.get(1)));
        // The Sedan is chosen at first; its fare is the total.
        String total = ((TextView) sheet.getView().findViewById(R.id.bottomSheetTotalFare)).getText().toString();
        // A delta of 0 means the total must equal the Sedan fare exactly.
        assertEquals(amount(cabs.get(1)), amount(total), 0);
    }

    @Test
    public void theRewardPointsSwitchRefetchesTheFaresAndTheBreakupShowsThem() {
        // 100 points at 0.25 each.
        Rides.signIn("CUS6000000002", 100);
        GetFareCabList screen = Rides.openFares(Rides.MG_ROAD, Rides.KORAMANGALA);
        BottomSheetCabTypeDetails withPoints = Rides.shown(screen, BottomSheetCabTypeDetails.class);
        CheckBox usePoints = withPoints.getView().findViewById(R.id.bottomSheetApplyRewards);
        // Points start applied for a customer who has some.
        assertTrue(usePoints.isChecked());
        // Row 1 is the Sedan, the cab chosen at first.
        double payableWithPoints = amount(cabs(withPoints).get(1));

        Rides.tap(screen, BottomSheetCabTypeDetails.class, R.id.bottomSheetTotalFareInfo);
        List<String> breakup = texts(Rides.shown(screen, BottomSheetFareDetails.class).getView(), new ArrayList<>());
        // 100 points times 0.25 gives 25, shown as "- ₹25.0".
        assertTrue(breakup.toString(), breakup.contains("- ₹25.0"));
        // Concatenating a double uses its toString form, for example "₹187.0", so the breakup must
        // format the amount the same way.
        assertTrue(breakup.toString(), breakup.contains("₹" + payableWithPoints));

        // Unchecking refetches the fares and replaces the sheet, so the next line waits for a new
        // instance.
        usePoints.performClick();
        MainLooper.idleUntil(() -> Rides.shown(screen, BottomSheetCabTypeDetails.class) != withPoints);
        BottomSheetCabTypeDetails withoutPoints = Rides.shown(screen, BottomSheetCabTypeDetails.class);
        assertFalse(((CheckBox) withoutPoints.getView().findViewById(R.id.bottomSheetApplyRewards)).isChecked());
        // Without points the Sedan costs exactly the 25 taken off before, within 1e-6.
        assertEquals(payableWithPoints + 25, amount(cabs(withoutPoints).get(1)), 1e-6);
    }

    /**
     * The fares screen as the place search's "set location on map" opens it for the drop.
     */
    private static GetFareCabList openPin() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, GetFareCabList.class);
        // Pin mode with request 1004, the same code the drop search uses below; pickup and drop
        // both start at MG Road.
        intent.putExtra(context.getString(R.string.set_location_on_map), true);
        intent.putExtra(context.getString(R.string.head_places), 1004);
        intent.putExtra("PICKUP_ADDRESS", Rides.MG_ROAD);
        intent.putExtra("DROP_ADDRESS", Rides.MG_ROAD);
        intent.putExtra(AppConstants.KEY_BOOKING_TYPE, 200);
        return Robolectric.buildActivity(GetFareCabList.class, intent).setup().get();
    }

    /**
     * Drags the map so that its centre is the point: the camera moves and the finger is lifted
     * after a while.
     */
    private static void drag(GetFareCabList screen, LatLng to) {
        GoogleMap map = Rides.map(screen, R.id.map);
        // Moves the camera to the point first, then sends a touch down and, 500 ms of main-looper
        // time later, a lift on the map fragment's touch view.
        map.moveCamera(CameraUpdateFactory.newLatLng(to));
        View touch = ((OVSupportedMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).mTouchView;
        long down = SystemClock.uptimeMillis();
        touch.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        touch.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 60, 80, 0));
        // Runs whatever work the lift posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theMapPinSetsTheDropAndAPlaceOutsideTheServiceAreaSendsBackToThePin() {
        Rides.signIn("CUS6000000003", 0);
        // Given to HostGeocoder before the screen opens, and the drop bar is later expected to
        // show this address.
        HostGeocoder.know(Rides.address(MYSURU_PALACE));
        GetFareCabList screen = openPin();
        View setLocation = screen.findViewById(R.id.setLocationByPin);
        // Waits for pin mode to show its set-location control.
        MainLooper.idleUntil(() -> setLocation.getVisibility() == View.VISIBLE);

        drag(screen, MYSURU_PALACE.getLatLng());
        TextView drop = screen.findViewById(R.id.destinationAddressBar);
        MainLooper.idleUntil(() -> drop.getText().toString().equals(Rides.address(MYSURU_PALACE).getAddressLine(0)));
        setLocation.performClick();
        // Outside the service area, the screen shows this message, clears the drop and keeps pin
        // mode.
        assertEquals("Rides are not available between these places yet. Please choose another place.", Rides.message(screen));
        assertEquals("", drop.getText().toString());
        Rides.tap(screen, OVMessageBottomSheet.class, R.id.dialogButtonOK);
        assertEquals(View.VISIBLE, setLocation.getVisibility());

        // A second drag to a served place goes on to the fare list with three cab types.
        drag(screen, Rides.KORAMANGALA.getLatLng());
        MainLooper.idleUntil(() -> drop.getText().toString().equals(Rides.address(Rides.KORAMANGALA).getAddressLine(0)));
        setLocation.performClick();
        assertEquals(3, cabs(Rides.shown(screen, BottomSheetCabTypeDetails.class)).size());
    }

    @Test
    public void anOutdatedAppIsSentToTheStoreForFares() {
        Rides.signIn("CUS6000000004", 0);
        // A required version above the installed build, restored in tearDown.
        FirebaseFirestore.getInstance().collection("global_appSettings").document("Customer").update("appCurrentVersionCode", 47);
        GetFareCabList screen = Rides.openFares(Rides.MG_ROAD, Rides.KORAMANGALA);

        assertEquals("A new version of the app is out. Update it to book a ride.", Rides.message(screen));
        Rides.tap(screen, OVMessageBottomSheet.class, R.id.dialogButtonOK);
        // OK on the update sheet opens the store link.
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().startsWith("market://details?id=com.torvalor.ov"));
    }

    @Test
    public void aPickupFromSearchAsksWhetherTheRideIsForSomeoneElse() {
        Rides.signIn("CUS6000000005", 0);
        HostGeocoder.know(Rides.address(CUBBON_PARK));
        GetFareCabList screen = Rides.openFares(Rides.MG_ROAD, Rides.KORAMANGALA);
        BottomSheetCabTypeDetails first = Rides.shown(screen, BottomSheetCabTypeDetails.class);
        // Keeps first as the instance to compare against, after hiding the cab sheet.
        Rides.tap(screen, BottomSheetCabTypeDetails.class, R.id.clickHereToHide);

        screen.findViewById(R.id.sourceAddressBar).performClick();
        ShadowActivity.IntentForResult search = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PlacesSearchActivity.class.getName(), search.intent.getComponent().getClassName());
        // Request 1003 is the pickup search; the drop search started below uses 1004.
        assertEquals(1003, search.requestCode);
        // The result carries the new pickup and the unchanged drop.
        Intent picked = new Intent().putExtra("PICKUP_ADDRESS", CUBBON_PARK).putExtra("DROP_ADDRESS", Rides.KORAMANGALA);
        shadowOf(screen).receiveResult(search.intent, Activity.RESULT_OK, picked);
        assertEquals(screen.getString(R.string.booking_for_other_title), Rides.message(screen));
        Rides.tap(screen, OVMessageBottomSheet.class, R.id.dialogButtonOK);
        ShadowActivity.IntentForResult dropSearch = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1004, dropSearch.requestCode);
        // OK means the ride is for someone else, so a drop search is started with the callback
        // flag set.
        assertTrue(dropSearch.intent.getBooleanExtra(PlacesSearchActivity.IS_REQUIRED_ACTIVITY_CALLBACK, false));

        // Not for someone else: the fares from the new pickup.
        screen.findViewById(R.id.sourceAddressBar).performClick();
        // search is reused for the second pickup search.
        search = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(search.intent, Activity.RESULT_OK, picked);
        assertEquals(screen.getString(R.string.booking_for_other_title), Rides.message(screen));
        // Cancel means the ride is not for someone else, so the fares are fetched again from the
        // new pickup.
        Rides.tap(screen, OVMessageBottomSheet.class, R.id.dialogButtonCancel);
        MainLooper.idleUntil(() -> Rides.shown(screen, BottomSheetCabTypeDetails.class) != first);
        List<Polyline> route = Rides.polylines(Rides.map(screen, R.id.map));
        // Reads the last polyline, the one drawn for the new pickup; its first point has Cubbon
        // Park's longitude.
        assertEquals(CUBBON_PARK.getLatLng().longitude, route.get(route.size() - 1).getPoints().get(0).longitude, 1e-5);
    }

    /**
     * Opens the fares screen from a geo: link, as another app hands it over, with the device's fix
     * at MG Road.
     */
    private static GetFareCabList openLink(String geo) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(geo));
        // Sets the class explicitly so Robolectric builds this screen from the link intent.
        link.setClass(RuntimeEnvironment.getApplication(), GetFareCabList.class);
        GetFareCabList screen = Robolectric.buildActivity(GetFareCabList.class, link).setup().get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(Rides.MG_ROAD.getLatLng().latitude);
        fix.setLongitude(Rides.MG_ROAD.getLatLng().longitude);
        fix.setTime(System.currentTimeMillis());
        // The fix is given after setup, once the screen is open.
        shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        return screen;
    }

    @Test
    public void aGeoLinkOpensTheFaresFromHereToItsPoint() {
        Rides.signIn("CUS6000000006", 0);
        // The link's point must resolve to Koramangala's address in the drop bar.
        GetFareCabList screen = openLink("geo:12.9352,77.6245?q=Koramangala");

        BottomSheetCabTypeDetails sheet = Rides.shown(screen, BottomSheetCabTypeDetails.class);
        assertEquals(3, cabs(sheet).size());
        assertEquals(Rides.address(Rides.MG_ROAD).getAddressLine(0), ((TextView) screen.findViewById(R.id.sourceAddressBar)).getText().toString());
        assertEquals(Rides.address(Rides.KORAMANGALA).getAddressLine(0), ((TextView) screen.findViewById(R.id.destinationAddressBar)).getText().toString());
    }

    @Test
    public void aGeoLinkWithoutAPointOpensTheFaresScreenFromHere() {
        Rides.signIn("CUS6000000007", 0);
        GetFareCabList screen = openLink("geo:?q=Koramangala");

        // Waits rather than asserting at once, because the pickup address comes from the fix after
        // the screen opens.
        MainLooper.idleUntil(() -> Rides.address(Rides.MG_ROAD).getAddressLine(0).equals(((TextView) screen.findViewById(R.id.sourceAddressBar)).getText().toString()));
    }
}
