/*
 * Lets the user choose a place by typing a query, by voice, from a list of suggested and recent
 * places, or by moving the map, and returns the chosen Place to the calling activity. Typed text
 * of three or more characters goes to PlaceAutoCompleteFilter, which calls
 * getAutocompletePredictions to refill the dropdown adapter. A picked suggestion with a place ID
 * is resolved through VendorViewModel, whose LiveData response reaches onAPIResponseHandler; on
 * error it falls back to the Places SDK fetchPlace. mSourcePlace and userSelectedPlace are shared
 * across these callbacks, and the result goes back as PICKUP_ADDRESS plus SAVED_PLACE_TYPE.
 */
package com.torvalor.ov.view.advertisement;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.torvalor.ov.R;
import com.torvalor.ov.app_service.receivers.AppResultReceiver;
import com.torvalor.ov.common.constant.AppConstants;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.custome_views.ClearableAutoCompleteTextView;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ActivityPlaceOrLocationSelectionBinding;
import com.torvalor.ov.model.booking.pojo.PlaceSearchAutoCompleteBaseModel;
import com.torvalor.ov.view.adapter.dashboard_tab.RecentSearchHistoryAdapter;
import com.torvalor.ov.view.place_autocomplete.PlaceAutoCompleteFilter;
import com.torvalor.ov.view.place_autocomplete.PlaceAutocompleteAdapter;
import com.torvalor.ov.view.place_autocomplete.PlacesDataDetails;
import com.torvalor.ov.view.trip.ongoing_trip.MapBaseActivity;
import com.torvalor.ov.viewmodel.vendor.VendorViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * This activity lets the user search a place or identify a place on the map [origin or destination]
 */

