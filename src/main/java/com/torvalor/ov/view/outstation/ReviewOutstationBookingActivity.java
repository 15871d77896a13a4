/*
 * Lets the user review an outstation trip before fares are shown: pickup and drop addresses, a map
 * curve between them, a one-way or return toggle, and pickup and return date pickers. Two Places
 * arrive in the starting intent, and a background direction service is started for them. Its local
 * broadcast supplies the trip duration and distance, and the duration is later used to check the
 * return time. Address and date pickers report back through onActivityResult, and address changes
 * restart the route fetch and redraw the map. A reverse-geocoding chain through onReceiveResult
 * compares the pickup and drop names and warns when they match.
 */
package com.torvalor.ov.view.outstation;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.torvalor.ov.R;
import com.torvalor.ov.app_service.FetchDirectionDataToDrawRouteIntentService;
import com.torvalor.ov.app_service.receivers.AppResultReceiver;
import com.torvalor.ov.common.constant.AppConstants;
import com.torvalor.ov.common.interfaces.CustomDialogConfirmationInterfaces;
import com.torvalor.ov.common.utils.GeocoderUtility;
import com.torvalor.ov.common.utils.OVMessageBottomSheet;
import com.torvalor.ov.common.utils.ParseJSONRouteMapData;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ActivityReviewOutstationBookingNewBinding;
import com.torvalor.ov.model.booking.pojo.booking_data.BookingCustomerData;
import com.torvalor.ov.view.application.OVApplication;
import com.torvalor.ov.view.home.DashboardActivity;
import com.torvalor.ov.view.home.fragment.MapUtilityHelper;
import com.torvalor.ov.view.place_autocomplete.PlacesSearchActivity;
import com.torvalor.ov.view.select_date_calender.SelectDateCalendarActivity;
import com.torvalor.ov.viewmodel.home.HomeViewModel;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewOutstationBookingActivity extends AppCompatActivity implements OnMapReadyCallback, View.OnClickListener, AppResultReceiver.Receiver {

    private ActivityReviewOutstationBookingNewBinding mBinding;
    /**
     * Both date pickers share request code 5000, so this flag is set just before launching one and
     * read in onActivityResult to decide which field the result fills.
     */
    private boolean isForPickUpDate;
    private HomeViewModel mViewModel;
    private BookingCustomerData mBookingCustomerData;
    private GoogleMap mMap;
    private MapUtilityHelper mMapUtilityHelper;
    private BroadcastReceiver mFetchDirectionDataToDrawRouteReceiver;
    /**
     * Earliest allowed return time, written only by
     * doValidateReturnTripDateTimeWithExpectedDateTime.
     */
    private Date mEstimatedTripDurationDateTime;

    /**
     * Stays 0 until the route broadcast is parsed. While it is 0, return-trip validation fails.
     */
    private int mParsedDurationInMinutes;
    /**
     * Distance taken from the same route parse as the duration.
     */
    private long mParsedDistanceInKM;
    /**
     * Set to 300 in initialize and forwarded to the place search and fare screens.
     */
    private int mBookingType;
    /**
     * 301 in the one-way branch of the toggle and 302 in the return branch; onClick checks for 302
     * to require a return time.
     */
    private int mOutstationType;
    /**
     * Pickup time as text in the "dd MMM yyyy hh:mm aa" pattern. Validation parses it back with
     * the same pattern, so both must stay in step.
     */
    private String mTripStartDateTime;
    /**
     * Null means no return time has been picked. It is cleared on every toggle change.
     */
    private String mTripReturnStartDateTime;
    private Place mSourcePlace;
    private Place mDestinationPlace;
    /**
     * Request code of the last location picker, 1003 for pickup or 1004 for drop. It selects the
     * branch in doCheckIsPickUpLocationSelected.
     */
    private int mUserSelectedLocationFor;
    /**
     * Kept in a field so the dialog's own callbacks can dismiss it.
     */
    private OVMessageBottomSheet askToConfirmBookingIsForSomeoneElse;
    /**
     * Geocoded pickup name from step 1001 of the first comparison chain, compared in step 1002.
     */
    private String mReceivedLocationData;
    /**
     * Geocoded pickup name from step 1003 of the second chain, compared in step 1004, despite the
     * field's name.
     */
    private String mReceivedDropLocationData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // initialize sets the content view, so it must run before the map fragment is looked up in
        // that layout.
        initialize();
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady runs later, asynchronously, and creates mMapUtilityHelper there.
        mapFragment.getMapAsync(this);
    }

    private void initialize() {
        mBookingCustomerData = new BookingCustomerData();
        Intent intent = getIntent();
        if (intent != null) {
            mSourcePlace = getIntent().getParcelableExtra("PICKUP_ADDRESS");
            mDestinationPlace = getIntent().getParcelableExtra("DROP_ADDRESS");
            // When the extra is absent this defaults to 1004, which triggers the drop-side name
            // check at the end of initialize.
            mUserSelectedLocationFor = intent.getIntExtra(getString(R.string.head_places), 1004);
        }
        mOutstationType = 301;
        mBookingType = 300;

        // The binding must exist before any mBinding view is touched below.
        mBinding = (ActivityReviewOutstationBookingNewBinding) DataBindingUtil.setContentView(
                this, R.layout.activity_review_outstation_booking_new);
        mViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        mViewModel.init();
        mBinding.setViewModel(mViewModel);

        // The listener ignores checkedId and reads the group's current checked button. If none is
        // checked, that id is View.NO_ID, which matches neither branch but still clears the return
        // time.
        mBinding.buttonToggleGroup.addOnButtonCheckedListener(new MaterialButtonToggleGroup.OnButtonCheckedListener() {
            @Override
            public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
                setDateForSelectedBookingCategory(group.getCheckedButtonId());
            }
        });
        mBinding.pickUpAndDropLocationLayout.favoriteSource.setVisibility(View.GONE);
        mBinding.pickUpAndDropLocationLayout.favoriteDest.setVisibility(View.GONE);
        mBinding.pickUpAndDropLocationLayout.setPickUpLocationPinImageView.setVisibility(View.GONE);
        mBinding.pickUpAndDropLocationLayout.setDropLocationPinImageView.setVisibility(View.GONE);
        // Shows only the address when it equals the name, ignoring case, and otherwise shows
        // "name, address". For example, name "Central Station" with address "Main Rd, City" gives
        // "Central Station, Main Rd, City".
        mBinding.pickUpAndDropLocationLayout.sourceAddressBar.setText(mSourcePlace.getAddress().equalsIgnoreCase(mSourcePlace.getName()) ? mSourcePlace.getAddress() : mSourcePlace.getName() + ", " + mSourcePlace.getAddress());
        mBinding.pickUpAndDropLocationLayout.destinationAddressBar.setText(mDestinationPlace.getAddress().equalsIgnoreCase(mDestinationPlace.getName()) ? mDestinationPlace.getAddress() : mDestinationPlace.getName() + ", " + mDestinationPlace.getAddress());
        // Pickup time defaults to now, upper-cased, so the AM/PM marker appears in capitals.
        mTripStartDateTime = Utility.convertDateToString(Calendar.getInstance().getTime(), "dd MMM yyyy hh:mm aa").toUpperCase();
        mBinding.outstationPickUpDateTime.setText(mTripStartDateTime);
        mBinding.outstationPickUpDateTime.setOnClickListener(this);
        mBinding.reviewOutstationBooking.setOnClickListener(this);
        mBinding.outstationReturnDateTime.setOnClickListener(this);
        mBinding.pickUpAndDropLocationLayout.sourceAddressBar.setOnClickListener(this);
        mBinding.pickUpAndDropLocationLayout.destinationAddressBar.setOnClickListener(this);
        // Applies the one-way styling and hides the return field at startup, matching the initial
        // value 301.
        setDateForSelectedBookingCategory(R.id.oneWayTrip);

        // fetching route data
        mFetchDirectionDataToDrawRouteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (FetchDirectionDataToDrawRouteIntentService.RECEIVED_LOCATION_DATA.equalsIgnoreCase(intent.getAction())) {

                    String receivedLocationData = intent.getStringExtra(FetchDirectionDataToDrawRouteIntentService.RECEIVED_LOCATION_DATA);
                    ParseJSONRouteMapData parseJSONRouteMapData = new ParseJSONRouteMapData();
                    try {
                        parseJSONRouteMapData.parse(new JSONObject(receivedLocationData));
                        mParsedDurationInMinutes = parseJSONRouteMapData.getParsedDurationInMinutes();
                        mParsedDistanceInKM = parseJSONRouteMapData.getParsedDistanceInKM();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        };
        // Requests a fresh route, with caching off, between the two Places' coordinates. The
        // result comes back through the receiver registered in onResume.
        Intent localIntent = new Intent(this, FetchDirectionDataToDrawRouteIntentService.class);
        localIntent.setAction("FetchDirectionDataToDrawRouteIntentService");
        localIntent.putExtra(FetchDirectionDataToDrawRouteIntentService.SOURCE, mSourcePlace.getLatLng());
        localIntent.putExtra(FetchDirectionDataToDrawRouteIntentService.DEST, mDestinationPlace.getLatLng());
        localIntent.putExtra(FetchDirectionDataToDrawRouteIntentService.REQUEST_ID, 1008);
        localIntent.putExtra(FetchDirectionDataToDrawRouteIntentService.IS_USE_CACHE_SEARCHED_ROUTE_DATA, false);
        FetchDirectionDataToDrawRouteIntentService.startService(OVApplication.getInstance(), localIntent);
        // Starts the pickup/drop name check for whichever bar mUserSelectedLocationFor names.
        doCheckIsPickUpLocationSelected();
    }

    /**
     * @param checkedId to set date accordingly to outstation booking category
     */
    private void setDateForSelectedBookingCategory(int checkedId) {
        // Any change of trip type discards a chosen return time, so it must be picked again.
        mTripReturnStartDateTime=null;
        if (checkedId == R.id.oneWayTrip) {
            mOutstationType = 301;
            mBinding.oneWayTrip.setBackgroundColor(ContextCompat.getColor(ReviewOutstationBookingActivity.this, R.color.color_primary_card));
            mBinding.oneWayTrip.setTextColor(ContextCompat.getColor(ReviewOutstationBookingActivity.this, R.color.white));
            mBinding.returnTrip.setBackgroundColor(ContextCompat.getColor(ReviewOutstationBookingActivity.this, R.color.gray_light));
            mBinding.returnTrip.setTextColor(ContextCompat.getColor(ReviewOutstationBookingActivity.this, R.color.black));
            mBinding.outstationReturnDateTime.setVisibility(View.GONE);
            mBinding.outstationReturnDateTimeLayout.setVisibility(View.GONE);

        } else if (checkedId == R.id.returnTrip) {
            mOutstationType = 302;
            mBinding.outstationReturnDateTimeLayout.setVisibility(View.VISIBLE);
            mBinding.outstationReturnDateTime.setVisibility(View.VISIBLE);
            mBinding.returnTrip.setBackgroundColor(ContextCompat.getColor(ReviewOutstationBookingActivity.this, R.color.color_primary_card));
            mBinding.returnTrip.setTextColor(ContextCompat.getColor(ReviewOutstationBookingActivity.this, R.color.white));
            mBinding.oneWayTrip.setBackgroundColor(ContextCompat.getColor(ReviewOutstationBookingActivity.this, R.color.gray_light));
            mBinding.oneWayTrip.setTextColor(ContextCompat.getColor(ReviewOutstationBookingActivity.this, R.color.black));
            // Resets the return label to its prompt, since the stored return time was just
            // cleared.
            mBinding.outstationReturnDateTime.setText(getString(R.string.select_date_title));
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sourceAddressBar:
            case R.id.destinationAddressBar:
                // Both address bars open the same search, with both current Places attached. The
                // request code also goes in the head_places extra so the result can be matched.
                Intent intent = new Intent(this, PlacesSearchActivity.class);
                intent.putExtra(AppConstants.KEY_BOOKING_TYPE, mBookingType);
                intent.putExtra(PlacesSearchActivity.IS_REQUIRED_ACTIVITY_CALLBACK, true);
                intent.putExtra("PICKUP_ADDRESS", mSourcePlace);
                intent.putExtra("DROP_ADDRESS", mDestinationPlace);
                if (v.getId() == R.id.sourceAddressBar) {
                    intent.putExtra(getString(R.string.head_places), 1003);
                    startActivityForResult(intent, 1003);
                } else {
                    intent.putExtra(getString(R.string.head_places), 1004);
                    startActivityForResult(intent, 1004);
                }
                break;
            case R.id.outstationPickUpDateTime:
                isForPickUpDate = true;
                // The pickup picker gets no lower bound. The return picker below receives the
                // pickup time.
                startActivityForResult(new Intent(this, SelectDateCalendarActivity.class), 5000);
                break;
            case R.id.outstationReturnDateTime:
                isForPickUpDate = false;
                Intent intentReturn = new Intent(this, SelectDateCalendarActivity.class);
                intentReturn.putExtra(AppConstants.OutstationKeys.KEY_OUTSTATION_START_DATE_TIME, mTripStartDateTime);
                startActivityForResult(intentReturn, 5000);
                break;
            case R.id.reviewOutstationBooking:
                // The null check comes first so the validator never parses a missing return time.
                if (mOutstationType == 302 && mTripReturnStartDateTime == null) {
                    Utility.showToast(this, getString(R.string.outstation_return_date_err));
                } else if (mOutstationType == 302 && !doValidateReturnTripDateTimeWithExpectedDateTime()) {
                    Utility.showToast(this, getString(R.string.outstation_return_date_err));
                } else {
                    // Forwards both Places, the booking and trip types, and both times to the fare
                    // screen. The return time is null for one-way trips.
                    Intent outstationDestinationSelectionActivityIntent = new Intent(this, ReviewOutstationBookingFareActivity.class);
                    outstationDestinationSelectionActivityIntent.putExtra("DROP_ADDRESS", mDestinationPlace);
                    outstationDestinationSelectionActivityIntent.putExtra("PICKUP_ADDRESS", mSourcePlace);
                    outstationDestinationSelectionActivityIntent.putExtra(AppConstants.OutstationKeys.KEY_OUTSTATION, mBookingType);
                    outstationDestinationSelectionActivityIntent.putExtra("OUTSTATION_TYPE", mOutstationType);
                    outstationDestinationSelectionActivityIntent.putExtra(AppConstants.OutstationKeys.KEY_OUTSTATION_START_DATE_TIME, mTripStartDateTime);
                    outstationDestinationSelectionActivityIntent.putExtra(AppConstants.OutstationKeys.KEY_OUTSTATION_RETURN_DATE_TIME, mTripReturnStartDateTime);
                    startActivity(outstationDestinationSelectionActivityIntent);
                    // Stop listening for route data
                    if (mFetchDirectionDataToDrawRouteReceiver != null) {
                        // Stops route updates once the user moves on to the fare screen.
                        LocalBroadcastManager.getInstance(this).unregisterReceiver(mFetchDirectionDataToDrawRouteReceiver);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;
        // setMyLocationEnabled needs the location permission, so it is turned on only when the
        // permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
        }
        mMap.getUiSettings().setAllGesturesEnabled(true);
        mMap.getUiSettings().setScrollGesturesEnabled(true);
        mMap.getUiSettings().setCompassEnabled(false);
        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.getUiSettings().setZoomGesturesEnabled(true);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        // onActivityResult redraws the route through this helper after an address change, which
        // relies on this callback having already run.
        mMapUtilityHelper = new MapUtilityHelper(this, mMap);

        // Fills mBookingCustomerData, which drawCurveOnMap reads, before the first draw.
        setCustomerBookingData(mSourcePlace, mDestinationPlace);
        mMapUtilityHelper.drawCurveOnMap(mMap, mBookingCustomerData, true, null,
                true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Route broadcasts are received only while the activity is resumed. A broadcast sent while
        // paused is not seen here.
        LocalBroadcastManager.getInstance(this).registerReceiver(mFetchDirectionDataToDrawRouteReceiver,
                new IntentFilter(FetchDirectionDataToDrawRouteIntentService.RECEIVED_LOCATION_DATA));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mFetchDirectionDataToDrawRouteReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1004:
            case 1003:
                if (resultCode == RESULT_OK) {
                    // The search returns both Places whichever bar was edited, so both fields and
                    // both labels are refreshed.
                    mSourcePlace = data.getParcelableExtra("PICKUP_ADDRESS");
                    mDestinationPlace = data.getParcelableExtra("DROP_ADDRESS");
                    mBinding.pickUpAndDropLocationLayout.sourceAddressBar.setText(mSourcePlace.getAddress().equalsIgnoreCase(mSourcePlace.getName()) ? mSourcePlace.getAddress() : mSourcePlace.getName() + ", " + mSourcePlace.getAddress());
                    mBinding.pickUpAndDropLocationLayout.destinationAddressBar.setText(mDestinationPlace.getAddress().equalsIgnoreCase(mDestinationPlace.getName()) ? mDestinationPlace.getAddress() : mDestinationPlace.getName() + ", " + mDestinationPlace.getAddress());
                    // Starts a new route fetch. Until its broadcast arrives,
                    // mParsedDurationInMinutes still holds the previous route's value.
                    Intent localIntent = new Intent(this, FetchDirectionDataToDrawRouteIntentService.class);
                    localIntent.setAction("FetchDirectionDataToDrawRouteIntentService");
                    localIntent.putExtra(FetchDirectionDataToDrawRouteIntentService.SOURCE, mSourcePlace.getLatLng());
                    localIntent.putExtra(FetchDirectionDataToDrawRouteIntentService.DEST, mDestinationPlace.getLatLng());
                    localIntent.putExtra(FetchDirectionDataToDrawRouteIntentService.REQUEST_ID, 1008);
                    localIntent.putExtra(FetchDirectionDataToDrawRouteIntentService.IS_USE_CACHE_SEARCHED_ROUTE_DATA, false);
                    FetchDirectionDataToDrawRouteIntentService.startService(OVApplication.getInstance(), localIntent);
                    setCustomerBookingData(mSourcePlace, mDestinationPlace);
                    mMapUtilityHelper.drawCurveOnMap(mMap, mBookingCustomerData, true, null,
                            true);
                    // Records which bar was edited so the name check below takes the matching
                    // branch.
                    mUserSelectedLocationFor = requestCode;

                    doCheckIsPickUpLocationSelected();
                } else if (resultCode == RESULT_CANCELED && data == null) {
                    mUserSelectedLocationFor = requestCode;
                    doCheckIsPickUpLocationSelected();
                }

                break;
            case 5000:
                if (resultCode == RESULT_OK) {
                    // The selected time is routed to pickup or return by isForPickUpDate, set in
                    // onClick.
                    String value = data.getStringExtra(AppConstants.OutstationKeys.KEY_OUTSTATION_SELECTED_DATE_TIME);
                    if (isForPickUpDate) {
                        mTripStartDateTime = value;
                        mBinding.outstationPickUpDateTime.setText(mTripStartDateTime);
                    } else {
                        mTripReturnStartDateTime = value;
                        mBinding.outstationReturnDateTime.setText(mTripReturnStartDateTime);
                    }
                }
                break;
        }
    }

    /**
     * Loads the Places, pin drawables and marker titles into the shared mBookingCustomerData that
     * drawCurveOnMap reads.
     */
    private void setCustomerBookingData(Place source, Place dest) {
        mBookingCustomerData.setSourcePlace(source);
        mBookingCustomerData.setDestinationPlace(dest);
        mBookingCustomerData.setSourceMarker(getResources().getDrawable(R.drawable.ov_map_pin_source_small));
        mBookingCustomerData.setDestinationMarker(getResources().getDrawable(R.drawable.ov_map_pin_dest_small));
        mBookingCustomerData.setSourceTitle(getString(R.string.src_location));
        mBookingCustomerData.setDestinationTitle(getString(R.string.hint_drop_location));
    }

    private boolean doValidateReturnTripDateTimeWithExpectedDateTime() {
        // A zero duration means no route data has been parsed yet, so validation fails and the
        // return trip is refused.
        if (mParsedDurationInMinutes != 0) {
            Date outstationStartDate = Utility.convertStringToDate(mTripStartDateTime, "dd MMM yyyy hh:mm aa");
            Calendar cal = Calendar.getInstance();
            cal.setTime(outstationStartDate);
            // earliest return: there and back plus a two hour buffer
            cal.add(Calendar.MINUTE, 120 + (mParsedDurationInMinutes * 2));
            mEstimatedTripDurationDateTime = cal.getTime();
            // compareTo >= 0 accepts a return exactly at the earliest time. In the example, 04:00
            // PM passes and 03:59 PM fails.
            return Utility.convertStringToDate(mTripReturnStartDateTime, "dd MMM yyyy hh:mm aa").compareTo(mEstimatedTripDurationDateTime) >= 0;
        } else {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Returns to the dashboard, with FLAG_ACTIVITY_CLEAR_TOP clearing the activities above an
        // existing dashboard instance.
        Intent intent = new Intent(this, DashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Stop listening for route data
        if (mFetchDirectionDataToDrawRouteReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mFetchDirectionDataToDrawRouteReceiver);
        }
        super.onBackPressed();
    }

    /**
     * After a pickup choice (1003), the user is asked in a bottom sheet whether to continue. Yes
     * opens the drop search, and no starts geocoding chain 1001→1002. After a drop choice (1004),
     * chain 1003→1004 starts at once.
     */
    private void doCheckIsPickUpLocationSelected() {
        if (mUserSelectedLocationFor == 1003) {
            // Replaces the pickup label with the Place name alone.
            mBinding.pickUpAndDropLocationLayout.sourceAddressBar.setText("" + mSourcePlace.getName());
            askToConfirmBookingIsForSomeoneElse = OVMessageBottomSheet.newInstance(new CustomDialogConfirmationInterfaces() {
                @Override
                public void callConfirmationDialogPositive() {
                    Intent intent = new Intent(ReviewOutstationBookingActivity.this, PlacesSearchActivity.class);
                    intent.putExtra(AppConstants.KEY_BOOKING_TYPE, mBookingType);
                    intent.putExtra(PlacesSearchActivity.IS_REQUIRED_ACTIVITY_CALLBACK, true);
                    intent.putExtra("PICKUP_ADDRESS", mSourcePlace);
                    intent.putExtra("DROP_ADDRESS", mDestinationPlace);
                    intent.putExtra(getString(R.string.head_places), 1004);
                    // Opening with 1004 means the drop result later records 1004 and runs the
                    // drop-side chain.
                    startActivityForResult(intent, 1004);
                    askToConfirmBookingIsForSomeoneElse.dismiss();
                }

                @Override
                public void callConfirmationDialogNegative() {
                    askToConfirmBookingIsForSomeoneElse.dismiss();
                    // Step one of the first chain: reverse-geocode the pickup coordinates, with
                    // the result arriving in onReceiveResult as code 1001.
                    GeocoderUtility.getDataFromLocation(ReviewOutstationBookingActivity.this, mSourcePlace.getLatLng(), true, true, new AppResultReceiver(new Handler(), 1001, ReviewOutstationBookingActivity.this));
                }
            }, getString(R.string.app_name), getString(R.string.booking_for_other_title), getString(R.string.btn_yes), getString(R.string.btn_no), true, false, false);
            askToConfirmBookingIsForSomeoneElse.show(getSupportFragmentManager(), askToConfirmBookingIsForSomeoneElse.getTag());
        } else if (mUserSelectedLocationFor == 1004) {
            // The code passed here is the AppResultReceiver result code, not an activity request
            // code, even though the numbers match.
            GeocoderUtility.getDataFromLocation(ReviewOutstationBookingActivity.this, mSourcePlace.getLatLng(), true, true, new AppResultReceiver(new Handler(), 1003, ReviewOutstationBookingActivity.this));
        }
    }

    /**
     * Shows an OK-only warning that pickup and drop match. OK reopens the place search for the
     * same bar, using the last picker code.
     */
    private void showDialogForSourceAndDestSameForOutstation() {
        OVMessageBottomSheet ovMessageBottomSheet = OVMessageBottomSheet.newInstance(new CustomDialogConfirmationInterfaces() {
            @Override
            public void callConfirmationDialogPositive() {
                Intent intent = new Intent(ReviewOutstationBookingActivity.this, PlacesSearchActivity.class);
                intent.putExtra(AppConstants.KEY_BOOKING_TYPE, mBookingType);
                intent.putExtra(PlacesSearchActivity.IS_REQUIRED_ACTIVITY_CALLBACK, true);
                intent.putExtra("PICKUP_ADDRESS", mSourcePlace);
                // The pickup Place is also sent as the drop extra.
                intent.putExtra("DROP_ADDRESS", mSourcePlace);
                intent.putExtra(getString(R.string.head_places), mUserSelectedLocationFor);
                // The request code is the last picker code, so the result goes back through the
                // 1003/1004 branch of onActivityResult.
                startActivityForResult(intent, mUserSelectedLocationFor);
            }

            @Override
            public void callConfirmationDialogNegative() {
            }
        }, getString(R.string.app_name), getString(R.string.err_outstation_source_dest_same), getString(R.string.btn_ok), null, false, false, true);
        ovMessageBottomSheet.show(getSupportFragmentManager(), ovMessageBottomSheet.getTag());
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        Utility.printLogs("onLocationReceived", "review outstation activity:onReceiveResult called");
        // A null bundle is ignored, so no chain step runs.
        if (resultData != null) {
            Place receivedLocationData = resultData.getParcelable("RECEIVED_DATA");
            switch (resultCode) {
                case 1001:
                    // Saves the geocoded pickup name, then geocodes the drop coordinates with code
                    // 1002.
                    mReceivedLocationData = receivedLocationData.getName();
                    GeocoderUtility.getDataFromLocation(ReviewOutstationBookingActivity.this, mDestinationPlace.getLatLng(), true, true, new AppResultReceiver(new Handler(), 1002, ReviewOutstationBookingActivity.this));
                    break;
                case 1002:
                    // Names are compared ignoring case. For example, "Pune" and "PUNE" count as
                    // the same and trigger the warning.
                    if (mReceivedLocationData.equalsIgnoreCase(receivedLocationData.getName())) {
                        showDialogForSourceAndDestSameForOutstation();
                    }
                    break;
                case 1003:
                    // Same as step 1001, but for the chain started after a drop choice. Its result
                    // arrives as code 1004.
                    mReceivedDropLocationData = receivedLocationData.getName();
                    GeocoderUtility.getDataFromLocation(ReviewOutstationBookingActivity.this, mDestinationPlace.getLatLng(), true, true, new AppResultReceiver(new Handler(), 1004, ReviewOutstationBookingActivity.this));
                    break;
                case 1004:
                    if (mReceivedDropLocationData.equalsIgnoreCase(receivedLocationData.getName())) {
                        showDialogForSourceAndDestSameForOutstation();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
