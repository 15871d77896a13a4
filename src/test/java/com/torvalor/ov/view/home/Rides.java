package com.torvalor.ov.view.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.libraries.places.api.model.Place;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.torvalor.ov.HostGeocoder;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppConstants;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.OVMessageBottomSheet;
import com.torvalor.ov.model.common.pojo.Rating;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.view.home.fragment.BottomSheetCabTypeDetails;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * What the ride tests share: a signed-in customer, the device's location and addresses, the
 * places of a ride in Bengaluru, and what the map stand-in holds.
 */
public final class Rides {

    public static final Place MG_ROAD = place("MG Road Metro Station", "Mahatma Gandhi Rd, Bengaluru, Karnataka 560001, India", 12.9755, 77.6069);
    public static final Place KORAMANGALA = place("Koramangala", "Koramangala, Bengaluru, Karnataka 560034, India", 12.9352, 77.6245);

    private Rides() {
    }

    public static Place place(String name, String address, double latitude, double longitude) {
        return Place.builder().setName(name).setAddress(address).setLatLng(new LatLng(latitude, longitude)).build();
    }

    /**
     * A customer of Bengaluru signed in on this device, as the login leaves them, also stored
     * where the backend reads customers.
     */
    public static Customer signIn(String customerId, long rewardPoints) {
        Application context = RuntimeEnvironment.getApplication();
        Customer customer = new Customer();
        customer.setCustomerId(customerId);
        customer.setFirstName("Asha");
        customer.setLastName("Rao");
        customer.setMobileNumber("9876500000");
        customer.setReferralCode("ASHA" + customerId.substring(customerId.length() - 4));
        customer.setRegisteredInCity("Bengaluru");
        customer.setRewardPoints(rewardPoints);
        customer.setRatingDetails(new Rating());
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-" + customerId);
        customer.setDeviceId("device-" + customerId);
        FirebaseFirestore.getInstance().collection("global_customers").document(customerId).set(customer);
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().signInWithCustomToken(customerId);
        MainLooper.idleUntil(() -> FirebaseAuth.getInstance().getCurrentUser() != null);
        AppPreferencesManager.putString("AUTHORIZED_USER_FIREBASE_ID", customerId, context);
        AppInstance.getAppInstance().setAppCustomerInstance(customer, context);
        // Location permission granted and GPS on, as the login screen leaves them.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        HostGeocoder.know(address(MG_ROAD));
        HostGeocoder.know(address(KORAMANGALA));
        return customer;
    }

    public static Address address(Place place) {
        Address address = new Address(Locale.US);
        address.setAddressLine(0, place.getName() + ", " + place.getAddress());
        address.setLatitude(place.getLatLng().latitude);
        address.setLongitude(place.getLatLng().longitude);
        return address;
    }

