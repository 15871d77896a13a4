/*
 * Wraps the fused location provider to track the device position while updates are requested. The
 * constructor gets the LocationManager and fused client, starts a last-known-location lookup and
 * builds the update callback. requestLocationUpdates stores the receiver and place flag, and only
 * if the GPS provider is enabled starts high-accuracy updates every 10 seconds;
 * removeLocationUpdates stops them. Each fix is checked for a mock provider, which opens the
 * no-internet screen with a mock flag. Otherwise the fix is saved to AppInstance and, when a
 * receiver is set, reverse-geocoded through GeocoderUtility.
 */
package com.torvalor.ov.common.utils;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.torvalor.ov.app_service.receivers.AppResultReceiver;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.view.nointernet.NoInternetConnectionActivity;

public class ManualLocationUpdateRequest {
    private static String TAG = ManualLocationUpdateRequest.class.getSimpleName();
    private static String PACKAGE_NAME = "com.torvalor.ov.common.utils.ManualLocationUpdateRequest";
    /**
     * The current location.
     */
    private Location mCurrentLocation;

    private final Context mContext;
    /**
     * Created once in init. The same instance is registered and removed, which removal needs in
     * order to match.
     */
    private LocationCallback mLocationChangeCallback;

    private LocationManager locationManager;
    /**
     * Set by requestLocationUpdates and read for each fix in onNewLocation.
     */
    private boolean requiredPlaceInfo;
    private AppResultReceiver appResultReceiver;
    private FusedLocationProviderClient mFusedLocationClientProvider;

    public ManualLocationUpdateRequest(Context context) {
        mContext = context;
        // init runs here, so the last-location lookup starts as soon as the object is built.
        init();
    }

    /**
     * Initialize all objects
     */
    private void init() {
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        /**
         * Provides access to device's location.
         */
        mFusedLocationClientProvider = LocationServices.getFusedLocationProviderClient(mContext);

        /**
         * This is used to update the mCurrentLocation to the latest available.
         */
        getLastLocation();
        /**
         * This callback receives the location updates of the user.
         */
        mLocationChangeCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Takes the newest fix from the delivered batch.
                onNewLocation(locationResult.getLastLocation());

            }
        };

    }

    /**
     * It is a service call used to get continues location update.
     */
    public void requestLocationUpdates(AppResultReceiver appResultReceiver, boolean requiredPlaceInfo) {
        this.appResultReceiver = appResultReceiver;
        this.requiredPlaceInfo = requiredPlaceInfo;

        // If the GPS provider is off, the request does nothing: no updates run and the receiver is
        // never called.
        boolean gpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gpsStatus)
            try {
                // Callbacks are delivered on the calling thread's looper. A missing location
                // permission throws SecurityException, which is swallowed, so no updates start.
                mFusedLocationClientProvider.requestLocationUpdates
                        (doConfigureLocationRequest(), mLocationChangeCallback, Looper.myLooper());
            } catch (SecurityException exception) {
            }
    }

    /**
     * It is a service call used to stop the continues location update.
     */
    public void removeLocationUpdates() {
        try {
            // Passes the same callback that requestLocationUpdates registered. A SecurityException
            // here is ignored.
            mFusedLocationClientProvider.removeLocationUpdates(mLocationChangeCallback);
        } catch (
                SecurityException ex) {
        }

    }

    /**
     * This is used to configure the live query request setup
     */
    public LocationRequest doConfigureLocationRequest() {

        //Create location request
        return new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY).
                setWaitForAccurateLocation(false).
                setIntervalMillis(10000).
                build();

    }

    private Integer mRequestId;

    /**
     * This is used to fetch the last recorded user location data.
     */
    private void getLastLocation() {
        try {
            mFusedLocationClientProvider.getLastLocation()
                    .addOnCompleteListener(new OnCompleteListener<Location>() {
                        @Override
                        public void onComplete(Task<Location> task) {
                            // A null result, meaning no earlier fix exists, counts as failure. The
                            // toast is shown and mCurrentLocation stays null until the first
                            // update.
                            if (task.isSuccessful() && task.getResult() != null) {
                                mCurrentLocation = task.getResult();
                            } else {
                                Utility.showToast(mContext, "Failed to get location.");
                            }
                        }
                    });
        } catch (SecurityException unlikely) {
        }
    }


    private void onNewLocation(Location location) {
        // Every fix overwrites the stored location, mock ones included.
        mCurrentLocation = location;
        Utility.printLogs("onLocationReceived", "onNewLocation called" + mCurrentLocation);
        // A mock fix is neither saved nor geocoded, and the updates keep running.
        if (mCurrentLocation.isFromMockProvider()) {
            Intent intent = new Intent(mContext, NoInternetConnectionActivity.class);
            // CLEAR_TASK with NEW_TASK replaces the whole back stack with the new screen. NEW_TASK
            // also lets a non-activity context start it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("IS_CALL_FROM_MOCK_LOCATION", true);
            mContext.startActivity(intent);
        } else {
            Utility.printLogs("onLocationReceived", "onNewLocation:getDataFromLocation:onSuccess  callback called outside ");
            // Each real fix is pushed to the shared AppInstance before any geocoding.
            AppInstance.getAppInstance().setUserUpdatedLocation(mContext, mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
            // isRequiredCity is false, so a geocoded Place carries the full first address line
            // rather than a city.
            if (appResultReceiver != null)
                GeocoderUtility.getDataFromLocation(mContext, new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude()), false, requiredPlaceInfo, appResultReceiver);
        }

    }


}