public class PlacesAndLocationSelectionActivity extends MapBaseActivity implements MapBaseActivity.OnMapReadyListener, AppResultReceiver.Receiver, APIResponseHandler, PlaceAutoCompleteFilter.AutocompletePredictions, RecentSearchHistoryAdapter.OnItemClickedListener {
    /**
     * isTopViewOpen tracks whether the search card and recent-search card are shown, so the click
     * and focus listeners do not replay the open animation when both fire.
     */
    private boolean isTopViewOpen, isCallFromVendorRegistration;
    /**
     * Both are read from the launching intent; savePlaceType is echoed back in the result, and
     * mBookingType picks favourites and the recent-search bucket.
     */
    private int savePlaceType, mBookingType;
    private String mUserID;
    private Place mSourcePlace;
    /**
     * Bounds from the app settings, passed to the autocomplete filter to limit predictions to that
     * area.
     */
    private RectangularBounds mRectangularBounds;
    private ActivityPlaceOrLocationSelectionBinding mBinding;
    private PlacesClient mPlacesClient;
    private PlaceAutocompleteAdapter mPlaceAutocompleteAdapter;
    /**
     * One session token is shared by the autocomplete filter and the fallback fetchPlace request,
     * so the Places SDK treats the predictions and the lookup as one session.
     */
    private AutocompleteSessionToken mAutocompleteSessionToken;
    private PlaceAutoCompleteFilter mPlaceAutoCompleteFilter;
    /**
     * Request code that ties the speech recognizer's result back to the branch in
     * onActivityResult.
     */
    private final int SEARCH_BY_SPEAK_NOW_REQ_CODE = 100;
    public static final String IS_CALL_FROM_VENDOR_REGISTRATION = "isCallFromVendorRegistration";
    private ClearableAutoCompleteTextView mAutoCompleteTextView;
    private PlacesDataDetails userSelectedPlace;
    private Dialog mProgressDialog;
    private VendorViewModel mViewModel;
    /**
     * Starts at 0f and keeps the last camera zoom above 2.0, so re-centring on a new place does
     * not change how far the user is zoomed in.
     */
    private float defaultZoomLevel;
    private RecentSearchHistoryAdapter mRecentSearchHistoryAdapter;
    private SupportMapFragment mMapFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_place_or_location_selection);

        mAutoCompleteTextView = mBinding.searchEt;
        mAutoCompleteTextView.setThreshold(1);
        if (getIntent() != null) {
            mSourcePlace = getIntent().getParcelableExtra("PICKUP_ADDRESS");
            // When the extras are missing, the booking type defaults to 200 and the saved place
            // type to 103.
            mBookingType = getIntent().getIntExtra(AppConstants.KEY_BOOKING_TYPE, 200);
            savePlaceType = getIntent().getIntExtra("SAVED_PLACE_TYPE", 103);
            isCallFromVendorRegistration = getIntent().getBooleanExtra(IS_CALL_FROM_VENDOR_REGISTRATION, false);
        }
        // Runs after the extras are read, because initData uses mSourcePlace, mBookingType and
        // isCallFromVendorRegistration to fill the address label, hide the search view and build
        // the suggestion list.
        initData();
    }

    private void initData() {
        // Registers this activity for map-ready and result-receiver callbacks before the map is
        // requested, so onMapLoaded and onReceiveResult can be delivered.
        setOnMapReady(this);
        setReceiver(this);
        mMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.placeSearchMap);
        mMapFragment.getMapAsync(this);

        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(this)
                .setMessage(getString(R.string.please_wait))
                .build();

        // The guard makes Places initialisation happen once per process; createClient below needs
        // it done first.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), "YOUR_PLACES_API_KEY");
        }

        mUserID = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", this);
        isUserSelectedLocationSetByPinOption = true;

        mPlacesClient = Places.createClient(this);
        mAutocompleteSessionToken = AutocompleteSessionToken.newInstance();
        mRectangularBounds = AppInstance.getAppInstance().getAppSetting().getApplicationRectangularBounds();

        // The filter delivers predictions to this activity through getAutocompletePredictions
        // rather than through the adapter.
        mPlaceAutoCompleteFilter = new PlaceAutoCompleteFilter(this, mAutocompleteSessionToken, mPlacesClient, mRectangularBounds, this, 200, 1003);
        mPlaceAutocompleteAdapter = new PlaceAutocompleteAdapter(this);
        mAutoCompleteTextView.setAdapter(mPlaceAutocompleteAdapter);
        if (mSourcePlace != null) {
            mBinding.userAddress.setText(mSourcePlace.getName());
        }

        // hide the search view when called from vendor registration
        mBinding.serachView.setVisibility(isCallFromVendorRegistration ? View.GONE : View.VISIBLE);

        //Init recycler view
        mBinding.recentSearchRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size is safe here because item changes do not resize the RecyclerView itself.
        mBinding.recentSearchRecycler.setHasFixedSize(true);

        doSetFavAndHistoryAdapter();

        // init view model
        mViewModel = new ViewModelProvider(this).get(VendorViewModel.class);
        // The LiveData observer is bound to this activity's lifecycle, so responses reach
        // onAPIResponseHandler only while the activity is active and stop after it is destroyed.
        mViewModel.init();
        // init api response observer
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });

        // Opens the search panel on tap; the isTopViewOpen check stops a second open when focus
        // and click both arrive, and the toggle leaves it true.
        mAutoCompleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isTopViewOpen) {
                    mBinding.topCardView.setVisibility(View.VISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slider_out);
                    mBinding.topCardView.startAnimation(animation);
                    mBinding.recentSearchCard.setVisibility(View.VISIBLE);
                    Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_up);
                    mBinding.recentSearchCard.startAnimation(animation1);
                    isTopViewOpen = !isTopViewOpen;
                }
            }
        });

        // Same opening as the click listener, but triggered when the field gains focus, such as
        // through the keyboard, without a tap.
        mAutoCompleteTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b && !isTopViewOpen) {
                    mBinding.topCardView.setVisibility(View.VISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slider_out);
                    mBinding.topCardView.startAnimation(animation);
                    mBinding.recentSearchCard.setVisibility(View.VISIBLE);
                    Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_up);
                    mBinding.recentSearchCard.startAnimation(animation1);
                    isTopViewOpen = !isTopViewOpen;
                }
            }
        });

        // Only afterTextChanged acts; the field's threshold of 1 lets the dropdown show, but
        // queries are sent only from three characters.
        mAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example "ab" (length 2) shows the minimum-length hint and the recent list,
                // while "abc" hides both and starts a prediction query.
                if (editable.toString().length() < 3) {
                    mBinding.minCharLimitMsg.setVisibility(View.VISIBLE);
                    mBinding.recentSearchRecycler.setVisibility(View.VISIBLE);
                } else {
                    if (mPlaceAutocompleteAdapter != null) {
                        mBinding.minCharLimitMsg.setVisibility(View.GONE);
                        mBinding.recentSearchRecycler.setVisibility(View.GONE);
                        // Filtering runs on the filter object directly, and results come back
                        // asynchronously through getAutocompletePredictions.
                        mPlaceAutoCompleteFilter.performFiltering(editable.toString());
                    }
                }
            }
        });

        mAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Clearing the text goes through the TextWatcher as an empty string, so the hint
                // and recent list become visible again.
                mAutoCompleteTextView.setText("");
                if (isTopViewOpen) {
                    mBinding.topCardView.setVisibility(View.GONE);
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_up);
                    mBinding.topCardView.startAnimation(animation);
                    mBinding.recentSearchCard.setVisibility(View.GONE);
                    Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slider_out);
                    mBinding.recentSearchCard.startAnimation(animation1);
                    isTopViewOpen = !isTopViewOpen;
                }
                // The selected item is kept in a field because the asynchronous response handler
                // and the fallback lookup both read it later.
                userSelectedPlace = (PlacesDataDetails) adapterView.getItemAtPosition(position);
                // Without an ID there is nothing to look up, so the place is built from the
                // coordinates the item already holds.
                if (userSelectedPlace.getPlaceID() == null) {
                    // no place id: use the selected details directly
                    doSetPlaceObj();
                } else {
                    // Request ID 1014 tags this lookup so that the SUCCESS branch of
                    // onAPIResponseHandler can tell its response apart and read the coordinates
                    // from it.
                    mViewModel.doGetPlaceSearchedInfo(mUserID, userSelectedPlace.getPlaceID(), userSelectedPlace.getPrimaryText(), userSelectedPlace.getaddress(), 1014);
                }
            }
        });

        // Launches the system speech recognizer in free-form mode using the device's default
        // locale; the spoken text comes back in onActivityResult.
        mBinding.searchBySpeakNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent mIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                mIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                mIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
                mIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Need to speak");
                try {
                    // ActivityNotFoundException is thrown when no app on the device handles the
                    // recognition intent, and the user is then shown a toast.
                    startActivityForResult(mIntent, SEARCH_BY_SPEAK_NOW_REQ_CODE);

                } catch (ActivityNotFoundException a) {
                    Utility.showToast(getApplicationContext(), "Sorry your device not supported");
                }
            }
        });

        // Returns whatever mSourcePlace holds at that moment: the place passed in, or the one last
        // set by the map camera or the fallback lookup.
        mBinding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("PICKUP_ADDRESS", mSourcePlace);
                intent.putExtra("SAVED_PLACE_TYPE", savePlaceType);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        mBinding.placeSearchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Map callback
     */

    @Override
    public void onMapLoaded() {
        // Centres on the incoming pickup place once the map has loaded; with no place passed in,
        // the camera is left where it starts.
        if (mSourcePlace != null) {
            doAnimateMapToLocation(mSourcePlace);
        }
    }

    /**
     * Moves the camera at once, without animation, to a fixed zoom of 18.5 and a tilt of 20
     * degrees; it does nothing if the map is not ready yet.
     */
    public void doAnimateMapToLocation(Place place) {
        if (mMap != null) {
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(place.getLatLng()) // Sets the center of the map to the place
                    .tilt(20)
                    .zoom(18.5f)
                    .build(); // Creates a CameraPosition from the builder
            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    /**
     * Handle voice search result
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case SEARCH_BY_SPEAK_NOW_REQ_CODE:
                // Only a successful recognition with data is used; cancellation or a null intent
                // leaves the field unchanged.
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    Utility.showToast(this, result.get(0) + "");
                    // Uses the first, most likely transcript; setting the text runs the
                    // TextWatcher, so a result of three or more characters starts a prediction
                    // query.
                    mAutoCompleteTextView.setText(result.get(0) + "");
                    // Puts the cursor after the inserted text so that further typing appends to
                    // it.
                    mAutoCompleteTextView.setSelection(result.get(0).toString().length());
                }
                break;
        }
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // Result code 1004 carries a Place under RECEIVED_DATA; other codes and a null bundle are
        // ignored.
        if (resultData != null) {
            Place place = resultData.getParcelable("RECEIVED_DATA");
            switch (resultCode) {
                case 1004:
                    // on camera is stop move set location its on map
                    onCameraIdle(place);
                    break;
            }
        }
    }

    /**
     * On camera stop change update address view
     *
     * @param place place at the current camera position
     */

    private void onCameraIdle(Place place) {
        // Hides the keyboard, re-centres on the place and stores it as mSourcePlace, so that the
        // done button returns the pin-chosen location.
        checkFocusAndHideKeyBoard();
        doLocateOnMapToSetSource(place);
        mBinding.userAddress.setText(place.getName() + "");
        mSourcePlace = place;
    }

    /**
     * Moves the map camera to the given place
     *
     * @param place place to show on the map
     */

    private void doLocateOnMapToSetSource(Place place) {
        // A null place leaves the map untouched.
        if (place != null) {
            // Clears everything drawn on the map before the camera moves.
            mMap.clear();
            // For example, a current zoom of 15 becomes the new default, while a zoom of 2.0 or
            // less keeps the previous value, which is 0f before the first update.
            defaultZoomLevel = (mMap.getCameraPosition().zoom > 2.0) ? mMap.getCameraPosition().zoom : defaultZoomLevel;
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(place.getLatLng()) // Sets the center of the map to the place
                    .tilt(20)
                    .zoom(defaultZoomLevel)
                    .build(); // Creates a CameraPosition from the builder
            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        // LOADING shows the progress dialog and both SUCCESS and ERROR dismiss it, so every
        // request that starts loading must end in one of those two states.
        switch (apiResponse.status) {
            case LOADING:
                mProgressDialog.show();
                break;

            case SUCCESS:
                mProgressDialog.dismiss();
                // Only the place-info lookup (request 1014) is handled; the lookup supplies
                // latitude and longitude, which are copied onto the selected item before the place
                // is built.
                if (apiResponse.requestID == 1014) {
                    PlaceSearchAutoCompleteBaseModel.PlaceLocationInfo mModel = (PlaceSearchAutoCompleteBaseModel.PlaceLocationInfo) apiResponse.data;
                    userSelectedPlace.setLatitude(mModel.getLatitude());
                    userSelectedPlace.setLongitude(mModel.getLongitude());
                    // Stamps the selection with the current time in epoch milliseconds.
                    userSelectedPlace.setLastSearchTimestamp(new Date().getTime());
                    doSetPlaceObj();
                    checkFocusAndHideKeyBoard();
                }
                break;

            case ERROR:
                mProgressDialog.dismiss();
                // A failed server lookup falls back to the Places SDK, using the same selected
                // place ID.
                callPlaceAPIIfNoResponseFromServer();
                break;
        }
    }

    /**
     * Does nothing when no view has focus, since there is then no window token to hide the
     * keyboard from.
     */
    private void checkFocusAndHideKeyBoard() {
        View mView = getCurrentFocus();
        if (mView != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
        }
    }

    /**
     * Builds the selected place and returns it to the caller
     */
    private void doSetPlaceObj() {
        // Builds a Place from userSelectedPlace; the ID may be null for items chosen without one,
        // and the name is always the primary text.
        Place.Builder mPlaceBuilder = Place.builder();
        mPlaceBuilder.setId(userSelectedPlace.getPlaceID());
        mPlaceBuilder.setLatLng(new LatLng(userSelectedPlace.getLatitude(), userSelectedPlace.getLongitude()));
        mPlaceBuilder.setName(userSelectedPlace.getPrimaryText());
        // user can set his current location as home or work address too
        if (savePlaceType == 101 || savePlaceType == 102) {
            // For example, a primary text of "Office" and an address of "Main Road" give the
            // address "Office,Main Road".
            mPlaceBuilder.setAddress(userSelectedPlace.getPrimaryText() + "," + userSelectedPlace.getaddress());
        } else {
            mPlaceBuilder.setAddress(userSelectedPlace.getaddress());
        }
        // Stores the place, shows its name, then returns it with RESULT_OK and closes the
        // activity, so every caller of this method ends the screen.
        mSourcePlace = mPlaceBuilder.build();
        mBinding.userAddress.setText(mSourcePlace.getName() + "");
        Intent intent = new Intent();
        intent.putExtra("PICKUP_ADDRESS", mSourcePlace);
        intent.putExtra("SAVED_PLACE_TYPE", savePlaceType);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Asks the Places SDK only for ID, name, coordinates and address.
     */
    private void callPlaceAPIIfNoResponseFromServer() {
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
        // Construct a request object, passing the place ID and fields array.
        FetchPlaceRequest request = FetchPlaceRequest.builder(userSelectedPlace.getPlaceID(), fields).setSessionToken(mAutocompleteSessionToken).build();
        // On success, the label and map are updated and mSourcePlace is replaced, but the activity
        // stays open until the user presses done.
        mPlacesClient.fetchPlace(request).addOnSuccessListener((response) -> {
            mSourcePlace = response.getPlace();
            mBinding.userAddress.setText(mSourcePlace.getName() + "");
            doLocateOnMapToSetSource(mSourcePlace);
        }).addOnFailureListener((exception) -> {
            // Only an ApiException returns RESULT_CANCELED with the message; any other failure
            // leaves the screen open with no change.
            if (exception instanceof ApiException) {
                Intent errorIntent = new Intent();
                errorIntent.putExtra(getString(R.string.oops_message), exception.getMessage());
                setResult(RESULT_CANCELED, errorIntent);
                finish();
            }
        });
    }

    @Override
    public void getAutocompletePredictions(List<PlacesDataDetails> mPredictionData) {
        // Receives predictions from PlaceAutoCompleteFilter, replaces the dropdown list and hides
        // the minimum-length hint.
        mPlaceAutocompleteAdapter.updateList(mPredictionData);
        mBinding.minCharLimitMsg.setVisibility(View.GONE);
    }

    /**
     * Builds the suggestion list in a fixed order: the set-location-on-map entry first, then
     * favourites, then the fixed places, then saved recent searches for this booking type.
     */
    private void doSetFavAndHistoryAdapter() {
        ArrayList<PlacesDataDetails> mRankSearchedPlaces = new ArrayList<>();
        PlacesDataDetails placesDataDetails = new PlacesDataDetails();
        placesDataDetails.setPrimaryText(getString(R.string.set_location_on_map));
        placesDataDetails.setaddress("");
        placesDataDetails.setPlaceID(null);
        mRankSearchedPlaces.add(placesDataDetails);
        // Favourites are added only for booking type 200; other types skip straight to the fixed
        // places.
        if (mBookingType == 200) {
            HashMap<String, PlacesDataDetails> mFavPlaces = AppInstance.getAppInstance().getAppCustomerInstance(this).getFavouritePlaceInfoMap();
            // Entries whose key matches the home or work label, ignoring case, are left out, and
            // the rest are added in the reverse of the map's iteration order.
            if (mFavPlaces.size() > 0) {
                ArrayList<PlacesDataDetails> mFavPlacesData = new ArrayList<>();
                for (Map.Entry<String, PlacesDataDetails> map : mFavPlaces.entrySet()) {
                    PlacesDataDetails mData = map.getValue();
                    // skip home and work addresses
                    if (!map.getKey().equalsIgnoreCase(getString(R.string.home)) && !map.getKey().equalsIgnoreCase(getString(R.string.work))) {
                        mFavPlacesData.add(mData);
                    }
                }
                // Reverse-order the favourite places
                Collections.reverse(mFavPlacesData);
                mRankSearchedPlaces.addAll(mFavPlacesData);
            }
        }
        // fixed list of common places
        mRankSearchedPlaces.addAll(doCreateFavPlaces());
        // its get last searched places
        mRankSearchedPlaces.addAll(AppInstance.getAppInstance().doGetSavedRecentSearches(mBookingType + "", this));
        // set adapter only if data available
        if (!mRankSearchedPlaces.isEmpty()) {
            // This activity is passed as the click listener, so taps arrive in onClicked.
            mRecentSearchHistoryAdapter = new RecentSearchHistoryAdapter(this, mRankSearchedPlaces, this);
            mBinding.recentSearchRecycler.setVisibility(View.VISIBLE);
            mBinding.recentSearchRecycler.setAdapter(mRecentSearchHistoryAdapter);
        }
    }

    /**
     * Returns four fixed entries, each with a place ID, coordinates, a primary text and an
     * address, so picking one needs no lookup.
     */
    private ArrayList<PlacesDataDetails> doCreateFavPlaces() {
        ArrayList<PlacesDataDetails> mPlacesDataDetailsArrayList = new ArrayList<>();
        PlacesDataDetails placesDataDetails = new PlacesDataDetails();
        placesDataDetails.setPlaceID("ChIJxxksaKO_1DsRXM-xzV5fmxg");
        placesDataDetails.setLatitude(21.0900805);
        placesDataDetails.setLongitude(79.0547814);
        placesDataDetails.setPrimaryText("Dr Babasaheb Ambedkar International Airport");
        placesDataDetails.setaddress("Sonegaon, Nagpur, Maharashtra, India");
        mPlacesDataDetailsArrayList.add(placesDataDetails);

        placesDataDetails = new PlacesDataDetails();
        placesDataDetails.setPlaceID("ChIJTw1xJbrA1DsRioNItvybB5Y");
        placesDataDetails.setLatitude(21.1391029);
        placesDataDetails.setLongitude(79.0963245);
        placesDataDetails.setPrimaryText("Nagpur Bus Stand");
        placesDataDetails.setaddress("Ganeshpeth Colony, Nagpur, Maharashtra, India");
        mPlacesDataDetailsArrayList.add(placesDataDetails);

        placesDataDetails = new PlacesDataDetails();
        placesDataDetails.setPlaceID("ChIJaRQkRcLA1DsRPJTE3LI_AII");
        placesDataDetails.setLatitude(21.1523063);
        placesDataDetails.setLongitude(79.08822169999999);
        placesDataDetails.setPrimaryText("Nagpur Junction railway station");
        placesDataDetails.setaddress("Sitabuldi, Nagpur, Maharashtra, India");
        mPlacesDataDetailsArrayList.add(placesDataDetails);

        placesDataDetails = new PlacesDataDetails();
        placesDataDetails.setPlaceID("ChIJf_CvRDjB1DsRX8suCeRLYEM");
        placesDataDetails.setLatitude(21.1514556);
        placesDataDetails.setLongitude(79.08963170000001);
        placesDataDetails.setPrimaryText("Nagpur Railway Station Platform no 8");
        placesDataDetails.setaddress("Ghat Road, Sitabuldi, Nagpur, Maharashtra, India");
        mPlacesDataDetailsArrayList.add(placesDataDetails);
        return mPlacesDataDetailsArrayList;
    }

    @Override
    public void onClicked(PlacesDataDetails placesDataDetails) {
        // Kept in the shared field because doSetPlaceObj reads the selection from
        // userSelectedPlace.
        this.userSelectedPlace = placesDataDetails;
        // The set-location-on-map entry is recognised by its display text, ignoring case; it only
        // closes the panel so the user can place the pin, while any other entry returns at once.
        if (!getString(R.string.set_location_on_map).equalsIgnoreCase(placesDataDetails.getPrimaryText())) {
            doSetPlaceObj();
        }
        mBinding.topCardView.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_up);
        mBinding.topCardView.startAnimation(animation);
        mBinding.recentSearchCard.setVisibility(View.GONE);
        Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slider_out);
        // The closing animation of the recent-search card is shortened to 100 ms for this path.
        animation1.setDuration(100);
        mBinding.recentSearchCard.startAnimation(animation1);
        // Set directly to false rather than toggled, because this click can arrive while the panel
        // is open, so the next tap or focus reopens it.
        isTopViewOpen = false;
        checkFocusAndHideKeyBoard();
    }

}
