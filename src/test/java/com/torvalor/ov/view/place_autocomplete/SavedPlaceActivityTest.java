/*
 * Drives the saved places screen under Robolectric through several flows. It adds the home and a
 * named place through the place picker, renames and deletes a named place, and closes the naming
 * sheet when the screen is recreated. It also checks the cap on named places and a ride to the
 * saved home. open signs in a fresh customer, seeds the favourite map and keeps the activity
 * controller in a field so that a test can recreate the screen. storedPlaces reads the favourite
 * map back from the customer's stored document. The helpers sheet, editFirst and addThroughPicker
 * hold the steps the tests share.
 */
package com.torvalor.ov.view.place_autocomplete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.torvalor.ov.CustomerSession;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppConstants;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.view.advertisement.PlacesAndLocationSelectionActivity;
import com.torvalor.ov.view.home.GetFareCabList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/**
 * The saved places: home, work and named places added through the place picker, renamed and
 * deleted, all kept in the customer's favouritePlaceInfoMap; and a ride booked to one of them.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedPlaceActivityTest {

    /**
     * The pickup handed to the screen; the ride test checks that it reaches the fare list under
     * the same name.
     */
    private static final Place PICKUP = Place.builder().setName("MG Road").setAddress("MG Road, Bengaluru")
            .setLatLng(new LatLng(12.9755, 77.6069)).build();

    private Context mContext;
    private Customer mCustomer;
    /**
     * Set by every call to open, so recreate acts on the screen the test opened last.
     */
    private ActivityController<SavedPlaceActivity> mController;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        // Clears the customer cached on the singleton, so each test starts from its own sign-in.
        AppInstance.getAppInstance().setAppCustomerInstance(null, mContext);
    }

    private static PlacesDataDetails place(String favouriteName, String primaryText, double latitude, double longitude) {
        PlacesDataDetails place = new PlacesDataDetails();
        place.setFavouriteName(favouriteName);
        place.setPrimaryText(primaryText);
        // The address is built from the primary text, so Cult Fitness becomes Cult Fitness,
        // Bengaluru.
        place.setaddress(primaryText + ", Bengaluru");
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        return place;
    }

    /**
     * Signs in a customer of its own with the given saved places and opens the screen as the
     * place search does for a ride.
     */
    private SavedPlaceActivity open(String customerId, PlacesDataDetails... saved) {
        // The mobile number is +91 followed by the id without its first three letters:
        // CUS7300000001 becomes +917300000001.
        mCustomer = CustomerSession.signIn(mContext, customerId, "+91" + customerId.substring(3));
        for (PlacesDataDetails place : saved) {
            // Keys are the upper-cased favourite names, so Gym becomes GYM, the same form the
            // tests check in the stored map.
            mCustomer.getFavouritePlaceInfoMap().put(place.getFavouriteName().toUpperCase(), place);
        }
        Intent intent = new Intent(mContext, SavedPlaceActivity.class).putExtra("PICKUP_ADDRESS", PICKUP)
                .putExtra(AppConstants.KEY_BOOKING_TYPE, 200).putExtra(mContext.getString(R.string.head_places), 1004);
        mController = Robolectric.buildActivity(SavedPlaceActivity.class, intent).setup();
        // Advances the main looper by a second before the screen is returned, which runs what it
        // posted while starting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return mController.get();
    }

    @SuppressWarnings("unchecked")
    private Map<String, Map<String, Object>> storedPlaces() {
        // Returns null until the stored document has a favourite map, so callers check for null
        // before calling containsKey.
        return (Map<String, Map<String, Object>>) CustomerSession.stored("global_customers/" + mCustomer.getCustomerId()).get("favouritePlaceInfoMap");
    }

    /**
     * Taps an add button, picks the named row of the picker's list and hands the picker's answer
     * back to the screen.
     */
    private void addThroughPicker(SavedPlaceActivity screen, int addButton, int placeType, String row) {
        screen.findViewById(addButton).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        // The picker is told which kind of place it is choosing: the tests expect 101 from the
        // home button and 103 from the add-place button.
        assertEquals(PlacesAndLocationSelectionActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(placeType, asked.intent.getIntExtra("SAVED_PLACE_TYPE", 0));
        Activity picker = Robolectric.buildActivity(PlacesAndLocationSelectionActivity.class, asked.intent).setup().get();
        // Tapping the search field lists recent places, which the idle below lets appear.
        picker.findViewById(R.id.search_et).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = picker.findViewById(R.id.recent_search_recycler);
        View found = null;
        // Scans every visible row. If several rows match, the last one is kept; if none matches,
        // found stays null and the click below throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (row.equals(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString())) {
                found = list.getChildAt(i);
            }
        }
        found.findViewById(R.id.mainLayout).performClick();
        // Choosing a row finishes the picker with a result, which receiveResult then delivers to
        // the screen as the return of its request.
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static DialogFragment sheet(SavedPlaceActivity screen) {
        // Waits until a fragment is attached and takes the first one as the naming sheet; a
        // fragment of any other type would fail the cast.
        MainLooper.idleUntil(() -> !screen.getSupportFragmentManager().getFragments().isEmpty());
        return (DialogFragment) screen.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Taps the edit button of the first saved place and returns the naming sheet it opens.
     */
    private static DialogFragment editFirst(SavedPlaceActivity screen) {
        RecyclerView list = screen.findViewById(R.id.saved_place_recycler);
        // Waits until row 0 is bound before reaching into its views.
        MainLooper.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit_place).performClick();
        return sheet(screen);
    }

    @Test
    public void homeAndANamedPlaceAreAddedThroughThePicker() {
        SavedPlaceActivity screen = open("CUS7300000001");
        // The home is added straight from the picker, with no naming sheet.
        addThroughPicker(screen, R.id.add_home, 101, "Nagpur Bus Stand");
        MainLooper.idleUntil(() -> storedPlaces() != null && storedPlaces().containsKey("HOME"));
        // The stored latitude is the coordinate of the bus stand row chosen in the picker.
        assertEquals(21.1391029, (Double) storedPlaces().get("HOME").get("latitude"), 1e-9);
        MainLooper.idleUntil(() -> "Nagpur Bus Stand,Ganeshpeth Colony, Nagpur, Maharashtra, India".equals(
                ((TextView) screen.findViewById(R.id.home_fav_place_address)).getText().toString()));

        addThroughPicker(screen, R.id.add_place, 103, "Nagpur Junction railway station");
        View sheet = sheet(screen).getView();
        EditText name = sheet.findViewById(R.id.name);
        // Two letters are refused with a toast, and nothing is saved.
        name.setText("ab");
        sheet.findViewById(R.id.btn_save).performClick();
        assertEquals("Please enter valid place name.", ShadowToast.getTextOfLatestToast());
        name.setText("Station");
        sheet.findViewById(R.id.btn_save).performClick();
        // The new name is stored upper-cased, as STATION, and the home entry stays beside it.
        MainLooper.idleUntil(() -> storedPlaces().containsKey("STATION"));
        assertTrue(storedPlaces().containsKey("HOME"));
        RecyclerView list = screen.findViewById(R.id.saved_place_recycler);
        // The list does not count the home, so it holds only the one named place.
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aNamedPlaceIsRenamedAndDeleted() {
        SavedPlaceActivity screen = open("CUS7300000002", place("Gym", "Cult Fitness", 12.9784, 77.6408));
        RecyclerView list = screen.findViewById(R.id.saved_place_recycler);
        View sheet = editFirst(screen).getView();
        EditText name = sheet.findViewById(R.id.name);
        // The naming sheet opens with the current name filled in.
        assertEquals("Gym", name.getText().toString());
        name.setText("Fitness");
        sheet.findViewById(R.id.btn_save).performClick();
        // Renaming stores the new key and removes the old one; it does not keep both.
        MainLooper.idleUntil(() -> storedPlaces() != null && storedPlaces().containsKey("FITNESS"));
        assertFalse(storedPlaces().containsKey("GYM"));

        // A second passes so that the delete tap is not taken as too close to the save tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_place).performClick();
        // Deleting the only place empties the stored map first, and the list follows.
        MainLooper.idleUntil(() -> storedPlaces().isEmpty());
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aNamingSheetOpenWhenTheScreenTurnsIsClosed() {
        editFirst(open("CUS7300000005", place("Gym", "Cult Fitness", 12.9784, 77.6408)));

        // Recreating the activity, as turning the device does, builds a new instance; the idle
        // then runs what that instance posts.
        SavedPlaceActivity turned = mController.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();

        // No fragment survives, so the naming sheet is dismissed and not restored.
        assertTrue(turned.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void noMoreThanEightNamedPlacesAreOffered() {
        PlacesDataDetails[] saved = new PlacesDataDetails[8];
        for (int i = 0; i < saved.length; i++) {
            // Latitudes run from 12.90 to 12.97, one per place, so no two places share a spot.
            saved[i] = place("Place " + i, "Spot " + i, 12.9 + i / 100.0, 77.6);
        }
        SavedPlaceActivity screen = open("CUS7300000003", saved);
        assertEquals(View.GONE, screen.findViewById(R.id.add_place).getVisibility());
    }

    @Test
    public void aRideIsBookedToTheSavedHome() {
        SavedPlaceActivity screen = open("CUS7300000004", place("Home", "Indiranagar", 12.9784, 77.6408));
        // Tapping the saved home starts the fare list at once, with the home as the drop.
        screen.findViewById(R.id.home_fav_ll).performClick();
        Intent fares = shadowOf(screen).getNextStartedActivity();
        assertEquals(GetFareCabList.class.getName(), fares.getComponent().getClassName());
        Place drop = fares.getParcelableExtra("DROP_ADDRESS");
        assertEquals(12.9784, drop.getLatLng().latitude, 1e-9);
        assertEquals("MG Road", ((Place) fares.getParcelableExtra("PICKUP_ADDRESS")).getName());
        // The booking type 200 given to the screen is passed on to the fare list.
        assertEquals(200, fares.getIntExtra(AppConstants.KEY_BOOKING_TYPE, 0));
    }
}
