/*
 * Turns a LatLng into a Place and hands it to an AppResultReceiver under the key "RECEIVED_DATA".
 * When place info is not requested, the Place holds only the coordinates. Otherwise the
 * coordinates are reverse-geocoded to one address: on API 33+ through Geocoder's asynchronous
 * listener, and below that on a background thread whose result is posted to the main looper.
 * doFindAddress reduces the address to its full first line or a city-like part, and
 * createPlaceObject builds and sends the result. A null location sends nothing.
 */
package com.torvalor.ov.common.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.torvalor.ov.app_service.receivers.AppResultReceiver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GeocoderUtility {

    /**
     * code to get the address for a location coordinate and send it as a Place to the receiver
     *
     * @return always an empty string
     */
    public static String getDataFromLocation(Context mContext, LatLng location,
                                             boolean isRequiredCity, boolean requiredPlaceInfo, AppResultReceiver appResultReceiver) {
        if (location != null) {
            if (requiredPlaceInfo) {
                final Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Geocoder.GeocodeListener pListener = new Geocoder.GeocodeListener() {
                        @Override
                        public void onGeocode(@NonNull List<Address> addresses) {
                            String address = doFindAddress(addresses, isRequiredCity);
                            createPlaceObject(address, location, true, appResultReceiver);
                        }

                        @Override
                        public void onError(@Nullable String errorMessage) {
                            // A geocoding error still sends a Place, with an empty name and
                            // address, so the receiver hears back on failure too.
                            createPlaceObject("", location, true, appResultReceiver);
                        }
                    };
                    geocoder.getFromLocation(location.latitude, location.longitude, 1, pListener);
                } else
                    executeCall(geocoder, location, isRequiredCity, appResultReceiver);
            } else createPlaceObject(null, location, false, appResultReceiver);
        }
        // The address never comes back through this return value; it arrives only through the
        // receiver.
        return "";
    }

    /**
     * is method called to find address
     */
    private static String doFindAddress(List<Address> addresses,
                                        boolean isRequiredCity) {
        String strAdd = "";
        // A null or empty list gives "".
        if (addresses != null && addresses.size() > 0) {
            Address address = addresses.get(0);
            // The "" + prefix turns a null first address line into the text "null".
            strAdd = "" + address.getAddressLine(0);
            String[] items = strAdd.split(",");
            // A line with no comma is kept whole, whatever isRequiredCity says.
            if (items.length == 1) {
                strAdd = items[0];
            } else {
                //the third-last comma separated part is taken as the city
                int index = items.length - 3;
                if (index > -1) {
                    strAdd = items[items.length - 3].trim();
                    // When the city is not wanted, the full first line replaces it. This is
                    // reached only with three or more parts.
                    if (!isRequiredCity) strAdd = "" + address.getAddressLine(0);
                } else {
                    strAdd = "";
                }
            }
        }
        return strAdd;
    }


    private static void executeCall(Geocoder geocoder, LatLng location, boolean isRequiredCity, AppResultReceiver appResultReceiver) {
        // A new single-thread executor per call. Shutting it down right after submitting still
        // lets the queued task run, and the thread ends afterwards.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            // Background work here
            List<Address> addresses = new ArrayList<>();
            try {
                // Blocking lookup, kept off the main thread. An IOException leaves the empty list,
                // which produces the address "".
                addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1);
            } catch (IOException e) {
            }
            final List<Address> finalAddresses = addresses;
            handler.post(() -> {
                // UI Thread work here
                handler.removeCallbacksAndMessages(null);
                // Runs on the main looper, so the receiver is called on the main thread on this
                // path.
                String address = doFindAddress(finalAddresses, isRequiredCity);
                createPlaceObject(address, location, true, appResultReceiver);
            });
        });
        executor.shutdown();
    }

    private static void createPlaceObject(String address, LatLng location, boolean placeRequired, AppResultReceiver appResultReceiver) {
        Place.Builder builder = Place.builder();
        builder.setLatLng(location);
        if (placeRequired) {
            // Name and address are set only for geocoded results; the coordinates-only path passes
            // null and skips them.
            builder.setName(String.valueOf(address));
            builder.setAddress(String.valueOf(address));
        }

        Place place = builder.build();
        Bundle bundle = new Bundle();
        bundle.putParcelable("RECEIVED_DATA", place);
        // Receiver callback result
        appResultReceiver.send(appResultReceiver.requestCode, bundle);
    }
}
