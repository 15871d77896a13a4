/*
 * Shows a live cab trip on a Google map, driven by booking data that the HomeViewModel fetches and
 * sends back through LiveData to onAPIResponseHandler. On every resume the stored booking id is
 * turned into a booking request. Each booking response opens the driver bottom sheet, starts a
 * Firestore listener on the driver's document and redraws markers for the current trip status in
 * onGoingTripStatus. Routes are drawn through two local broadcasts, one for the curve from driver
 * to pickup and one for the direction service's road route, and both receivers listen only between
 * onResume and onPause. Nothing can be drawn until onMapReady has created the map helper.
 */
package com.torvalor.ov.view.home.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.ListenerRegistration;
import com.torvalor.ov.R;
import com.torvalor.ov.app_service.FetchDirectionDataToDrawRouteIntentService;
import com.torvalor.ov.app_service.receivers.AppResultReceiver;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.GeoQueryUtility;
import com.torvalor.ov.common.utils.ManualLocationUpdateRequest;
import com.torvalor.ov.common.utils.ParseJSONRouteMapData;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.common.utils.tracking.PicassoMarker;
import com.torvalor.ov.databinding.OnTripFragmentBinding;
import com.torvalor.ov.model.booking.pojo.booking_data.BookingCustomerData;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.TripBasicInfo;
import com.torvalor.ov.model.common.pojo.Common;
import com.torvalor.ov.model.contacts.EmergencyContact;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.view.application.OVApplication;
import com.torvalor.ov.view.emergency_contact.EmergencyContactsActivity;
import com.torvalor.ov.view.home.DashboardActivity;
import com.torvalor.ov.view.home.DashboardUtilityHelper;
import com.torvalor.ov.view.trip.review.ReviewYourTripActivity;
import com.torvalor.ov.viewmodel.home.HomeViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, map-ready, bottom-sheet, location-result and API-response callback, so
 * every asynchronous result comes back to a method of this class.
 */
public class OnTripFragment extends Fragment implements View.OnClickListener, OnMapReadyCallback, BottomSheetOnTripDriverDetails.OnTripDriverBottomSheetListener, AppResultReceiver.Receiver, APIResponseHandler {
    //Screen objects
    private OnTripFragmentBinding mOnTripFragmentBinding;
    /**
     * Cast from getActivity() in initialize. It is used for the fragment manager, the PIP task
     * move and finishing the dashboard once the trip ends.
     */
    private DashboardActivity mParentActivity;
    private Button mEmergencyButton;
    private GoogleMap mMap;
    /**
     * Created once, on the first booking response. onPause dismisses it but keeps the reference,
     * so the toggle view can show the same instance again and
     * doCreateBottomSheetOnTripDriverDetails never builds a second one.
     */
    private BottomSheetOnTripDriverDetails mBottomSheetOnTripDriverDetails = null;
    /**
     * Built in initialize and registered in onResume. It turns the direction service's JSON result
     * into a road polyline.
     */
    private BroadcastReceiver mFetchDirectionDataToDrawRouteReceiver = null;
    /**
     * Replaced on each trackDriverLocation call. It is removed in onPause, in
     * clearCustomerFromBooking and before a new listener is attached.
     */
    private ListenerRegistration mDriverUpdatedLocationSnapshotListener;

    //Local Objects
    private boolean mIsNetworkConnectionAvailable;
    /**
     * Loaded once in initialize. Its customer id is the first argument of every view model request
     * made here.
     */
    private Customer mAppCustomerInstance;
    private AlertDialog progressDialogTransparent;
    /**
     * Serves both the regular location request tagged 1001 and the one-time emergency request
     * tagged 1002. onReceiveResult stops updates on any result.
     */
    private ManualLocationUpdateRequest mGPSLocationReceiver;
    /**
     * Recreated empty in trackDriverLocation. Its coordinates are filled only by Firestore
     * snapshots that carry a geo point, and marker placement and setCustomerBookingData both read
     * it.
     */
    private Location mDriverUpdatedLocation;
    /**
     * Set from the 1005 response. The snapshot handler re-reads it from AppInstance, so status
     * changes stored by the 1007 branch are picked up there.
     */
    private Booking mCreatedBooking;
    /**
     * Assigned only by the status 3, 4, 5 and 6 branches of onGoingTripStatus. While it is null,
     * snapshots never move a driver marker.
     */
    private PicassoMarker mDriverMarker;
    /**
     * Filled by the 1009 contacts response and read when the 1002 location result arrives to send
     * the SMS.
     */
    private String[] mEmergencyContacts;
    private boolean mIsGPS;
    /**
     * Created lazily on the first GPS state change and reused for every later show and dismiss.
     */
    private Snackbar mGpsMessageSnackBar;
    private HomeViewModel mViewModel;
    /**
     * A single instance that setCustomerBookingData mutates in place. It is attached to every
     * DRAW_ROUTE broadcast and passed to drawCurveOnMap.
     */
    private BookingCustomerData mBookingCustomerData;
    /**
     * Created in onMapReady. Every drawing call goes through it, so it must exist before booking
     * responses or route broadcasts arrive.
     */
    private MapUtilityHelper mMapUtilityHelper;
    /**
     * Read from preferences on each resume. It is null when no booking is stored, and then nothing
     * is fetched, both there and when entering PIP.
     */
    private String mCurrentCabBookingID;
    /**
     * Passed into each drawCurveOnMap call and replaced by the polygon it returns, so the helper
     * always gets the curve it drew last.
     */
    private Polygon polygon;

