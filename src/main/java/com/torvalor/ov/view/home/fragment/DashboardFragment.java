/*
 * Drives the home dashboard: a map of nearby cabs, a booking-type tab strip, pickup and drop
 * address bars, and an auto-swiping advert pager. When the view is created, initialize wires the
 * view model, starts one-shot GPS updates, binds click handlers and starts the advert timer. The
 * first location result sets mSourcePlace, fills the pickup bar, and starts
 * FetchNearByCabsService, whose local broadcast adds cab markers through MapUtilityHelper. The
 * address bars, the rental tab and the adverts stay blocked until a source place exists or GPS is
 * reported on. Each resume fetches vendor adverts; they come back as APIResponse objects and
 * refill the pager.
 */
package com.torvalor.ov.view.home.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.snackbar.Snackbar;
import com.torvalor.ov.R;
import com.torvalor.ov.app_service.FetchNearByCabsService;
import com.torvalor.ov.app_service.OVNewVersionUpdateService;
import com.torvalor.ov.app_service.receivers.AppResultReceiver;
import com.torvalor.ov.common.constant.AppConstants;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.ManualLocationUpdateRequest;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.common.utils.tracking.PicassoMarker;
import com.torvalor.ov.databinding.DashboardFragmentBinding;
import com.torvalor.ov.model.advertise.model.AdvertiseDataModel;
import com.torvalor.ov.model.advertise.model.AdvertiseVendorDetail;
import com.torvalor.ov.model.booking.pojo.booking_data.AvailableCabsData;
import com.torvalor.ov.view.adapter.advertiesments.DashBoardAdViewPager;
import com.torvalor.ov.view.adapter.advertiesments.DashBoardAdvertiseAdapter;
import com.torvalor.ov.view.advertisement.AdvertisementsActivity;
import com.torvalor.ov.view.home.DashboardActivity;
import com.torvalor.ov.view.place_autocomplete.PlacesSearchActivity;
import com.torvalor.ov.view.rental.RentalBookingActivity;
import com.torvalor.ov.viewmodel.home.HomeViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DashboardFragment extends Fragment implements OnMapReadyCallback, View.OnClickListener, AppResultReceiver.Receiver, APIResponseHandler, DashBoardAdViewPager.OnAdClick {

    /**
     * Set in onCreateView and used by every view update below, so nothing here may run before the
     * view is inflated.
     */
    private DashboardFragmentBinding dashboardFragmentBinding;
    private HomeViewModel mViewModel;
    private GoogleMap mMap;
    private ManualLocationUpdateRequest mGPSLocationReceiver;
    private Place mSourcePlace;
    private Snackbar mGpsMessageSnackBar;
    /**
     * Stays false until updateGPSStateToChild reports GPS as on; the search screens and advert
     * clicks check it.
     */
    private boolean mIsGPS = false;
    /**
     * Holds 200, 300 or 400, chosen in setClickedView, and is sent to the place search screen as
     * the booking type.
     */
    private int mBookingType;
    private DashboardActivity mParentActivity;
    /**
     * Gains one marker for each cab in every broadcast and is never cleared here.
     */
    private List<PicassoMarker> mCabsMarkerList = new ArrayList<>();
    private List<AvailableCabsData> mCurrentNearByFetchedDriverDataList = new ArrayList<>();
    private AlertDialog mProgressDialog;
    /**
     * Created only in onMapReady, so the cab receiver needs the map to be ready before it can
     * place markers.
     */
    private MapUtilityHelper mMapUtilityHelper;
    private String mUserID;
    private DashBoardAdvertiseAdapter mAdvertiseAdapter;
    private AppResultReceiver mAppResultReceiver;
    /**
     * Checked once during initialize, so onResume uses the connectivity seen when the view was
     * created.
     */
    private boolean mIsNetworkConnectionAvailable;
    private ArrayList<AdvertiseVendorDetail> adUserDetail;
    private DashBoardAdViewPager dashBoardAdvertisePager;
    private Timer timer;
    private int position = 1;
    int count = 0;

    //Broadcast receiver to retrieve the nearBy cabs location from {@FetchNearByCabsService}
    //and update into dashboard map of {@link DashboardFragment}
    private BroadcastReceiver mFeatchNearByCabsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast replaces the stored cab list, then adds a marker with the cab
            // drawable for every entry in it.
            if (FetchNearByCabsService.NEAR_BY_CABS_DATA.equalsIgnoreCase(intent.getAction())) {
                mCurrentNearByFetchedDriverDataList = intent.getParcelableArrayListExtra("KEY_CAB_DATA");
                for (AvailableCabsData driverLatLngData : mCurrentNearByFetchedDriverDataList) {
                    mCabsMarkerList.add(mMapUtilityHelper.addNearByCabAndAutoMarker(driverLatLngData, R.drawable.ov_cab_marker));
                }
            }
        }
    };

    /**
     * Attaches an empty argument bundle, so the fragment carries no creation parameters.
     */
    public static DashboardFragment newInstance() {
        DashboardFragment fragment = new DashboardFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        dashboardFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.dashboard_fragment, container, false);
        View rootView = dashboardFragmentBinding.getRoot();

        SupportMapFragment mapFragment =
                (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.dashboardMap);
        // The map arrives later in onMapReady, so mMap can still be null when the first location
        // result comes in.
        mapFragment.getMapAsync(this);
        initialize();
        return rootView;
    }

    private void initialize() {
        mParentActivity = (DashboardActivity) getActivity();
        // The stored user id is sent with every vendor-detail request made in onResume.
        mUserID = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", getContext());
        Places.initialize(mParentActivity, "YOUR_GOOGLE_PLACES_API_KEY");
        mViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        mViewModel.init();
        dashboardFragmentBinding.setViewModel(mViewModel);

        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(mParentActivity)
                .setMessage(getString(R.string.please_wait)).build();

        // The observer is tied to the fragment's view lifecycle.
        mViewModel.apiResponseMutableLiveData.observe(getViewLifecycleOwner(), new Observer<APIResponse>() {
            @Override
            public void onChanged(@Nullable APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });

        startVersionUpdateService();

        mIsNetworkConnectionAvailable = Utility.isNetworkAvailable(mParentActivity);
        // The 1001 given here is the only result code that onReceiveResult handles.
        mAppResultReceiver = new AppResultReceiver(new Handler(), 1001, this);
        mAppResultReceiver.setReceiver(this);
        mGPSLocationReceiver = new ManualLocationUpdateRequest(getContext());
        // Asks for location updates; onReceiveResult removes them after the first fix, and
        // updateGPSStateToChild asks again when GPS comes back on.
        mGPSLocationReceiver.requestLocationUpdates(mAppResultReceiver, true);
        // The list starts empty, so the advert pager begins with no pages until a SUCCESS response
        // with request id 1014 arrives.
        adUserDetail = new ArrayList<>();
        doConfigureClickListener();
        initAdvertiseRecyclerView();
        // Runs last, because the timer's runnable reads the pager adapter created just above.
        swipeViewPagerAutomatically();
    }

    private void initAdvertiseRecyclerView() {
        // The advert click callback points back to onAdvertiseClick, which opens adverts only when
        // GPS is on.
        dashBoardAdvertisePager = new DashBoardAdViewPager(requireActivity(), adUserDetail, this::onAdvertiseClick);
        dashboardFragmentBinding.advertisePager.setAdapter(dashBoardAdvertisePager);
        // Binds the dots to the same pager, so they follow both manual swipes and timer swipes.
        dashboardFragmentBinding.dotsIndicator.setViewPager(dashboardFragmentBinding.advertisePager);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rideLayout:
            case R.id.outstationLayout:
            case R.id.rentalLayout:
                setClickedView(view);
                break;
            // Both address bars need a resolved source place; without one the user gets a
            // fetching-location toast instead.
            case R.id.destinationAddressBar:
            case R.id.sourceAddressBar:
                if (mSourcePlace != null) {
                    doOpenPlaceSearchScreen(view);
                } else {
                    Utility.showToast(mParentActivity, getString(R.string.msg_fetching_location));
                }


                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIsNetworkConnectionAvailable) {
            Location location = AppInstance.getAppInstance().getUserUpdatedLocation(mParentActivity);
            // Falls back to latitude and longitude 0.0 when no stored location exists, and tags
            // the request 1014 so onAPIResponseHandler can tell it apart.
            mViewModel.doGetVendorsDetail(mParentActivity, true, 2,
                    false, false, mUserID, location != null ? location.getLatitude() : 0.0, location != null ? location.getLongitude() : 0.0, 6, 0, 1014);
        }
        // Registered here and removed in onPause, so cab broadcasts sent while the fragment is
        // paused are not received.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mFeatchNearByCabsReceiver, new IntentFilter(FetchNearByCabsService.NEAR_BY_CABS_DATA));
        // Every resume reselects the ride tab, which resets mBookingType to 200 even after coming
        // back from the rental screen.
        setClickedView(dashboardFragmentBinding.dashboardTabItem.rideLayout);
    }

    @Override
    public void onPause() {
        super.onPause();
        //Note unregister receiver.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mFeatchNearByCabsReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mGPSLocationReceiver.removeLocationUpdates();
        // The timer is created anew in initialize each time the view is built, so cancelling it
        // here stops the swipes that belong to the old view.
        timer.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void doSetNearByCabsOnMap(Place sourcePlace) {
        // Frames the source place closely, with a zoom of 18.5 and a tilt of 20 degrees.
        CameraPosition sourceLocation = new CameraPosition.Builder()
                .target(sourcePlace.getLatLng())
                .tilt(20)
                .zoom(18.5f)
                .build();
        // If the map isn't ready yet, the camera does not move and no cab fetch is started for
        // this place.
        if (mMap != null) {
            // Removes all earlier markers and overlays before new cab markers arrive from the
            // service broadcast.
            mMap.clear();
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(sourceLocation));

            //Note fetch near by cabs from nearby location
            Intent nearByCabLocationIntent = new Intent(mParentActivity, FetchNearByCabsService.class);
            nearByCabLocationIntent.putExtra("KEY_CURRENT_LATITUDE", sourcePlace.getLatLng().latitude);
            nearByCabLocationIntent.putExtra("KEY_CURRENT_LONGITUDE", sourcePlace.getLatLng().longitude);
            FetchNearByCabsService.startService(mParentActivity, nearByCabLocationIntent);
        }
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        mMap = googleMap;
        Utility.printLogs("onLocationReceived", "dashboard fragment ON-MAP READY called" + mMap);
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
        }
        mMapUtilityHelper = new MapUtilityHelper(getContext(), mMap);
    }

    /**
     * Receives GPS on and off changes from outside this fragment and stores the state that isGPSOn
     * returns.
     */
    public void updateGPSStateToChild(boolean isGPSON) {
        mIsGPS = isGPSON;
        // The indefinite snackbar is built only once and reused for later show and dismiss calls.
        if (mGpsMessageSnackBar == null) {
            mGpsMessageSnackBar = Utility.showErrorSnackBar(dashboardFragmentBinding.getRoot(), getString(R.string.err_gps_off),Snackbar.LENGTH_INDEFINITE);
        }
        if (!isGPSON) {
            mGpsMessageSnackBar.show();
        } else {
            // Location updates were removed after the first fix, so turning GPS back on asks for a
            // fresh one.
            mGPSLocationReceiver.requestLocationUpdates(mAppResultReceiver, true);
            mGpsMessageSnackBar.dismiss();
        }
    }

    public boolean isGPSOn() {
        return mIsGPS;
    }


    private void doConfigureClickListener() {
        dashboardFragmentBinding.dashboardTabItem.rideLayout.setOnClickListener(this);
        dashboardFragmentBinding.dashboardTabItem.outstationLayout.setOnClickListener(this);
        dashboardFragmentBinding.dashboardTabItem.rentalLayout.setOnClickListener(this);
        dashboardFragmentBinding.pickUpAndDropLocationLayout.destinationAddressBar.setOnClickListener(this);
        dashboardFragmentBinding.pickUpAndDropLocationLayout.sourceAddressBar.setOnClickListener(this);
        // Hides the pin and favorite icons of the shared pickup and drop layout, which this screen
        // does not use.
        dashboardFragmentBinding.pickUpAndDropLocationLayout.setDropLocationPinImageView.setVisibility(View.GONE);
        dashboardFragmentBinding.pickUpAndDropLocationLayout.setPickUpLocationPinImageView.setVisibility(View.GONE);
        dashboardFragmentBinding.pickUpAndDropLocationLayout.favoriteDest.setVisibility(View.GONE);
        dashboardFragmentBinding.pickUpAndDropLocationLayout.favoriteSource.setVisibility(View.GONE);
    }

    /**
     * Highlights the chosen tab with the filled background and white label and resets the other
     * two, then records the booking type.
     */
    private void setClickedView(View clickedView) {
        switch (clickedView.getId()) {
            case R.id.rideLayout:
                mBookingType = 200;
                dashboardFragmentBinding.dashboardTabItem.rideLayout.setBackgroundResource(R.drawable.fill_rounded_primary_card);
                dashboardFragmentBinding.dashboardTabItem.outstationLayout.setBackgroundResource(R.drawable.dashboard_tab_background_selected);
                dashboardFragmentBinding.dashboardTabItem.rentalLayout.setBackgroundResource(R.drawable.dashboard_tab_background_selected);
                dashboardFragmentBinding.dashboardTabItem.rideLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                dashboardFragmentBinding.dashboardTabItem.outstationLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.color_primary_card));
                dashboardFragmentBinding.dashboardTabItem.rentalLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.color_primary_card));
                break;
            case R.id.outstationLayout:
                mBookingType = 300;
                dashboardFragmentBinding.dashboardTabItem.outstationLayout.setBackgroundResource(R.drawable.fill_rounded_primary_card);
                dashboardFragmentBinding.dashboardTabItem.rideLayout.setBackgroundResource(R.drawable.dashboard_tab_background_selected);
                dashboardFragmentBinding.dashboardTabItem.rentalLayout.setBackgroundResource(R.drawable.dashboard_tab_background_selected);
                dashboardFragmentBinding.dashboardTabItem.outstationLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                dashboardFragmentBinding.dashboardTabItem.rideLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.color_primary_card));
                dashboardFragmentBinding.dashboardTabItem.rentalLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.color_primary_card));
                break;
            case R.id.rentalLayout:
                // Rental needs a pickup place: with one it selects the tab and opens the rental
                // screen carrying mSourcePlace, and without one it only shows a toast, leaving the
                // tab and booking type as they were.
                if (mSourcePlace != null) {
                    mBookingType = 400;
                    dashboardFragmentBinding.dashboardTabItem.rentalLayout.setBackgroundResource(R.drawable.fill_rounded_primary_card);
                    dashboardFragmentBinding.dashboardTabItem.rideLayout.setBackgroundResource(R.drawable.dashboard_tab_background_selected);
                    dashboardFragmentBinding.dashboardTabItem.outstationLayout.setBackgroundResource(R.drawable.dashboard_tab_background_selected);
                    dashboardFragmentBinding.dashboardTabItem.rentalLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    dashboardFragmentBinding.dashboardTabItem.rideLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.color_primary_card));
                    dashboardFragmentBinding.dashboardTabItem.outstationLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.color_primary_card));
                    Intent openRentalActivity = new Intent(getContext(), RentalBookingActivity.class);
                    openRentalActivity.putExtra("PICKUP_ADDRESS", mSourcePlace);
                    startActivity(openRentalActivity);
                } else {
                    Utility.showToast(mParentActivity, getString(R.string.msg_fetching_location));
                }
                break;
        }
    }

    private void doOpenPlaceSearchScreen(View view) {
        Intent openPlaceSearchActivity = new Intent(getContext(), PlacesSearchActivity.class);
        // Both the pickup and drop extras start as the current source place; the value under
        // head_places, 1003 for the pickup bar and 1004 for the drop bar, tells the search screen
        // which one is being edited.
        openPlaceSearchActivity.putExtra("PICKUP_ADDRESS", mSourcePlace);
        openPlaceSearchActivity.putExtra("DROP_ADDRESS", mSourcePlace);
        openPlaceSearchActivity.putExtra(AppConstants.KEY_BOOKING_TYPE, mBookingType);
        switch (view.getId()) {
            case R.id.sourceAddressBar:
                // With GPS off, nothing happens and no message is shown; only onAdvertiseClick
                // toasts for this case.
                if (isGPSOn()) {
                    openPlaceSearchActivity.putExtra(getString(R.string.head_places), 1003);
                    startActivity(openPlaceSearchActivity);
                }
                break;
            case R.id.destinationAddressBar:
                if (isGPSOn()) {
                    openPlaceSearchActivity.putExtra(getString(R.string.head_places), 1004);
                    startActivity(openPlaceSearchActivity);
                }
                break;
        }

    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // A null bundle is ignored, and so is any result code other than 1001.
        if (resultData != null) {
            switch (resultCode) {
                case 1001:
                    Place receivedPlaceData = resultData.getParcelable("RECEIVED_DATA");
                    // Stops updates after the first place, so later moves don't overwrite the
                    // pickup the user is working with.
                    mGPSLocationReceiver.removeLocationUpdates();
                    mSourcePlace = receivedPlaceData;
                    Intent versionUpdateIntent = new Intent(mParentActivity, OVNewVersionUpdateService.class);
                    LatLng sourceLatLng = mSourcePlace.getLatLng();
                    versionUpdateIntent.putExtra("KEY_CURRENT_LATITUDE", sourceLatLng.latitude);
                    versionUpdateIntent.putExtra("KEY_CURRENT_LONGITUDE", sourceLatLng.longitude);
                    // Starts the version update service again, now with the fresh coordinates
                    // instead of the stored ones used in startVersionUpdateService.
                    OVNewVersionUpdateService.startService(mParentActivity, versionUpdateIntent);
                    dashboardFragmentBinding.pickUpAndDropLocationLayout.sourceAddressBar.setText(mSourcePlace.getAddress());
                    // Moves the map and starts the nearby-cab fetch for the new place; the markers
                    // come back through the broadcast receiver.
                    doSetNearByCabsOnMap(receivedPlaceData);
                    break;
            }
        }
    }

    /**
     * Runs only when the network is available, and sends 0.00 coordinates when no stored location
     * exists.
     */
    private void startVersionUpdateService() {
        if (Utility.isNetworkAvailable(mParentActivity)) {
            Location currentLocation = AppInstance.getAppInstance().getUserUpdatedLocation(mParentActivity);
            Intent versionUpdateIntent = new Intent(mParentActivity, OVNewVersionUpdateService.class);
            versionUpdateIntent.putExtra("KEY_CURRENT_LATITUDE", currentLocation != null ? currentLocation.getLatitude() : 0.00);
            versionUpdateIntent.putExtra("KEY_CURRENT_LONGITUDE", currentLocation != null ? currentLocation.getLongitude() : 0.00);
            OVNewVersionUpdateService.startService(mParentActivity, versionUpdateIntent);
        }
    }

    @Override
    public void onAPIResponseHandler(@Nullable APIResponse response) {
        switch (response.status) {
            case ERROR:
                // On an error the pager stays visible, keeping whatever adverts it already had.
                mProgressDialog.dismiss();
                dashboardFragmentBinding.advertisePager.setVisibility(View.VISIBLE);
                break;
            case LOADING:
                mProgressDialog.show();
                break;
            case SUCCESS:
                mProgressDialog.dismiss();
                // Only request 1014, the vendor fetch from onResume, is handled; SUCCESS for any
                // other request only closes the dialog.
                if (response.requestID == 1014) {
                    AdvertiseDataModel advertiseDataModel = (AdvertiseDataModel) response.data;
                    if (advertiseDataModel != null) {
                        adUserDetail = advertiseDataModel.getAdUserDetails();

                        // Hides the pager when the fetched list is empty and shows it otherwise,
                        // then gives the new list to the adapter.
                        dashboardFragmentBinding.advertisePager.setVisibility(adUserDetail.isEmpty() && adUserDetail.size() <= 0 ? View.GONE : View.VISIBLE);
                        dashBoardAdvertisePager.updateData(adUserDetail);
                    }

                }
                break;
        }
    }


    @Override
    public void onAdvertiseClick(int position, int id) {
        if (isGPSOn()) {
            Intent openAdvertiseActivity = new Intent(mParentActivity, AdvertisementsActivity.class);
            openAdvertiseActivity.putExtra("position", position);
            openAdvertiseActivity.putExtra("id", id);
            // CLEAR_TOP reuses an existing advertisements screen in the back stack and closes
            // whatever sits above it.
            openAdvertiseActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(openAdvertiseActivity);
        } else {
            Utility.showToast(mParentActivity, getString(R.string.err_gps_off));
        }

    }

    private void swipeViewPagerAutomatically() {
        // Created on the thread that runs initialize, so the posted runnable changes the pager on
        // that thread and not on the Timer's worker thread.
        final Handler handler = new Handler();
        final Runnable update = () -> {
            // Wraps from the last page back to the first; for example, with 3 adverts, page 2 goes
            // to page 0, while page 0 scrolls smoothly to page 1.
            if (dashboardFragmentBinding.advertisePager.getCurrentItem() == dashBoardAdvertisePager.getCount() - 1) {
                dashboardFragmentBinding.advertisePager.setCurrentItem(0);
            } else {
                dashboardFragmentBinding.advertisePager.setCurrentItem(dashboardFragmentBinding.advertisePager.getCurrentItem() + 1, true);
            }
        };
        timer = new Timer();
        // The first swipe comes one second after setup, and later swipes follow every eight
        // seconds until onDestroyView cancels the timer.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(update);
            }
        }, 1000, 8000);
    }
}
