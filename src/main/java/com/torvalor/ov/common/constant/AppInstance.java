/*
 * Holds app-wide state in static fields behind one eagerly created instance, and mirrors most of
 * it to shared preferences as Gson JSON so it survives a restart. The customer, settings and
 * current-booking getters load lazily: they read preferences only while the cached field is null,
 * and the setters update the cache. The customer and current-booking setters also rewrite the
 * stored copy, while the settings setter does not. The selected booking lives only in memory.
 * Recent place searches and the last user location are kept only in preferences and are rebuilt on
 * each read.
 */
package com.torvalor.ov.common.constant;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.model.app_main.pojo.AppSettingResponse;
import com.torvalor.ov.model.app_main.pojo.AppSettings;
import com.torvalor.ov.model.app_main.pojo.RectangularBoundsData;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.view.application.OVApplication;
import com.torvalor.ov.view.place_autocomplete.PlacesDataDetails;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Purpose:
 * This class is to serve global instances and store all global objects.
 */

public class AppInstance {

    /**
     * Created when the class loads, so getAppInstance never returns null; the other fields are
     * static as well, so every caller shares one copy of each.
     */
    private static AppInstance appInstance = new AppInstance();
    private static Customer appCustomerInstance;
    private static AppSettings appSettings;
    private static Booking userCurrentBookingData;
    private static Booking userSelectedBookingData;

    public static AppInstance getAppInstance() {
        return appInstance;
    }

    /**
     * Reads the JSON stored under "Customer" only while the cache is empty; if that text decodes
     * to null, the field stays null and the next call reads preferences again.
     */
    public Customer getAppCustomerInstance(Context context) {
        if (null == AppInstance.appCustomerInstance) {
            String customerData = AppPreferencesManager.getString("Customer", context);
            AppInstance.appCustomerInstance = new Gson().fromJson(customerData, Customer.class);
        }
        return AppInstance.appCustomerInstance;
    }

    /**
     * Updates the cache and the stored JSON together, so after a restart getAppCustomerInstance
     * rebuilds the same customer from preferences.
     */
    public void setAppCustomerInstance(Customer appCustomerInstance, Context context) {
        AppInstance.appCustomerInstance = appCustomerInstance;
        AppPreferencesManager.putString("Customer",
                new Gson().toJson(AppInstance.appCustomerInstance), context);
    }

    /**
     * Synchronized so two threads can't both parse the stored "settingsGet" response at once; the
     * parsed AppSettings is cached until setAppSetting replaces it.
     */
    public synchronized AppSettings getAppSetting() {
        if (null == appSettings) {
            String getAppSettingsResponse = AppPreferencesManager.getString("settingsGet",
                    OVApplication.getInstance().getApplicationContext());
            if (getAppSettingsResponse != null) {
                AppSettingResponse appSettingResponse = new Gson().fromJson(getAppSettingsResponse,
                        AppSettingResponse.class);
                appSettings = appSettingResponse.getData().getAppSettings();

                // convert received app setting format to google place
                RectangularBoundsData receivedRectangularBoundsData = appSettingResponse.getData().getReceivedRectangularBoundsData();
                // Google Places bounds take the south-west corner first and the north-east corner
                // second; when the response carries no bounds, the settings keep none.
                if (receivedRectangularBoundsData != null) {
                    RectangularBounds gPlaceRectangularBounds = RectangularBounds.newInstance(
                            new LatLng(receivedRectangularBoundsData.getSouthWestPointLat(), receivedRectangularBoundsData.getSouthWestPointLong()),
                            new LatLng(receivedRectangularBoundsData.getNorthEastPointLat(), receivedRectangularBoundsData.getNorthEastPointLong()));
                    appSettings.setApplicationRectangularBounds(gPlaceRectangularBounds);
                }
            } else {
                // With no stored response, an empty AppSettings is cached, so later calls don't go
                // back to preferences.
                appSettings = new AppSettings();
            }
        }
        return AppInstance.appSettings;
    }

    /**
     * Replaces only the in-memory copy and writes nothing to preferences, so a fresh process still
     * loads the last stored response.
     */
    public synchronized void setAppSetting(AppSettings appSetting) {
        appSettings = appSetting;
    }

    /**
     * Lazily restores the booking from preferences; it stays null when nothing is stored.
     */
    public Booking getUserCurrentBookingData() {
        if (userCurrentBookingData == null) {
            String getUserCurrentBookingDataRes = AppPreferencesManager.getString("USER_CURRENT_BOOKING_DATA",
                    OVApplication.getInstance().getApplicationContext());
            if (getUserCurrentBookingDataRes != null) {
                userCurrentBookingData = new Gson().fromJson(getUserCurrentBookingDataRes, Booking.class);
            }
        }
        return userCurrentBookingData;
    }

    public void setUserCurrentBookingData(Booking _userCurrentBookingData) {
        // Passing null ends the current booking: the cache is cleared and the stored key is
        // removed, so a restart doesn't bring it back.
        if (_userCurrentBookingData == null) {
            userCurrentBookingData = null;
            AppPreferencesManager.removeSharedPrefKey(OVApplication.getInstance().getApplicationContext(), "USER_CURRENT_BOOKING_DATA");
        } else {
            userCurrentBookingData = _userCurrentBookingData;
            AppPreferencesManager.putString("USER_CURRENT_BOOKING_DATA",
                    new Gson().toJson(userCurrentBookingData),
                    OVApplication.getInstance().getApplicationContext());
        }
    }

