/*
 * Runs the rental booking screen: from a pickup Place it requests rental fares for cabs, shows
 * them with each cab's rental packages, and turns the user's confirmation into a booking request
 * with a cancellable wait. Requests go through HomeViewModel, and replies come back through its
 * LiveData to onAPIResponseHandler, which switches on the request id passed with each call
 * (HEAD_TO_ROUND_3 for fares, then CREATE_BOOKING and CANCEL_CURRENT_BOOKING). The selected cab
 * and package are shared state: fare replies re-match them, and doCreateBookingObject copies them
 * into the booking. The pickup also serves as the drop, and pickup changes return through
 * onActivityResult, which either refetches fares or creates the booking.
 */
package com.torvalor.ov.view.rental;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.android.libraries.places.api.model.Place;
import com.google.firebase.Timestamp;
import com.torvalor.ov.R;
import com.torvalor.ov.app_service.RazorPayCreatePaymentOrderIdService;
import com.torvalor.ov.common.constant.AppConstants;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.interfaces.CustomDialogConfirmationInterfaces;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.OVMessageBottomSheet;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ActivityRentalBookingBinding;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.PaymentDetails;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.TripBasicInfo;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.TripFeedbackAndRatingInfo;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.TripStatusInfo;
import com.torvalor.ov.model.booking.pojo.cab.CabFareCalculationData;
import com.torvalor.ov.model.booking.pojo.cab.CabFareWithRateCardBaseModel;
import com.torvalor.ov.model.booking.pojo.cab.CabFareWithRateCardDataModel;
import com.torvalor.ov.model.booking.pojo.cab.RentalPackages;
import com.torvalor.ov.model.booking.pojo.coupon.Coupon;
import com.torvalor.ov.model.booking_request.BookingRequestBaseModel;
import com.torvalor.ov.model.common.pojo.Common;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.model.rental_package.RentalPackagesBaseModel;
import com.torvalor.ov.view.adapter.CabDetailsRecyclerAdapter;
import com.torvalor.ov.view.adapter.PoliciesRecyclerAdapter;
import com.torvalor.ov.view.adapter.RentalPackageAdapter;
import com.torvalor.ov.view.home.ChoosePaymentModeForBooking;
import com.torvalor.ov.view.home.DashboardActivity;
import com.torvalor.ov.view.home.DashboardUtilityHelper;
import com.torvalor.ov.view.home.GetFareCabList;
import com.torvalor.ov.view.place_autocomplete.PlacesSearchActivity;
import com.torvalor.ov.view.trip.payment.BottomSheetRentalFareDetails;
import com.torvalor.ov.viewmodel.home.HomeViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

/**
 * Acts as its own click listener, cab and package adapter callback, and API response handler, so
 * UI events and network results meet in methods of this one instance.
 */