    /**
     * The fares screen as the place search opens it for a ride from pickup to drop.
     */
    public static GetFareCabList openFares(Place pickup, Place drop) {
        Application context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, GetFareCabList.class);
        intent.putExtra(AppConstants.KEY_BOOKING_TYPE, 200);
        intent.putExtra("PICKUP_ADDRESS", pickup);
        intent.putExtra("DROP_ADDRESS", drop);
        intent.putExtra(context.getString(R.string.head_places), 1004);
        return Robolectric.buildActivity(GetFareCabList.class, intent).setup().get();
    }

    /**
     * The newest fragment of the class the activity (or one of its fragments) shows, once its
     * view is there.
     */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        MainLooper.idleUntil(() -> {
            found.clear();
            collect(activity.getSupportFragmentManager(), type, found);
            return !found.isEmpty() && found.get(found.size() - 1).getView() != null;
        });
        return found.get(found.size() - 1);
    }

    private static <T extends Fragment> void collect(FragmentManager manager, Class<T> type, List<T> found) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                found.add(type.cast(fragment));
            }
            collect(fragment.getChildFragmentManager(), type, found);
        }
    }

    /**
     * The text of the newest message sheet the activity shows.
     */
    public static String message(FragmentActivity activity) {
        return ((TextView) shown(activity, OVMessageBottomSheet.class).getView().findViewById(R.id.dialogMessageText)).getText().toString();
    }

    public static void tap(FragmentActivity activity, Class<? extends Fragment> sheet, int viewId) {
        shown(activity, sheet).getView().findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A stored document, or null.
     */
    public static Map<String, Object> doc(String path) {
        String[] part = path.split("/");
        return FirebaseFirestore.getInstance().collection(part[0]).document(part[1]).get().getResult().getData();
    }

    /**
     * Confirms the booking of the cab chosen on the fares screen's cab sheet, as the user does:
     * Confirm, then the pickup confirmed on the map screen that opens. Returns the cab sheet.
     */
    public static BottomSheetCabTypeDetails confirmBooking(GetFareCabList screen) {
        BottomSheetCabTypeDetails sheet = shown(screen, BottomSheetCabTypeDetails.class);
        sheet.getView().findViewById(R.id.bottomSheetConfirmBooking).performClick();
        MainLooper.idleUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        GetFareCabList pickupOnMap = Robolectric.buildActivity(GetFareCabList.class, started.intent).setup().get();
        pickupOnMap.findViewById(R.id.setLocationByPin).performClick();
        assertTrue(pickupOnMap.isFinishing());
        shadowOf(screen).receiveResult(started.intent, shadowOf(pickupOnMap).getResultCode(), shadowOf(pickupOnMap).getResultIntent());
        return sheet;
    }

    /**
     * Waits until the backend has offered a booking to the driver and the app, having handled the
     * backend's reply, listens for the answer (it takes the first state it hears as the offer's,
     * so a driver answers later, as on the road), or has already given the offer up.
     */
    public static void awaitOffer(String driverId) {
        Object[] bookingId = new Object[1];
        MainLooper.idleUntil(() -> (bookingId[0] = doc("app_availableCabs/" + driverId).get("requestedBookingId")) != null);
        String offer = "app_requestedDrivers/" + bookingId[0] + "_" + driverId;
        MainLooper.idleUntil(() -> listenedTo(offer) || doc("app_availableCabs/" + driverId).get("requestedBookingId") == null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Whether a snapshot listener of the Firestore stand-in hears the document at the path.
     */
    private static boolean listenedTo(String path) {
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        try {
            Field field = FirebaseFirestore.class.getDeclaredField("mWatches");
            field.setAccessible(true);
            synchronized (store) {
                for (Object watch : (List<?>) field.get(store)) {
                    Method state = watch.getClass().getSuperclass().getDeclaredMethod("currentState");
                    state.setAccessible(true);
                    Object heard = state.invoke(watch);
                    if (heard instanceof List && ((List<?>) heard).stream().anyMatch(entry -> path.equals(((Map.Entry<?, ?>) entry).getKey()))) {
                        return true;
                    }
                }
            }
            return false;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The next screen the activity started, created and shown.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The map stand-in of the activity's map fragment (or of one in its fragments).
     */
    public static GoogleMap map(FragmentActivity activity, int mapId) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(mapId);
        if (fragment == null) {
            for (Fragment child : activity.getSupportFragmentManager().getFragments()) {
                fragment = fragment != null ? fragment : child.getChildFragmentManager().findFragmentById(mapId);
            }
        }
        return (GoogleMap) field(SupportMapFragment.class, fragment, "map");
    }

    @SuppressWarnings("unchecked")
    public static List<Marker> markers(GoogleMap map) {
        return (List<Marker>) field(GoogleMap.class, map, "markers");
    }

    @SuppressWarnings("unchecked")
    public static List<Polyline> polylines(GoogleMap map) {
        return (List<Polyline>) field(GoogleMap.class, map, "polylines");
    }

    private static Object field(Class<?> type, Object owner, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
