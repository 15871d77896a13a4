/*
 * Shows a form that registers a vendor for advertising or, when a VENDOR_DETAIL extra arrives,
 * edits an existing registration. onCreate binds the views, routes VendorViewModel responses to
 * onAPIResponseHandler, and starts a reverse geocode of the stored user location; the result fills
 * the address only in create mode. The address can be replaced through
 * PlacesAndLocationSelectionActivity, and the category through CategoryBottomSheet, which reports
 * back via onSelectCategory. On submit, isValid gates building an AdvertiseVendorDetail that is
 * sent as an update (request 1001) or a registration (1002). A successful response with data opens
 * UploadVendorImagesActivity and closes this screen.
 */
package com.torvalor.ov.view.advertisement;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.torvalor.ov.R;
import com.torvalor.ov.app_service.receivers.AppResultReceiver;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.utils.GeocoderUtility;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ActivityRegisterUserForAdvertiesmentBinding;
import com.torvalor.ov.model.advertise.model.AdvertiseVendorDetail;
import com.torvalor.ov.model.advertise.model.FilterCategoryData;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.view.advertisement.BottomSheet.CategoryBottomSheet;
import com.torvalor.ov.viewmodel.vendor.VendorViewModel;

import java.util.ArrayList;

public class RegisterUserForAdvertisementActivity extends AppCompatActivity implements View.OnClickListener,
        APIResponseHandler, AppResultReceiver.Receiver, CategoryBottomSheet.OnCategorySelected {
    private ActivityRegisterUserForAdvertiesmentBinding mRegisterBinding;
    private VendorViewModel vendorViewModel;
    private AlertDialog mProgressDialog;
    /**
     * Chosen place. Its LatLng is sent on submit, and it is handed to the address picker as the
     * starting point; it may still be null when the form is submitted.
     */
    private Place sourcePlace;
    private Location location;
    private Customer customerInstance;
    private ArrayList<FilterCategoryData> categoryList;
    /**
     * Category picked in the bottom sheet or loaded from vendorDetail; isValid rejects the form
     * while it is null.
     */
    private FilterCategoryData filterCategoryData;
    /**
     * Non-null only when editing an existing registration, which switches the screen to update
     * mode.
     */
    private AdvertiseVendorDetail vendorDetail;
    /**
     * Stops the asynchronous geocoder result from overwriting the address loaded from
     * vendorDetail.
     */
    private boolean isCallForUpdate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mRegisterBinding = DataBindingUtil.setContentView(this, R.layout.activity_register_user_for_advertiesment);
        customerInstance = AppInstance.getAppInstance().getAppCustomerInstance(this);
        vendorViewModel = new ViewModelProvider(this).get(VendorViewModel.class);
        vendorViewModel.init();
        // Every status (loading, success and error) for both register and update requests comes
        // through this single observer.
        vendorViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });
        // Shown on LOADING and dismissed on SUCCESS or ERROR in onAPIResponseHandler.
        mProgressDialog = new LoadingProgressBarDialog.Builder().setContext(this).setMessage(getString(R.string.please_wait)).build();
        mRegisterBinding.submitButton.setOnClickListener(this);
        mRegisterBinding.category.setOnClickListener(this);
        mRegisterBinding.addAddress.setOnClickListener(this);
        // Default contact for a new registration; setDataInView overwrites it in update mode.
        mRegisterBinding.vendorContact.setText(customerInstance.getMobileNumber());
        // The checked option gets white text and the other black; any id other than yes is treated
        // as no.
        mRegisterBinding.toggle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.yes) {
                    mRegisterBinding.yes.setTextColor(getColor(R.color.white));
                    mRegisterBinding.no.setTextColor(getColor(R.color.black));
                } else {
                    mRegisterBinding.no.setTextColor(getColor(R.color.white));
                    mRegisterBinding.yes.setTextColor(getColor(R.color.black));
                }
            }
        });
        // Read once here and reused as the fallback coordinates on submit when sourcePlace is
        // null.
        location = AppInstance.getAppInstance().getUserUpdatedLocation(this);
        // The result arrives in onReceiveResult with result code 1001.
        GeocoderUtility.getDataFromLocation(this, new LatLng(location.getLatitude(), location.getLongitude()),
                false, true, new AppResultReceiver(new Handler(), 1001, this));
        if (getIntent() != null) {
            // Feeds the category bottom sheet.
            categoryList = getIntent().getParcelableArrayListExtra("CATEGORIES");
            vendorDetail = getIntent().getParcelableExtra("VENDOR_DETAIL");
        }
        if (vendorDetail != null) {
            isCallForUpdate = true;
            mRegisterBinding.submitButton.setText(R.string.update_and_next);
            // Must come after setOnClickListener, which makes the view clickable again, so in
            // update mode the category cannot be changed.
            mRegisterBinding.category.setClickable(false);
            filterCategoryData = vendorDetail.getFilterCategoryData();
            // Update mode does not need the terms checkbox, because isValid skips that check when
            // vendorDetail is non-null.
            mRegisterBinding.checkLayout.setVisibility(View.GONE);
            // Builds sourcePlace from the saved coordinates, so submit and the address picker
            // start from the stored location.
            doCreatePlaceObject();
            setDataInView();
        }
    }

    /**
     * The address text serves as both name and address, since the name is what the address field
     * displays after a pick.
     */
    private void doCreatePlaceObject() {
        Place.Builder builder = Place.builder();
        builder.setLatLng(new LatLng(vendorDetail.getLatitude(), vendorDetail.getLongitude()));
        builder.setName(vendorDetail.getAdvertiseAddress());
        builder.setAddress(vendorDetail.getAdvertiseAddress());
        sourcePlace = builder.build();
    }

    private void setDataInView() {
        mRegisterBinding.vendorName.setText(vendorDetail.getVendorRegistrationName());
        mRegisterBinding.vendorContact.setText(vendorDetail.getVendorContactNo());
        mRegisterBinding.vendorAlternateContact.setText(vendorDetail.getAlternateContactNo());
        mRegisterBinding.vendorAddress.setText(vendorDetail.getAdvertiseAddress());
        mRegisterBinding.category.setText(vendorDetail.getFilterCategoryData().getFilterName());

        // Any other status hides the rejection panel.
        if (vendorDetail.getVerificationStatus() == 12) {
            mRegisterBinding.cancelLl.setVisibility(View.VISIBLE);
            mRegisterBinding.reasonForCancel.setText(vendorDetail.getRejectionMessage());
        } else {
            mRegisterBinding.cancelLl.setVisibility(View.GONE);
        }

        // Setting the checked button fires the toggle listener, which also applies the matching
        // text colors.
        if (vendorDetail.getNgo()) {
            mRegisterBinding.yes.setChecked(true);
        } else {
            mRegisterBinding.no.setChecked(true);
        }
    }

    /**
     * Opens the terms or privacy-policy URL from string resources in an external viewer; other
     * view ids do nothing.
     */
    public void onTAndCViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tAndCView:
                Intent browserForTAndC = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.t_and_c_url)));// Launch your url in web browser
                startActivity(browserForTAndC);
                break;
            case R.id.privacyPolicyView:
                Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy__url)));// Launch your url in web browser
                startActivity(browser);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back and the up arrow both end in finish().
        super.onBackPressed();
        onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.category:
                // Shows the categories passed in the intent; the user's choice returns through
                // onSelectCategory.
                CategoryBottomSheet categoryBottomSheet = CategoryBottomSheet.newInstance(this, categoryList);
                categoryBottomSheet.show(getSupportFragmentManager(), categoryBottomSheet.getTag());
                break;
            case R.id.add_address:
                Intent addressIntent = new Intent(this, PlacesAndLocationSelectionActivity.class);
                // Passes the current place, which may be null; the picked place comes back in
                // onActivityResult.
                addressIntent.putExtra("PICKUP_ADDRESS", sourcePlace);
                addressIntent.putExtra("isCallFromVendorRegistration", true);
                startActivityForResult(addressIntent, 1003);
                break;
            case R.id.submit_button:
                if (isValid()) {
                    AdvertiseVendorDetail advertiseVendorDetail = new AdvertiseVendorDetail();
                    // Every text field is trimmed before it is stored.
                    advertiseVendorDetail.setVendorRegistrationName(mRegisterBinding.vendorName.getText().toString().trim());
                    advertiseVendorDetail.setVendorContactNo(mRegisterBinding.vendorContact.getText().toString().trim());
                    advertiseVendorDetail.setAdvertiseAddress(mRegisterBinding.vendorAddress.getText().toString().trim());
                    advertiseVendorDetail.setAlternateContactNo(mRegisterBinding.vendorAlternateContact.getText().toString().trim());
                    advertiseVendorDetail.setFilterCategoryData(filterCategoryData);
                    // sourcePlace is set by the geocoder result, the address picker, or
                    // doCreatePlaceObject in update mode. Without it the saved user location is used.
                    LatLng latLng = sourcePlace != null ? sourcePlace.getLatLng()
                            : new LatLng(location.getLatitude(), location.getLongitude());
                    advertiseVendorDetail.setLatitude(latLng.latitude);
                    advertiseVendorDetail.setLongitude(latLng.longitude);
                    // NGO is true only when yes is checked, so a form with neither option checked
                    // sends false.
                    advertiseVendorDetail.setNgo(mRegisterBinding.yes.isChecked());
                    // Without a network the request is not sent.
                    if (Utility.isNetworkAvailable(this)) {
                        if (vendorDetail != null) {
                            // Reusing the existing id makes this an update of the same record;
                            // both request ids are handled the same way on success.
                            advertiseVendorDetail.setId(vendorDetail.getId());
                            vendorViewModel.doUpdateRegisteredVendor(advertiseVendorDetail,
                                    customerInstance.getCustomerId(), 1001);
                        } else {
                            vendorViewModel.doRegisterVendor(advertiseVendorDetail, customerInstance.getCustomerId(),
                                    1002);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and shows a toast for the first failure only. The
     * alternate contact is optional: empty passes, otherwise it must satisfy checkContactNo. The
     * trimmed name must be longer than three characters, so "abcd" passes and "abc" fails.
     */
    public boolean isValid() {
        boolean isValid = false;
        if (!mRegisterBinding.vendorAlternateContact.getText().toString().trim().isEmpty() &&
                !Utility.checkContactNo(mRegisterBinding.vendorAlternateContact.getText().toString().trim())) {
            Utility.showToast(this, getString(R.string.err_valid_whatsApp_mobile_no));
        } else if (mRegisterBinding.vendorName.getText() == null
                || mRegisterBinding.vendorName.getText().toString().trim().isEmpty()
                || mRegisterBinding.vendorName.getText().toString().trim().length() <= 3) {
            Utility.showToast(this, getString(R.string.err_empty_name));
        } else if (mRegisterBinding.vendorAddress.getText() == null
                || mRegisterBinding.vendorAddress.getText().toString().trim().isEmpty()) {
            Utility.showToast(this, getString(R.string.err_valid_address));
        } else if (filterCategoryData == null) {
            Utility.showToast(this, getString(R.string.err_select_category));
        } else {
            // The terms checkbox is required only when registering a new vendor.
            if (vendorDetail != null) {
                isValid = true;
            } else {
                if (mRegisterBinding.termsAndCondition.isChecked()) {
                    isValid = true;
                } else {
                    Utility.showToast(this, getString(R.string.err_check_terms_and_conditions));
                }
            }
        }
        return isValid;
    }

    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        switch (apiResponse.status) {
            case SUCCESS:
                mProgressDialog.dismiss();
                if (apiResponse.requestID == 1002 ||
                        apiResponse.requestID == 1001) {
                    // If the data is null, the dialog is dismissed but the form stays open.
                    AdvertiseVendorDetail verificationVendorDetail = (AdvertiseVendorDetail) apiResponse.data;
                    if (verificationVendorDetail != null) {
                        Intent intent = new Intent(this, UploadVendorImagesActivity.class);
                        intent.putExtra("VENDOR_DETAIL", verificationVendorDetail);
                        startActivity(intent);
                        // Finishing stops back navigation from the image upload returning to this
                        // form.
                        finish();
                    }
                }
                break;

            case LOADING:
                mProgressDialog.show();
                break;

            case ERROR:
                mProgressDialog.dismiss();
                Utility.showToast(this, getString(R.string.oops_message));
                break;
        }
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        if (resultData != null) {
            // The reverse-geocoded place sent by GeocoderUtility; only result code 1001 is acted
            // on.
            Place place = resultData.getParcelable("RECEIVED_DATA");
            switch (resultCode) {
                case 1001:
                    // In update mode the saved address from vendorDetail wins over the
                    // current-location lookup.
                    if (!isCallForUpdate) {
                        mRegisterBinding.vendorAddress.setText(place.getName());
                        sourcePlace = place;
                    }
                    break;
            }
        }
    }

    @Override
    public void onSelectCategory(FilterCategoryData filterCategoryData) {
        // Stored for isValid and for the request built on submit.
        this.filterCategoryData = filterCategoryData;
        mRegisterBinding.category.setText(this.filterCategoryData.getFilterName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, whatever the request code. A null intent keeps the previous
        // sourcePlace, but an intent without PICKUP_ADDRESS sets it to null, so submit then falls
        // back to the saved user location while the address text stays unchanged.
        if (resultCode == RESULT_OK) {
            if (null != data) {
                sourcePlace = data.getParcelableExtra("PICKUP_ADDRESS");
            }
            if (sourcePlace != null) {
                mRegisterBinding.vendorAddress.setText(sourcePlace.getName());
            }
        }
    }
}