    //Objects for map utility
    LatLng mDriverLatLong;
    LatLng mCustomerLatLong;
    /**
     * Extra keys and action name for the DRAW_ROUTE local broadcast, shared by the senders in this
     * class and the mFetchDataToDrawArialRoute receiver.
     */
    public static String CUSTOMER_LAT_LONG = "CUSTOMER_LAT_LONG";
    public static String DRIVER_LAT_LONG = "DRIVER_LAT_LONG";
    public static String DRAW_ROUTE = "DRAW_ROUTE";
    public static String BOOKING_CUSTOMER_DATA = "BOOKING_CUSTOMER_DATA";
    public static String IS_CAMERA_ZOOM_REQUIRED = "IS_CAMERA_ZOOM_REQUIRED";
    /**
     * Chosen per booking in onGoingTripStatus: cab preference 99 selects cab_marker_auto, and any
     * other value selects ov_cab_marker_premium.
     */
    int cabResourceID;

    // Draws the curved route between driver and customer on the map
    BroadcastReceiver mFetchDataToDrawArialRoute = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Calling equalsIgnoreCase on the constant lets an intent with a null action fall
            // through instead of throwing.
            if (DRAW_ROUTE.equalsIgnoreCase(action)) {
                LatLng driverLatLong = intent.getParcelableExtra(DRIVER_LAT_LONG);
                LatLng customerLatLong = intent.getParcelableExtra(CUSTOMER_LAT_LONG);
                BookingCustomerData bookingCustomerData = intent.getParcelableExtra(BOOKING_CUSTOMER_DATA);
                // When the sender omits the flag, the camera zooms by default.
                Boolean isCameraZoomRequired = intent.getBooleanExtra(IS_CAMERA_ZOOM_REQUIRED, true);
                polygon = mMapUtilityHelper.drawCurveOnMap(mMap, bookingCustomerData, false, polygon, isCameraZoomRequired);
            }
        }
    };

    public static OnTripFragment newInstance() {
        OnTripFragment fragment = new OnTripFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initialize, which wires views and observers from it. The
        // map lookup follows, once the child map fragment is inflated.
        mOnTripFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.on_trip_fragment, container, false);
        View root = mOnTripFragmentBinding.getRoot();
        initialize();
        validateGoogleMap();
        return root;
    }

    private void initialize() {
        mBookingCustomerData = new BookingCustomerData();
        mAppCustomerInstance = AppInstance.getAppInstance().getAppCustomerInstance(getContext());
        mParentActivity = (DashboardActivity) getActivity();
        // ViewModelProviders.of(this) scopes the view model to this fragment, so its LiveData and
        // Firestore listeners belong to this screen.
        mViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        mViewModel.init();
        mOnTripFragmentBinding.setViewModel(mViewModel);
        // Sampled once at view creation and not refreshed afterwards.
        mIsNetworkConnectionAvailable = Utility.isNetworkAvailable(mParentActivity);
        progressDialogTransparent = new LoadingProgressBarDialog.Builder().setContext(getContext()).setMessage(getString(R.string.please_wait)).build();
        // Observed with the fragment view as lifecycle owner, so responses arrive while the view is
        // started.
        mViewModel.apiResponseMutableLiveData.observe(getViewLifecycleOwner(), new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });
        mEmergencyButton = mOnTripFragmentBinding.emergencyButton;
        mOnTripFragmentBinding.toggleCabAndDriverBottomSheetView.setOnClickListener(this);
        mEmergencyButton.setOnClickListener(this);
        mGPSLocationReceiver = new ManualLocationUpdateRequest(getContext());
        // Starts location updates tagged 1001. onReceiveResult ignores the data for this id and
        // stops updates, so the request ends with its first result.
        mGPSLocationReceiver.requestLocationUpdates(new AppResultReceiver(new Handler(), 1001, this), false);
        // Handles the direction service reply. The JSON becomes a list of routes, each a list of
        // point maps, and drawPolyline draws them. A JSONException is only printed, leaving the
        // map as it was.
        this.mFetchDirectionDataToDrawRouteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (FetchDirectionDataToDrawRouteIntentService.RECEIVED_LOCATION_DATA.equalsIgnoreCase(action)) {
                    String parsedDriverLocationData = intent.getStringExtra(FetchDirectionDataToDrawRouteIntentService.RECEIVED_LOCATION_DATA);
                    try {
                        JSONObject jsonObj = new JSONObject(parsedDriverLocationData);
                        ParseJSONRouteMapData parseJSONRouteMapData = new ParseJSONRouteMapData();
                        List<List<HashMap<String, String>>> routes = parseJSONRouteMapData.parse(jsonObj);
                        mMapUtilityHelper.drawPolyline(routes, true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each registration here is undone in onPause, so the receivers react only while the
        // fragment is resumed.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mFetchDirectionDataToDrawRouteReceiver, new IntentFilter(FetchDirectionDataToDrawRouteIntentService.RECEIVED_LOCATION_DATA));
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mFetchDataToDrawArialRoute, new IntentFilter(DRAW_ROUTE));

        // Looked up again on every resume, so returning to the screen always refetches the booking
        // and re-enters the 1005 flow.
        mCurrentCabBookingID = AppPreferencesManager.getString("CAB_BOOKING_ID", mParentActivity);
        if (mCurrentCabBookingID != null) {
            // The 1005 tag routes the answer to the booking branch of onAPIResponseHandler, which
            // sets up the sheet, tracking and markers.
            mViewModel.doGetBookingData(mAppCustomerInstance.getCustomerId(), mCurrentCabBookingID, 1005);
        }
    }

    @Override
    public void onPause() {
        // The sheet is dismissed but kept, so the next 1005 response finds it non-null and only
        // refreshes the views and tracking.
        if (mBottomSheetOnTripDriverDetails != null)
            mBottomSheetOnTripDriverDetails.dismiss();
        // Stops the status subscription started by the 1007 request. The next booking response
        // starts a new one.
        mViewModel.removeDriverTripStatusUpdateListener();
        // The next resume restarts tracking through the 1005 response, so no snapshot arrives
        // while paused.
        if (mDriverUpdatedLocationSnapshotListener != null)
            mDriverUpdatedLocationSnapshotListener.remove();
        super.onPause();
        // Unregisters both receivers registered in onResume, after super.onPause().
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mFetchDirectionDataToDrawRouteReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mFetchDataToDrawArialRoute);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops location updates when the view goes, pairing with the request made in initialize.
        mGPSLocationReceiver.removeLocationUpdates();
    }

    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        // LOADING shows the shared progress dialog. SUCCESS and ERROR close it and branch on the
        // request id that the view model echoes back.
        switch (apiResponse.status) {
            case LOADING:
                progressDialogTransparent.show();
                break;
            case SUCCESS:
                // A success tagged 1002 leaves the dialog up. Every other success closes it before
                // its branch runs.
                if (apiResponse.requestID != 1002) {
                    progressDialogTransparent.dismiss();
                }
                switch (apiResponse.requestID) {
                    case 1005:
                        // Stored in AppInstance as well, because the snapshot handler,
                        // onGoingTripStatus and manageViewForPipMode read the current booking from
                        // there.
                        mCreatedBooking = (Booking) apiResponse.data;
                        AppInstance.getAppInstance().setUserCurrentBookingData(mCreatedBooking);

                        if (mCreatedBooking != null) {
                            // Every status except 8 subscribes to status updates tagged 1007, so
                            // later changes arrive in the 1007 branch below. A status 8 booking
                            // goes straight to onGoingTripStatus.
                            if (8L != mCreatedBooking.getTripStatusInfo().getTripStatus()) {
                                mViewModel.doCheckDriverTripStatusUpdate(mAppCustomerInstance.getCustomerId(), mCreatedBooking.getDriverId(), mCreatedBooking.getId(), 1007);
                            }
                            // The order matters: the sheet must exist before onGoingTripStatus
                            // calls it for statuses 3, 4 and 5. Tracking, started inside, also
                            // resets mDriverUpdatedLocation before it is read below.
                            doCreateBottomSheetOnTripDriverDetails();
                            setCustomerBookingData(mCreatedBooking, mDriverUpdatedLocation);
                            onGoingTripStatus(mCreatedBooking);
                        }
                        break;
                    case 1007:
                        // Status updates repeat the booking refresh and redraw without recreating
                        // the sheet or the Firestore listener.
                        Booking fetchedBooking = (Booking) apiResponse.data;
                        AppInstance.getAppInstance().setUserCurrentBookingData(fetchedBooking);
                        setCustomerBookingData(fetchedBooking, mDriverUpdatedLocation);
                        onGoingTripStatus(fetchedBooking);
                        break;
                    case 1009:
                        // When at least one contact exists, their phone numbers are copied in list
                        // order (three contacts give a three-element array) and one location fix
                        // tagged 1002 is requested. With no contacts, the contacts screen opens
                        // instead.
                        ArrayList<EmergencyContact> contacts = (ArrayList<EmergencyContact>) apiResponse.data;
                        if (contacts.size() > 0) {
                            mEmergencyContacts = new String[contacts.size()];
                            for (int iCnt = 0; iCnt < contacts.size(); iCnt++) {
                                mEmergencyContacts[iCnt] = contacts.get(iCnt).getPhoneNo();
                            }
                            // Fetch current location
                            mGPSLocationReceiver.requestLocationUpdates(new AppResultReceiver(new Handler(), 1002, this), false);
                        } else {
                            Intent emergencyContact = new Intent(mParentActivity, EmergencyContactsActivity.class);
                            startActivity(emergencyContact);
                        }
                        break;
                    case 1010:
                        Common dataCommon = (Common) apiResponse.data;
                        // A true status shows the fixed success text. Otherwise the server's
                        // message is shown.
                        Utility.showToast(getContext(), dataCommon.getStatus() ? getString(R.string.msg_emergency_sms_send_successfully) : dataCommon.getMessage());
                        break;
                }
                break;
            case ERROR:
                // Every error closes the dialog, but only the listed ids show the generic toast.
                // Errors for 1007 and 1009 pass silently.
                progressDialogTransparent.dismiss();
                switch (apiResponse.requestID) {
                    case 1002:
                    case 1003:
                    case 1005:
                    case 1010:
                        Utility.showToast(getContext(), getString(R.string.oops_message));
                        break;
                }
                break;
        }
    }

    /**
     * Subscribes to the booked driver's Firestore document. Each snapshot updates the driver
     * location, the ETA pin, the booking data, the driver marker and the route for the current
     * status.
     */
    private void trackDriverLocation() {
        mDriverUpdatedLocation = new Location(LocationManager.GPS_PROVIDER);
        if (mCreatedBooking != null) {
            if (mMap != null) {
                // Once tracking starts, map rotation and the my-location layer are turned off, so
                // the map shows only the booking's own markers.
                mMap.getUiSettings().setRotateGesturesEnabled(false);
                mMap.setMyLocationEnabled(false);
            }
            // Removing the old registration first keeps repeated 1005 responses from stacking
            // several listeners on the same document.
            if (mDriverUpdatedLocationSnapshotListener != null)
                mDriverUpdatedLocationSnapshotListener.remove();
            mDriverUpdatedLocationSnapshotListener = FirebaseFirestore.getInstance().collection("app_availableCabs").document(mCreatedBooking.getBookedDriverData().getDriverId()).addSnapshotListener(new EventListener<DocumentSnapshot>() {
                @Override
                public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                    if (snapshot != null) {
                        // The driver position is read from the geo point field "l". Snapshots
                        // without it change only pickupTimeMinutes.
                        GeoPoint newlyGeoPoint = snapshot.getGeoPoint("l");

                        if (snapshot.get("pickupTimeMinutes") != null && !snapshot.get("pickupTimeMinutes").toString().isEmpty()) {
                            pickupTimeMinutes = Integer.parseInt(snapshot.get("pickupTimeMinutes").toString());
                        }
                        if (newlyGeoPoint != null) {
                            // Re-read on every snapshot, so a status change stored by the 1007
                            // branch decides what this snapshot draws.
                            mCreatedBooking = AppInstance.getAppInstance().getUserCurrentBookingData();
                            mDriverUpdatedLocation.setLatitude(newlyGeoPoint.getLatitude());
                            mDriverUpdatedLocation.setLongitude(newlyGeoPoint.getLongitude());

                            mDriverLatLong = new LatLng(mDriverUpdatedLocation.getLatitude(), mDriverUpdatedLocation.getLongitude());
                            mCustomerLatLong = new LatLng(mCreatedBooking.getTripBasicInfo().getPickUpLatitude(), mCreatedBooking.getTripBasicInfo().getPickUpLongitude());

                            // The pickup ETA pin is redrawn only for status 3 and only when the
                            // minutes change. For example, snapshots of 7, 7 and then 6 minutes
                            // redraw twice, with time caching the last value shown.
                            if (isAdded() && (mCreatedBooking.getTripStatusInfo().getTripStatus() == 3L) && (time != pickupTimeMinutes)) {
                                mMapUtilityHelper.addMarker(mCreatedBooking.getTripBasicInfo().getPickUpLatitude(), mCreatedBooking.getTripBasicInfo().getPickUpLongitude(), ContextCompat.getDrawable(getActivity(), R.drawable.ov_map_pin_source_small), getString(R.string.est_time), snapshot.get("pickupTimeMinutes") + " Min", false);
                                time = pickupTimeMinutes;

                            }
                            // Refreshes the shared booking data, so the next curve ends at the
                            // driver's new position except during status 5.
                            setCustomerBookingData(mCreatedBooking, mDriverUpdatedLocation);
                            if (mDriverMarker != null) {
                                LatLng latLng = mDriverMarker.getmMarker().getPosition();
                                GeoPoint previousGeoPoint = new GeoPoint(latLng.latitude, latLng.longitude);
                                GeoPoint currentGeoPoint = new GeoPoint(mDriverUpdatedLocation.getLatitude(), mDriverUpdatedLocation.getLongitude());
                                // The helper's distance is multiplied by 1000 and compared with
                                // 10.0. A result of 0.008 gives 8.0 and leaves the marker still,
                                // while 0.012 gives 12.0 and moves it.
                                double difference = (GeoQueryUtility.calculateDistanceBetweenTwoLocation(previousGeoPoint, currentGeoPoint) * 1000);
                                if (Double.compare(difference, 10.0) >= 0) {
                                    mMapUtilityHelper.updateMarker(mDriverUpdatedLocation, mDriverMarker, true);
                                    if (mCreatedBooking != null) {
                                        // For status 5 with booking type 200, a road route from
                                        // the driver to the destination is requested under id 1009
                                        // with the cache flag set. The reply comes back through
                                        // mFetchDirectionDataToDrawRouteReceiver.
                                        if (5L == mCreatedBooking.getTripStatusInfo().getTripStatus() && 200 == mCreatedBooking.getTripBasicInfo().getBookingType()) {
                                            Intent intent = new Intent(OVApplication.getInstance(), FetchDirectionDataToDrawRouteIntentService.class);
                                            intent.setAction("FetchDirectionDataToDrawRouteIntentService");
                                            intent.putExtra(FetchDirectionDataToDrawRouteIntentService.SOURCE, new LatLng(mDriverUpdatedLocation.getLatitude(), mDriverUpdatedLocation.getLongitude()));
                                            intent.putExtra(FetchDirectionDataToDrawRouteIntentService.DEST, new LatLng(mCreatedBooking.getTripBasicInfo().getDestinationLatitude(), mCreatedBooking.getTripBasicInfo().getDestinationLongitude()));
                                            intent.putExtra(FetchDirectionDataToDrawRouteIntentService.REQUEST_ID, 1009);
                                            intent.putExtra(FetchDirectionDataToDrawRouteIntentService.IS_USE_CACHE_SEARCHED_ROUTE_DATA, true);
                                            FetchDirectionDataToDrawRouteIntentService.startService(OVApplication.getInstance(), intent);
                                        }
                                        // Statuses 3 and 4 redraw the curve with zoom turned off,
                                        // so the camera stays put while the driver moves.
                                        if ((3L == mCreatedBooking.getTripStatusInfo().getTripStatus() || 4L == mCreatedBooking.getTripStatusInfo().getTripStatus())) {
                                            Intent intent = new Intent(DRAW_ROUTE);
                                            intent.putExtra(DRIVER_LAT_LONG, mDriverLatLong);
                                            intent.putExtra(CUSTOMER_LAT_LONG, mCustomerLatLong);
                                            intent.putExtra(BOOKING_CUSTOMER_DATA, mBookingCustomerData);
                                            intent.putExtra(IS_CAMERA_ZOOM_REQUIRED, false);
                                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Rebuilds the map for the booking's trip status and saves that status under
     * LAST_EXECUTED_TRIP_STATUS. Status 8 ends the trip, and a status that Utility reports as
     * cancelled goes through the cancel path.
     */
    private void onGoingTripStatus(Booking booking) {
        long tripStatus = booking.getTripStatusInfo().getTripStatus();
        cabResourceID = booking.getUserSelectedCabData().getPreference() == 99 ? R.drawable.cab_marker_auto : R.drawable.ov_cab_marker_premium;
        AppPreferencesManager.putLong("LAST_EXECUTED_TRIP_STATUS", tripStatus, getContext());
        if (4L == tripStatus) {
            // Clearing removes every marker and curve first, so the pins added below are the only
            // ones left for this status.
            mMap.clear();
            TripBasicInfo tripBasicInfo = mCreatedBooking.getTripBasicInfo();
            mMapUtilityHelper.addMarker(tripBasicInfo.getDestinationLatitude(), tripBasicInfo.getDestinationLongitude(), ContextCompat.getDrawable(getActivity(), R.drawable.ov_map_pin_dest_small), getString(R.string.hint_drop_location), tripBasicInfo.getDropAddress(), true);
            mDriverMarker = mMapUtilityHelper.addDriverMarker(mDriverUpdatedLocation.getLatitude(), mDriverUpdatedLocation.getLongitude(), tripStatus + "", cabResourceID);
            mMapUtilityHelper.addMarker(tripBasicInfo.getPickUpLatitude(), tripBasicInfo.getPickUpLongitude(), ContextCompat.getDrawable(getActivity(), R.drawable.ov_map_pin_source_small), "", "", true);
            // The DRAW_ROUTE broadcast reuses mDriverLatLong and mCustomerLatLong from the last
            // snapshot and asks the receiver to zoom to the curve.
            Intent intentCurve = new Intent(DRAW_ROUTE);
            intentCurve.putExtra(DRIVER_LAT_LONG, mDriverLatLong);
            intentCurve.putExtra(CUSTOMER_LAT_LONG, mCustomerLatLong);
            intentCurve.putExtra(BOOKING_CUSTOMER_DATA, mBookingCustomerData);
            intentCurve.putExtra(IS_CAMERA_ZOOM_REQUIRED, true);
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intentCurve);
            mBottomSheetOnTripDriverDetails.doMakePaymentButtonForOnlineBookingVisible(mParentActivity);
            Booking userCurrentBookingData = AppInstance.getAppInstance().getUserCurrentBookingData();
            // Unless the booking type is 300, the driverName view shows the start-trip OTP when
            // one exists. The status 5 branch later puts the driver's name back in white.
            if (mCreatedBooking.getTripBasicInfo().getBookingType() != 300 && userCurrentBookingData.getOtpInfo() != null) {
                mOnTripFragmentBinding.driverName.setText("OTP : " + userCurrentBookingData.getOtpInfo().getStartTripOTP());
                mOnTripFragmentBinding.driverName.setTextColor(getActivity().getColor(R.color.torvalor_logo_color));
            }
            // Booking type 201 hides the cancel button in this status.
            if (booking.getTripBasicInfo().getBookingType() == 201) {
                mBottomSheetOnTripDriverDetails.doSetCancelBookingButtonVisibility(View.GONE);
            }
        } else if (8L == tripStatus) {
            // In PIP the task moves to the background before the review screen opens.
            if (isInPIPMode) {
                mParentActivity.moveTaskToBack(true);
            }
            // clearCustomerFromBooking removes CAB_BOOKING_ID, so a repeated status 8 event finds
            // it null and does nothing.
            if (AppPreferencesManager.getString("CAB_BOOKING_ID", getContext()) != null) {
                // The fare from the fetched booking is copied into mCreatedBooking before
                // clearCustomerFromBooking hands that booking to AppInstance.
                mCreatedBooking.setFairCalculation(booking.getFairCalculation());
                clearCustomerFromBooking();
            }

        } else if (5L == tripStatus) {
            mBottomSheetOnTripDriverDetails.doSetCancelBookingButtonVisibility(View.GONE);
            mMap.clear();
            mOnTripFragmentBinding.driverName.setText(mCreatedBooking.getBookedDriverData().getFirstName() + " " + mCreatedBooking.getBookedDriverData().getLastName());
            mOnTripFragmentBinding.driverName.setTextColor(getActivity().getColor(R.color.white));
            TripBasicInfo tripBasicInfo = mCreatedBooking.getTripBasicInfo();
            mMapUtilityHelper.addMarker(tripBasicInfo.getDestinationLatitude(), tripBasicInfo.getDestinationLongitude(), ContextCompat.getDrawable(getActivity(), R.drawable.ov_map_pin_dest_small), getString(R.string.hint_drop_location), tripBasicInfo.getDropAddress(), true);
            mDriverMarker = mMapUtilityHelper.addDriverMarker(mDriverUpdatedLocation.getLatitude(), mDriverUpdatedLocation.getLongitude(), tripStatus + "", cabResourceID);
            // Booking type 200 requests a road route from the driver to the destination under id
            // 1008. The polyline arrives through the direction receiver.
            if (mCreatedBooking.getTripBasicInfo().getBookingType() == 200) {
                Intent intentRental = new Intent(OVApplication.getInstance(), FetchDirectionDataToDrawRouteIntentService.class);
                intentRental.setAction("FetchDirectionDataToDrawRouteIntentService");
                intentRental.putExtra(FetchDirectionDataToDrawRouteIntentService.SOURCE, new LatLng(mDriverUpdatedLocation.getLatitude(), mDriverUpdatedLocation.getLongitude()));
                intentRental.putExtra(FetchDirectionDataToDrawRouteIntentService.DEST, new LatLng(tripBasicInfo.getDestinationLatitude(), tripBasicInfo.getDestinationLongitude()));
                intentRental.putExtra(FetchDirectionDataToDrawRouteIntentService.REQUEST_ID, 1008);
                intentRental.putExtra(FetchDirectionDataToDrawRouteIntentService.IS_USE_CACHE_SEARCHED_ROUTE_DATA, true);
                FetchDirectionDataToDrawRouteIntentService.startService(OVApplication.getInstance(), intentRental);
            }
        } else if (3L == tripStatus || 6L == tripStatus) {
            mMap.clear();
            mCreatedBooking.getBookedDriverData();
            TripBasicInfo tripBasicInfo = mCreatedBooking.getTripBasicInfo();
            // The online payment button appears only for status 3 in this branch. Status 6 gets
            // the same markers without it.
            if (3L == tripStatus) {
                mBottomSheetOnTripDriverDetails.doMakePaymentButtonForOnlineBookingVisible(getContext());
            }
            // Both points are rebuilt from the current driver location and the pickup before the
            // curve broadcast, so that broadcast does not depend on a snapshot having set them.
            mDriverLatLong = new LatLng(mDriverUpdatedLocation.getLatitude(), mDriverUpdatedLocation.getLongitude());
            mCustomerLatLong = new LatLng(tripBasicInfo.getPickUpLatitude(), tripBasicInfo.getPickUpLongitude());
            Intent intentCurve = new Intent(DRAW_ROUTE);
            intentCurve.putExtra(DRIVER_LAT_LONG, mDriverLatLong);
            intentCurve.putExtra(CUSTOMER_LAT_LONG, mCustomerLatLong);
            intentCurve.putExtra(BOOKING_CUSTOMER_DATA, mBookingCustomerData);
            intentCurve.putExtra(IS_CAMERA_ZOOM_REQUIRED, true);
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intentCurve);
            mDriverMarker = mMapUtilityHelper.addDriverMarker(mDriverLatLong.latitude, mDriverLatLong.longitude, mCreatedBooking.getTripStatusInfo().getTripStatus() + "", cabResourceID);
            // The pickup pin shows the last ETA a snapshot delivered. Before any snapshot it reads
            // "0 Min".
            mMapUtilityHelper.addMarker(mCustomerLatLong.latitude, mCustomerLatLong.longitude, ContextCompat.getDrawable(getActivity(), R.drawable.ov_map_pin_source_small), getString(R.string.est_time), pickupTimeMinutes + " Min", true);
        } else if (Utility.isTripStatusCancelled(tripStatus)) {
            // A cancelled status takes the same path as a cancel event from the bottom sheet.
            onTripDriverBottomSheetEvent("KEY_BOOKING_DATA", null);
        }

    }

    /**
     * time holds the ETA last drawn on the pickup pin, and pickupTimeMinutes the latest value from
     * Firestore. Their difference is what triggers a pin redraw.
     */
    int time = 0;
    int pickupTimeMinutes = 0;

    // Bottom sheet events

    @Override
    public void onTripDriverBottomSheetEvent(String key, Object object) {
        // Called by the bottom sheet and by onGoingTripStatus. Only KEY_BOOKING_DATA is handled,
        // and other keys are ignored.
        switch (key) {
            case "KEY_BOOKING_DATA":
                // Checking the stored booking id makes the toast and cleanup run only once per
                // booking.
                if (AppPreferencesManager.getString("CAB_BOOKING_ID", getContext()) != null) {
                    Utility.showToast(getContext(), getString(R.string.msg_booking_cancel_success));
                    clearCustomerFromBooking();
                }
                break;
        }
    }

    /**
     * Clears the stored booking id and OTP, passes the booking to AppInstance, stops driver
     * tracking, closes the sheet and saves the customer without a current booking. It then opens
     * the review screen and finishes the dashboard.
     */
    private void clearCustomerFromBooking() {
        AppPreferencesManager.removeSharedPrefKey(getActivity(), "CAB_BOOKING_ID");
        AppPreferencesManager.removeSharedPrefKey(getActivity(), getString(R.string.received_otp));
        DashboardUtilityHelper.setReceivedOTPForBooking(null);
        AppInstance.setUserSelectedBookingData(mCreatedBooking);
        Customer customer_instance = AppInstance.getAppInstance().getAppCustomerInstance(getContext());
        // Uses the registration set in trackDriverLocation, so this runs after a booking response
        // has started tracking.
        mDriverUpdatedLocationSnapshotListener.remove();
        if (mBottomSheetOnTripDriverDetails != null)
            mBottomSheetOnTripDriverDetails.dismiss();

        // The cleared booking id is saved through AppInstance, so later screens see no active
        // booking for this customer.
        customer_instance.setCustomerCurrentBookingId(null);
        AppInstance.getAppInstance().setAppCustomerInstance(customer_instance, getContext());
        callTripReviewActivity();
    }

    /**
     * Builds and shows the non-cancelable sheet only on the first call. Every call still refreshes
     * the PIP views and restarts driver tracking.
     */
    private void doCreateBottomSheetOnTripDriverDetails() {
        if (mBottomSheetOnTripDriverDetails == null) {
            mEmergencyButton.setVisibility(View.VISIBLE);
            mBottomSheetOnTripDriverDetails = BottomSheetOnTripDriverDetails.newInstance(mDriverLatLong);
            mBottomSheetOnTripDriverDetails.show(mParentActivity.getSupportFragmentManager(), mBottomSheetOnTripDriverDetails.getTag());
            mBottomSheetOnTripDriverDetails.setCancelable(false);
        }
        manageViewForPipMode();
        trackDriverLocation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.emergencyButton:
                // Begins the emergency chain: contacts request 1009, then location fix 1002, then
                // SMS request 1010.
                mViewModel.doGetEmergencyContactList(mAppCustomerInstance.getCustomerId(), 1009);
                break;
            case R.id.toggleCabAndDriverBottomSheetView:
                if (mBottomSheetOnTripDriverDetails != null) {
                    // Shows the kept instance again after onPause or a dismiss.
                    mBottomSheetOnTripDriverDetails.show(mParentActivity.getSupportFragmentManager(), mBottomSheetOnTripDriverDetails.getTag());
                    mBottomSheetOnTripDriverDetails.setCancelable(false);
                }
        }
    }

    /**
     * Clears the PIP recall flag, leaves PIP by moving the task back, then replaces the dashboard
     * with the review screen.
     */
    private void callTripReviewActivity() {
        if (isInPIPMode) {
            mParentActivity.moveTaskToBack(true);
        }
        OVApplication.setIsPIPModeRecall(false);
        Intent tripReview = new Intent(mParentActivity, ReviewYourTripActivity.class);
        mParentActivity.startActivity(tripReview);
        mParentActivity.finish();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // The my-location layer is enabled only when fine location permission is already granted.
        // trackDriverLocation turns it off again.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
        }
        // The helper is bound to this map. Until this runs, every drawing call in the class has no
        // helper to use.
        mMapUtilityHelper = new MapUtilityHelper(getContext(), mMap);
    }

    //Map setting for on going trip

    private void setCustomerBookingData(Booking bookingData, Location driverLoc) {
        // Builds the pickup Place as the source. The destination is the drop point during status 5
        // and the driver's current location otherwise.
        TripBasicInfo basicInfoSource = bookingData.getTripBasicInfo();
        Place.Builder builderPlace = Place.builder();
        builderPlace.setLatLng(new LatLng(Double.valueOf(basicInfoSource.getPickUpLatitude()), Double.valueOf(basicInfoSource.getPickUpLongitude())));
        builderPlace.setName(basicInfoSource.getPickUpAddress());
        Place fPlaceSource = builderPlace.build();
        Place.Builder builderPlaceDest = Place.builder();
        if (5L == bookingData.getTripStatusInfo().getTripStatus()) {
            builderPlaceDest.setLatLng(new LatLng(Double.valueOf(basicInfoSource.getDestinationLatitude()), Double.valueOf(basicInfoSource.getDestinationLongitude())));
            builderPlaceDest.setName(basicInfoSource.getDropAddress());
        } else {
            builderPlaceDest.setLatLng(new LatLng(Double.valueOf(driverLoc.getLatitude()), Double.valueOf(driverLoc.getLongitude())));
        }
        Place fPlaceDest = builderPlaceDest.build();
        // Places are built even when detached, but they are stored only while attached, because
        // getActivity and getString need a host. Firestore snapshots can arrive after detach.
        if (isAdded()) {
            mBookingCustomerData.setSourcePlace(fPlaceSource);
            mBookingCustomerData.setDestinationPlace(fPlaceDest);
            mBookingCustomerData.setSourceMarker(ContextCompat.getDrawable(getActivity(), R.drawable.ov_map_pin_source_small));
            mBookingCustomerData.setDestinationMarker(ContextCompat.getDrawable(getActivity(), R.drawable.ov_map_pin_dest_small));
            mBookingCustomerData.setSourceTitle(getString(R.string.hint_pickup_location));
            mBookingCustomerData.setDestinationTitle(getString(R.string.hint_drop_location));
        }
    }

    /**
     * Called by the parent with the GPS state. When GPS is off, a lasting error snackbar appears.
     * When it is back on, location updates are requested again under 1001 and the snackbar hides.
     */
    public void updateGPSStateToChild(boolean gpsState) {
        mIsGPS = gpsState;
        if (mGpsMessageSnackBar == null)
            mGpsMessageSnackBar = Utility.showErrorSnackBar(mOnTripFragmentBinding.getRoot(), getString(R.string.err_gps_off), BaseTransientBottomBar.LENGTH_INDEFINITE);

        if (!gpsState) {
            mGpsMessageSnackBar.show();
        } else {
            mGPSLocationReceiver.requestLocationUpdates(new AppResultReceiver(new Handler(), 1001, this), false);
            mGpsMessageSnackBar.dismiss();
        }
    }

    /**
     * Asks the child map fragment for the map only while none is held. onMapReady then finishes
     * setup.
     */
    private void validateGoogleMap() {
        if (mMap == null) {
            SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.onTripGMap);
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onReceiveResult(int requestID, Bundle resultData) {
        // Any result stops location updates, so each request yields one fix. Only 1002 carries on
        // to the emergency SMS.
        mGPSLocationReceiver.removeLocationUpdates();
        if (requestID == 1002) {
            // The fix arrives as a Place under "RECEIVED_DATA". Its LatLng is sent with the saved
            // contacts and booking under id 1010.
            Place place = resultData.getParcelable("RECEIVED_DATA");
            mViewModel.doSendEmergencySMS(mAppCustomerInstance, mCreatedBooking, mEmergencyContacts, place.getLatLng(), 1010);
        }
    }

    /**
     * Returns the driver position from the last snapshot or status redraw, or null before either
     * has happened.
     */
    public LatLng getDriverLatLong() {
        return mDriverLatLong;
    }

    /**
     * Set by the parent through manageViewWhileAppInPIPMode and by onPictureInPictureModeChanged.
     * It decides control visibility and whether the trip-end paths move the task back.
     */
    boolean isInPIPMode = false;

    /**
     * Entering PIP hides the controls and fills the driver views. Leaving PIP restores the toggle
     * and emergency controls and hides the PIP-only view.
     */
    public void manageViewWhileAppInPIPMode(boolean isPiPMode) {
        this.isInPIPMode = isPiPMode;
        if (isInPIPMode) {
            manageViewForPipMode();
        } else {
            if (mOnTripFragmentBinding != null) {
                mOnTripFragmentBinding.toggleCabAndDriverBottomSheetView.setVisibility(View.VISIBLE);
                mOnTripFragmentBinding.emergencyButton.setVisibility(View.VISIBLE);
                mOnTripFragmentBinding.showOnPip.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        this.isInPIPMode = isInPictureInPictureMode;
        // Entering PIP refetches the booking under 1005, unless the application's recall flag is
        // set or no booking id was read on resume.
        if (isInPictureInPictureMode && !OVApplication.isIsPIPModeRecall() && mCurrentCabBookingID != null) {
            mViewModel.doGetBookingData(mAppCustomerInstance.getCustomerId(), mCurrentCabBookingID, 1005);
        }
        manageViewWhileAppInPIPMode(isInPictureInPictureMode);
    }

    /**
     * Reads driver details from the booking in AppInstance. This runs before onGoingTripStatus, so
     * a status 4 OTP written there replaces the name set here.
     */
    private void manageViewForPipMode() {
        if (mOnTripFragmentBinding != null) {
            Booking driverInformation = AppInstance.getAppInstance().getUserCurrentBookingData();
            mOnTripFragmentBinding.toggleCabAndDriverBottomSheetView.setVisibility(isInPIPMode ? View.GONE : View.VISIBLE);
            mOnTripFragmentBinding.emergencyButton.setVisibility(isInPIPMode ? View.GONE : View.VISIBLE);
            mOnTripFragmentBinding.showOnPip.setVisibility(isInPIPMode ? View.VISIBLE : View.GONE);
            mOnTripFragmentBinding.driverName.setText(driverInformation.getBookedDriverData().getFirstName() + " " + driverInformation.getBookedDriverData().getLastName());
            mOnTripFragmentBinding.driverName.setTextColor(mParentActivity.getColor(R.color.white));
            mOnTripFragmentBinding.vehicalNumber.setText(driverInformation.getBookedDriverData().getDriverVehicleNumber());
        }
    }
}