public class RentalBookingActivity extends AppCompatActivity implements View.OnClickListener,
        CabDetailsRecyclerAdapter.CabDetailAdapterClickListener,
        RentalPackageAdapter.RentalPackagesClickListener, APIResponseHandler {

    // Activity request codes and API request ids
    private static final int PLACE_PICKER_REQUEST = 500;
    private static final int PAYMENT_OPTION_REQUEST = 503;
    /**
     * Serves two channels: the request code for PlacesSearchActivity in onActivityResult, and the
     * request id for fare fetches in onAPIResponseHandler. The two arrive through different
     * callbacks, so they do not collide.
     */
    private static final int HEAD_TO_ROUND_3 = 1003;
    /**
     * Requests with this id or CREATE_BOOKING use the cancellable mProgressDialog instead of
     * progressDialog in the LOADING, SUCCESS and ERROR branches.
     */
    private static final int CANCEL_CURRENT_BOOKING = 1002;
    private static final int CREATE_BOOKING = 1004;
    // Response code asking the user to update the app
    private static final int FIREBASE_APP_UPDATE_VERSION_REQUEST = 2001;

    private ActivityRentalBookingBinding mBinding;
    private PoliciesRecyclerAdapter mPoliciesRecyclerAdapter;
    private Place mSourcePlace;
    /**
     * Starts as the cash label and changes only through the payment mode screen's result.
     * doCreateBookingObject writes it into the booking's PaymentDetails.
     */
    private String mBookingSelectedPaymentType;
    private Booking mCreatedBooking;

    private HomeViewModel mViewModel;
    /**
     * Plain wait dialog used for any request id other than CREATE_BOOKING and
     * CANCEL_CURRENT_BOOKING, in practice the fare fetches.
     */
    private AlertDialog progressDialog;

    /**
     * Set once in initialize, then sent with fare requests, to the cab adapter, to child screens
     * and in the booking's basic info.
     */
    private int mBookingType;
    private Coupon mBookingSelectedCoupon;
    private Customer mCustomerInstance;
    /**
     * Holds the first non-empty cab list received. Later fare replies refresh the selected cab,
     * but they do not replace this list or the cab adapter.
     */
    private ArrayList<CabFareWithRateCardDataModel> receivedCabList;
    private String mUserID;
    /**
     * Cancellable dialog built anew in doCreateBookingObject before each create request. It is
     * null until the first booking attempt.
     */
    private AlertDialog mProgressDialog;
    private OVMessageBottomSheet mCabFareMessageBottomSheet;
    private long mLastClickTime = 0;
    /**
     * Lets the cancel button send one cancel request per booking attempt; it goes back to false
     * when a new booking object is built.
     */
    private boolean isCancelBookingReqIsInProgress = false;
    /**
     * Stops a second CREATE_BOOKING success from stacking another result dialog. It is cleared
     * when the user presses OK on either result dialog or when a cancel succeeds.
     */
    private boolean isCabBookingDialogDisplay = false;
    /**
     * Current package: null until the first fare reply, then one of the selected cab's packages,
     * re-matched by id after each refetch.
     */
    private RentalPackages mSelectedRentalPackages = null;
    private BottomSheetRentalFareDetails bottomSheetRentalFareDetails = null;
    /**
     * Current cab: null until the first fare reply picks the first cab in the list. Later it is
     * replaced by the cab with the same preference value from each newer reply.
     */
    private CabFareWithRateCardDataModel mBookingSelectedCab;
    private RentalPackageAdapter rentalPackageAdapter;
    private ArrayList<RentalPackagesBaseModel> mPackageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Enables Up navigation
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initialize();
    }

    private void initialize() {

        Intent mIntent = getIntent();
        // The pickup Place must arrive under PICKUP_ADDRESS, because the address bar text and
        // doFindCabList below dereference mSourcePlace without a null check.
        if (null != mIntent)
            mSourcePlace = mIntent.getParcelableExtra("PICKUP_ADDRESS");

        mBookingSelectedPaymentType = getString(R.string.item_cash);
        mBookingType = 400;
        mCustomerInstance = AppInstance.getAppInstance().
                getAppCustomerInstance(this);
        // Appended to a timestamp to form booking ids in doCreateBookingObject.
        mUserID = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", this);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_rental_booking);
        mViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        mViewModel.init();
        mBinding.setViewModel(mViewModel);

        progressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(this)
                .setMessage(getString(R.string.please_wait))
                .build();

        // Routes each APIResponse posted to this LiveData into onAPIResponseHandler. Tying the
        // observer to this activity ends delivery once the activity is destroyed.
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });
        mBinding.pickLocationLayout.dropLocationLayout.setVisibility(View.GONE);
        mBinding.pickLocationLayout.favoriteSource.setVisibility(View.GONE);
        // Shows only the address when name and address are equal ignoring case, otherwise "name,
        // address"; e.g. name "City Mall" with address "Ring Road" gives "City Mall, Ring Road".
        // The same rule labels the pickup after each place change and in the booking.
        mBinding.pickLocationLayout.sourceAddressBar.setText(mSourcePlace.getAddress().equalsIgnoreCase(mSourcePlace.getName()) ? mSourcePlace.getAddress() : mSourcePlace.getName() + ", " + mSourcePlace.getAddress());
        mBinding.confirmBooking.setOnClickListener(this);
        mBinding.cabInfoIcon.setOnClickListener(this);
        mBinding.pickLocationLayout.sourceAddressBar.setOnClickListener(this);
        mBinding.pickLocationLayout.setPickUpLocationPinImageView.setOnClickListener(this);
        // Starts unchecked and disabled, and setDataInView keeps it that way after each fare
        // update.
        mBinding.paymentTypeSwitch.setChecked(false);
        mBinding.paymentTypeSwitch.setEnabled(false);

        // The first fetch runs with no cab or package chosen, which the fare reply handles as the
        // initial load.
        doFindCabList();
    }

    /**
     * Builds a rental fare request from mSourcePlace and sends it with id HEAD_TO_ROUND_3 for
     * onAPIResponseHandler to match. It runs at start, after a new pickup, and after a package
     * click.
     */
    private void doFindCabList() {
        BookingRequestBaseModel mBookingRequestBaseModel = new BookingRequestBaseModel();
        mBookingRequestBaseModel.setBookingType(mBookingType);

        BookingRequestBaseModel.Source sourceLocation = mBookingRequestBaseModel.getSource();
        sourceLocation.setSourceLatLng(mSourcePlace.getLatLng());
        sourceLocation.setSourceAddress(mSourcePlace.getAddress());

        // The destination is filled with the pickup coordinates and address, since this screen has
        // no separate drop place.
        BookingRequestBaseModel.Destination destLocation = mBookingRequestBaseModel.getDestination();
        destLocation.setDestLatLng(mSourcePlace.getLatLng());
        destLocation.setDestAddress(mSourcePlace.getAddress());

        // Reward use is flagged whenever the customer has any points, and the count is sent as
        // text: 0 points gives false and "0", 25 gives true and "25".
        mBookingRequestBaseModel.setRewardPointUsed(mCustomerInstance.getRewardPoints() > 0);
        mBookingRequestBaseModel.setRewardPoint("" + mCustomerInstance.getRewardPoints());
        mBookingRequestBaseModel.setCustomer(mCustomerInstance);
        // Carries the current cab and package, which are null on the first fetch and set on later
        // fetches.
        mBookingRequestBaseModel.setBookingSelectedCab(mBookingSelectedCab);
        mBookingRequestBaseModel.setRentalPackages(mSelectedRentalPackages);
        mViewModel.fetchDirectionDataToDrawRoute(mBookingRequestBaseModel, HEAD_TO_ROUND_3);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cabInfoIcon:
                // Shows the current cab and package in a sheet; before the first fare reply both
                // are still null.
                bottomSheetRentalFareDetails =
                        BottomSheetRentalFareDetails.newInstance(this,
                                this, mBookingSelectedCab,mSelectedRentalPackages);
                bottomSheetRentalFareDetails.show(getSupportFragmentManager(),
                        bottomSheetRentalFareDetails.getTag());
                break;

            case R.id.confirm_booking:

                // Blocked customers only see a support toast and never reach the booking step.
                if (mCustomerInstance.getIsBlocked()) {
                    Utility.showToast(this, getString(R.string.ov_support));
                } else {
                    // Pickup is confirmed in GetFareCabList. On RESULT_OK, onActivityResult takes
                    // the returned PICKUP_ADDRESS and creates the booking at once.
                    Intent selectedCabList = new Intent(this, GetFareCabList.class);
                    selectedCabList.putExtra(AppConstants.KEY_BOOKING_TYPE, mBookingType);
                    selectedCabList.putExtra("PICKUP_ADDRESS", mSourcePlace);
                    selectedCabList.putExtra("DROP_ADDRESS", mSourcePlace);
                    selectedCabList.putExtra(getString(R.string.set_location_on_map), true);
                    selectedCabList.putExtra(getString(R.string.confirm_pick_up_location), PLACE_PICKER_REQUEST);
                    selectedCabList.putExtra(getString(R.string.head_places), HEAD_TO_ROUND_3);
                    startActivityForResult(selectedCabList, PLACE_PICKER_REQUEST);
                }
                break;

            // Its result sets mBookingSelectedPaymentType and the switch state in
            // onActivityResult.
            case R.id.paymentTypeSwitch:
                Intent choosePaymentIntent = new Intent(this,
                        ChoosePaymentModeForBooking.class);
                startActivityForResult(choosePaymentIntent, PAYMENT_OPTION_REQUEST);
                break;

            case R.id.sourceAddressBar:
            case R.id.setPickUpLocationPinImageView:
                    // Place search returns under HEAD_TO_ROUND_3. On RESULT_OK the new pickup
                    // replaces mSourcePlace and fares are fetched again.
                    Intent searchPlacesIntent = new Intent(this,
                            PlacesSearchActivity.class);
                    searchPlacesIntent.putExtra(AppConstants.
                            KEY_BOOKING_TYPE, mBookingType);
                    searchPlacesIntent.putExtra("PICKUP_ADDRESS", mSourcePlace);
                    searchPlacesIntent.putExtra("DROP_ADDRESS", mSourcePlace);
                    searchPlacesIntent.putExtra(PlacesSearchActivity.
                            IS_REQUIRED_ACTIVITY_CALLBACK, true);
                    searchPlacesIntent.putExtra(getString(R.string.head_places),
                            HEAD_TO_ROUND_3);
                    startActivityForResult(searchPlacesIntent, HEAD_TO_ROUND_3);
                break;
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up goes to the dashboard. If a dashboard is already in the task, FLAG_ACTIVITY_CLEAR_TOP
        // closes the activities above it, this one included.
        Intent homeIntent = new Intent(this, DashboardActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);
        return true;
    }

    /**
     * Called on every setDataInView, each time building a fresh adapter over the given policy
     * strings.
     */
    private void setUpPoliciesRecyclerAdapter(ArrayList<String> mPolicies) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mBinding.rulesRecycler.setLayoutManager(linearLayoutManager);
        mBinding.rulesRecycler.setHasFixedSize(true);
        mPoliciesRecyclerAdapter = new PoliciesRecyclerAdapter(this, mPolicies);
        mBinding.rulesRecycler.setAdapter(mPoliciesRecyclerAdapter);
    }

    /**
     * Horizontal strip over receivedCabList. This activity is passed as the adapter's click
     * listener, which is the route to onCabDetailCLicked.
     */
    private void setCabListAdapter() {
        LinearLayoutManager mNearbyCabLinearLayoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false);
        mBinding.cabsRecycler.setLayoutManager(mNearbyCabLinearLayoutManager);
        mBinding.cabsRecycler.setHasFixedSize(true);
        CabDetailsRecyclerAdapter cabDetailsRecyclerAdapter = new CabDetailsRecyclerAdapter(
                this, receivedCabList, this, mBookingType
        );
        mBinding.cabsRecycler.setAdapter(cabDetailsRecyclerAdapter);
    }

    private void setRentalPackageAdapter(ArrayList<RentalPackages> cabData) {
        mBinding.rentalPackages.setLayoutManager(
                new LinearLayoutManager(
                        this, LinearLayoutManager.HORIZONTAL, false
                )
        );
        mBinding.rentalPackages.setHasFixedSize(true);

        // Replaces the package adapter with one over the given cab's packages; this activity
        // receives package clicks in onRentalPackageClicked.
        rentalPackageAdapter = new RentalPackageAdapter(this, cabData, this);
        mBinding.rentalPackages.setAdapter(rentalPackageAdapter);

    }


    /**
     * Needs mBookingSelectedCab to be set, and fills the bottom fare bar from it.
     */
    private void setDataInView() {
        // Both branches leave the switch unchecked and disabled, whatever the fare with GST.
        if (!(mBookingSelectedCab.getFairCalculationData()
                .getFareCostWithGst() == 0.0)) {
            mBinding.paymentTypeSwitch.setChecked(false);
            mBinding.paymentTypeSwitch.setEnabled(false);
        } else {
            mBinding.paymentTypeSwitch.setChecked(false);
            mBinding.paymentTypeSwitch.setEnabled(false);
        }

        mBinding.bottomFareLayout.setVisibility(View.VISIBLE);

        // Shows the fare without GST after the currency prefix, and the cab type in parentheses,
        // so a type X reads "( X ) ".
        mBinding.selectedCabTotalFare.setText(getString(R.string.Rs) + mBookingSelectedCab.getFairCalculationData().getFareCostWithoutGst());
        mBinding.selectedCabType.setText("( " + mBookingSelectedCab.getCabBasicInfo().getCabType() + " ) ");
        // Policies come from the cab's outstation policy array, copied into a list the adapter can
        // hold.
        setUpPoliciesRecyclerAdapter(new ArrayList<>(Arrays.asList(
                mBookingSelectedCab.getOutStationPolicies())));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            // Confirmed pickup from GetFareCabList: the label is refreshed, then the booking is
            // built and sent with no further fare fetch. On RESULT_OK, data must be non-null.
            case PLACE_PICKER_REQUEST: {
                if (resultCode == RESULT_OK) {
                    mSourcePlace = data.getParcelableExtra("PICKUP_ADDRESS");
                    mBinding.pickLocationLayout.sourceAddressBar.setText(mSourcePlace.getAddress().equalsIgnoreCase(mSourcePlace.getName()) ? mSourcePlace.getAddress() : mSourcePlace.getName() + ", " + mSourcePlace.getAddress());
                    doCreateBookingObject();
                }
                break;
            }

            // A cancelled result that carries an Intent shows the string extra keyed by the
            // oops_message resource text.
            case HEAD_TO_ROUND_3: {
                if (resultCode == RESULT_OK) {
                    mSourcePlace = data.getParcelableExtra("PICKUP_ADDRESS");
                    mBinding.pickLocationLayout.sourceAddressBar.setText(mSourcePlace.getAddress().equalsIgnoreCase(mSourcePlace.getName()) ? mSourcePlace.getAddress() : mSourcePlace.getName() + ", " + mSourcePlace.getAddress());
                    doFindCabList();
                } else if (resultCode == RESULT_CANCELED && null != data) {
                    Utility.showToast(this, data.getStringExtra(
                            getString(R.string.oops_message)));
                }
                break;
            }

            case PAYMENT_OPTION_REQUEST: {
                // Reads data without checking resultCode; a result without an Intent changes
                // nothing. A missing mode falls back to cash, and only digital checks the
                // switch.
                if (data == null) {
                    break;
                }
                String selectedPaymentMode = data.getStringExtra(getString(R.string.payment_mode_selected));
                if (null == selectedPaymentMode) {
                    selectedPaymentMode = getString(R.string.item_cash);
                }
                mBookingSelectedPaymentType = selectedPaymentMode;
                if (mBookingSelectedPaymentType.equalsIgnoreCase(getString(R.string.item_digital)))
                    mBinding.paymentTypeSwitch.setChecked(true);

                else
                    mBinding.paymentTypeSwitch.setChecked(false);
                break;
            }
        }
    }

    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        // The wait dialog is chosen by request id. mProgressDialog exists only after
        // doCreateBookingObject builds it, which happens before either create or cancel is sent.
        switch (apiResponse.status) {
            case LOADING:
                if (apiResponse.requestID != CREATE_BOOKING && apiResponse.requestID != CANCEL_CURRENT_BOOKING) {
                    progressDialog.show();
                } else {
                    mProgressDialog.show();
                }
                break;

            case SUCCESS:
                switch (apiResponse.requestID) {
                    case HEAD_TO_ROUND_3: {

                        progressDialog.dismiss();
                        // A Common reply is a message instead of fares, and it is shown in a
                        // bottom sheet with a single OK button.
                        if (apiResponse.data instanceof Common) {
                            final Common commonMessage = (Common) apiResponse.data;
                            mCabFareMessageBottomSheet = OVMessageBottomSheet.newInstance(new CustomDialogConfirmationInterfaces() {
                                @Override
                                public void callConfirmationDialogPositive() {
                                    // With this response code, OK opens this package's store page
                                    // through the market scheme, falling back to the web URL
                                    // resource on ActivityNotFoundException; the sheet stays open.
                                    // Any other code just dismisses the sheet.
                                    if (commonMessage.getResponseCode() == FIREBASE_APP_UPDATE_VERSION_REQUEST) {
                                        String appPackageName = getPackageName();
                                        try {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                        } catch (ActivityNotFoundException anfe) {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.google_play_app_url))));
                                        }
                                    } else {
                                        mCabFareMessageBottomSheet.dismiss();
                                    }
                                }

                                @Override
                                public void callConfirmationDialogNegative() {
                                }
                            }, getString(R.string.app_name), commonMessage.getMessage(), getString(R.string.btn_ok), null,
                                    false, false, true);
                            mCabFareMessageBottomSheet.show(getSupportFragmentManager(), mCabFareMessageBottomSheet.getTag());

                        } else {
                            // Otherwise the reply is cast to the fare model, and a null or empty
                            // cab list leaves the screen unchanged.
                            CabFareWithRateCardBaseModel received = (CabFareWithRateCardBaseModel) apiResponse.data;
                            ArrayList<CabFareWithRateCardDataModel> receivedList = received.getCabFareWithRateCardDetailsList();
                            if (null != receivedList && !receivedList.isEmpty()) {
                                // Only the first non-empty list is kept for the cab strip.
                                if (null == receivedCabList) {
                                    receivedCabList = receivedList;
                                }
                                // Refresh path: the cab whose preference equals the current one
                                // becomes the selection, and within it the package whose id equals
                                // the current package's id, ignoring case. If nothing matches, the
                                // old cab and package stay. E.g. with current preference 2 and
                                // package "P4", the new list's preference-2 cab and its "P4"
                                // package are taken.
                                if (null != mBookingSelectedCab) {
                                    for (CabFareWithRateCardDataModel model : receivedList) {
                                        if (model.getCabBasicInfo().getPreference() ==
                                                mBookingSelectedCab.getCabBasicInfo().getPreference()) {
                                            mBookingSelectedCab = model;
                                            if (mSelectedRentalPackages != null) {
                                                for (RentalPackages rentalPackages : model.getFairCalculationData().getRentalPackages()) {
                                                    if (rentalPackages.getId().equalsIgnoreCase(mSelectedRentalPackages.getId())) {
                                                        mSelectedRentalPackages = rentalPackages;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Only the fare bar is refreshed here; the package strip keeps
                                    // its existing adapter.
                                    setDataInView();
                                } else {
                                    // First load: show the cab strip, select its first cab and
                                    // that cab's first package, then go through onCabDetailCLicked
                                    // to fill the fare bar and package strip.
                                    setCabListAdapter();
                                    mBookingSelectedCab = receivedCabList.get(0);
                                    mSelectedRentalPackages =
                                            mBookingSelectedCab.getFairCalculationData().getRentalPackages().get(0);
                                    onCabDetailCLicked(mBookingSelectedCab, false);
                                }
                            }
                        }

                        break;
                    }


                    // The reply is stored before the guard, so mCreatedBooking holds the latest
                    // reply even when no dialog is shown. A null reply shows the no-cabs dialog.
                    case CREATE_BOOKING: {
                        mProgressDialog.dismiss();
                        mCreatedBooking = (Booking) apiResponse.data;
                        if (!isCabBookingDialogDisplay) {
                            isCabBookingDialogDisplay = true;
                            if (null != mCreatedBooking) {
                                doShowBookingSuccessfullDialog();
                            } else {
                                doShowNoCabsAvailDialog();
                            }
                        }
                        break;
                    }

                    // A finished cancel closes the wait dialog and re-arms the result dialog
                    // guard.
                    case CANCEL_CURRENT_BOOKING: {
                        mProgressDialog.dismiss();
                        isCabBookingDialogDisplay = false;
                        break;
                    }
                }
                break;

            case ERROR:

                if (apiResponse.requestID != CREATE_BOOKING && apiResponse.requestID != CANCEL_CURRENT_BOOKING) {
                    progressDialog.dismiss();
                } else {
                    mProgressDialog.dismiss();
                }

                // Each error shows the same generic toast after closing the matching dialog.
                Utility.showToast(this, getString(R.string.oops_message));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so this activity is left only through the dashboard Intent
        // with FLAG_ACTIVITY_CLEAR_TOP.
        Intent homeIntent = new Intent(this, DashboardActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);
    }

    @Override
    public void onRentalPackageClicked(RentalPackages mRentalPackages) {
        // The new package is sent in a refetch so that the fare reply can re-match it by id within
        // the current cab.
        mSelectedRentalPackages = mRentalPackages;
        doFindCabList();
    }

    @Override
    public void onCabDetailCLicked(CabFareWithRateCardDataModel cabData, boolean showDialog) {
        // Picking a cab resets the package to that cab's first one, so the cab's package list must
        // not be empty.
        mBookingSelectedCab = cabData;
        mSelectedRentalPackages =
                mBookingSelectedCab.getFairCalculationData().getRentalPackages().get(0);
        setDataInView();
        setRentalPackageAdapter(mBookingSelectedCab.getFairCalculationData().
                getRentalPackages());
    }

    private void doShowBookingSuccessfullDialog() {
        // The new booking id is saved in preferences before the dialog is built.
        AppPreferencesManager.putString("CAB_BOOKING_ID", mCreatedBooking.getId(), this);

        String message = getString(R.string.msg_booking_conform) + " " + mCreatedBooking.getTripStatusInfo().getPickUpTime();
        // Digital payment starts RazorPayCreatePaymentOrderIdService as soon as the booking reply
        // arrives, before the user taps OK.
        if (mCreatedBooking.getTripBasicInfo().getPaymentDetails().getMode().equalsIgnoreCase(getString(R.string.item_digital))) {
            startService(new Intent(this, RazorPayCreatePaymentOrderIdService.class));
        }
        OVMessageBottomSheet mConfirmBooking = OVMessageBottomSheet.newInstance(new CustomDialogConfirmationInterfaces() {
            @Override
            public void callConfirmationDialogPositive() {
                // OK clears the guard, publishes the booking through AppInstance, hands over the
                // stored OTP, and opens the dashboard with NEW_TASK and CLEAR_TOP.
                isCabBookingDialogDisplay = false;
                AppInstance.getAppInstance().setUserCurrentBookingData(mCreatedBooking);
                DashboardUtilityHelper.setReceivedOTPForBooking(
                        AppPreferencesManager.getString(getString(R.string.received_otp), RentalBookingActivity.this));
                Intent tripIntent = new Intent(RentalBookingActivity.this, DashboardActivity.class);
                tripIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(tripIntent);
            }

            @Override
            public void callConfirmationDialogNegative() {

            }
        }, getString(R.string.app_name), message, getString(R.string.btn_ok), null, false, false, true);
        mConfirmBooking.show(getSupportFragmentManager(), mConfirmBooking.getTag());
    }

    private void doShowNoCabsAvailDialog() {
        OVMessageBottomSheet mConfirmBooking = OVMessageBottomSheet.newInstance(new CustomDialogConfirmationInterfaces() {
            @Override
            public void callConfirmationDialogPositive() {
                // OK only re-arms the guard, so a later booking reply can show a dialog again.
                isCabBookingDialogDisplay = false;
            }

            @Override
            public void callConfirmationDialogNegative() {

            }
        }, getString(R.string.app_name), getString(R.string.msg_no_cabs_found), getString(R.string.btn_ok), null, false, false, true);
        mConfirmBooking.show(getSupportFragmentManager(), mConfirmBooking.getTag());
    }


    /**
     * Builds the booking from the current pickup, customer, payment mode, cab and package, shows a
     * cancellable wait dialog, and sends it with id CREATE_BOOKING. mBookingSelectedCab must be
     * set.
     */
    private void doCreateBookingObject() {
        // The id is 15 digits of local time in yyMMddHHmmssSSS (two-digit year down to
        // milliseconds) followed by the user id, so one user's bookings made in different
        // milliseconds get different ids.
        String bookingId =
                new SimpleDateFormat("yyMMddHHmmssSSS").format(new Date()) + mUserID;
        final Booking vCreatedBooking = new Booking();
        vCreatedBooking.setId(bookingId.trim());
        vCreatedBooking.setCustomerId(mCustomerInstance.getCustomerId());
        vCreatedBooking.setCustomerReferralCode(mCustomerInstance.getReferralCode());
        vCreatedBooking.setBookingStatus(100);

        TripBasicInfo mBookingBasicInfo = new TripBasicInfo();
        mBookingBasicInfo.setCustomerName(mCustomerInstance.getFirstName() + " " + mCustomerInstance.getLastName());
        mBookingBasicInfo.setCustomerContactNumber(mCustomerInstance.getMobileNumber());
        mBookingBasicInfo.setCustomerProfile(mCustomerInstance.getProfileUrl());
        mBookingBasicInfo.setBookingCounter(mCustomerInstance.getBookingCounter());
        mBookingBasicInfo.setBookingType(mBookingType);

        // Pickup and drop both take the pickup place's label and coordinates.
        mBookingBasicInfo.setPickUpAddress(mSourcePlace.getAddress().equalsIgnoreCase(mSourcePlace.getName()) ? mSourcePlace.getAddress() : mSourcePlace.getName() + ", " + mSourcePlace.getAddress());
        mBookingBasicInfo.setPickUpLatitude(mSourcePlace.getLatLng().latitude);
        mBookingBasicInfo.setPickUpLongitude(mSourcePlace.getLatLng().longitude);

        mBookingBasicInfo.setDropAddress(mSourcePlace.getAddress().equalsIgnoreCase(mSourcePlace.getName()) ? mSourcePlace.getAddress() : mSourcePlace.getName() + ", " + mSourcePlace.getAddress());
        mBookingBasicInfo.setDestinationLatitude(mSourcePlace.getLatLng().latitude);
        mBookingBasicInfo.setDestinationLongitude(mSourcePlace.getLatLng().longitude);

        PaymentDetails bookingPaymentDetails = new PaymentDetails();
        bookingPaymentDetails.setMode(mBookingSelectedPaymentType);

        mBookingBasicInfo.setPaymentDetails(bookingPaymentDetails);
        if (null != mBookingSelectedCoupon) {
            mBookingBasicInfo.setCouponId(mBookingSelectedCoupon.getId());
        }

        mBookingBasicInfo.setTripDistance(0L);

        // Status info starts with no pickup time, zero duration, and a single Timestamp.now()
        // under key "1", matching trip status 1 set just below.
        TripStatusInfo mBookingTripStatusInfo = new TripStatusInfo();
        mBookingTripStatusInfo.setPickUpTime(null);
        mBookingTripStatusInfo.setTripStatus(1L);
        mBookingTripStatusInfo.setTripDuration(0L);
        mBookingTripStatusInfo.setBookingFareCalculationStatus("IDEAL");
        HashMap<String, Timestamp> timeStampMapForBooking = new HashMap<>();
        timeStampMapForBooking.put("1", Timestamp.now());
        mBookingTripStatusInfo.setTripStatusTimeStampMap(timeStampMapForBooking);
        TripFeedbackAndRatingInfo mTripFeedbackAndRatingInfo = new TripFeedbackAndRatingInfo();
        mTripFeedbackAndRatingInfo.setCustomerGivenRating(0.0);

        vCreatedBooking.setTripBasicInfo(mBookingBasicInfo);
        vCreatedBooking.setTripStatusInfo(mBookingTripStatusInfo);
        vCreatedBooking.setTripFeedbackAndRatingInfo(mTripFeedbackAndRatingInfo);
        vCreatedBooking.setUserSelectedCabData(mBookingSelectedCab.getCabBasicInfo());
        vCreatedBooking.setRentalSelectedPackageInfo(mSelectedRentalPackages);
        // Fare data is taken from clone() with its package list set to null, while the chosen
        // package goes in setRentalSelectedPackageInfo. Pending payment comes from the customer.
        CabFareCalculationData fareCalculationData = mBookingSelectedCab.
                getFairCalculationData().clone();
        fareCalculationData.setRentalPackages(null);
        fareCalculationData.setPendingPaymentAmount(mCustomerInstance.getPendingPaymentAmount());
        vCreatedBooking.setFairCalculation(fareCalculationData);


        // Reset before the dialog is built, so each new booking attempt can be cancelled once.
        isCancelBookingReqIsInProgress = false;
        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(this)
                .isShowCancelButton(true)
                .setCancelButtonListener(new LoadingProgressBarDialog.OnCancelButtonListener() {
                    @Override
                    public void onCancelButtonListener() {
                        // The first press relabels the dialog and sends a cancel for this booking
                        // object; later presses only toast while that cancel is pending.
                        if (!isCancelBookingReqIsInProgress) {
                            isCancelBookingReqIsInProgress = true;
                            mProgressDialog.setMessage(getString(R.string.cancelling));
                            mViewModel.doCancelCurrentBookingRequest(vCreatedBooking, CANCEL_CURRENT_BOOKING);
                        } else {
                            Utility.showToast(RentalBookingActivity.this,
                                    getString(R.string.cancelling));
                        }
                    }
                })
                .setMessage(getString(R.string.msg_fetching_nearby_cabs))
                .build();
        // Sent last, after mProgressDialog is built, because the LOADING reply for CREATE_BOOKING
        // shows that dialog.
        mViewModel.doCreateBookingRequest(mCustomerInstance.getReferralCode(), vCreatedBooking, CREATE_BOOKING);
    }
}
