/*
 * Drives the place search screen under Robolectric to choose a ride's drop, from typed text, a
 * recent search, the saved home and a spoken phrase. open starts the screen with both addresses
 * set to MG Road and the ride booking type. pick reaches into the search field's popup to tap a
 * suggestion. dropOf waits for the fare list screen to start and returns the drop it was given.
 * The second test edits the favourite places of the customer returned by sign-in before it opens
 * the screen.
 */
package com.torvalor.ov.view.place_autocomplete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.api.model.Place;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppConstants;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.view.home.GetFareCabList;
import com.torvalor.ov.view.home.Rides;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * Searching the drop of a ride, as the home screen's drop bar opens the search.
 */
@RunWith(RobolectricTestRunner.class)
public class PlacesSearchActivityTest {

    private static PlacesSearchActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlacesSearchActivity.class);
        intent.putExtra("PICKUP_ADDRESS", Rides.MG_ROAD);
        intent.putExtra("DROP_ADDRESS", Rides.MG_ROAD);
        intent.putExtra(AppConstants.KEY_BOOKING_TYPE, 200);
        // The key of this extra is the text of the head_places string resource, not a constant.
        intent.putExtra(RuntimeEnvironment.getApplication().getString(R.string.head_places), 1004);
        return Robolectric.buildActivity(PlacesSearchActivity.class, intent).setup().get();
    }

    /**
     * Picks the suggestion at the position from the search field's drop-down, as a tap does.
     */
    private static void pick(AutoCompleteTextView search, int position) throws ReflectiveOperationException {
        // mPopup is a private field of AutoCompleteTextView, so it is read by reflection; if the
        // platform class lacks it, NoSuchFieldException is thrown and the method passes it on.
        Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        ListView list = ((ListPopupWindow) popup.get(search)).getListView();
        // Robolectric lays out no popup, and a tap needs the row's view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        shadowOf(list).performItemClick(position);
    }

    private static Place dropOf(Activity screen) {
        // Waits for the next started activity, then checks that it is the fare list screen and
        // that the pickup is unchanged.
        MainLooper.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(GetFareCabList.class.getName(), next.getComponent().getClassName());
        assertEquals(Rides.MG_ROAD.getName(), ((Place) next.getParcelableExtra("PICKUP_ADDRESS")).getName());
        return next.getParcelableExtra("DROP_ADDRESS");
    }

    @Test
    public void threeTypedCharactersFindPlacesAndThePickedOneIsTheDrop() throws Exception {
        Rides.signIn("CUS5000000001", 0);
        PlacesSearchActivity screen = open();
        AutoCompleteTextView search = screen.findViewById(R.id.search_et);
        // Two characters are under the minimum, so the screen shows its message instead of
        // searching.
        search.setText("Ko");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.minCharLimitMsg).getVisibility());
        search.setText("Korama");
        // Six characters start a search; the wait ends when the adapter holds exactly the one
        // match.
        MainLooper.idleUntil(() -> search.getAdapter().getCount() == 1);
        // pick reads the rows of the popup's list, so the drop-down is shown first.
        search.showDropDown();
        pick(search, 0);

        Place drop = dropOf(screen);
        assertEquals("Koramangala", drop.getName());
        assertEquals(12.9352, drop.getLatLng().latitude, 1e-9);
        // The backend kept the place it looked up.
        Map<String, Object> stored = Rides.doc("global_places/blr-koramangala");
        assertEquals(77.6245, ((Number) stored.get("longitude")).doubleValue(), 1e-9);

        // The next search lists it among the recent ones.
        PlacesSearchActivity again = open();
        RecyclerView recent = again.findViewById(R.id.recent_history_recycle_view);
        MainLooper.idleUntil(() -> recent.getChildCount() == 1);
        assertEquals("Koramangala", ((TextView) recent.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // Taps closer than a second apart are taken as one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        recent.getChildAt(0).findViewById(R.id.mainLayout).performClick();
        assertEquals("Koramangala", dropOf(again).getName());
    }

    @Test
    public void theHomeFavouriteAndASpokenPlaceAreOffered() throws Exception {
        // signIn returns the live customer, so putting Home in its favourite map before open is
        // what fills the home row.
        Customer customer = Rides.signIn("CUS5000000002", 0);
        PlacesDataDetails home = new PlacesDataDetails();
        home.setPrimaryText("Home");
        home.setaddress("12 Church Street, Bengaluru");
        home.setLatitude(12.9750);
        home.setLongitude(77.6030);
        customer.getFavouritePlaceInfoMap().put("Home", home);
        PlacesSearchActivity screen = open();

        assertEquals("12 Church Street, Bengaluru", ((TextView) screen.findViewById(R.id.home_address)).getText().toString());
        screen.findViewById(R.id.fav_home_ll).performClick();
        Place drop = dropOf(screen);
        // The drop is named by the saved address, not by the primary text Home.
        assertEquals("12 Church Street, Bengaluru", drop.getName());
        assertEquals(77.6030, drop.getLatLng().longitude, 1e-9);

        PlacesSearchActivity spoken = open();
        spoken.findViewById(R.id.searchBySpeakNow).performClick();
        ShadowActivity.IntentForResult speech = shadowOf(spoken).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.getAction());
        // The recognizer answers with a list of heard phrases; here it holds just one.
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList("Cubbon Park")));
        shadowOf(spoken).receiveResult(speech.intent, Activity.RESULT_OK, heard);
        AutoCompleteTextView search = spoken.findViewById(R.id.search_et);
        // The heard phrase goes into the search field and is searched like typed text.
        assertEquals("Cubbon Park", search.getText().toString());
        MainLooper.idleUntil(() -> search.getAdapter().getCount() == 1);
        // Each suggestion is a PlacesDataDetails whose primary text is the place name.
        assertTrue(search.getAdapter().getItem(0) instanceof PlacesDataDetails);
        assertEquals("Cubbon Park", ((PlacesDataDetails) search.getAdapter().getItem(0)).getPrimaryText());
    }
}
