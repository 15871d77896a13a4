/*
 * Shows the customer's saved favourite places and lets them add, rename, delete or pick one for a
 * booking. There are two fixed Home and Work slots, and a sorted list holds the other named
 * places. All changes go to customerCurrentFavouritePlaceInfoMap, and doUpdateDataInCollection
 * then writes the whole map to the customer's Firestore document, caches it on the customer
 * instance on success and rebuilds the list. Adding a place starts a search activity with a type
 * code (101 home, 102 work, 103 named), and onActivityResult either saves the result at once or
 * asks for a name through SavePlaceNameBottomSheet. Tapping a saved place opens the fare or rental
 * screen with that place as the destination.
 */
package com.torvalor.ov.view.place_autocomplete;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.Place;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppConstants;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.interfaces.CustomDialogConfirmationInterfaces;
import com.torvalor.ov.common.utils.OVMessageBottomSheet;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ActivitySavedPlaceBinding;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.view.adapter.SavedPlaceRecyclerAdapter;
import com.torvalor.ov.view.advertisement.PlacesAndLocationSelectionActivity;
import com.torvalor.ov.view.application.OVApplication;
import com.torvalor.ov.view.home.GetFareCabList;
import com.torvalor.ov.view.rental.RentalBookingActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SavedPlaceActivity extends AppCompatActivity implements SavedPlaceRecyclerAdapter.OnEditDeleteClickListener,
        View.OnClickListener {
    private ActivitySavedPlaceBinding mSavedPlaceBinding;
    private RecyclerView.LayoutManager layoutManager;
    private SavedPlaceRecyclerAdapter mAdapter;
    /**
     * Backing list handed to the adapter; holds only the named favourites (Home and Work are left
     * out) and is cleared and refilled by doSetFavAndHistoryAdapter on every refresh.
     */
    private ArrayList<PlacesDataDetails> dataList;
    private AlertDialog mProgressDialog;
    /**
     * Place being saved or renamed: either the search result from onActivityResult or a Place
     * rebuilt from a stored entry in onEditDeletedClick; it is passed to the name sheet.
     */
    private Place selectedPlace;
    /**
     * Pickup place from the launching intent; forwarded to the search activity and, in booking
     * type 200, to the fare screen as the pickup.
     */
    private Place sourcePlace;
    /**
     * Entry that doSaveSelectedFavPlace writes, so it must be set before each call to that method,
     * including the Yes path of the confirmation dialog.
     */
    private PlacesDataDetails userSelectedPlace;
    /**
     * 101 means Home, 102 means Work, and any other value (default 103) goes through the naming
     * sheet.
     */
    private int savedPlaceType;
    /**
     * Cap on the named list only: Home and Work never enter dataList, so they do not count toward
     * it.
     */
    private final int MAX_SAVED_FAV = 8;
    /**
     * Favourite name, upper-cased with Locale.ENGLISH, mapped to its details; this whole map is
     * what gets written to Firestore.
     */
    private HashMap<String, PlacesDataDetails> customerCurrentFavouritePlaceInfoMap;
    /**
     * Defaults to 200 when the intent has no value; favourites are loaded only for 200 and 400,
     * and 400 routes item taps to the rental screen.
     */
    private int mBookingType;
    private OVMessageBottomSheet showAlreadySavedMessageDialog;
    /**
     * Non-empty only while a rename started from the list is open; empty means the name sheet is
     * adding a new place.
     */
    private String selectedEditPlaceName;

    /**
     * Copies used by the fixed Home/Work slots; null while the slot is empty, which makes a tap on
     * the slot a no-op.
     */
    private PlacesDataDetails homeFavPlace;
    private PlacesDataDetails workFavPlace;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedPlaceBinding = DataBindingUtil.setContentView(this, R.layout.activity_saved_place);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getIntent() != null) {
            sourcePlace = getIntent().getParcelableExtra("PICKUP_ADDRESS");
            // Missing booking type falls back to 200, the ordinary fare flow.
            mBookingType = getIntent().getIntExtra(AppConstants.KEY_BOOKING_TYPE, 200);
        }
        // Read once here; every later add, rename and delete changes this map before it is
        // persisted.
        customerCurrentFavouritePlaceInfoMap = AppInstance.getAppInstance().getAppCustomerInstance(SavedPlaceActivity.this).getFavouritePlaceInfoMap();
        initData();
    }

    private void initData() {
        dataList = new ArrayList<>();
        selectedEditPlaceName = "";
        layoutManager = new LinearLayoutManager(SavedPlaceActivity.this);
        mSavedPlaceBinding.savedPlaceRecycler.setLayoutManager(layoutManager);
        mSavedPlaceBinding.savedPlaceRecycler.setHasFixedSize(true);
        // The activity is passed as listener, so list edit, delete and item taps come back to
        // onEditDeletedClick and omItemClick.
        mAdapter = new SavedPlaceRecyclerAdapter(SavedPlaceActivity.this, dataList, SavedPlaceActivity.this);
        mSavedPlaceBinding.savedPlaceRecycler.setAdapter(mAdapter);
        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(SavedPlaceActivity.this)
                .setMessage(getString(R.string.please_wait)).build();
        mSavedPlaceBinding.addPlace.setOnClickListener(this);
        mSavedPlaceBinding.addHome.setOnClickListener(this);
        mSavedPlaceBinding.addWork.setOnClickListener(this);
        mSavedPlaceBinding.homeFavLl.setOnClickListener(this);
        mSavedPlaceBinding.workFavLl.setOnClickListener(this);
        mSavedPlaceBinding.homeDeletePlace.setOnClickListener(this);
        mSavedPlaceBinding.workDeletePlace.setOnClickListener(this);
        // The list is built first and fills the slots as a side effect; setFavPlaceDataInView is
        // then called once more so the slots are set even when the map has no named places.
        doSetFavAndHistoryAdapter();
        setFavPlaceDataInView();
    }

    private void setFavPlaceDataInView() {
        // Outside booking types 200 and 400 the slots keep their layout defaults.
        if (mBookingType == 200 || mBookingType == 400) {
            HashMap<String, PlacesDataDetails> currentFavouritePlaceInfoMap = AppInstance.getAppInstance()
                    .getAppCustomerInstance(SavedPlaceActivity.this).getFavouritePlaceInfoMap();
            if (currentFavouritePlaceInfoMap.size() > 0) {
                for (Map.Entry<String, PlacesDataDetails> entry : currentFavouritePlaceInfoMap.entrySet()) {
                    // A fresh copy where the favourite name doubles as the primary text, so
                    // tapping the slot shows "Home"/"Work" as the place name rather than the
                    // place's own name; the place ID is not copied.
                    PlacesDataDetails placesInfo = new PlacesDataDetails();
                    // Matching ignores case because stored keys are upper-cased by
                    // doSaveSelectedFavPlace while the resource string may not be.
                    if (entry.getKey().equalsIgnoreCase(getString(R.string.home))) {
                        mSavedPlaceBinding.addHome.setVisibility(View.GONE);
                        mSavedPlaceBinding.homeDeletePlace.setVisibility(View.VISIBLE);
                        mSavedPlaceBinding.homeFavPlaceName.setText(entry.getKey());
                        mSavedPlaceBinding.homeFavPlaceAddress.setText(entry.getValue().getaddress());
                        placesInfo.setFavouriteName(entry.getKey());
                        placesInfo.setPrimaryText(entry.getKey());
                        placesInfo.setaddress(entry.getValue().getaddress());
                        placesInfo.setLatitude(entry.getValue().getLatitude());
                        placesInfo.setLongitude(entry.getValue().getLongitude());
                        homeFavPlace = placesInfo;
                    } else if (entry.getKey().equalsIgnoreCase(getString(R.string.work))) {
                        mSavedPlaceBinding.addWork.setVisibility(View.GONE);
                        mSavedPlaceBinding.workDeletePlace.setVisibility(View.VISIBLE);
                        mSavedPlaceBinding.workFavPlaceName.setText(entry.getKey());
                        mSavedPlaceBinding.workFavPlaceAddress.setText(entry.getValue().getaddress());
                        placesInfo.setFavouriteName(entry.getKey());
                        placesInfo.setPrimaryText(entry.getKey());
                        placesInfo.setaddress(entry.getValue().getaddress());
                        placesInfo.setLatitude(entry.getValue().getLatitude());
                        placesInfo.setLongitude(entry.getValue().getLongitude());
                        workFavPlace = placesInfo;
                    }
                }
            }
        }
    }

    private void doSetFavAndHistoryAdapter() {
        // Cleared first so repeated refreshes after each Firestore write do not duplicate entries.
        dataList.clear();
        if (mBookingType == 200 || mBookingType == 400) {
            HashMap<String, PlacesDataDetails> currentFavouritePlaceInfoMap = AppInstance.getAppInstance()
                    .getAppCustomerInstance(SavedPlaceActivity.this).getFavouritePlaceInfoMap();
            if (currentFavouritePlaceInfoMap.size() > 0) {
                ArrayList<PlacesDataDetails> locationList = new ArrayList<>();
                for (Map.Entry<String, PlacesDataDetails> entry : currentFavouritePlaceInfoMap.entrySet()) {
                    // Home and Work are shown in their fixed slots, so meeting either key
                    // refreshes the slots instead of adding a list row.
                    if (entry.getKey().equalsIgnoreCase(getString(R.string.home)) || entry.getKey().equalsIgnoreCase(getString(R.string.work))) {
                        setFavPlaceDataInView();
                    } else {
                        PlacesDataDetails placesInfo = new PlacesDataDetails();
                        placesInfo.setFavouriteName(entry.getKey());
                        // The map's own value object is listed, so the row shows whatever
                        // favourite name that object carries.
                        locationList.add(entry.getValue());
                    }
                }
                dataList.addAll(locationList);
            }
        }
        // Ordering comes from PlacesDataDetails' own compareTo, since the map's iteration order is
        // unspecified.
        Collections.sort(dataList);
        mAdapter.updateList(dataList);
        // check if max fav already added than hide add favourite btn
        mSavedPlaceBinding.addPlace.setVisibility(dataList.size() < MAX_SAVED_FAV ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any OK result carrying data is treated as a place
        // pick.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                selectedPlace = data.getParcelableExtra("PICKUP_ADDRESS");
                // With no type extra the place is treated as a named favourite (103).
                savedPlaceType = data.getIntExtra("SAVED_PLACE_TYPE", 103);
                boolean isNewPlaceIFav = false;
                // Duplicate check compares place IDs ignoring case and only against the named
                // list; entries without an ID are skipped, and Home/Work are not in this list.
                for (PlacesDataDetails locationDetails : dataList) {
                    if (locationDetails.getPlaceID() != null && locationDetails.getPlaceID().equalsIgnoreCase(selectedPlace.getId()))
                        isNewPlaceIFav = true;
                }
                if (!isNewPlaceIFav) {
                    // Home and Work are saved straight away under the resource name, with no
                    // naming step, replacing any existing entry under that key.
                    if (savedPlaceType == 101 || savedPlaceType == 102) {
                        PlacesDataDetails placesInfo = new PlacesDataDetails();
                        placesInfo.setFavouriteName(getString(savedPlaceType == 101 ? R.string.home : R.string.work));
                        placesInfo.setPrimaryText(selectedPlace.getName());
                        placesInfo.setaddress(selectedPlace.getAddress());
                        placesInfo.setPlaceID(selectedPlace.getId());
                        placesInfo.setLatitude(selectedPlace.getLatLng().latitude);
                        placesInfo.setLongitude(selectedPlace.getLatLng().longitude);
                        // Records when the place was saved as its last-search time.
                        placesInfo.setLastSearchTimestamp(new Date().getTime());
                        userSelectedPlace = placesInfo;
                        doSaveSelectedFavPlace();
                    } else {
                        // Named places open the naming sheet with an empty name; saving continues
                        // in its callback.
                        showPlaceNameSaveDialog("");
                    }
                } else {
                    // Informational OK dialog only (false flag): nothing is saved for a place that
                    // is already listed.
                    showConformationDialog(getString(R.string.place_alredy_exist_msg), false);
                }
            }
        }
    }


    private void showPlaceNameSaveDialog(String name) {
        SavePlaceNameBottomSheet saveNameDialogBox = SavePlaceNameBottomSheet.newInstance(name, selectedPlace,
                new SavePlaceNameBottomSheet.OnNameSave() {
                    @Override
                    public void onNameSaveClick(PlacesDataDetails selectedPlace) {
                        userSelectedPlace = selectedPlace;
                        // An empty edit name means this sheet was opened to add a new place.
                        if (selectedEditPlaceName.isEmpty()) {
                            boolean isUserFavNameDuplicate = false;
                            // A name clash is checked two ways: case-insensitively against the
                            // list, and by upper-cased key against the map, which also catches the
                            // Home and Work keys. For example, "gym" clashes with a listed "Gym".
                            for (PlacesDataDetails locationDetails : dataList) {
                                if (locationDetails.getFavouriteName().equalsIgnoreCase(selectedPlace.getFavouriteName()))
                                    isUserFavNameDuplicate = true;
                            }
                            if (!isUserFavNameDuplicate && !customerCurrentFavouritePlaceInfoMap.containsKey(selectedPlace.getFavouriteName().toUpperCase(Locale.ENGLISH))) {
                                doSaveSelectedFavPlace();
                            } else {
                                // A clash asks Yes/Cancel; Yes saves anyway, and because keys are
                                // upper-cased the new entry replaces the one with the same name.
                                showConformationDialog(getString(R.string.place_name_already_exists_msg), true);
                            }
                        } else {
                            // Rename path: if only the letter case changed, nothing is written;
                            // otherwise the old key is removed before the new entry is put and
                            // persisted.
                            if (!selectedEditPlaceName.equalsIgnoreCase(userSelectedPlace.getFavouriteName())) {
                                customerCurrentFavouritePlaceInfoMap.remove(selectedEditPlaceName.toUpperCase(Locale.ENGLISH));
                                doSaveSelectedFavPlace();
                            }
                            // Reset so the next sheet is treated as an add again.
                            selectedEditPlaceName = "";
                        }
                    }
                });
        saveNameDialogBox.show(getSupportFragmentManager(), saveNameDialogBox.getTag());
        // Not cancelable, so the sheet can only be closed through its own controls.
        saveNameDialogBox.setCancelable(false);
    }


    private void doSaveSelectedFavPlace() {
        // Upper-casing with a fixed locale keeps keys independent of the device language; "Gym"
        // and "GYM" both map to "GYM".
        String favName = userSelectedPlace.getFavouriteName().toUpperCase(Locale.ENGLISH);
        customerCurrentFavouritePlaceInfoMap.put(favName, userSelectedPlace);
        // Persists the whole map, not just this entry.
        doUpdateDataInCollection(getString(R.string.success_fav_place_add));
    }

    private void showConformationDialog(String message, boolean isRequiredNegativeBtn) {
        // The flag picks the dialog mode: true gives Yes/Cancel where Yes saves userSelectedPlace;
        // false gives a single OK that only dismisses.
        showAlreadySavedMessageDialog = OVMessageBottomSheet.newInstance(new CustomDialogConfirmationInterfaces() {
            @Override
            public void callConfirmationDialogPositive() {
                if (isRequiredNegativeBtn) {
                    doSaveSelectedFavPlace();
                    showAlreadySavedMessageDialog.dismiss();
                } else {
                    showAlreadySavedMessageDialog.dismiss();
                }
            }

            @Override
            public void callConfirmationDialogNegative() {
                showAlreadySavedMessageDialog.dismiss();
            }
        }, "", message,
                isRequiredNegativeBtn ? getString(R.string.btn_yes) : getString(R.string.btn_ok),
                isRequiredNegativeBtn ? getString(R.string.cancel) : getString(R.string.btn_no),
                isRequiredNegativeBtn, false, false);

        showAlreadySavedMessageDialog.show(getSupportFragmentManager(), showAlreadySavedMessageDialog.getTag());
    }

    public void doUpdateDataInCollection(String successMessage) {
        // Shown here and dismissed in both the success and failure listeners.
        mProgressDialog.show();
        FirebaseFirestore firebaseFirestore = OVApplication.getInstance().getFireStoreDatabaseRef();
        final String customerId = AppInstance.getAppInstance().getAppCustomerInstance(SavedPlaceActivity.this).getCustomerId();
        // The customer's document is addressed by customer ID in the "global_customers"
        // collection.
        DocumentReference customerRef = firebaseFirestore.collection("global_customers").document(customerId);
        final Map<String, Object> map = new HashMap<>();
        // The map field is replaced as a whole, which is why removals from the local map are
        // persisted too.
        map.put("favouritePlaceInfoMap", customerCurrentFavouritePlaceInfoMap);
        customerRef.update(map).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                mProgressDialog.dismiss();
                // update yields a Void result, so this branch caches the new map on the customer
                // instance and shows the success toast.
                if (aVoid == null) {
                    Customer customer = AppInstance.getAppInstance().getAppCustomerInstance(SavedPlaceActivity.this);
                    customer.setFavouritePlaceInfoMap(customerCurrentFavouritePlaceInfoMap);
                    AppInstance.getAppInstance().setAppCustomerInstance(customer, SavedPlaceActivity.this);
                    Utility.showToast(SavedPlaceActivity.this, successMessage);
                } else {
                    Utility.showToast(SavedPlaceActivity.this, getString(R.string.oops_message));
                }
                // Rebuilds the list and button visibility after the write succeeds; the failure
                // listener leaves the list as it was.
                doSetFavAndHistoryAdapter();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Utility.showToast(SavedPlaceActivity.this, getString(R.string.oops_message));
                mProgressDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_place:
                // Type codes tell the search result which save path to take in onActivityResult.
                doCallPlaceAndLocationSearchActivity(103);
                break;
            case R.id.add_home:
                doCallPlaceAndLocationSearchActivity(101);
                break;
            case R.id.add_work:
                doCallPlaceAndLocationSearchActivity(102);
                break;

            case R.id.home_fav_ll:
                // Null means the slot is empty, so tapping it starts no booking.
                if(homeFavPlace!=null)
                omItemClick(homeFavPlace);
                break;
            case R.id.work_fav_ll:
                if(workFavPlace!=null)
                omItemClick(workFavPlace);
                break;
            case R.id.home_delete_place:
                // Delete reuses onEditDeletedClick with the edit flag false, which removes the
                // entry and persists the map, then resets the slot's views here.
                onEditDeletedClick(homeFavPlace, false);
                mSavedPlaceBinding.addHome.setVisibility(View.VISIBLE);
                mSavedPlaceBinding.homeFavPlaceAddress.setText("");
                mSavedPlaceBinding.homeDeletePlace.setVisibility(View.GONE);
                // Cleared so a later tap on the emptied slot does nothing.
                homeFavPlace =null;
                break;
            case R.id.work_delete_place:
                onEditDeletedClick(workFavPlace, false);
                mSavedPlaceBinding.addWork.setVisibility(View.VISIBLE);
                mSavedPlaceBinding.workFavPlaceAddress.setText("");
                mSavedPlaceBinding.workDeletePlace.setVisibility(View.GONE);
                workFavPlace =null;
                break;
        }

    }

    private void doCallPlaceAndLocationSearchActivity(int savedPlaceType) {
        Intent intent = new Intent(SavedPlaceActivity.this, PlacesAndLocationSelectionActivity.class);
        // Forwards the booking's pickup place along with the save type.
        intent.putExtra("PICKUP_ADDRESS", sourcePlace);
        intent.putExtra("SAVED_PLACE_TYPE", savedPlaceType);
        // onActivityResult ignores this request code and reacts to any OK result.
        startActivityForResult(intent, 1003);
    }

    @Override
    public void onEditDeletedClick(PlacesDataDetails details, boolean isEditCall) {
        // Rebuilds a Place from the stored entry so the name sheet can show it; the name joins
        // primary text and address, e.g. "Cafe" and "12 Main St" give "Cafe,12 Main St".
        Place.Builder builder = Place.builder();
        builder.setId(details.getPlaceID());
        builder.setLatLng(new LatLng(details.getLatitude(), details.getLongitude()));
        builder.setName(details.getPrimaryText() + "," + details.getaddress());
        builder.setAddress(details.getaddress());
        selectedPlace = builder.build();
        if (isEditCall) {
            // Remembered so the sheet's callback knows which key to remove when the name changes.
            selectedEditPlaceName = details.getFavouriteName();
            showPlaceNameSaveDialog(details.getFavouriteName());
        } else {
            // Removes the upper-cased key, matching how keys were written, then persists the map.
            customerCurrentFavouritePlaceInfoMap.remove(details.getFavouriteName().toUpperCase(Locale.ENGLISH));
            doUpdateDataInCollection(getString(R.string.favourite_place_remove_msg));
        }
    }

    @Override
    public void omItemClick(PlacesDataDetails item) {
        // Booking type 400 opens the rental screen; any other type opens the fare list.
        Intent intent = new Intent(SavedPlaceActivity.this, mBookingType == 400 ? RentalBookingActivity.class : GetFareCabList.class);
        intent.putExtra(AppConstants.KEY_BOOKING_TYPE, mBookingType);
        // Extras must be added before startActivity to be delivered.
        doSearchForDropLocation(intent, item);
        startActivity(intent);
    }

    private void doSearchForDropLocation(Intent intent, PlacesDataDetails selectedPlaceName) {
        Place.Builder builder = Place.builder();
        // The Place carries only position, name and address; no place ID is set.
        builder.setLatLng(new LatLng(selectedPlaceName.getLatitude(), selectedPlaceName.getLongitude()));
        builder.setName(selectedPlaceName.getPrimaryText());
        builder.setAddress(selectedPlaceName.getaddress());
        Place place = builder.build();
        // Fare flow: the favourite is the drop, the original pickup is kept, and the extra keyed
        // by the head_places string is 1004.
        if (mBookingType == 200) {
            intent.putExtra("DROP_ADDRESS", place);
            intent.putExtra("PICKUP_ADDRESS", sourcePlace);
            intent.putExtra(getString(R.string.head_places), 1004);
        } else {
            // for RENTAL Booking
            intent.putExtra("DROP_ADDRESS", place);
            // Rental flow uses the favourite as both pickup and drop, with 1003 under the same
            // extra key.
            intent.putExtra("PICKUP_ADDRESS", place);
            intent.putExtra(getString(R.string.head_places), 1003);
        }
    }
}