    /**
     * Memory only, so it is lost when the process ends, unlike the current booking.
     */
    public static Booking getUserSelectedBookingData() {
        return userSelectedBookingData;
    }

    public static void setUserSelectedBookingData(Booking userSelectedBookingData) {
        AppInstance.userSelectedBookingData = userSelectedBookingData;
    }


    /**
     * Adds a place to the recent-search list stored under Key. It drops stored entries that have
     * no place ID, and skips the add when the same place ID is already there. Otherwise it writes
     * back a sorted list of at most 14 entries.
     */
    public void doSavedRecentSearches(PlacesDataDetails placesDataDetails, String Key, Context context) {
        String _placeList = AppPreferencesManager.getString(Key, OVApplication.getInstance().getApplicationContext());
        ArrayList<PlacesDataDetails> _placesDataDetails = new ArrayList<>();
        // First save under this key stores a one-item list, or an empty list when no place is
        // given.
        if (_placeList == null) {
            if (placesDataDetails != null)
                _placesDataDetails.add(placesDataDetails);
            AppPreferencesManager.putString(Key, new Gson().toJson(_placesDataDetails), context);
        } else {
            Type _type = new TypeToken<ArrayList<PlacesDataDetails>>() {
            }.getType();
            ArrayList<PlacesDataDetails> _splaces = new Gson().fromJson(_placeList, _type);

            // places without a place ID are dropped from the stored list
            ArrayList<PlacesDataDetails> _nullPlaces = new ArrayList<>();

            boolean isFavouriteLocationPresent = false;
            // Place IDs are compared case-insensitively; a match means the place is already saved,
            // so the list is not rebuilt with it.
            for (PlacesDataDetails sPlace : _splaces) {
                if (sPlace.getPlaceID() != null) {
                    if (sPlace.getPlaceID().equalsIgnoreCase(placesDataDetails.getPlaceID())) {
                        isFavouriteLocationPresent = true;
                    }
                } else {
                    _nullPlaces.add(sPlace);
                }
            }
            if (!_nullPlaces.isEmpty()) {
                _splaces.removeAll(_nullPlaces);
                AppPreferencesManager.putString(Key, new Gson().toJson(_splaces), context);
            }

            if (!isFavouriteLocationPresent) {
                // A full list of 14 loses its last entry before the new place goes in. Example: 14
                // stored with the new place absent leaves 13, plus the new one makes 14.
                if (14 == _splaces.size()) {
                    _splaces.remove(_splaces.size() - 1);
                }
                ArrayList<PlacesDataDetails> _rPlaces = doGetSortedSearchList(placesDataDetails, _splaces, Key);
                AppPreferencesManager.putString(Key, new Gson().toJson(_rPlaces), context);
            }
        }
    }

    /**
     * Builds the list to store. It keeps only entries whose favourite name is null, appends the
     * new place when given, and sorts by PlacesDataDetails' own natural ordering. Entries that
     * carry a favourite name are therefore left out of what is written back.
     */
    private ArrayList<PlacesDataDetails> doGetSortedSearchList(PlacesDataDetails placesDataDetails, ArrayList<PlacesDataDetails> splaces, String Key) {
        ArrayList<PlacesDataDetails> _placesDataDetails = new ArrayList<>();
        for (PlacesDataDetails _splace : splaces) {
            if (_splace.getFavouriteName() == null) {
                _placesDataDetails.add(_splace);
            }

        }
        if (placesDataDetails != null)
            _placesDataDetails.add(placesDataDetails);

        Collections.sort(_placesDataDetails);

        ArrayList<PlacesDataDetails> _rPlaces = new ArrayList<>();

        _rPlaces.addAll(_placesDataDetails);

        return _rPlaces;
    }

    /**
     * Returns a new list on each call; it is empty when nothing is stored under the key.
     */
    public ArrayList<PlacesDataDetails> doGetSavedRecentSearches(String Key, Context context) {
        String _placeList = AppPreferencesManager.getString(Key, context);
        ArrayList<PlacesDataDetails> _placesDataDetails = new ArrayList<>();
        if (_placeList != null) {
            Type _type = new TypeToken<ArrayList<PlacesDataDetails>>() {
            }.getType();
            _placesDataDetails.addAll(new Gson().fromJson(_placeList, _type));
        }
        return _placesDataDetails;
    }

    /**
     * Rebuilds a Location from the two stored coordinate strings and labels it with the GPS
     * provider. It returns null unless both latitude and longitude have been saved.
     */
    public synchronized Location getUserUpdatedLocation(Context context) {
        String lat = AppPreferencesManager.getString("USER_CURRENT_LATITUDE", context);
        String lng = AppPreferencesManager.getString("USER_CURRENT_LONGITUDE", context);
        if (lat != null && lng != null) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(Double.parseDouble(lat));
            location.setLongitude(Double.parseDouble(lng));
            return location;
        }
        return null;
    }

    /**
     * Each coordinate goes under its own key as its decimal string, which Double.parseDouble reads
     * back to the same value.
     */
    public synchronized void setUserUpdatedLocation(Context mContext, double latitude, double longitude) {
        AppPreferencesManager.putString("USER_CURRENT_LATITUDE",
                String.valueOf(latitude), mContext);
        AppPreferencesManager.putString("USER_CURRENT_LONGITUDE",
                String.valueOf(longitude), mContext);
    }

}
