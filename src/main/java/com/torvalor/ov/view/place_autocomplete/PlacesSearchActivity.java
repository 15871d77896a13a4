/*
 * Lets the user choose a pickup or drop location by typing, speaking, tapping a saved favourite or
 * recent search, or opting to set it on a map. Typed text of three or more characters is matched
 * locally against saved favourites and remotely through PlaceAutoCompleteFilter, whose results
 * return via getAutocompletePredictions and fill the dropdown adapter. A chosen entry with a place
 * ID has its coordinates looked up through HomeViewModel (request 1014), with a direct Places
 * fetch as fallback on error. doSetPlaceObj then builds a Place and either returns it as the
 * result or starts the next screen. userSelectedPlace is the shared state written by every
 * selection path and read by the response handler and doSearchForDropLocation.
 */
package com.torvalor.ov.view.place_autocomplete;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppConstants;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.custome_views.ClearableAutoCompleteTextView;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.AutocompletePlaceSearchBinding;
import com.torvalor.ov.model.booking.pojo.PlaceSearchAutoCompleteBaseModel;
import com.torvalor.ov.view.adapter.dashboard_tab.RecentSearchHistoryAdapter;
import com.torvalor.ov.view.home.GetFareCabList;
import com.torvalor.ov.view.outstation.ReviewOutstationBookingActivity;
import com.torvalor.ov.viewmodel.home.HomeViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class PlacesSearchActivity extends AppCompatActivity implements APIResponseHandler, PlaceAutoCompleteFilter.AutocompletePredictions, RecentSearchHistoryAdapter.OnItemClickedListener {

    //constant key value will be used inside intent
    public static String IS_REQUIRED_ACTIVITY_CALLBACK = "IS_REQUIRED_ACTIVITY_CALLBACK";
    /**
     * Favourites other than home and work, rebuilt from the customer's favourite map on every
     * resume and scanned by performLocalFilter while typing.
     */
    ArrayList<PlacesDataDetails> allSavedFavList;
    /**
     * Request codes for started activities; onActivityResult acts only on the speech code.
     */
    private final int SEARCH_BY_SPEAK_NOW_REQ_CODE = 100, RENTAL_BOOKING_REQ = 110;
    /**
     * Cap on how many non-home/work favourites appear in the history list; allSavedFavList still
     * keeps all of them for local filtering.
     */
    private final int MAX_VISIBLE_FAV = 6;
    private ClearableAutoCompleteTextView mAutoCompleteTextView;
    private PlacesClient mPlacesClient;
    /**
     * Places passed in by the caller; whichever side is not being searched is forwarded unchanged
     * to the next screen or result.
     */
    private Place mReceivedPickUpPlacesObj, mReceivedDropPlacesObj;
    private ImageView mSearchBySpeakNow;
    private RectangularBounds mRectangularBounds;
    /**
     * True when placeCode is 1004, meaning the selected place becomes DROP_ADDRESS; false makes it
     * PICKUP_ADDRESS.
     */
    private boolean isSearchedForDropUpLocation;
    private int placeCode;
    private AutocompletePlaceSearchBinding mActivityPlaceSearchBinding;
    private PlaceAutocompleteAdapter mPlaceAutocompleteAdapter;
    private PlaceAutoCompleteFilter mPlaceAutoCompleteFilter;
    /**
     * One token per activity instance, shared by the autocomplete filter and the fallback fetch
     * request so both belong to the same session.
     */
    private AutocompleteSessionToken mAutocompleteSessionToken;
    /**
     * From the caller, defaulting to 200; 200 and 400 enable favourites, 300 hides the favourite
     * rows, and 200 selects GetFareCabList as the next screen.
     */
    private int mBookingType;
    /**
     * userSelectedPlace is set by each selection path before doSetPlaceObj or the view-model
     * lookup runs; the 1014 response and the fallback fetch write coordinates onto it.
     */
    private PlacesDataDetails userSelectedPlace, homeFavPlace, workFavPlace;
    /**
     * Per-keystroke buffer: local favourite matches go in first, predictions are appended in
     * getAutocompletePredictions, then it is cleared.
     */
    private List<PlacesDataDetails> localFilterList;
    private HomeViewModel mViewModel;
    private AlertDialog mProgressDialog;
    private String mUserID;
    private boolean mIsRequiredActivityCallback;
    private RecentSearchHistoryAdapter mRecentSearchHistoryAdapter;
    private RecyclerView mRecentHistoryRecycleView;
    private ArrayList<PlacesDataDetails> dataList;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initViews must run first because it creates the binding used to set the hint below;
        // initialize must run after the extras are read, since it hands mRectangularBounds,
        // mBookingType and placeCode to the filter.
        initViews();
        final Intent receivingDataFromPreviousScreenIntent = getIntent();
        if (null != receivingDataFromPreviousScreenIntent) {
            // Example: with no extra the default 1004 applies, giving the drop hint and
            // isSearchedForDropUpLocation true; any other value, such as 1003, gives the pickup
            // hint.
            placeCode = receivingDataFromPreviousScreenIntent.getIntExtra(getString(R.string.head_places), 1004);
            final String searchLocationPlaceHolderMsg;
            if (placeCode == 1004) {
                searchLocationPlaceHolderMsg = getString(R.string.hint_search_drop_location);
                isSearchedForDropUpLocation = true;
            } else {
                searchLocationPlaceHolderMsg = getString(R.string.hint_search_pickUp_location);
                isSearchedForDropUpLocation = false;
            }
            mActivityPlaceSearchBinding.searchEt.setHint(searchLocationPlaceHolderMsg);

            // Bounds come from the app settings and are passed to the autocomplete filter in
            // initialize.
            mRectangularBounds = AppInstance.getAppInstance().getAppSetting().getApplicationRectangularBounds();

            mReceivedPickUpPlacesObj = receivingDataFromPreviousScreenIntent.getParcelableExtra("PICKUP_ADDRESS");
            mReceivedDropPlacesObj = receivingDataFromPreviousScreenIntent.getParcelableExtra("DROP_ADDRESS");
            mBookingType = receivingDataFromPreviousScreenIntent.getIntExtra(AppConstants.KEY_BOOKING_TYPE, 200);
            mIsRequiredActivityCallback = receivingDataFromPreviousScreenIntent.getBooleanExtra(IS_REQUIRED_ACTIVITY_CALLBACK, false);
        }

        initialize();
    }

    private void initViews() {
        localFilterList = new ArrayList<>();
        allSavedFavList = new ArrayList<>();
        // The binding inflates the layout and supplies every view reference used later, so it has
        // to exist before any view is touched.
        mActivityPlaceSearchBinding = DataBindingUtil.setContentView(this, R.layout.autocomplete_place_search);
        mViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        // The view model is initialised before its live data is observed below.
        mViewModel.init();
        mActivityPlaceSearchBinding.setViewModel(mViewModel);

        mProgressDialog = new LoadingProgressBarDialog.Builder().setContext(this).setMessage(getString(R.string.please_wait)).build();

        mRecentHistoryRecycleView = mActivityPlaceSearchBinding.recentHistoryRecycleView;
        mRecentHistoryRecycleView.setHasFixedSize(true);
        mRecentHistoryRecycleView.setLayoutManager(new LinearLayoutManager(this));

        mAutoCompleteTextView = mActivityPlaceSearchBinding.searchEt;
        mSearchBySpeakNow = mActivityPlaceSearchBinding.searchBySpeakNow;
        // Threshold 1 lets the dropdown open from the first character, while the watcher below
        // starts searching only at three.
        mAutoCompleteTextView.setThreshold(1);

        // Every status posted by the view model's requests is routed to onAPIResponseHandler,
        // which also drives the progress dialog.
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });

        mSearchBySpeakNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Free-form recognition in the device's default locale; the spoken text comes back
                // to onActivityResult under SEARCH_BY_SPEAK_NOW_REQ_CODE, and a toast is shown
                // when no activity can handle the request.
                final Intent speechInputIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                speechInputIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                speechInputIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
                speechInputIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Need to speak");
                try {
                    startActivityForResult(speechInputIntent, SEARCH_BY_SPEAK_NOW_REQ_CODE);
                } catch (final ActivityNotFoundException a) {
                    Utility.showToast(getApplicationContext(), "Sorry your device not supported");
                }
            }
        });

        mAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Length is measured on the untrimmed text: "ab" shows the minimum-length message
                // and recent history with no search, while "abc" hides history, shows the spinner
                // and starts both local and remote filtering.
                if (s.toString().length() < 3) {
                    mActivityPlaceSearchBinding.minCharLimitMsg.setVisibility(View.VISIBLE);
                    mActivityPlaceSearchBinding.autoCompleteProgressBar.setVisibility(View.GONE);
                    mActivityPlaceSearchBinding.recentHistoryLayout.setVisibility(View.VISIBLE);
                } else {
                    // The adapter is only created in initialize, so text changes arriving before
                    // that are ignored.
                    if (null != mPlaceAutocompleteAdapter) {
                        mActivityPlaceSearchBinding.minCharLimitMsg.setVisibility(View.GONE);
                        mActivityPlaceSearchBinding.autoCompleteProgressBar.setVisibility(View.VISIBLE);
                        mActivityPlaceSearchBinding.recentHistoryLayout.setVisibility(View.GONE);
                        // Clearing first keeps local favourite matches at the head of the list
                        // that remote predictions are appended to.
                        localFilterList.clear();
                        performLocalFilter(s.toString().trim());
                        mPlaceAutoCompleteFilter.performFiltering(s.toString());
                    }
                }
            }
        });
    }


    /**
     * Case-insensitive substring match on either primary text or favourite name, appending hits to
     * localFilterList; for example "off" matches a favourite named "Office". The caller clears the
     * list beforehand.
     */
    private void performLocalFilter(final String searchText) {
        if (null != allSavedFavList && !allSavedFavList.isEmpty()) {
            for (PlacesDataDetails place : allSavedFavList) {
                if (place.getPrimaryText() != null && place.getPrimaryText().toUpperCase().contains(searchText.toUpperCase()) || place.getFavouriteName() != null && place.getFavouriteName().toUpperCase().contains(searchText.toUpperCase()))
                    localFilterList.add(place);
            }
        }
    }

    private void initialize() {
        // The stored user ID is sent with each place-details lookup made through the view model.
        mUserID = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", this);
        // Places is set up once per process; the check skips it when an earlier activity already
        // initialised it.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), "YOUR_PLACES_API_KEY");
        }
        mPlacesClient = Places.createClient(this);
        // A fresh session token per screen groups this screen's predictions and the fallback fetch
        // into one session.
        mAutocompleteSessionToken = AutocompleteSessionToken.newInstance();
        mPlaceAutoCompleteFilter = new PlaceAutoCompleteFilter(this, mAutocompleteSessionToken, mPlacesClient, mRectangularBounds, this, mBookingType, placeCode);
        mPlaceAutocompleteAdapter = new PlaceAutocompleteAdapter(this);
        mAutoCompleteTextView.setAdapter(mPlaceAutocompleteAdapter);
        // Booking type 300 hides both the save-favourite and favourite rows; setFavPlaceDataInView
        // recomputes favPlaceLl from the home and work rows on every resume.
        mActivityPlaceSearchBinding.saveFavLl.setVisibility(mBookingType == 300 ? View.GONE : View.VISIBLE);
        mActivityPlaceSearchBinding.favPlaceLl.setVisibility(mBookingType != 300 ? View.VISIBLE : View.GONE);

        mAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // Entries without a place ID go straight on with the coordinates they already
                // carry, using the same two outcomes as doSetPlaceObj; entries with an ID trigger
                // a lookup tagged 1014 whose answer arrives in onAPIResponseHandler.
                userSelectedPlace = (PlacesDataDetails) parent.getItemAtPosition(position);
                if (userSelectedPlace.getPlaceID() == null) {
                    if (mIsRequiredActivityCallback) {
                        final Intent mIntent = new Intent();
                        mIntent.putExtra(AppConstants.KEY_BOOKING_TYPE, mBookingType);
                        doSearchForDropLocation(mIntent);
                        setResult(RESULT_OK, mIntent);
                    } else {
                        final Class<?> callingClass = mBookingType == 200 ? GetFareCabList.class : ReviewOutstationBookingActivity.class;
                        final Intent mIntent = new Intent(PlacesSearchActivity.this, callingClass);
                        mIntent.putExtra(AppConstants.KEY_BOOKING_TYPE, mBookingType);
                        doSearchForDropLocation(mIntent);
                        startActivity(mIntent);
                    }
                    finish();
                } else
                    mViewModel.doGetPlaceSearchedInfo(mUserID, userSelectedPlace.getPlaceID(), userSelectedPlace.getPrimaryText(), userSelectedPlace.getaddress(), 1014);
            }
        });

        mActivityPlaceSearchBinding.setLocationByPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // A synthetic entry whose primary text equals the set-location-on-map string,
                // which is what makes onClicked take its map branch.
                final PlacesDataDetails placesDataDetails = new PlacesDataDetails();
                placesDataDetails.setPrimaryText(getString(R.string.set_location_on_map));
                placesDataDetails.setaddress("");
                placesDataDetails.setPlaceID(null);
                onClicked(placesDataDetails);
            }
        });

        mActivityPlaceSearchBinding.placeSearchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mActivityPlaceSearchBinding.saveFavLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Booking type 400 opens the saved places screen for a result under
                // RENTAL_BOOKING_REQ; every other type just starts it. Both pass the pickup place,
                // booking type and placeCode.
                if (mBookingType == 400) {
                    final Intent mIntent = new Intent(PlacesSearchActivity.this, SavedPlaceActivity.class);
                    mIntent.putExtra("PICKUP_ADDRESS", mReceivedPickUpPlacesObj);
                    mIntent.putExtra(AppConstants.KEY_BOOKING_TYPE, mBookingType);
                    mIntent.putExtra(getString(R.string.head_places), placeCode);
                    startActivityForResult(mIntent, RENTAL_BOOKING_REQ);
                } else {
                    final Intent mIntent = new Intent(PlacesSearchActivity.this, SavedPlaceActivity.class);
                    mIntent.putExtra("PICKUP_ADDRESS", mReceivedPickUpPlacesObj);
                    mIntent.putExtra(AppConstants.KEY_BOOKING_TYPE, mBookingType);
                    mIntent.putExtra(getString(R.string.head_places), placeCode);
                    startActivity(mIntent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume lets favourites or searches changed on another screen show up
        // when the user returns here.
        setFavPlaceDataInView();
        doSetFavAndHistoryAdapter();
    }

    private void setFavPlaceDataInView() {
        // Only booking types 200 and 400 read favourites; keys are compared against the home and
        // work strings ignoring case.
        if (mBookingType == 200 || mBookingType == 400) {
            HashMap<String, PlacesDataDetails> getfavHashMap = AppInstance.getAppInstance().getAppCustomerInstance(this).getFavouritePlaceInfoMap();
            if (getfavHashMap.size() > 0) {
                for (HashMap.Entry<String, PlacesDataDetails> entry : getfavHashMap.entrySet()) {
                    final PlacesDataDetails placesDataDetails = new PlacesDataDetails();
                    if (entry.getKey().equalsIgnoreCase(getString(R.string.home))) {
                        mActivityPlaceSearchBinding.favHomeLl.setVisibility(View.VISIBLE);
                        mActivityPlaceSearchBinding.homeFav.setText(entry.getKey());
                        mActivityPlaceSearchBinding.homeAddress.setText(entry.getValue().getaddress());
                        placesDataDetails.setFavouriteName(entry.getKey());
                        // When the stored place has no primary text the key, such as "Home", is
                        // used instead; doSearchForDropLocation then recognises it and uses the
                        // address as the place name.
                        placesDataDetails.setPrimaryText(entry.getValue().getPrimaryText() != null ? entry.getValue().getPrimaryText() : entry.getKey());
                        placesDataDetails.setaddress(entry.getValue().getaddress());
                        placesDataDetails.setLatitude(entry.getValue().getLatitude());
                        placesDataDetails.setLongitude(entry.getValue().getLongitude());
                        homeFavPlace = placesDataDetails;
                    } else if (entry.getKey().equalsIgnoreCase(getString(R.string.work))) {
                        mActivityPlaceSearchBinding.favWorkLl.setVisibility(View.VISIBLE);
                        mActivityPlaceSearchBinding.workFav.setText(entry.getKey());
                        mActivityPlaceSearchBinding.workAddress.setText(entry.getValue().getaddress());
                        placesDataDetails.setFavouriteName(entry.getKey());
                        placesDataDetails.setPrimaryText(entry.getValue().getPrimaryText() != null ? entry.getValue().getPrimaryText() : entry.getKey());
                        placesDataDetails.setaddress(entry.getValue().getaddress());
                        placesDataDetails.setLatitude(entry.getValue().getLatitude());
                        placesDataDetails.setLongitude(entry.getValue().getLongitude());
                        workFavPlace = placesDataDetails;
                    }
                }
            }
        }

        // Listeners are set on every resume and pass whatever homeFavPlace and workFavPlace hold
        // from the loop above.
        mActivityPlaceSearchBinding.favHomeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicked(homeFavPlace);
            }
        });
        mActivityPlaceSearchBinding.favWorkLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicked(workFavPlace);
            }
        });
        // The favourites container is shown when either the home or the work row is visible,
        // overriding the visibility chosen in initialize.
        mActivityPlaceSearchBinding.favPlaceLl.setVisibility((mActivityPlaceSearchBinding.favHomeLl.getVisibility() == View.VISIBLE || mActivityPlaceSearchBinding.favWorkLl.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        // The toolbar up button reuses onBackPressed, so it follows the same exit path as the
        // system back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the speech request is handled here; the first recognition result is shown in a
        // toast and put into the search box, where the text watcher searches it if it has three or
        // more characters, and the cursor is moved to its end.
        if (requestCode == SEARCH_BY_SPEAK_NOW_REQ_CODE && resultCode == RESULT_OK && data != null) {
            final ArrayList<String> speakResultText = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            Utility.showToast(this, "" + speakResultText.get(0));
            mAutoCompleteTextView.setText("" + speakResultText.get(0));
            mAutoCompleteTextView.setSelection(speakResultText.get(0).toString().length());
        }
    }

    @Override
    public void onAPIResponseHandler(final APIResponse apiResponse) {
        // LOADING shows the progress dialog; SUCCESS and ERROR both dismiss it before acting.
        switch (apiResponse.status) {
            case LOADING:
                mProgressDialog.show();
                break;
            case SUCCESS:
                mProgressDialog.dismiss();
                switch (apiResponse.requestID) {
                    // For the 1014 lookup the returned coordinates are written onto
                    // userSelectedPlace, it is timestamped and saved to recent searches under the
                    // booking type as a string, such as "200", and then passed on.
                    case 1014:
                        final PlaceSearchAutoCompleteBaseModel.PlaceLocationInfo placeLocationInfo = (PlaceSearchAutoCompleteBaseModel.PlaceLocationInfo) apiResponse.data;
                        userSelectedPlace.setLatitude(placeLocationInfo.getLatitude());
                        userSelectedPlace.setLongitude(placeLocationInfo.getLongitude());
                        userSelectedPlace.setLastSearchTimestamp(new Date().getTime());
                        AppInstance.getAppInstance().doSavedRecentSearches(userSelectedPlace, mBookingType + "", this);
                        doSetPlaceObj();
                        break;
                }
                break;
            case ERROR:
                mProgressDialog.dismiss();
                // Any error status from the server lookup falls back to fetching the place
                // directly with the Places client.
                callPlaceAPIIfNoResponseFromServer();
                break;
        }
    }


    /**
     * Both outcomes close this screen: with a callback requested the place goes back as RESULT_OK,
     * otherwise the next booking screen is started.
     */
    private void doSetPlaceObj() {
        if (mIsRequiredActivityCallback) {
            final Intent mIntent = new Intent();
            mIntent.putExtra(AppConstants.KEY_BOOKING_TYPE, mBookingType);
            doSearchForDropLocation(mIntent);
            setResult(RESULT_OK, mIntent);
        } else {
            // Booking type 200 opens GetFareCabList; any other type opens
            // ReviewOutstationBookingActivity.
            final Intent mIntent = new Intent(this, mBookingType == 200 ? GetFareCabList.class : ReviewOutstationBookingActivity.class);
            mIntent.putExtra(AppConstants.KEY_BOOKING_TYPE, mBookingType);
            doSearchForDropLocation(mIntent);
            startActivity(mIntent);
        }
        finish();
    }

    private void doSearchForDropLocation(Intent mIntent) {
        // Builds a Place from the selected entry's coordinates and address; home or work entries
        // take their address as the name, others their primary text.
        final Place.Builder builder = Place.builder();
        builder.setLatLng(new LatLng(userSelectedPlace.getLatitude(), userSelectedPlace.getLongitude()));
        if (getString(R.string.home).equalsIgnoreCase(userSelectedPlace.getPrimaryText()) || getString(R.string.work).equalsIgnoreCase(userSelectedPlace.getPrimaryText())) {
            builder.setName(userSelectedPlace.getaddress());
        } else {
            builder.setName(userSelectedPlace.getPrimaryText());
        }
        builder.setAddress(userSelectedPlace.getaddress());
        final Place searchDropLocation = builder.build();

        // Example: when searching the drop side the new place becomes DROP_ADDRESS, the received
        // pickup is forwarded and head_places is 1004; otherwise it becomes PICKUP_ADDRESS, the
        // received drop is forwarded and head_places is 1003.
        if (isSearchedForDropUpLocation) {
            mIntent.putExtra("DROP_ADDRESS", searchDropLocation);
            mIntent.putExtra("PICKUP_ADDRESS", mReceivedPickUpPlacesObj);
            mIntent.putExtra(getString(R.string.head_places), 1004);
        } else {
            mIntent.putExtra("DROP_ADDRESS", mReceivedDropPlacesObj);
            mIntent.putExtra("PICKUP_ADDRESS", searchDropLocation);
            mIntent.putExtra(getString(R.string.head_places), 1003);
        }
    }


    private void callPlaceAPIIfNoResponseFromServer() {
        // ID, name, coordinates and address are requested, though only the coordinates are copied
        // onto the selected place below.
        final List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
        final FetchPlaceRequest request = FetchPlaceRequest.builder(userSelectedPlace.getPlaceID(), placeFields).setSessionToken(mAutocompleteSessionToken).build();
        // On success the fetched coordinates are copied onto the selected place and the usual
        // flow continues.
        mPlacesClient.fetchPlace(request).addOnSuccessListener((response) -> {
            final Place place = response.getPlace();
            userSelectedPlace.setLatitude(place.getLatLng().latitude);
            userSelectedPlace.setLongitude(place.getLatLng().longitude);
            doSetPlaceObj();
        }).addOnFailureListener((exception) -> {
            // Only an ApiException closes the screen, returning its message under the oops_message
            // key with RESULT_CANCELED; any other failure leaves the screen open.
            if (exception instanceof ApiException) {
                final Intent returnIntent = new Intent();
                returnIntent.putExtra(getString(R.string.oops_message), exception.getMessage());
                setResult(RESULT_CANCELED, returnIntent);
                finish();
            }
        });
    }

    @Override
    public void getAutocompletePredictions(final List<PlacesDataDetails> placesDataDetails) {
        // Callback from PlaceAutoCompleteFilter: remote predictions are appended after the local
        // favourite matches, the adapter receives the combined list and the spinner is hidden.
        localFilterList.addAll(placesDataDetails);
        mPlaceAutocompleteAdapter.updateList(localFilterList);
        mActivityPlaceSearchBinding.minCharLimitMsg.setVisibility(View.GONE);
        mActivityPlaceSearchBinding.autoCompleteProgressBar.setVisibility(View.GONE);
        // The buffer is emptied so the next keystroke starts from an empty list.
        localFilterList.clear();
    }


    @Override
    public void onClicked(PlacesDataDetails placesDataDetails) {
        userSelectedPlace = placesDataDetails;
        if (getString(R.string.set_location_on_map).equalsIgnoreCase(placesDataDetails.getPrimaryText())) {
            // The map option always opens GetFareCabList whatever the booking type, forwarding
            // both received places, the booking type and the side being searched as 1004 or 1003.
            final Intent intent = new Intent(this, GetFareCabList.class);
            intent.putExtra(getString(R.string.set_location_on_map), true);
            intent.putExtra(getString(R.string.head_places), isSearchedForDropUpLocation ? 1004 : 1003);
            intent.putExtra("PICKUP_ADDRESS", mReceivedPickUpPlacesObj);
            intent.putExtra("DROP_ADDRESS", mReceivedDropPlacesObj);
            intent.putExtra(AppConstants.KEY_BOOKING_TYPE, mBookingType);
            startActivity(intent);
            finish();
        } else {
            doSetPlaceObj();
        }
    }

    private void doSetFavAndHistoryAdapter() {
        // The list shown under recent history is up to MAX_VISIBLE_FAV other favourites, sorted by
        // their natural order, followed by recent searches for this booking type.
        dataList = new ArrayList<>();
        // rebuilt on every resume, so drop the previously collected favourites
        allSavedFavList.clear();
        if (mBookingType == 200 || mBookingType == 400) {
            HashMap<String, PlacesDataDetails> getfavHashMap = AppInstance.getAppInstance().getAppCustomerInstance(this).getFavouritePlaceInfoMap();
            if (getfavHashMap.size() > 0) {
                ArrayList<PlacesDataDetails> otherFavList = new ArrayList<>();
                for (HashMap.Entry<String, PlacesDataDetails> entry : getfavHashMap.entrySet()) {
                    // The stored favourite object itself is added, unlike setFavPlaceDataInView,
                    // which builds a new object for home and work.
                    final PlacesDataDetails placesDataDetails = entry.getValue();
                    if (!entry.getKey().equalsIgnoreCase(getString(R.string.home)) && !entry.getKey().equalsIgnoreCase(getString(R.string.work))) {
                        allSavedFavList.add(placesDataDetails);
                        // The cap is applied while iterating the map, before sorting: with eight
                        // other favourites all eight go into allSavedFavList, but only the first
                        // six met in map order are shown.
                        if (otherFavList.size() < MAX_VISIBLE_FAV)
                            otherFavList.add(placesDataDetails);
                    }
                }
                Collections.sort(otherFavList);
                dataList.addAll(otherFavList);
            }
        }
        // Recent searches are kept per booking type, keyed by its string form, matching how
        // onAPIResponseHandler saves them.
        dataList.addAll(AppInstance.getAppInstance().doGetSavedRecentSearches(mBookingType + "", this));
        //updating adapter data
        if (!dataList.isEmpty()) {
            mRecentSearchHistoryAdapter = new RecentSearchHistoryAdapter(this, dataList, this);
            mActivityPlaceSearchBinding.recentHistoryLayout.setVisibility(View.VISIBLE);
            mActivityPlaceSearchBinding.recentHistoryRecycleView.setAdapter(mRecentSearchHistoryAdapter);
        }
    }
}
