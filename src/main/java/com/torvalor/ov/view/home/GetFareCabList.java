/*
 * Lets a rider choose pickup and drop points on a map and, for the default booking type, fetches a
 * combined fare-and-route result that opens a cab-type bottom sheet or a message sheet. Places
 * arrive from the launching intent, from a geo link plus a GPS fix, from the places-search screen
 * through activity results, or from the pin flow through onCameraIdle. mPinLocationPointerFor
 * (1003 pickup, 1004 drop) and isUserSelectedLocationSetByPinOption decide which end a new place
 * replaces. doConfigureSourceDestPlaces redraws the markers and, once the two ends differ,
 * requests fare and route data or hands off to the outstation or rental screens. Nearby-cab and
 * route broadcasts are only received between onResume and onPause.
 */
package com.torvalor.ov.view.home;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;
import com.torvalor.ov.R;
import com.torvalor.ov.app_service.FetchDirectionDataToDrawRouteIntentService;
import com.torvalor.ov.app_service.FetchNearByCabsService;
import com.torvalor.ov.app_service.receivers.AppResultReceiver;
import com.torvalor.ov.app_service.receivers.GPSEnableReceiver;
import com.torvalor.ov.common.constant.AppConstants;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.interfaces.CustomDialogConfirmationInterfaces;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.GeocoderUtility;
import com.torvalor.ov.common.utils.ManualLocationUpdateRequest;
import com.torvalor.ov.common.utils.OVMessageBottomSheet;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.common.utils.tracking.PicassoMarker;
import com.torvalor.ov.databinding.GetFareOnCablistBinding;
import com.torvalor.ov.model.booking.pojo.booking_data.AvailableCabsData;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.model.booking.pojo.cab.CabFareWithRateCardBaseModel;
import com.torvalor.ov.model.booking.pojo.cab.CabFareWithRateCardDataModel;
import com.torvalor.ov.model.booking_request.BookingRequestBaseModel;
import com.torvalor.ov.model.common.pojo.Common;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.view.application.OVApplication;
import com.torvalor.ov.view.home.fragment.BottomSheetCabTypeDetails;
import com.torvalor.ov.view.home.fragment.MapUtilityHelper;
import com.torvalor.ov.view.outstation.ReviewOutstationBookingActivity;
import com.torvalor.ov.view.place_autocomplete.PlacesSearchActivity;
import com.torvalor.ov.view.rental.RentalBookingActivity;
import com.torvalor.ov.view.trip.ongoing_trip.MapBaseActivity;
import com.torvalor.ov.viewmodel.home.HomeViewModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/* CabFareList or booking Cab data happen from this page. */
public class GetFareCabList extends MapBaseActivity implements APIResponseHandler, MapBaseActivity.OnMapReadyListener, BottomSheetCabTypeDetails.CabTypeDetailsBottomSheetListener, GPSEnableReceiver.GPSEnableReceiverListener,
        View.OnClickListener, AppResultReceiver.Receiver {

    private static final String TAG = "GetFareCabList";
    private GetFareOnCablistBinding mActivityMainBinding;
    /**
     * Drop end of the trip; null until it comes from the intent, a places-search result, a pin or
     * a geo link, and read by every marker, fare request and hand-off.
     */
    private Place mDestinationPlace;
    /**
     * Pickup end of the trip; replaced by intent extras, search results, pins, GPS fixes and the
     * cab-type sheet's confirm-pickup event.
     */
    private Place mSourcePlace;
    private HomeViewModel mViewModel;
    /**
     * Requests GPS fixes that come back through mCurrentLocationReceiver; onReceiveResult removes
     * the updates after the first fix arrives.
     */
    private ManualLocationUpdateRequest mGPSLocationReceiver;

    private SupportMapFragment mMapFragment;
    private Snackbar mGpsMessageSnackBar;
    /**
     * Built with result code 1001 and this activity as listener, so each GPS fix lands in the 1001
     * case of onReceiveResult and becomes the pickup.
     */
    private AppResultReceiver mCurrentLocationReceiver;
    /**
     * Shown on a LOADING response and dismissed on SUCCESS or ERROR, so a single request shows one
     * dialog for its whole lifetime.
     */
    private AlertDialog progressDialogTransparent;

    /**
     * Every nearby-cab broadcast appends one marker per cab to this list; other code reads it
     * through getCabsMarkerList.
     */
    private List<PicassoMarker> mCabsMarkerList = new ArrayList<>();
    private Customer mAppCustomerInstance;
    private String mUserID;
    /**
     * Replaced as a whole by each nearby-cab broadcast rather than merged with the previous list.
     */
    private List<AvailableCabsData> mCurrentNearByFetchedDriverDataList = new ArrayList<>();
    /**
     * Starts true, is forced to false in onResume when the customer has no reward points, and is
     * set by the sheet's "apply_rewards" event; it is sent with every fare request.
     */
    private boolean mIsApplyUserRewardPoints = true;

    /**
     * Zoom used when pin mode starts; each pin entry overwrites it with the current camera zoom
     * when that zoom is above 2, so the last useful zoom carries over to the next pin session.
     */
    private float defaultZoomLevel = 18.5F;
    private String[] mEmergencyContacts;
    private DecimalFormat mDecimalFormat;
    /**
     * Checked only once, in initialize; together with mIsGPS it decides whether tapping an address
     * bar opens places search.
     */
    public boolean mIsNetworkConnectionAvailable;
    /**
     * Chooses the branch in doConfigureSourceDestPlaces: 200 requests a fare, 300 opens the
     * outstation review and 400 opens the rental screen. It defaults to 200 when the intent
     * carries none, and a GPS fix resets it to 200.
     */
    private int mBookingType;
    /**
     * Null until the first non-empty fare list arrives; the payment result and the toggle button
     * both use this same instance.
     */
    private BottomSheetCabTypeDetails mBottomSheetCabTypeDetails = null;
    private Booking mCreatedBooking;
    /**
     * Tells which end a pin or returned place replaces: 1003 is the pickup and 1004 the drop.
     * performSearchOnFavClicked sets it to 0, which matches neither branch in onCameraIdle.
     */
    private int mPinLocationPointerFor = 0;
    /**
     * Pickup as it stood at launch, copied once in initialize (null on the geo-link path); it is
     * the point passed to every getDottedPolyline call.
     */
    private Place mCurrentSource;
    /**
     * Created in initialize, registered in onResume and unregistered in onPause; it feeds route
     * JSON to setUpPolyLine.
     */
    private BroadcastReceiver mFetchDirectionDataToDrawRouteReceiver = null;

    /**
     * Kept as fields so that the sheets' own confirmation callbacks can dismiss them.
     */
    private OVMessageBottomSheet mCabFareMessageBottomSheet, askToConfirmBookingIsForSomeoneElse;

    private long mLastClickTime = 0;

    MapUtilityHelper mMapUtilityHelper;
    /**
     * A value of 500 turns the screen into pickup-confirm mode: only the pickup is editable, and
     * the pin button returns it to the caller instead of requesting a fare.
     */
    private int mCallForConfirmPickup = 0; // default for CabFareList
    /**
     * Pointer saved by performSearchOnFavClicked before it is cleared; response code 4001 restores
     * it so the user can place that pin again.
     */
    private int mPinLocationPointerForPrevious;
    /**
     * Set through onConformPickupLocationSelected; while true, a successful fare response keeps
     * the existing cab-type sheet instead of building a new one.
     */
    private boolean isCallAfterConfirmPickUpLocation;

    BottomSheetDialogFragment mAddFavouritePlaceBottomSheet;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initialize sets the content view, so it must run before the map fragment is looked up by
        // id. The map callback then arrives at this activity through getMapAsync.
        initialize();
        mMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mMapFragment.getMapAsync(this);
    }

    private void initialize() {
        // Both receivers are created before the intent is read, because the geo-link branch
        // requests a GPS fix straight away.
        mGPSLocationReceiver = new ManualLocationUpdateRequest(this);
        mCurrentLocationReceiver = new AppResultReceiver(new Handler(), 1001, this);
        mCurrentLocationReceiver.setReceiver(this);

        Intent intent = getIntent();
        if (intent != null) {
            // Any data string that contains "geo" is treated as a shared location link; an
            // ordinary launch carries its places as extras instead.
            if (getIntent().getDataString() != null && getIntent().getDataString().contains("geo")) {
                String dataurl = intent.getData().getSchemeSpecificPart();
                // The scheme-specific part is cut at the first '?', keeping only the coordinate
                // pair; for example "geo:12.5,77.6?q=x" leaves "12.5,77.6".
                String[] latLang = dataurl.split("[?]");
                String locationNameServerUrl = latLang[0];

                // The GPS fix requested here comes back under result code 1001 and fills the
                // pickup, regardless of whether the link parses.
                mGPSLocationReceiver.requestLocationUpdates(mCurrentLocationReceiver, true);
                try {
                    String lat = locationNameServerUrl.split(",")[0];
                    String lng = locationNameServerUrl.split(",")[1];
                    LatLng geoLatLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));

                    // The shared geo point is reverse-geocoded and comes back under result code 1005,
                    // where it becomes the drop place. The GPS fix requested above comes back under
                    // 1001 and becomes the pickup. A link without a point leaves only the pickup.
                    GeocoderUtility.getDataFromLocation(this, geoLatLng, false, true,
                            new AppResultReceiver(new Handler(), 1005, this));
                } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                // Either extra may be missing, which leaves that end null until the user chooses
                // it.
                mDestinationPlace = intent.getParcelableExtra("DROP_ADDRESS");
                mSourcePlace = intent.getParcelableExtra("PICKUP_ADDRESS");
                isUserSelectedLocationSetByPinOption = intent.getBooleanExtra(getString(R.string.set_location_on_map), false);
                // Without this extra, the pointer defaults to 1004, so a pin or place result
                // updates the drop end.
                mPinLocationPointerFor = intent.getIntExtra(getString(R.string.head_places), 1004);
                mBookingType = intent.getIntExtra(AppConstants.KEY_BOOKING_TYPE, 200);

                // 0 means the normal fare-list flow; 500 means pickup-confirm mode.
                mCallForConfirmPickup = intent.getIntExtra(getString(R.string.confirm_pick_up_location), 0);
            }
        }

        // Captured before any result arrives, so later pickup changes do not move the
        // dotted-polyline anchor.
        mCurrentSource = mSourcePlace;
        mUserID = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", this);
        Places.initialize(getApplicationContext(), "YOUR_PLACES_API_KEY");
        // The binding exists only from this line on; every mActivityMainBinding access in the rest
        // of the method depends on it.
        mActivityMainBinding = DataBindingUtil.setContentView(this, R.layout.get_fare_on_cablist);

        mViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        mActivityMainBinding.setViewModel(mViewModel);
        mViewModel.init();

        // Setting source and dest address to textviews on the basis of users pick.....
        if (mSourcePlace != null && mDestinationPlace != null) {
            mActivityMainBinding.pickUpAndDropLocationLayout.sourceAddressBar.setText("" + mSourcePlace.getName());
            mActivityMainBinding.pickUpAndDropLocationLayout.destinationAddressBar.setText("" + mDestinationPlace.getName());
        }

        mMapUtilityHelper = new MapUtilityHelper(this, mMap);
        progressDialogTransparent = new LoadingProgressBarDialog.Builder().setContext(this).setMessage(getString(R.string.please_wait)).
                build();
        // Every emission of the view model's LiveData, including loading and error states, goes to
        // onAPIResponseHandler while this activity is at least started.
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });

        // The US symbols force '.' as the decimal separator, and "##.#" keeps one decimal place,
        // so 12.34 formats as "12.3" whatever the device locale.
        mDecimalFormat = new DecimalFormat("##.#", new DecimalFormatSymbols(Locale.US));

        // First hits network connection is available or not.........
        mIsNetworkConnectionAvailable = Utility.isNetworkAvailable(this);
        // Registers this activity as the map-ready and result listener on the base class.
        setOnMapReady(this);
        setReceiver(this);

        // Receives direction data used to draw the route
        mFetchDirectionDataToDrawRouteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The action is checked again because the same string serves both as the filter
                // action and as the extra key.
                if (FetchDirectionDataToDrawRouteIntentService.RECEIVED_LOCATION_DATA.equalsIgnoreCase(intent.getAction())) {
                    String directionDataForRoutesStr = intent.getStringExtra(FetchDirectionDataToDrawRouteIntentService.RECEIVED_LOCATION_DATA);
                    try {
                        JSONObject jObject = new JSONObject(directionDataForRoutesStr);
                        setUpPolyLine(jObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        mActivityMainBinding.pickUpAndDropLocationLayout.sourceAddressBar.setOnClickListener(this);
        mActivityMainBinding.pickUpAndDropLocationLayout.destinationAddressBar.setOnClickListener(this);
        mActivityMainBinding.setLocationByPin.setOnClickListener(this);
        mActivityMainBinding.toggleCabAndDriverBottomSheetView.setOnClickListener(this);
        mActivityMainBinding.pickUpAndDropLocationLayout.setPickUpLocationPinImageView.setOnClickListener(this);
        mActivityMainBinding.pickUpAndDropLocationLayout.setDropLocationPinImageView.setOnClickListener(this);
        mActivityMainBinding.pickUpAndDropLocationLayout.favoriteSource.setOnClickListener(this);
        mActivityMainBinding.pickUpAndDropLocationLayout.favoriteDest.setOnClickListener(this);


        // For booking type 400, only the pickup is needed, so the drop row is hidden and the pin
        // button is shown at once.
        if (mBookingType == 400) {
            mActivityMainBinding.pickUpAndDropLocationLayout.dropLocationLayout.setVisibility(View.GONE);
            mActivityMainBinding.setLocationByPin.setVisibility(View.VISIBLE);
        }

        // In pickup-confirm mode, the pickup pin icon, the favourite button and the drop row are
        // hidden, and the source bar no longer takes taps, so the map pin is the only way to
        // change the pickup.
        if (mCallForConfirmPickup != 0 && mCallForConfirmPickup == 500) {
            mActivityMainBinding.pickUpAndDropLocationLayout.dropLocationLayout.setVisibility(View.GONE);
            mActivityMainBinding.pickUpAndDropLocationLayout.setPickUpLocationPinImageView.setVisibility(View.GONE);
            mActivityMainBinding.pickUpAndDropLocationLayout.favoriteSource.setVisibility(View.GONE);
            mActivityMainBinding.pickUpAndDropLocationLayout.sourceAddressBar.setClickable(false);
            mActivityMainBinding.setLocationByPin.setText(getString(R.string.btn_confirm_pickUp_location));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // GPS state is read again on every resume because the user may have switched it off while
        // away.
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        mIsGPS = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // Registers for GPS on/off changes, which arrive in onGPSEnableChanged.
        OVApplication.getInstance().setGpsEnableReceiver(this);
        // The customer is loaded here, before any fare request reads its reward points.
        mAppCustomerInstance = AppInstance.getAppInstance().getAppCustomerInstance(this);
        // Registered here and removed in onPause, so route broadcasts sent while the screen is
        // paused are not received.
        LocalBroadcastManager.getInstance(this).registerReceiver(mFetchDirectionDataToDrawRouteReceiver,
                new IntentFilter(FetchDirectionDataToDrawRouteIntentService.RECEIVED_LOCATION_DATA));


        // A balance of zero or less turns rewards off; a positive balance leaves the current
        // choice as it is.
        if (mAppCustomerInstance.getRewardPoints() <= 0) {
            mIsApplyUserRewardPoints = false;
        }
        // Nearby-cab results follow the same resume-to-pause registration as the route receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(mFeatchNearByCabsReceiver,
                new IntentFilter(FetchNearByCabsService.NEAR_BY_CABS_DATA));

        // Without fine location permission, the permission screen opens in a new, cleared task,
        // which removes this screen from the back stack.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(GetFareCabList.this, LocationPermissionCheckActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mFeatchNearByCabsReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mFetchDirectionDataToDrawRouteReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Result of the request to enable GPS; a refusal shows a message sheet instead of
            // fetching a location.
            case 1001: // gps service on call back
                if (resultCode == RESULT_OK) {
                    mIsGPS = true;
                    Utility.showToast(GetFareCabList.this, getString(R.string.msg_fetching_location));
                } else {
                    OVMessageBottomSheet mMessageBottomSheet = OVMessageBottomSheet.newInstance(null, getString(R.string.app_name), getString(R.string.err_gps_off), getString(R.string.btn_ok), null, false, false, true);
                    mMessageBottomSheet.show(getSupportFragmentManager(), mMessageBottomSheet.getTag());
                }
                break;

            // Both places-search request codes share this path; the request code becomes the
            // pointer, so 1003 means the pickup was edited and 1004 the drop.
            case 1003:
            case 1004:
                if (resultCode == RESULT_OK) {
                    // The search screen can ask for pin placement instead of returning a fixed
                    // place.
                    isUserSelectedLocationSetByPinOption = data.getBooleanExtra(getString(R.string.set_location_on_map), false); // to set the pin value on Map from Place Autocomplete
                    Utility.printLogs("MapbaseAcitivy", "GetFareCabList -> onActivityResult called =>> " + isUserSelectedLocationSetByPinOption);
                    mPinLocationPointerFor = requestCode;

                    // Both ends are replaced from the result, since both were sent to the search
                    // screen as extras.
                    mSourcePlace = data.getParcelableExtra("PICKUP_ADDRESS");
                    mDestinationPlace = data.getParcelableExtra("DROP_ADDRESS");
                    // Either starts pin placement or shows and prices the chosen places, depending
                    // on the flag read above.
                    doSetPinOnMapOnSelectedPinOption();

                    // Call to fetch cabs service for Source location
                    Intent cabsIntent = new Intent(this, FetchNearByCabsService.class);
                    cabsIntent.putExtra("KEY_CURRENT_LATITUDE", mSourcePlace.getLatLng().latitude);
                    cabsIntent.putExtra("KEY_CURRENT_LONGITUDE", mSourcePlace.getLatLng().longitude);
                    FetchNearByCabsService.startService(this, cabsIntent);

                } else if (resultCode == RESULT_CANCELED) {
                    if (data != null) {
                        Utility.showToast(GetFareCabList.this, data.getStringExtra(getString(R.string.oops_message)));
                    }
                    doConfigureSourceDestPlaces(false, mPinLocationPointerFor);

                }
                break;

            // Payment-mode choice is passed to the cab-type sheet created by the last fare
            // response.
            case 503: // payment
                if (data != null) {
                    mBottomSheetCabTypeDetails.setPaymentTypeSwitch(data.getStringExtra(getString(R.string.payment_mode_selected)));
                }
                break;
        }
    }

    // to set Pin on map on place Autocomplete the below function helps
    public void onCameraIdle(Place location) {

        // Applies a place received for the map pin, but only while pin mode is on. A 1003 pointer
        // replaces the pickup and re-enters pickup pin mode; a 1004 pointer replaces the drop and
        // re-centres on it.
        Utility.printLogs("MapbaseAcitivy", "GetFareCabList -> onCameraIdle called =>> " + isUserSelectedLocationSetByPinOption);
        if (isUserSelectedLocationSetByPinOption) {
            Utility.printLogs("MapbaseAcitivy", "GetFareCabList -> onCameraIdle called inside =>> ");
            if (mPinLocationPointerFor == 1003) {

                mSourcePlace = location;
                doLocateOnMapToSetSource(true);
                mActivityMainBinding.pickUpAndDropLocationLayout.sourceAddressBar.setText("" + mSourcePlace.getName());
            } else if (mPinLocationPointerFor == 1004) {
                mDestinationPlace = location;
                mActivityMainBinding.pickUpAndDropLocationLayout.destinationAddressBar.setText("" + mDestinationPlace.getName());
                doLocateOnMapToSetDestination();
            }

        }
    }

    private void doSetPinOnMapOnSelectedPinOption() {

        Utility.printLogs("MapbaseAcitivy", "GetFareCabList -> doSetPinOnMapOnSelectedPinOption called =>> " + isUserSelectedLocationSetByPinOption);
        if (isUserSelectedLocationSetByPinOption) {
            switch (mPinLocationPointerFor) {
                case 1003:
                    doLocateOnMapToSetSource(true);
                    break;
                case 1004:
                    doLocateOnMapToSetDestination();
                    break;
            }
        } else {
            if (mPinLocationPointerFor == 1003) { // pick-up chosen from places search

                mActivityMainBinding.pickUpAndDropLocationLayout.sourceAddressBar.setText("" + mSourcePlace.getName());

                // Street-level zoom of 18.5 with a slight tilt, centred on the new pickup.
                CameraPosition cameraPosition = new CameraPosition.Builder().target(mSourcePlace.getLatLng()).tilt(20.0F).zoom(18.5F)
                        .build();// Creating a camera position
                mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                // Yes opens places search for the drop end; No prices the current places as they
                // are.
                askToConfirmBookingIsForSomeoneElse = OVMessageBottomSheet.newInstance(new CustomDialogConfirmationInterfaces() {
                    @Override
                    public void callConfirmationDialogPositive() {
                        Intent intent = new Intent(GetFareCabList.this, PlacesSearchActivity.class);
                        intent.putExtra(AppConstants.KEY_BOOKING_TYPE, mBookingType);
                        intent.putExtra(PlacesSearchActivity.IS_REQUIRED_ACTIVITY_CALLBACK, true);
                        intent.putExtra("PICKUP_ADDRESS", mSourcePlace);
                        intent.putExtra("DROP_ADDRESS", mDestinationPlace);
                        // The drop search uses request code 1004, so its result returns to the
                        // shared 1003/1004 case of onActivityResult.
                        intent.putExtra(getString(R.string.head_places), 1004);
                        startActivityForResult(intent, 1004);
                        askToConfirmBookingIsForSomeoneElse.dismiss();
                    }

                    @Override
                    public void callConfirmationDialogNegative() {
                        doConfigureSourceDestPlaces(false, mPinLocationPointerFor);
                        askToConfirmBookingIsForSomeoneElse.dismiss();
                    }
                }, getString(R.string.app_name), getString(R.string.booking_for_other_title), getString(R.string.btn_yes), getString(R.string.btn_no), true, false, false);
                askToConfirmBookingIsForSomeoneElse.show(getSupportFragmentManager(),askToConfirmBookingIsForSomeoneElse.getTag());

            } else { // on selecting from Map and place auto complete
                doConfigureSourceDestPlaces(false, mPinLocationPointerFor);
            }
        }

    }

    /**
     * Handle response from API calls.....
     */
    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        // Requests are handled by status; only request id 1003, the fare-and-route call made in
        // doConfigureSourceDestPlaces, gets specific handling.
        switch (apiResponse.status) {

            case LOADING:
                progressDialogTransparent.show();
                break;

            case SUCCESS:
                progressDialogTransparent.dismiss();
                switch (apiResponse.requestID) {
                    case 1003: // Directions data Building........
                        // A Common payload carries a server message instead of fare data, so the
                        // screen shows that message and drops the drawn route.
                        if (apiResponse.data instanceof Common) {
                            Common common = (Common) apiResponse.data;
                            // show error message for booking Cab fare........
                            mMap.clear();
                            mActivityMainBinding.pickUpAndDropLocationLayout.destinationAddressBar.setText("");
                            mCabFareMessageBottomSheet = OVMessageBottomSheet.newInstance(new CustomDialogConfirmationInterfaces() {
                                @Override
                                public void callConfirmationDialogPositive() {

                                    // Response code 2001 opens the app's store listing; if no app
                                    // handles the market: URI, the web listing opens instead.
                                    if (common.getResponseCode() == 2001) {
                                        String appPackageName = getPackageName(); // package name of the app
                                        try {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                        } catch (ActivityNotFoundException anfe) {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.google_play_app_url))));
                                        }
                                    } else {
                                        // Response code 4001 restores the pointer saved in
                                        // performSearchOnFavClicked and puts the user back to
                                        // placing the pin for that end.
                                        if (common.getResponseCode() == 4001) {
                                            mPinLocationPointerFor = mPinLocationPointerForPrevious;
                                            isUserSelectedLocationSetByPinOption = true;
                                            doSetPinOnMapOnSelectedPinOption();
                                        }
                                        mCabFareMessageBottomSheet.dismiss();
                                    }
                                }

                                @Override
                                public void callConfirmationDialogNegative() {

                                }
                            }, getString(R.string.app_name), common.getMessage(), getString(R.string.btn_ok), null, false, false, true);
                            mCabFareMessageBottomSheet.show(getSupportFragmentManager(), mCabFareMessageBottomSheet.getTag());

                        } else {
                            // Any payload that is not Common is cast to the fare model.
                            CabFareWithRateCardBaseModel cabFareWithRateCardBaseModel = (CabFareWithRateCardBaseModel) apiResponse.data;
                            ArrayList<CabFareWithRateCardDataModel> cabFareDataWithRateCard =
                                    cabFareWithRateCardBaseModel.getCabFareWithRateCardDetailsList();
                            // Nothing is drawn unless there is at least one fare entry and route
                            // data; an empty list leaves the map as doConfigureSourceDestPlaces
                            // drew it.
                            if (cabFareDataWithRateCard != null && !cabFareDataWithRateCard.isEmpty() &&
                                    cabFareWithRateCardBaseModel.getGMapDirectionRouteData() != null) {
                                // After a pickup confirmation, the open sheet is kept; only the
                                // route is redrawn.
                                if(!isCallAfterConfirmPickUpLocation)
                                    doCreateBottomSheetCabTypeDetails(cabFareDataWithRateCard);
                                mActivityMainBinding.toggleCabAndDriverBottomSheetView.setVisibility(View.VISIBLE);
                                // To get google direction data................
                                try {
                                    // The route JSON is parsed into lists of point maps for
                                    // drawPolyline, and the raw string is cached under
                                    // CACHE_SEARCHED_ROUTE_DATA.
                                    List<List<HashMap<String, String>>> direction = parse(new JSONObject(cabFareWithRateCardBaseModel.
                                            getGMapDirectionRouteData().toString()));
                                    // storing searched route data into cache...using shared pref.
                                    AppPreferencesManager.putString("CACHE_SEARCHED_ROUTE_DATA", cabFareWithRateCardBaseModel
                                            .getGMapDirectionRouteData().toString(), this);
                                    drawPolyline(direction, false);

                                    // zooming route on cam view
                                    CameraPosition cameraPosition = new CameraPosition.Builder().target(mSourcePlace.getLatLng()).tilt(20.0F).zoom(11.5F)
                                            .build();// Creating a camera position
                                    mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                                } catch (JSONException e) {
                                    Utility.showToast(GetFareCabList.this, getString(R.string.oops_message));
                                }
                            }
                        }
                        break;
                }
                break;

            case ERROR:
                progressDialogTransparent.dismiss();
                // Errors only produce a toast for the fare request; the progress dialog is closed
                // for every request.
                if (apiResponse.requestID == 1003) {
                    Utility.showToast(GetFareCabList.this, getString(R.string.oops_message));
                }

                break;
        }
    }

    /**
     * Draws a route that arrives through the direction broadcast; it passes true to drawPolyline,
     * while the fare response path passes false.
     */
    @Override
    public void setUpPolyLine(Object object) {
        try {
            List<List<HashMap<String, String>>> direction = parse(new JSONObject(object.toString()));
            drawPolyline(direction, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles events raised by the cab-type sheet. "apply_rewards" stores the choice, requests the
     * fare again and dismisses the old sheet; the fresh response builds a new sheet with the new
     * setting. "KEY_BOOKING_DATA" stores the booking and the saved OTP globally and restarts the
     * dashboard in a cleared task.
     */
    @Override
    public void onCabTypeDetailsBottomSheetEvent(String eventName, Object eventData) {

        switch (eventName) {
            case "apply_rewards":
                mIsApplyUserRewardPoints = (boolean) eventData;
                doConfigureSourceDestPlaces(false, mPinLocationPointerFor);
                mBottomSheetCabTypeDetails.dismiss();
                break;

            case "KEY_BOOKING_DATA":
                if (eventData != null) {
                    mCreatedBooking = (Booking) eventData;
                    AppInstance.getAppInstance().setUserCurrentBookingData(mCreatedBooking);
                    DashboardUtilityHelper.setReceivedOTPForBooking(AppPreferencesManager.getString(getString(R.string.received_otp), this));
                    Intent intent = new Intent(this, DashboardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }

                break;

        }
    }

    /**
     * Pickup confirmed from the sheet replaces mSourcePlace (the parameter shadows the field) and
     * requests the fare again; a true flag keeps the current sheet open.
     */
    @Override
    public void onConformPickupLocationSelected(Place mSourcePlace, boolean isCallAfterConfirmPickUpLocation) {
        this.mSourcePlace = mSourcePlace;
        this.isCallAfterConfirmPickUpLocation = isCallAfterConfirmPickUpLocation;
        mActivityMainBinding.pickUpAndDropLocationLayout.sourceAddressBar.setText(this.mSourcePlace.getName());
        doConfigureSourceDestPlaces(false, mPinLocationPointerFor);
    }

    /**
     * A new sheet is built for each fare list and made non-cancelable, so it can only be closed
     * through its own controls; the toggle button reopens it.
     */
    private void doCreateBottomSheetCabTypeDetails(ArrayList<CabFareWithRateCardDataModel> cabFareDataWithRateCard) {
        if (cabFareDataWithRateCard != null && !cabFareDataWithRateCard.isEmpty()) {
            mBottomSheetCabTypeDetails = BottomSheetCabTypeDetails.newInstance(mSourcePlace, mDestinationPlace, cabFareDataWithRateCard, mIsApplyUserRewardPoints);
            mBottomSheetCabTypeDetails.show(getSupportFragmentManager(), mBottomSheetCabTypeDetails.getTag());
            mBottomSheetCabTypeDetails.setCancelable(false);
            mActivityMainBinding.toggleCabAndDriverBottomSheetView.setVisibility(View.VISIBLE);
        }
    }

    // gps
    @Override
    public void onGPSEnableChanged(boolean isEnabled) {
        // The indefinite snackbar is created on first use and reused, so repeated GPS changes show
        // and hide the same bar.
        if (mGpsMessageSnackBar == null) {
            mGpsMessageSnackBar = Utility.showErrorSnackBar(mActivityMainBinding.getRoot(), getString(R.string.err_gps_off), Snackbar.LENGTH_INDEFINITE);
        }

        if (!isEnabled) {
            mIsGPS = false;
            mGpsMessageSnackBar.show();
        } else {
            mIsGPS = true;
            Utility.showToast(GetFareCabList.this, getString(R.string.msg_fetching_location));
            // Turning GPS on asks for a fresh fix, which comes back under code 1001 and becomes
            // the pickup.
            mGPSLocationReceiver.requestLocationUpdates(mCurrentLocationReceiver, true);
            mGpsMessageSnackBar.dismiss();
        }
    }

    // To get cabs
    private BroadcastReceiver mFeatchNearByCabsReceiver = new BroadcastReceiver() {
        // Each broadcast replaces the cab data list and adds a cab marker for every entry.
        @Override
        public void onReceive(Context context, Intent intent) {
            mCurrentNearByFetchedDriverDataList = intent.getParcelableArrayListExtra("KEY_CAB_DATA");
            for (AvailableCabsData availableCabsData : mCurrentNearByFetchedDriverDataList) {
                mCabsMarkerList.add(addNearByCabAndAutoMarker(availableCabsData, R.drawable.ov_cab_marker));
            }
        }
    };


    /**
     * Returns the list object held at the time of the call, not a copy; the next broadcast swaps
     * in a different list.
     */
    public List<AvailableCabsData> getCurrentNearByFetchedDriverDataList() {
        return mCurrentNearByFetchedDriverDataList;
    }

    /**
     * Returns the marker list itself, so callers see markers added by later broadcasts.
     */
    public List<PicassoMarker> getCabsMarkerList() {
        return mCabsMarkerList;
    }

    /**
     * Drawing source and dest markers
     */
    protected void doConfigureSourceDestPlaces(boolean isInStoringMode, int requestCode) {

        // Nothing happens until the map exists. The map is then cleared and the markers redrawn;
        // isInStoringMode skips only the pickup marker. Pricing needs both ends, a pickup name and
        // names that differ ignoring case, so "Airport" and "airport" count as the same place.
        // Booking types other than 200, 300 and 400 only redraw the markers.
        if (mMap != null) {
            mMap.clear();

            if (mSourcePlace != null) {
                if (mSourcePlace.getName() == null) {
                    mActivityMainBinding.pickUpAndDropLocationLayout.sourceAddressBar.setText(getString(R.string.err_unable_to_featch_location));
                } else {
                    mActivityMainBinding.pickUpAndDropLocationLayout.sourceAddressBar.setText("" + mSourcePlace.getName());
                }

                if (!isInStoringMode) {
                    addMarker(mSourcePlace.getLatLng().latitude, mSourcePlace.getLatLng().longitude,
                            getResources().getDrawable(R.drawable.ov_map_pin_source_small),
                            getString(R.string.src_location),
                            mSourcePlace.getName());
                }

            }

            if (mDestinationPlace != null) {
                mActivityMainBinding.pickUpAndDropLocationLayout.destinationAddressBar.setText("" + mDestinationPlace.getName());
                addMarker(mDestinationPlace.getLatLng().latitude, mDestinationPlace.getLatLng().longitude,
                        getResources().getDrawable(R.drawable.ov_map_pin_dest_small),
                        getString(R.string.hint_drop_location),
                        mDestinationPlace.getName());
            }

            if (mSourcePlace != null && mDestinationPlace != null) {

                if (mSourcePlace.getName() != null) {
                    if (!mSourcePlace.getName().equalsIgnoreCase(mDestinationPlace.getName())) {
                        switch (mBookingType) {

                            case 200: // call booking fare api
                                // call api.
                                BookingRequestBaseModel bookingRequestModel = new BookingRequestBaseModel();
                                bookingRequestModel.setBookingType(200);
                                BookingRequestBaseModel.Source sourceModel = bookingRequestModel.getSource();
                                sourceModel.setSourceLatLng(mSourcePlace.getLatLng());
                                sourceModel.setSourceAddress(mSourcePlace.getAddress());

                                BookingRequestBaseModel.Destination destinationModel = bookingRequestModel.getDestination();
                                destinationModel.setDestLatLng(mDestinationPlace.getLatLng());
                                destinationModel.setDestAddress(mDestinationPlace.getAddress());

                                bookingRequestModel.setRewardPointUsed(mIsApplyUserRewardPoints); // Set reward points
                                bookingRequestModel.setRewardPoint("" + mAppCustomerInstance.getRewardPoints()); // set user reward points
                                bookingRequestModel.setCustomer(mAppCustomerInstance);

                                // clears existing dotted poyline
                                MapUtilityHelper.getDottedPolyline(mMap, mCurrentSource, false);
                                // Request id 1003 is the id that onAPIResponseHandler checks when
                                // the LiveData response returns.
                                mViewModel.fetchDirectionDataToDrawRoute(bookingRequestModel, 1003);// for showing route
                                break;

                            case 300:
                                // Outstation bookings continue on the review screen, and this
                                // screen finishes so that Back does not return here.
                                Intent outStationIntent = new Intent(this, ReviewOutstationBookingActivity.class);
                                outStationIntent.putExtra(AppConstants.KEY_BOOKING_TYPE, mBookingType);
                                outStationIntent.putExtra("DROP_ADDRESS", mDestinationPlace);
                                outStationIntent.putExtra(getString(R.string.head_places), requestCode);
                                outStationIntent.putExtra("PICKUP_ADDRESS", mSourcePlace);
                                startActivity(outStationIntent);
                                finish();
                                break;

                            case 400:
                                // Rental only forwards the pickup; the drop is not sent.
                                Intent rentalIntent = new Intent(this, RentalBookingActivity.class);
                                rentalIntent.putExtra(AppConstants.KEY_BOOKING_TYPE, mBookingType);
                                rentalIntent.putExtra("PICKUP_ADDRESS", mSourcePlace);
                                startActivity(rentalIntent);
                                finish();
                                break;
                        }
                    } else { // clears existing dotted poyline
                        MapUtilityHelper.getDottedPolyline(mMap, mCurrentSource, false);
                        Utility.showToast(GetFareCabList.this, getString(R.string.err_source_dest_same));
                    }
                } else { // source name is missing
                    OVMessageBottomSheet mMessageBottomSheet = OVMessageBottomSheet.newInstance(null, getString(R.string.app_name), getString(R.string.err_empty_source_location), getString(R.string.btn_ok), null, false, false, true);
                    mMessageBottomSheet.show(getSupportFragmentManager(), mMessageBottomSheet.getTag());
                }
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.setPickUpLocationPinImageView: // locate on map to set pickUp
                Utility.printLogs("MapbaseAcitivy", "GetFareCabList -> setPickUpLocationPinImageView onclicked called =>> " + isUserSelectedLocationSetByPinOption);
                doLocateOnMapToSetSource(true);
                break;

            case R.id.setDropLocationPinImageView: // locate on map to set drop
                Utility.printLogs("MapbaseAcitivy", "GetFareCabList -> setDropLocationPinImageView onclicked called =>> " + isUserSelectedLocationSetByPinOption);
                doLocateOnMapToSetDestination();
                break;

            case R.id.setLocationByPin: // set location by pin

                // The pin button ends pin mode before either branch runs, so later onCameraIdle
                // calls are ignored.
                isUserSelectedLocationSetByPinOption = false;

                // In pickup-confirm mode, the pinned pickup goes back to the caller as
                // PICKUP_ADDRESS and no fare is requested.
                if(mCallForConfirmPickup!=0 && mCallForConfirmPickup == 500){
                    Intent intent = new Intent();
                    intent.putExtra("PICKUP_ADDRESS", mSourcePlace);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                else {
                    performSearchOnFavClicked();
                }
                break;

            case R.id.sourceAddressBar:

            // Both address bars share this branch; the request code and the head_places extra tell
            // the result which end was edited.
            case R.id.destinationAddressBar:
                // if gps not available or network is not available
                if (mIsGPS && mIsNetworkConnectionAvailable) {
                    isUserSelectedLocationSetByPinOption = false; // disable the flag choosen location by pin to remove location pointer image.
                    mActivityMainBinding.setLocationByPin.setVisibility(View.GONE);
                    mActivityMainBinding.locationPinImageView.setVisibility(View.GONE);

                    Intent placesIntent = new Intent(GetFareCabList.this, PlacesSearchActivity.class);
                    placesIntent.putExtra(AppConstants.KEY_BOOKING_TYPE, mBookingType);
                    placesIntent.putExtra(PlacesSearchActivity.IS_REQUIRED_ACTIVITY_CALLBACK, true);
                    placesIntent.putExtra("PICKUP_ADDRESS", mSourcePlace);
                    placesIntent.putExtra("DROP_ADDRESS", mDestinationPlace);
                    if (view.getId() == R.id.sourceAddressBar) {
                        placesIntent.putExtra(getString(R.string.head_places), 1003);
                        startActivityForResult(placesIntent, 1003);
                    } else {
                        placesIntent.putExtra(getString(R.string.head_places), 1004);
                        startActivityForResult(placesIntent, 1004);
                    }
                } else {
                    Utility.doAskToTurnGPS(GetFareCabList.this, this);
                }
                break;

            // Re-centres on the pickup or, without one, on the drop, keeping the current zoom.
            case R.id.currentGPSLocation:

                doAskToTurnGPS(); // for Refreshing gps
                if (mSourcePlace != null) {
                    mMap.moveCamera(CameraUpdateFactory.newLatLng(mSourcePlace.getLatLng()));
                } else if (mDestinationPlace != null) {
                    mMap.moveCamera(CameraUpdateFactory.newLatLng(mDestinationPlace.getLatLng()));
                }
                break;

            // Reopens the cab-type sheet built by the last fare response.
            case R.id.toggleCabAndDriverBottomSheetView:
                mBottomSheetCabTypeDetails.show(getSupportFragmentManager(), mBottomSheetCabTypeDetails.getTag());
                mBottomSheetCabTypeDetails.setCancelable(false);
                break;
        }
    }

    /**
     * Enters drop pin mode: it centres on the drop or, when there is none, on the pickup, shows
     * the drop pin and hides the sheet toggle. A current zoom of 15 is kept; a zoom of 2 or less
     * falls back to the last stored value, such as 18.5. With neither place set, it does nothing.
     */
    private void doLocateOnMapToSetDestination() {
        if (mDestinationPlace != null) {
            mMap.clear();
            defaultZoomLevel = mMap.getCameraPosition().zoom > 2 ? mMap.getCameraPosition().zoom : defaultZoomLevel;
            CameraPosition cameraPosition = new CameraPosition.Builder().target(mDestinationPlace.getLatLng()).tilt(20.0F).zoom(defaultZoomLevel)
                    .build();// Creating a camera position
            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

            mActivityMainBinding.setLocationByPin.setVisibility(View.VISIBLE);
            mActivityMainBinding.locationPinImageView.setVisibility(View.VISIBLE);
            mActivityMainBinding.locationPinImageView.setImageResource(R.drawable.ov_map_pin_dest_small);
            mActivityMainBinding.toggleCabAndDriverBottomSheetView.setVisibility(View.GONE);
            isUserSelectedLocationSetByPinOption = true; // enable flag to remove location pointer image apply logic
            mPinLocationPointerFor = 1004;
            Utility.printLogs("MapbaseAcitivy", "GetFareCabList -> doLocateOnMapToSetDestination called =>> " + isUserSelectedLocationSetByPinOption);

        } else if (mSourcePlace != null) {
            mMap.clear();
            defaultZoomLevel = mMap.getCameraPosition().zoom > 2 ? mMap.getCameraPosition().zoom : defaultZoomLevel;
            CameraPosition cameraPosition = new CameraPosition.Builder().target(mSourcePlace.getLatLng()).tilt(20.0F).zoom(defaultZoomLevel)
                    .build();// Creating a camera position
            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

            mActivityMainBinding.setLocationByPin.setVisibility(View.VISIBLE);
            mActivityMainBinding.locationPinImageView.setVisibility(View.VISIBLE);
            mActivityMainBinding.locationPinImageView.setImageResource(R.drawable.ov_map_pin_dest_small);
            mActivityMainBinding.toggleCabAndDriverBottomSheetView.setVisibility(View.GONE);
            isUserSelectedLocationSetByPinOption = true; // enable flag to remove location pointer image apply logic
            mPinLocationPointerFor = 1004;
            Utility.printLogs("MapbaseAcitivy", "GetFareCabList -> doLocateOnMapToSetDestination called else =>> " + isUserSelectedLocationSetByPinOption);

        }

    }

    /**
     * Enters pickup pin mode at the current pickup and draws the dotted polyline from the launch
     * pickup. The flag comes from the argument, which every call here passes as true.
     */
    private void doLocateOnMapToSetSource(boolean isUpatePoiitions) {
        if (mSourcePlace != null) {
            mMap.clear();
            defaultZoomLevel = mMap.getCameraPosition().zoom > 2 ? mMap.getCameraPosition().zoom : defaultZoomLevel;
            CameraPosition cameraPosition = new CameraPosition.Builder().target(mSourcePlace.getLatLng()).tilt(20.0F).zoom(defaultZoomLevel)
                    .build();// Creating a camera position
            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

            mActivityMainBinding.setLocationByPin.setVisibility(View.VISIBLE);
            mActivityMainBinding.locationPinImageView.setVisibility(View.VISIBLE);
            mActivityMainBinding.locationPinImageView.setImageResource(R.drawable.ov_map_pin_source_small);
            mActivityMainBinding.toggleCabAndDriverBottomSheetView.setVisibility(View.GONE);
            isUserSelectedLocationSetByPinOption = isUpatePoiitions; // enable flag to remove location pointer image apply logic
            mPinLocationPointerFor = 1003;
            MapUtilityHelper.getDottedPolyline(mMap, mCurrentSource, true);
            Utility.printLogs("MapbaseAcitivy", "GetFareCabList -> doLocateOnMapToSetSource called =>> " + isUserSelectedLocationSetByPinOption);
        }
    }

    /**
     * Commits a pin: it saves the pointer for a 4001 retry, clears the pointer, hides the pin,
     * requests the fare for the saved end and fetches nearby cabs around the pickup.
     */
    private void performSearchOnFavClicked() {
        mPinLocationPointerForPrevious = mPinLocationPointerFor;
        mPinLocationPointerFor = 0;
        mActivityMainBinding.setLocationByPin.setVisibility(View.GONE);
        mActivityMainBinding.locationPinImageView.setVisibility(View.GONE);
        doConfigureSourceDestPlaces(false, mPinLocationPointerForPrevious);

        // Call to fetch cabs service for Source location
        Intent cabsIntent = new Intent(this, FetchNearByCabsService.class);
        cabsIntent.putExtra("KEY_CURRENT_LATITUDE", mSourcePlace.getLatLng().latitude);
        cabsIntent.putExtra("KEY_CURRENT_LONGITUDE", mSourcePlace.getLatLng().longitude);
        FetchNearByCabsService.startService(this, cabsIntent);

    }


    /**
     * OK reopens places search with the pickup filled in as both ends and a 1004 drop pointer,
     * then finishes this screen.
     */
    private void showDialogForSourceAndDestSameForOutstation() {
        OVMessageBottomSheet mMessageBottomSheet = OVMessageBottomSheet.newInstance(new CustomDialogConfirmationInterfaces() {
            @Override
            public void callConfirmationDialogPositive() {
                Intent placeAutocompleteIntent = new Intent(GetFareCabList.this, PlacesSearchActivity.class);
                placeAutocompleteIntent.putExtra("PICKUP_ADDRESS", mSourcePlace);
                placeAutocompleteIntent.putExtra("DROP_ADDRESS", mSourcePlace);
                placeAutocompleteIntent.putExtra(AppConstants.KEY_BOOKING_TYPE, mBookingType);
                placeAutocompleteIntent.putExtra(getString(R.string.head_places), 1004);
                startActivity(placeAutocompleteIntent);
                finish();
            }

            @Override
            public void callConfirmationDialogNegative() {

            }
        }, getString(R.string.app_name), getString(R.string.err_outstation_source_dest_same), getString(R.string.btn_ok), null, false, false, true);
        mMessageBottomSheet.show(getSupportFragmentManager(), mMessageBottomSheet.getTag());
    }

    /**
     * Once the map has loaded, the launch places are shown or pin mode is entered. Nearby cabs are
     * fetched around the pickup, except in pickup-confirm mode.
     */
    @Override
    public void onMapLoaded() {
        doSetPinOnMapOnSelectedPinOption();
        if(mSourcePlace!=null){
            if(mCallForConfirmPickup == 0) { // not for change pick up location
                Intent cabsIntent = new Intent(this, FetchNearByCabsService.class);
                cabsIntent.putExtra("KEY_CURRENT_LATITUDE", mSourcePlace.getLatLng().latitude);
                cabsIntent.putExtra("KEY_CURRENT_LONGITUDE", mSourcePlace.getLatLng().longitude);
                FetchNearByCabsService.startService(this, cabsIntent);
            }

        }
    }

    /**
     * CLEAR_TOP brings back an existing dashboard and drops the screens above it; super then
     * finishes this screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, DashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        super.onBackPressed();
    }

    /**
     * Handles results keyed by code. Code 1001 is a GPS fix: updates stop, the fix becomes the
     * pickup, and the screen resets to booking type 200 with a drop pointer and pickup-confirm
     * mode off before pricing. Code 1004 goes through onCameraIdle, so it only applies in pin
     * mode. Code 1005 is the geo-link drop and is only stored; it is drawn and priced by the next
     * doConfigureSourceDestPlaces call, such as the one a later 1001 fix makes.
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        if (resultData != null) {
            Place place = resultData.getParcelable("RECEIVED_DATA");
            switch (resultCode) {
                case 1001:
                    mGPSLocationReceiver.removeLocationUpdates();
                    mSourcePlace = place;
                    mActivityMainBinding.pickUpAndDropLocationLayout.sourceAddressBar.setText(mSourcePlace.getAddress());
                    if (mDestinationPlace != null) {
                        mActivityMainBinding.pickUpAndDropLocationLayout.destinationAddressBar.setText(""+mDestinationPlace.getName());
                    }
                    isUserSelectedLocationSetByPinOption = false;
                    mPinLocationPointerFor = 1004;
                    mBookingType = 200;
                    mCallForConfirmPickup = 0;
                    doConfigureSourceDestPlaces(false, 1004);

                    break;

                case 1004:
                    onCameraIdle(place);
                    break;

                case 1005:
                    mDestinationPlace = place;
                    break;

                default:
                    break;
            }

        }
    }
}
