/*
 * A bottom sheet that lets the user name a selected Place and hands a PlacesDataDetails built from
 * it to an OnNameSave callback. newInstance sets the place, the current name and the callback
 * directly on fields rather than in fragment arguments, so they exist only on the instance it
 * created. onCreate dismisses any instance without a callback. onCreateView inflates the binding,
 * then initData fills the header, name and address and wires the save and cancel buttons. Saving
 * needs a trimmed name longer than two characters and a non-empty place name.
 */
package com.torvalor.ov.view.place_autocomplete;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvalor.ov.R;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.FragmentSavePlaceNameBottomSheetBinding;

import java.util.Date;

public class SavePlaceNameBottomSheet extends BottomSheetDialogFragment {

    /**
     * Set in onCreateView; initData reads it, so it must run after inflation.
     */
    private FragmentSavePlaceNameBottomSheetBinding mBinding;

    private Place place;
    private String placeName;

    private OnNameSave onNameSave;

    public SavePlaceNameBottomSheet() {
        // Required empty public constructor
    }


    /**
     * An empty name opens the sheet in "save" mode and any other name in "edit" mode; name must
     * not be null, since initData calls isEmpty on it.
     */
    public static SavePlaceNameBottomSheet newInstance(String name, Place place, OnNameSave onNameSave) {
        SavePlaceNameBottomSheet fragment = new SavePlaceNameBottomSheet();
        fragment.place = place;
        fragment.onNameSave = onNameSave;
        fragment.placeName = name;

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet the system recreates has lost what newInstance set, so it is closed.
        if (onNameSave == null) {
            dismiss();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_save_place_name_bottom_sheet, container, false);

        initData();

        return mBinding.getRoot();
    }


    private void initData() {
        // Example: "" shows "Saved Place Name", while "Gym" shows "Edit Place Name" with "Gym"
        // prefilled.
        mBinding.header.setText(placeName.isEmpty() ? "Saved Place Name" : "Edit Place Name");
        mBinding.name.setText(placeName);
        mBinding.address.setText(place.getAddress());

        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emptiness test is implied by the length test. "ab" is rejected with a toast
                // and the sheet stays open; " abc " trims to "abc" and is accepted.
                if (!mBinding.name.getText().toString().trim().isEmpty() && mBinding.name.getText().toString().trim().length() > 2) {


                    // The place's own name becomes the primary text, which the adapter compares
                    // against the home and work strings.
                    if (!place.getName().isEmpty()) {

                        PlacesDataDetails placesDataDetails = new PlacesDataDetails();
                        placesDataDetails.setFavouriteName(mBinding.name.getText().toString().trim());
                        placesDataDetails.setPrimaryText(place.getName());
                        placesDataDetails.setaddress(place.getAddress());
                        placesDataDetails.setPlaceID(place.getId());
                        // Requires the place to carry a LatLng, since both coordinates are read
                        // from it.
                        placesDataDetails.setLatitude(place.getLatLng().latitude);
                        placesDataDetails.setLongitude(place.getLatLng().longitude);
                        // Milliseconds since the epoch, recording when this entry was saved.
                        placesDataDetails.setLastSearchTimestamp(new Date().getTime());

                        onNameSave.onNameSaveClick(placesDataDetails);
                    } else {
                        Utility.showToast(getContext(), getString(R.string.oops_message));
                    }
                    // Runs after both the callback and the error toast, so a long-enough name
                    // always closes the sheet.
                    dismiss();

                } else {
                    Utility.showToast(getContext(), "Please enter valid place name.");
                }
            }
        });

        mBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without calling the callback, so nothing is saved.
                dismiss();
            }
        });
    }


    /**
     * Receives the newly built entry each time a valid name is saved.
     */
    public interface OnNameSave {
        void onNameSaveClick(PlacesDataDetails placesDataDetails);
    }
}
