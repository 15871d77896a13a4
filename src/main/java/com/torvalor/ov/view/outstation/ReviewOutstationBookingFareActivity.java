/*
 * Shows the review step of an outstation cab booking, then builds and saves the booking once the
 * user confirms. On start it reads the pickup place, drop place, trip type and dates from the
 * launching intent, shows them, and asks the view model for route and fare data under request ID
 * 1003. Every view model result comes back through onAPIResponseHandler, which picks its branch by
 * request ID. The fare response fills the cab list, preselects the first cab and keeps the route
 * data. Confirming opens GetFareCabList for a result; the returned pickup place drives
 * doCreateBookingObject, whose save (request 1002) opens the confirmation screen.
 */
package com.torvalor.ov.view.outstation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.JsonObject;
import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppConstants;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.interfaces.CustomDialogConfirmationInterfaces;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.OVMessageBottomSheet;
import com.torvalor.ov.common.utils.ParseJSONRouteMapData;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ActivityReviewOutstationFareBinding;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.PaymentDetails;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.TripBasicInfo;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.TripFeedbackAndRatingInfo;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.TripStatusInfo;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_request.OutstationInfoForBookingRequest;
import com.torvalor.ov.model.booking.pojo.cab.CabFareCalculationData;
import com.torvalor.ov.model.booking.pojo.cab.CabFareWithRateCardBaseModel;
import com.torvalor.ov.model.booking.pojo.cab.CabFareWithRateCardDataModel;
import com.torvalor.ov.model.booking_request.BookingRequestBaseModel;
import com.torvalor.ov.model.common.pojo.Common;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.view.adapter.CabDetailsRecyclerAdapter;
import com.torvalor.ov.view.adapter.PoliciesRecyclerAdapter;
import com.torvalor.ov.view.home.GetFareCabList;
import com.torvalor.ov.view.place_autocomplete.PlacesSearchActivity;
import com.torvalor.ov.view.trip.payment.BottomSheetOutstationFareDetails;
import com.torvalor.ov.viewmodel.home.outstation.OutstationViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewOutstationBookingFareActivity extends AppCompatActivity implements CabDetailsRecyclerAdapter.CabDetailAdapterClickListener, View.OnClickListener, APIResponseHandler {
    private ActivityReviewOutstationFareBinding mBinding;
    private OutstationViewModel mViewModel;
    private Customer mCustomerInstance;
    private String mUserID;
    private Place mSourcePlace, mDestinationPlace;
    private int mOutstationType,mBookingType;
    private String mTripStartDateTime, mTripReturnDateTime,mDropAddress,mSourceAddress;
    private long mTripDistance, mTripDuration;
    private AlertDialog progressDialog;

    private PoliciesRecyclerAdapter mPoliciesRecyclerAdapter;
    private ArrayList<CabFareWithRateCardDataModel> cabList;
    /**
     * Cab whose fare, type and policies are shown. It is set to the first cab of the fare response
     * and replaced on each cab tap; doCreateBookingObject copies its cab info and fare data into
     * the booking.
     */
    private CabFareWithRateCardDataModel mBookingSelectedCab;
    private OVMessageBottomSheet mCabFareMessageBottomSheet;
    /**
     * Route data from the fare response. It is kept so doCreateBookingObject can parse trip
     * distance and duration from it later.
     */
    private JsonObject mMapDirectionRouteData;
    private BottomSheetDialogFragment mOutstationFairDetailBottomSheet;
    /**
     * Time of the last accepted confirm tap, in SystemClock.elapsedRealtime milliseconds, used to
     * drop repeated taps.
     */
    private long mLastClickTime = 0;
    /**
     * Booking built in doCreateBookingObject and handed to the app instance when the save under
     * request 1002 succeeds.
     */
    private Booking localCreatedBooking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the up arrow; onSupportNavigateUp handles it by finishing this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initialize();
    }

    /**
     * Reads the intent extras, binds the layout and view model, fills the trip summary, and starts
     * the route and fare request. The Place extras are dereferenced without a check, so this
     * screen needs both PICKUP_ADDRESS and DROP_ADDRESS to be present.
     */
    private void initialize() {
        Intent intent = getIntent();
        if (intent != null) {
            mSourcePlace = intent.getParcelableExtra("PICKUP_ADDRESS");
            mDestinationPlace = intent.getParcelableExtra("DROP_ADDRESS");
            mBookingType = intent.getIntExtra(AppConstants.OutstationKeys.KEY_OUTSTATION, 0);
            mOutstationType = intent.getIntExtra("OUTSTATION_TYPE", 0);
            mTripStartDateTime = intent.getStringExtra(AppConstants.OutstationKeys.KEY_OUTSTATION_START_DATE_TIME);
            mTripReturnDateTime = intent.getStringExtra(AppConstants.OutstationKeys.KEY_OUTSTATION_RETURN_DATE_TIME);
        }
        // The customer supplies the reward points and request data here, the blocked check on
        // confirm, and most of the booking's customer fields.
        mCustomerInstance = AppInstance.getAppInstance().getAppCustomerInstance(this);
        mUserID = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", this);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_review_outstation_fare);
        mViewModel = ViewModelProviders.of(this).get(OutstationViewModel.class);
        // init runs before the binding gets the view model and before the LiveData is observed
        // below.
        mViewModel.init();
        mBinding.setViewModel(mViewModel);
        this.progressDialog = new LoadingProgressBarDialog.Builder().setContext(this).setMessage(getString(R.string.please_wait)).build();
        // Observing with this activity as owner ties delivery to its lifecycle; each result,
        // whatever its request ID, is passed to onAPIResponseHandler.
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse APIResponse) {
                onAPIResponseHandler(APIResponse);
            }
        });

        // Use the address alone when it equals the place name, otherwise prefix it with the name
        mSourceAddress = mSourcePlace.getAddress().equalsIgnoreCase(mSourcePlace.getName()) ? mSourcePlace.getAddress() : mSourcePlace.getName() + ", " + mSourcePlace.getAddress();
        // Same rule as for the pickup address; doCreateBookingObject builds the drop address again
        // the same way.
        mDropAddress=mDestinationPlace.getAddress().equalsIgnoreCase(mDestinationPlace.getName()) ? mDestinationPlace.getAddress() : mDestinationPlace.getName() + ", " + mDestinationPlace.getAddress();

        // Only type 301 shows the one-way label; every other value shows the round-trip label.
        mBinding.outstationBookingType.setText(getString(mOutstationType==301 ? R.string.one_way_trip : R.string.round_trip));
        mBinding.outstationPickupAddress.setText(mSourceAddress);
        mBinding.outstationDropAddress.setText(mDropAddress);
        mBinding.outstationPickUpDateTime.setText(mTripStartDateTime);

        // With no return date from the intent, the return row and its divider are hidden;
        // otherwise both are shown with the date text.
        if (mTripReturnDateTime == null) {
            mBinding.endDateDivider.setVisibility(View.GONE);
            mBinding.outstationReturnDateTimeLayout.setVisibility(View.GONE);
        } else {
            mBinding.endDateDivider.setVisibility(View.VISIBLE);
            mBinding.outstationReturnDateTimeLayout.setVisibility(View.VISIBLE);
            mBinding.outstationReturnDateTime.setText(mTripReturnDateTime);
        }

        mBinding.confirmBooking.setOnClickListener(this);
        mBinding.cabInfoIcon.setOnClickListener(this);


        // Request model for the route and fare call, with both endpoints, customer, trip type and
        // the start and return dates.
        BookingRequestBaseModel BookingRequestBaseModel = new BookingRequestBaseModel();
        BookingRequestBaseModel.Source sourceObject=BookingRequestBaseModel.getSource();
        sourceObject.setSourceLatLng(mSourcePlace.getLatLng());
        sourceObject.setSourceAddress(mSourceAddress);

        BookingRequestBaseModel.Destination destObject=BookingRequestBaseModel.getDestination();
        destObject.setDestLatLng(mDestinationPlace.getLatLng());
        destObject.setDestAddress(mDropAddress);


        // The reward flag is true only when the customer has more than zero points; the point
        // count is sent as a string either way.
        BookingRequestBaseModel.setRewardPointUsed(mCustomerInstance.getRewardPoints()>0);
        BookingRequestBaseModel.setRewardPoint(mCustomerInstance.getRewardPoints()+"");
        BookingRequestBaseModel.setCustomer(mCustomerInstance);
        BookingRequestBaseModel.setOutstationType(mOutstationType);
        BookingRequestBaseModel.setBookingType(mBookingType);
        BookingRequestBaseModel.setStartDate(mTripStartDateTime);
        BookingRequestBaseModel.setEndDate(mTripReturnDateTime);
        // Request ID 1003 makes the response land in the 1003 branch of onAPIResponseHandler. The
        // same number is also used as the activity request code in onClick, but the two travel
        // separate paths.
        mViewModel.fetchDirectionDataToDrawRoute(BookingRequestBaseModel, 1003);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onCabDetailCLicked(CabFareWithRateCardDataModel cabDetail, boolean isSelected) {
        // Called by CabDetailsRecyclerAdapter, which gets this activity as its listener; the
        // tapped cab becomes the selection and the fare, type and policies are redrawn.
        mBookingSelectedCab = cabDetail;
        setDataInView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cabInfoIcon:
                // The fare detail sheet receives the current selected cab, which stays null until
                // the first fare response arrives.
                mOutstationFairDetailBottomSheet = BottomSheetOutstationFareDetails.newInstance(this, this, mBookingSelectedCab);
                mOutstationFairDetailBottomSheet.show(getSupportFragmentManager(), mOutstationFairDetailBottomSheet.getTag());
                break;
            case R.id.confirm_booking:

                // Drops taps that come less than 1000 ms after the last accepted one; for example,
                // a tap at 5000 ms followed by one at 5600 ms gives 600, so the second is ignored.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                // The time is stored before the network and blocked checks, so a tap stopped by
                // those checks still starts the 1000 ms window.
                mLastClickTime = SystemClock.elapsedRealtime();

                if (!Utility.isNetworkAvailable(this)) {
                    return;
                }

                // Blocked customers get a support toast and go no further.
                if (mCustomerInstance.getIsBlocked()) {
                    Utility.showToast(this, getString(R.string.ov_support));
                    return;
                }

                // Opens the fare screen with both places and request code 1003; the chosen pickup
                // place comes back through onActivityResult.
                Intent preBookIntent = new Intent(this, GetFareCabList.class);
                preBookIntent.putExtra(AppConstants.KEY_BOOKING_TYPE, mBookingType);
                preBookIntent.putExtra("PICKUP_ADDRESS", mSourcePlace);
                preBookIntent.putExtra("DROP_ADDRESS", mDestinationPlace);
                preBookIntent.putExtra(getString(R.string.set_location_on_map), true);
                preBookIntent.putExtra(PlacesSearchActivity.IS_REQUIRED_ACTIVITY_CALLBACK, true);
                preBookIntent.putExtra(getString(R.string.confirm_pick_up_location), 500);
                preBookIntent.putExtra(getString(R.string.head_places), 1003);
                startActivityForResult(preBookIntent, 1003);
                break;
        }
    }

    @Override
    public void onAPIResponseHandler(APIResponse APIResponse) {
        // LOADING shows the progress dialog; SUCCESS and ERROR dismiss it before handling the
        // result.
        switch (APIResponse.status) {
            case LOADING:
                progressDialog.show();
                break;
            case SUCCESS:
                progressDialog.dismiss();
                switch (APIResponse.requestID){
                    case 1003:
                        // A Common payload carries a server message instead of fares, shown in a
                        // bottom sheet with only an OK button.
                        if (APIResponse.data instanceof Common) {
                            final Common common = (Common) APIResponse.data;
                            mCabFareMessageBottomSheet = OVMessageBottomSheet.newInstance(new CustomDialogConfirmationInterfaces() {
                                @Override
                                public void callConfirmationDialogPositive() {

                                    // With response code 2001, OK opens this app's store listing
                                    // through the market scheme; if no activity can handle that,
                                    // the web store URL from resources is opened instead. Any
                                    // other code just dismisses the sheet.
                                    if (common.getResponseCode() == 2001) {
                                        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                                        try {
                                            startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("market://details?id=" + appPackageName)));
                                        } catch (ActivityNotFoundException anfe) {
                                            startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse(getString(R.string.google_play_app_url))));

                                        }
                                    } else {
                                        mCabFareMessageBottomSheet.dismiss();
                                    }
                                }

                                @Override
                                public void callConfirmationDialogNegative() {

                                }
                            }, getString(R.string.app_name), common.getMessage(), getString(R.string.btn_ok), null, false, false, true);
                            mCabFareMessageBottomSheet.show(getSupportFragmentManager(), mCabFareMessageBottomSheet.getTag());
                        } else {
                            // Any other 1003 payload is cast to the fare model; a payload of
                            // another type would throw a ClassCastException here.
                            CabFareWithRateCardBaseModel localItem1 = (CabFareWithRateCardBaseModel) APIResponse.data;
                            ArrayList<CabFareWithRateCardDataModel> cabLists = localItem1.getCabFareWithRateCardDetailsList();
                            // The screen is updated only when the cab list is non-null and
                            // non-empty and route data is present; otherwise the response is
                            // ignored and no cab gets selected.
                            if (cabLists != null && !cabLists.isEmpty() && localItem1.getGMapDirectionRouteData() != null) {
                                mMapDirectionRouteData = localItem1.getGMapDirectionRouteData();
                                mBookingSelectedCab=cabLists.get(0);
                                setCabListAdapter(cabLists);
                                setDataInView();
                                // The route data is also cached as a JSON string in preferences
                                // under CACHE_SEARCHED_ROUTE_DATA.
                                AppPreferencesManager.putString("CACHE_SEARCHED_ROUTE_DATA", localItem1.getGMapDirectionRouteData().toString(), this);
                            }
                        }
                       break;

                    // Request 1002 is the booking save sent by doCreateBookingObject.
                    case 1002:
                        Intent rideBookIntent = new Intent(this, OutstationBookingConfirmActivity.class);
                        // This screen is finished once the confirmation screen opens, so it
                        // leaves the back stack.
                        rideBookIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // The booking built in doCreateBookingObject is stored in the shared app
                        // instance before the confirmation screen starts.
                        AppInstance.getAppInstance().setUserCurrentBookingData(localCreatedBooking);
                        startActivity(rideBookIntent);
                        finish();
                        break;
                }
                break;
            // Errors from any request, route or save alike, show the same generic toast.
            case ERROR:
                progressDialog.dismiss();
                Utility.showToast(this, getString(R.string.oops_message));
                break;

            default:
                break;
        }
    }

    /**
     * Rebuilt with a new layout manager and adapter each time the selected cab changes, so the
     * list always shows that cab's policies.
     */
    private void setUpPoliciesRecyclerAdapter(ArrayList<String> policies) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mBinding.rulesRecycler.setLayoutManager(mLayoutManager);
        mBinding.rulesRecycler.setHasFixedSize(true);
        mPoliciesRecyclerAdapter = new PoliciesRecyclerAdapter(this, policies);
        mBinding.rulesRecycler.setAdapter(mPoliciesRecyclerAdapter);
    }

    private void setCabListAdapter(ArrayList<CabFareWithRateCardDataModel> cabList) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mBinding.cabsRecycler.setLayoutManager(mLayoutManager);
        mBinding.cabsRecycler.setHasFixedSize(true);
        // Passing this activity as listener routes cab taps to onCabDetailCLicked; the booking
        // type is passed on to the adapter.
        CabDetailsRecyclerAdapter cabDetailsRecyclerAdapter=new CabDetailsRecyclerAdapter(this,cabList,this,mBookingType);
        mBinding.cabsRecycler.setAdapter(cabDetailsRecyclerAdapter);
    }

    private void setDataInView(){
        mBinding.bottomFareLayout.setVisibility(View.VISIBLE);
        // The fare text joins the currency string resource with the GST-inclusive fare of the
        // selected cab.
        mBinding.selectedCabTotalFare.setText(getString(R.string.Rs) + mBookingSelectedCab.getFairCalculationData().getFareCostWithGst());
        mBinding.selectedCabType.setText("( " + mBookingSelectedCab.getCabBasicInfo().getCabType() + " ) ");
        // The policy array is copied into a new ArrayList before it goes to the adapter.
        setUpPoliciesRecyclerAdapter(new ArrayList<String>(Arrays.asList(mBookingSelectedCab.getOutStationPolicies())));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the fare screen with data goes on to building the booking;
        // a cancel leaves this screen as it is.
        if (requestCode == 1003 && resultCode == RESULT_OK && data != null) {
            // take the pick-up place selected on the fare screen
            mSourcePlace = data.getParcelableExtra("PICKUP_ADDRESS");
            // The pickup display address is rebuilt for the new place by the same name-and-address
            // rule used in initialize.
            mSourceAddress = mSourcePlace.getAddress().equalsIgnoreCase(mSourcePlace.getName()) ? mSourcePlace.getAddress() : mSourcePlace.getName() + ", " + mSourcePlace.getAddress();
            doCreateBookingObject();
        }
    }

    /**
     * Builds a Booking from the customer, the places, the parsed route and the selected cab, then
     * saves it with request ID 1002. It uses mMapDirectionRouteData and mBookingSelectedCab, so it
     * depends on the 1003 fare response having set both.
     */
    private void doCreateBookingObject(){

        // Parsing the route gives the distance in kilometres and the duration in minutes used
        // below.
        ParseJSONRouteMapData parseJSONData = new ParseJSONRouteMapData();
        try {
            parseJSONData.parse(new JSONObject(mMapDirectionRouteData.toString()));   // parse the fetched map route direction data
        } catch (JSONException e) {
        }


        // The key is the current time as 15 digits, two-digit year through milliseconds, followed
        // by the user ID; it is trimmed before use as the booking ID.
        String fbGeneratedDatabaseBookingTableKey = new SimpleDateFormat("yyMMddHHmmssSSS").format(new Date()) + mUserID;
        localCreatedBooking = new Booking();
        localCreatedBooking.setId(fbGeneratedDatabaseBookingTableKey.trim());
        localCreatedBooking.setCustomerId(mCustomerInstance.getCustomerId());
        localCreatedBooking.setCustomerReferralCode(mCustomerInstance.getReferralCode());
        localCreatedBooking.setBookingStatus(31);

        TripBasicInfo tripBasicInfo = new TripBasicInfo();
        tripBasicInfo.setCustomerName(mCustomerInstance.getFirstName() + " " + mCustomerInstance.getLastName());
        tripBasicInfo.setCustomerContactNumber(mCustomerInstance.getMobileNumber());
        tripBasicInfo.setCustomerProfile(mCustomerInstance.getProfileUrl());
        tripBasicInfo.setBookingCounter(mCustomerInstance.getBookingCounter());
        tripBasicInfo.setBookingType(300);
        tripBasicInfo.setPickUpAddress(mSourceAddress);
        tripBasicInfo.setPickUpLatitude(mSourcePlace.getLatLng().latitude);
        tripBasicInfo.setPickUpLongitude(mSourcePlace.getLatLng().longitude);
        // The drop address uses the same rule as mDropAddress in initialize.
        tripBasicInfo.setDropAddress(mDestinationPlace.getAddress().equalsIgnoreCase(mDestinationPlace.getName()) ? mDestinationPlace.getAddress() : mDestinationPlace.getName() + ", " + mDestinationPlace.getAddress());
        tripBasicInfo.setDestinationLatitude(mDestinationPlace.getLatLng().latitude);
        tripBasicInfo.setDestinationLongitude(mDestinationPlace.getLatLng().longitude);

        PaymentDetails paymentDetails = new PaymentDetails();
        // The payment mode is the cash string resource.
        paymentDetails.setMode(getString(R.string.item_cash));
        tripBasicInfo.setPaymentDetails(paymentDetails);

        long tripDistance=parseJSONData.getParsedDistanceInKM();
        // Type 302 doubles the parsed distance; for example, a parsed 150 km is stored as 300 km.
        tripBasicInfo.setTripDistance(mOutstationType==302?tripDistance*2:tripDistance);

        TripStatusInfo tripStatusInfo = new TripStatusInfo();
        tripStatusInfo.setPickUpTime(mTripStartDateTime);
        tripStatusInfo.setTripStatus(-2L);
        if(mOutstationType==302){
            // Both date strings go through the Date(String) constructor, which throws
            // IllegalArgumentException for text it cannot read.
            Date pickUpTime=new Date(mTripStartDateTime);
            Date dropTime=new Date(mTripReturnDateTime);
            // The millisecond gap is integer-divided by 1000, then divided by 60.0 and rounded up;
            // for example, a 7,230,000 ms gap gives 7230 s, then 120.5, stored as 121 minutes.
            long timeDifferenceInMinutes=(long) Math.ceil(((dropTime.getTime()-pickUpTime.getTime())/1000)/60D);
            tripStatusInfo.setTripDuration(timeDifferenceInMinutes);
        }else {
            // Every other type takes its duration from the parsed route.
            tripStatusInfo.setTripDuration(parseJSONData.getParsedDurationInMinutes());
        }
        tripStatusInfo.setBookingFareCalculationStatus("IDEAL");
        // The status timestamp map starts empty.
        tripStatusInfo.setTripStatusTimeStampMap(new HashMap<>());

        TripFeedbackAndRatingInfo tripRatingAndFeedback = new TripFeedbackAndRatingInfo();
        tripRatingAndFeedback.setCustomerGivenRating(0D);

        OutstationInfoForBookingRequest outstationInfoModel=new OutstationInfoForBookingRequest();
        outstationInfoModel.setOutstationType(mOutstationType);
        outstationInfoModel.setPickUpDateTime(mTripStartDateTime);
        outstationInfoModel.setReturnDateTime(mTripReturnDateTime);

        localCreatedBooking.setOutstationInfo(outstationInfoModel);
        localCreatedBooking.setTripBasicInfo(tripBasicInfo);
        localCreatedBooking.setTripStatusInfo(tripStatusInfo);
        localCreatedBooking.setTripFeedbackAndRatingInfo(tripRatingAndFeedback);
        localCreatedBooking.setUserSelectedCabData(mBookingSelectedCab.getCabBasicInfo());

        // The customer's pending payment amount is set on the selected cab's fare data, and that
        // same object becomes the booking's fare calculation.
        CabFareCalculationData cabFareCalculationData=mBookingSelectedCab.getFairCalculationData();
        cabFareCalculationData.setPendingPaymentAmount(mCustomerInstance.getPendingPaymentAmount());

        localCreatedBooking.setFairCalculation(cabFareCalculationData);
        // The save result comes back through the LiveData observer to the 1002 branch, which opens
        // the confirmation screen.
        mViewModel.doSaveBookingData(localCreatedBooking,1002);
    }


}
