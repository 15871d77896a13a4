/*
 * Tests the place picker screen on its own: each test signs a customer in with a saved "GYM"
 * favourite, opens the picker with a pickup place and saved-place type 103, drives one way of
 * choosing a place, then reads the result the picker finishes with. The nested shadow replaces the
 * asynchronous Geocoder lookup, so the address under the map pin is predictable text built from
 * its coordinates. handedBack is the shared check of that result: RESULT_OK, the type 103 echoed
 * back, and the chosen Place under PICKUP_ADDRESS. The customer singleton is cleared before each
 * test so no earlier sign-in carries over.
 */
package com.torvalor.ov.view.advertisement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.torvalor.ov.CustomerSession;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.custome_views.map.OVSupportedMapFragment;
import com.torvalor.ov.common.custome_views.ClearableAutoCompleteTextView;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.view.place_autocomplete.PlacesDataDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

/**
 * The place and location picker on its own: a place found by search, a favourite from the list,
 * or the place under the map pin, handed back to the screen that asked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlacesAndLocationSelectionActivityTest.AddressBook.class)
public class PlacesAndLocationSelectionActivityTest {

    /**
     * The device's geocoder: the address of a position is its coordinates in a Bengaluru street
     * address.
     */
    @Implements(Geocoder.class)
    public static class AddressBook {

        /**
         * Only the listener form of getFromLocation is replaced; it answers at once, on the
         * calling thread, with one address.
         */
        @Implementation
        protected void getFromLocation(double latitude, double longitude, int maxResults, Geocoder.GeocodeListener listener) {
            Address address = new Address(Locale.ENGLISH);
            // Four decimals: (12.9752, 77.6040) gives "12.9752, 77.6040, Bengaluru, ...", the
            // prefix the map test waits for.
            address.setAddressLine(0, String.format(Locale.ENGLISH, "%.4f, %.4f, Bengaluru, Karnataka 560001, India", latitude, longitude));
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            listener.onGeocode(Collections.singletonList(address));
        }
    }

    private Context mContext;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        AppInstance.getAppInstance().setAppCustomerInstance(null, mContext);
    }

    /**
     * Opens the picker as the saved-places screen does, for a named place, from a pickup near
     * MG Road.
     */
    private PlacesAndLocationSelectionActivity open(String customerId) {
        // The phone number drops the id's first three characters: "CUS7200000001" becomes
        // "+917200000001".
        Customer customer = CustomerSession.signIn(mContext, customerId, "+91" + customerId.substring(3));
        PlacesDataDetails favourite = new PlacesDataDetails();
        favourite.setFavouriteName("Gym");
        favourite.setPrimaryText("Cult Fitness");
        favourite.setaddress("Indiranagar, Bengaluru");
        favourite.setLatitude(12.9784);
        favourite.setLongitude(77.6408);
        // Listed under the key "GYM" and shown in the list as "Gym"; the Place handed back takes
        // primaryText "Cult Fitness" as its name, with the stored coordinates.
        customer.getFavouritePlaceInfoMap().put("GYM", favourite);
        Place pickup = Place.builder().setName("MG Road").setAddress("MG Road, Bengaluru")
                .setLatLng(new LatLng(12.9755, 77.6069)).build();
        Intent intent = new Intent(mContext, PlacesAndLocationSelectionActivity.class)
                .putExtra("PICKUP_ADDRESS", pickup).putExtra("SAVED_PLACE_TYPE", 103);
        return Robolectric.buildActivity(PlacesAndLocationSelectionActivity.class, intent).setup().get();
    }

    private static Place handedBack(Activity picker) {
        // The result is checked only after the picker is finishing, since the choice completes
        // asynchronously.
        MainLooper.idleUntil(picker::isFinishing);
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(103, shadow.getResultIntent().getIntExtra("SAVED_PLACE_TYPE", 0));
        return shadow.getResultIntent().getParcelableExtra("PICKUP_ADDRESS");
    }

    /**
     * Taps the row of the favourites and recent list whose name is shown as given.
     */
    private static void tapRow(Activity picker, String name) {
        // Moves the main looper clock a full second so posts delayed up to then run before the
        // list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = picker.findViewById(R.id.recent_search_recycler);
        MainLooper.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Only rows laid out as children are searched, so the wanted row must be on screen; when
        // none matches, the AssertionError names the row.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString())) {
                list.getChildAt(i).findViewById(R.id.mainLayout).performClick();
                return;
            }
        }
        throw new AssertionError("No row " + name);
    }

    @Test
    public void aSearchedPlaceIsHandedBackWithItsCoordinates() {
        PlacesAndLocationSelectionActivity picker = open("CUS7200000001");
        ClearableAutoCompleteTextView search = picker.findViewById(R.id.search_et);
        // A tap focuses the field and opens the search panel.
        search.requestFocus();
        search.performClick();
        search.setText("lalbagh");
        // Waits until suggestions for the typed query reach the field's adapter.
        MainLooper.idleUntil(() -> search.getAdapter().getCount() > 0);
        // The framework opens the suggestions only in a visible window, which Robolectric's isn't.
        search.showDropDown();
        // The popup opened by showDropDown is the latest ListPopupWindow the application shadow
        // recorded.
        ListView suggestions = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        MainLooper.idleUntil(() -> suggestions.getChildCount() > 0);
        assertEquals("Lalbagh Botanical Garden", ((TextView) suggestions.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // Tapping the first suggestion chooses it; the name and latitude checked below come from
        // that place.
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);

        Place place = handedBack(picker);
        assertEquals("Lalbagh Botanical Garden", place.getName());
        assertEquals(12.9507, place.getLatLng().latitude, 1e-6);
    }

    @Test
    public void aFavouriteFromTheListIsHandedBack() {
        PlacesAndLocationSelectionActivity picker = open("CUS7200000002");
        // Tapping the search field shows the favourites and recent list that tapRow reads.
        picker.findViewById(R.id.search_et).performClick();
        tapRow(picker, "Gym");

        Place place = handedBack(picker);
        assertEquals("Cult Fitness", place.getName());
        assertEquals(77.6408, place.getLatLng().longitude, 1e-6);
    }

    @Test
    public void thePlaceUnderTheDraggedPinIsHandedBackOnDone() {
        PlacesAndLocationSelectionActivity picker = open("CUS7200000003");
        picker.findViewById(R.id.search_et).performClick();
        // The "set location on map" row switches the picker to the map.
        tapRow(picker, mContext.getString(R.string.set_location_on_map));

        // The user drags the map: the camera moves, and the touch ends after more than 200 ms.
        OVSupportedMapFragment map = (OVSupportedMapFragment) picker.getSupportFragmentManager().findFragmentById(R.id.placeSearchMap);
        // The camera is moved before the touch, so the position read when the touch ends is
        // 12.9752, 77.6040.
        map.getMapAsync(googleMap -> googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(12.9752, 77.6040))));
        long down = SystemClock.uptimeMillis();
        map.mTouchView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The looper clock moves 300 ms, so the up event's time from SystemClock lands 300 ms
        // after the down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        map.mTouchView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 60, 10, 0));
        TextView shown = picker.findViewById(R.id.user_address);
        // Waits for the shadow geocoder's address of the new position to be shown.
        MainLooper.idleUntil(() -> shown.getText().toString().startsWith("12.9752, 77.6040"));

        picker.findViewById(R.id.done_button).performClick();
        Place place = handedBack(picker);
        // The address as assertion message shows the actual text when the check fails.
        assertTrue(place.getAddress(), place.getAddress().startsWith("12.9752, 77.6040"));
        assertEquals(77.6040, place.getLatLng().longitude, 1e-6);
    }

    @Test
    public void theVendorFormOpensItBeforeAnyAddressIsFound() {
        CustomerSession.signIn(mContext, "CUS7200000004", "+917200000004");
        Intent intent = new Intent(mContext, PlacesAndLocationSelectionActivity.class)
                .putExtra("PICKUP_ADDRESS", (Place) null).putExtra("isCallFromVendorRegistration", true);

        PlacesAndLocationSelectionActivity picker = Robolectric.buildActivity(PlacesAndLocationSelectionActivity.class, intent).setup().get();

        assertFalse(picker.isFinishing());
    }
}
