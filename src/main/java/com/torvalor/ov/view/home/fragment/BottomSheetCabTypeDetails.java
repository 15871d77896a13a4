/*
 * Shows the cab types passed in its arguments, lets the customer pick one, and turns a confirmed
 * pickup into a booking request. Tapping a cab row stores it as the selected cab, shows its fare
 * and redraws the host map's driver markers for that cab type. Confirming runs this chain:
 * reverse-geocode the pickup (receiver code 1001), then open GetFareCabList to confirm the pickup
 * (request 1003), then geocode the confirmed place again (receiver code 1003), then build a
 * Booking and send it through HomeViewModel (request 1004). Responses come back through a LiveData
 * observer into onAPIResponseHandler, which shows the result dialog and reports to the host
 * activity through CabTypeDetailsBottomSheetListener. The selected cab, coupon, payment type and
 * the dialog and cancel flags are shared by these steps.
 */
package com.torvalor.ov.view.home.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.Timestamp;
import com.torvalor.ov.R;
import com.torvalor.ov.app_service.RazorPayCreatePaymentOrderIdService;
import com.torvalor.ov.app_service.receivers.AppResultReceiver;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.interfaces.CustomDialogConfirmationInterfaces;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.GeocoderUtility;
import com.torvalor.ov.common.utils.OVMessageBottomSheet;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.common.utils.tracking.PicassoMarker;
import com.torvalor.ov.databinding.BottomsheetCabtypeDetailsBinding;
import com.torvalor.ov.model.booking.pojo.booking_data.AvailableCabsData;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.PaymentDetails;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.TripBasicInfo;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.TripFeedbackAndRatingInfo;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.TripStatusInfo;
import com.torvalor.ov.model.booking.pojo.cab.CabFareCalculationData;
import com.torvalor.ov.model.booking.pojo.cab.CabFareWithRateCardDataModel;
import com.torvalor.ov.model.booking.pojo.coupon.Coupon;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.view.adapter.RegularBookingCabListAdapter;
import com.torvalor.ov.view.home.ChoosePaymentModeForBooking;
import com.torvalor.ov.view.home.GetFareCabList;
import com.torvalor.ov.view.home.coupon.ApplyCouponActivity;
import com.torvalor.ov.view.trip.payment.BottomSheetFareDetails;
import com.torvalor.ov.viewmodel.home.HomeViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Bottom sheet listing the available cab types and confirming a booking.
 * <p/>
 */
public class BottomSheetCabTypeDetails extends BottomSheetDialogFragment implements APIResponseHandler, RegularBookingCabListAdapter.CabListAdapterClickListener, AppResultReceiver.Receiver, View.OnClickListener {

    private static final long DOUBLE_PRESS_INTERVAL = 1000;
    /**
     * Bundle key for the cab list; newInstance writes it and init reads it back.
     */
    private static final String RECEIVED_CAB_LIST = "RECEIVED_CAB_LIST";
    private BottomsheetCabtypeDetailsBinding mFragmentBinding;
    private View mRootView;
    private GetFareCabList mParentActivity;
    private Customer mAppCustomerInstance;
    private HomeViewModel mViewModel;
    private AlertDialog mProgressDialog;
    /**
     * Ensures a 1004 success shows at most one result dialog. It is set when a dialog opens and
     * cleared when that dialog's OK is pressed or a cancel (1002) succeeds.
     */
    private boolean isCabBookingDialogDisplay = false;
    private String mUserID;
    private CabTypeDetailsBottomSheetListener mCabTypeDetailsBottomSheetListener;
    private double mTripDistance;
    private long mTripDuration;
    private Place mSourcePlace, mDestinationPlace;
    private RecyclerView mCabsBottomSheetRecyclerView;
    /**
     * Cab rows handed to the adapter. This stays null if the fragment was created without
     * arguments.
     */
    private ArrayList<CabFareWithRateCardDataModel> mReceivedCabList;
    /**
     * Null until a row is tapped for selection, and cleared again by clickHereToHide. Confirm
     * booking and the total-fare info both refuse to proceed while it is null.
     */
    private CabFareWithRateCardDataModel mBookingSelectedCab;
    /**
     * Set only from ApplyCouponActivity's result. Its id goes into the booking, and it is passed
     * to every fare detail sheet.
     */
    private Coupon mBookingSelectedCoupon;
    /**
     * Starts as the cash string in init and is replaced by setPaymentTypeSwitch. It becomes
     * PaymentDetails mode, and a digital mode starts the payment order service after a successful
     * booking.
     */
    private String mBookingSelectedPaymentType;
    /**
     * Booking returned by the 1004 response. It can be null, which selects the no-cabs dialog.
     */
    private Booking mCreatedBooking;
    /**
     * Allows only one cancel request per booking. It is reset when a new booking is built and when
     * a request errors.
     */
    private boolean isCancelBookingReqIsInProgress = false;
    private BottomSheetDialogFragment mBottomSheetFairDetail;
    private long lastPressTime;
    private boolean mHasDoubleClicked = false;
    /**
     * Request code for the coupon screen. It is also sent to that screen as the "KEY_COUPON_DATA"
     * extra.
     */
    private static final int COUPON_REQUEST_ACTIVITY = 101;

    public BottomSheetCabTypeDetails() {
    }

    @SuppressWarnings("unused")
    public static BottomSheetCabTypeDetails newInstance(Place sourcePlace, Place dropPlace, ArrayList<CabFareWithRateCardDataModel> cabDataList, boolean isRewardApplied) {
        BottomSheetCabTypeDetails fragment = new BottomSheetCabTypeDetails();
        Bundle args = new Bundle();
        args.putParcelable("1003", sourcePlace);
        args.putParcelable("1004", dropPlace);
        args.putParcelableArrayList(RECEIVED_CAB_LIST, cabDataList);
        args.putBoolean("apply_rewards", isRewardApplied);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before init, because init reads and wires its views.
        mFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_cabtype_details, container, false);
        init();
        mRootView = mFragmentBinding.getRoot();
        return mRootView;
    }

    /**
     * Kind like constructor - initialized views and listeners
     */
    private void init() {
        // The host must be a GetFareCabList, which also serves as the listener; any other activity
        // makes this cast throw ClassCastException.
        mParentActivity = (GetFareCabList) getActivity();
        mAppCustomerInstance = AppInstance.getAppInstance().getAppCustomerInstance(mParentActivity);
        mCabTypeDetailsBottomSheetListener = mParentActivity;
        //Fetch current user ID
        mUserID = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", mParentActivity.getApplicationContext());
        // The view model is scoped to this fragment. The observer is tied to the fragment's
        // lifecycle and routes every API response into onAPIResponseHandler.
        mViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        mViewModel.init();
        mFragmentBinding.setViewModel(mViewModel);
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(@Nullable APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });
        mBookingSelectedPaymentType = getString(R.string.item_cash);
        mFragmentBinding.availRewards.setText("" + getString(R.string.title_avail_reward, mAppCustomerInstance.getRewardPoints()));
        mCabsBottomSheetRecyclerView = mFragmentBinding.cabsRecycler;
        // Converting through the string form turns whatever value the host returns into a double,
        // for example 12.5 becomes "12.5" and then 12.5. A non-numeric text would throw
        // NumberFormatException here.
        mTripDistance = Double.parseDouble(String.valueOf(mParentActivity.getDestinationDistanceInKM()));
        mTripDuration = mParentActivity.getDestinationTotalDurationInMinutes();

        Bundle bundle = getArguments();
        // Without arguments, both places and the cab list stay null.
        if (bundle != null) {
            mSourcePlace = bundle.getParcelable("1003");
            mDestinationPlace = bundle.getParcelable("1004");
            mReceivedCabList = bundle.getParcelableArrayList(RECEIVED_CAB_LIST);
            boolean mIsUserRewardApplied = bundle.getBoolean("apply_rewards");
            // The toggle is set here before its change listener is attached at the end of init, so
            // this initial state is not reported to the host.
            mFragmentBinding.bottomSheetApplyRewards.setChecked(mIsUserRewardApplied);
        }

        setCabListAdapter();
        setDataInViews();

        mFragmentBinding.bottomSheetConfirmBooking.setOnClickListener(this);
        mFragmentBinding.bottomSheetTotalFareInfo.setOnClickListener(this);
        mFragmentBinding.bottomSheetApplyRewards.setOnClickListener(this);
        mFragmentBinding.clickHereToHide.setOnClickListener(this);
        mFragmentBinding.applyCoupon.setOnClickListener(this);
        // With zero or negative reward points the toggle is forced off and disabled, overriding
        // the argument. Because the listener is not attached yet, the host is not told.
        if (mAppCustomerInstance.getRewardPoints() <= 0) {
            mFragmentBinding.bottomSheetApplyRewards.setChecked(false);
            mFragmentBinding.bottomSheetApplyRewards.setEnabled(false);
        }
        // From here on, each change of the rewards toggle is sent to the host as "apply_rewards"
        // with a Boolean.
        mFragmentBinding.bottomSheetApplyRewards.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mCabTypeDetailsBottomSheetListener.onCabTypeDetailsBottomSheetEvent("apply_rewards", isChecked);
            }
        });

        // The payment switch starts off and disabled. Its click starts the chooser from the host
        // activity with request 503, so that result reaches the host's onActivityResult, not this
        // fragment's; setPaymentTypeSwitch is how the chosen mode gets back here.
        mFragmentBinding.paymentTypeSwitch.setChecked(false);
        mFragmentBinding.paymentTypeSwitch.setEnabled(false);
        mFragmentBinding.paymentTypeSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mParentActivity, ChoosePaymentModeForBooking.class);
                mParentActivity.startActivityForResult(intent, 503);
            }
        });
    }

    /**
     * Shows the extra note for the customer if one is stored
     */
    private void setDataInViews() {
        //Check if we get extra note for customer from server
        //check string for null is not needed as we are already check for String Empty
        mFragmentBinding.extraNoteForCustomer.setVisibility(View.GONE);
        // An empty stored note leaves the view hidden; otherwise the same preference is read again
        // to fill the text.
        if (!AppPreferencesManager.getString("EXTRA_NOTE_FOR_CUSTOMER_FROM_SERVER", mParentActivity).isEmpty()) {
            mFragmentBinding.extraNoteForCustomer.setText(AppPreferencesManager.getString("EXTRA_NOTE_FOR_CUSTOMER_FROM_SERVER", mParentActivity));
            mFragmentBinding.extraNoteForCustomer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called when the payment type changed
     *
     * @param selectedPaymentType payment type string
     */
    public void setPaymentTypeSwitch(String selectedPaymentType) {

        // A null mode falls back to cash, so mBookingSelectedPaymentType is never null after this
        // call.
        if (selectedPaymentType == null) {
            selectedPaymentType = getString(R.string.item_cash);
        }
        mBookingSelectedPaymentType = selectedPaymentType;
        // The comparison ignores case. Any value other than the digital string turns the switch
        // off but is still stored as the payment type.
        if (mBookingSelectedPaymentType.equalsIgnoreCase(getString(R.string.item_digital))) {
            mFragmentBinding.paymentTypeSwitch.setChecked(true);
        } else {
            mFragmentBinding.paymentTypeSwitch.setChecked(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottomSheetTotalFareInfo:
                // The fare breakdown needs a selected cab. It is shown as a child sheet with the
                // current coupon, which may be null, plus the trip distance and duration.
                if (mBookingSelectedCab == null) {
                    Utility.showToast(mParentActivity, getString(R.string.err_no_cab_type_selected));
                } else {
                    mBottomSheetFairDetail = BottomSheetFareDetails.newInstance(mParentActivity, mParentActivity, mBookingSelectedCab
                            , mBookingSelectedCoupon, mTripDistance, mTripDuration);
                    mBottomSheetFairDetail.show(getChildFragmentManager(), mBottomSheetFairDetail.getTag());
                }
                break;
            case R.id.bottomSheetConfirmBooking:
                // The customer is read again from AppInstance, so a block flag set after init
                // still stops the booking; blocked customers only get the support toast.
                boolean isBlocked = AppInstance.getAppInstance().getAppCustomerInstance(getContext()).getIsBlocked();
                if (!isBlocked) {
                    if (mBookingSelectedCab == null) {
                        Utility.showToast(mParentActivity, getString(R.string.err_no_cab_type_selected));
                    } else {
                        // The pickup is reverse-geocoded first. The receiver is built with 1001,
                        // the code onReceiveResult handles by opening pickup confirmation.
                        GeocoderUtility.getDataFromLocation(getContext(), mSourcePlace.getLatLng(), false, true, new AppResultReceiver(new Handler(), 1001, this));
                    }
                } else {
                    Utility.showToast(getContext(), getString(R.string.ov_support));
                }
                break;
            case R.id.clickHereToHide:
                // The selection is cleared before dismissing, so no cab stays selected.
                mBookingSelectedCab = null;
                dismiss();
                break;
            case R.id.applyCoupon:
                // The promo codes of the customer's city; the chosen one comes back in
                // onActivityResult under COUPON_REQUEST_ACTIVITY.
                Intent couponIntent = new Intent(mParentActivity, ApplyCouponActivity.class);
                couponIntent.putExtra("KEY_COUPON_DATA", COUPON_REQUEST_ACTIVITY);
                couponIntent.putExtra("cityId", mAppCustomerInstance.getRegisteredInCity());
                startActivityForResult(couponIntent, COUPON_REQUEST_ACTIVITY);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // Result of the pickup confirmation started in onReceiveResult. The confirmed place
            // replaces mSourcePlace and is geocoded with code 1003, which leads onReceiveResult to
            // build the booking. A cancel or null intent does nothing here.
            case 1003:
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    mSourcePlace = intent.getParcelableExtra("PICKUP_ADDRESS");
                    GeocoderUtility.getDataFromLocation(getContext(), mSourcePlace.getLatLng(), false, true, new AppResultReceiver(new Handler(), 1003, this));
                }
                break;
            case COUPON_REQUEST_ACTIVITY:
                // The result code is not checked; any returned intent that carries a coupon
                // applies it.
                if (intent != null) {
                    Coupon coupon = intent.getParcelableExtra("KEY_COUPON_DATA");
                    if (coupon != null) {
                        Utility.showToast(mParentActivity, coupon.getPromoCode() + " applied successfully.");
                        mBookingSelectedCoupon = coupon;
                        //Refresh the displayed fare of the selected cab
                        if (mBookingSelectedCab != null) {
                            // Shows the selected cab's GST-inclusive fare again, the same value
                            // set on selection.
                            mFragmentBinding.bottomSheetTotalFare.setText(getString(R.string.Rs) + mBookingSelectedCab.getFairCalculationData().getFareCostWithGst());
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Listener to be called when cab item selected
     *
     * @param selectedCab    item selected cab details
     * @param isDetailAction detail action
     */
    @Override
    public void onCabListCLicked(CabFareWithRateCardDataModel selectedCab, boolean isDetailAction) {
        // A detail tap opens the fare sheet for that row without changing the current selection.
        if (isDetailAction) {
            mBottomSheetFairDetail = BottomSheetFareDetails.newInstance(mParentActivity, mParentActivity, selectedCab, mBookingSelectedCoupon, mTripDistance, mTripDuration);
            mBottomSheetFairDetail.show(getChildFragmentManager(), mBottomSheetFairDetail.getTag());
        } else {
            mBookingSelectedCab = selectedCab;
            // Both branches leave the payment switch off and disabled. A new selection never
            // changes mBookingSelectedPaymentType.
            if (mBookingSelectedCab.getFairCalculationData().getFareCostWithGst() == 0) {
                mFragmentBinding.paymentTypeSwitch.setChecked(false);
                mFragmentBinding.paymentTypeSwitch.setEnabled(false);
            } else {
                mFragmentBinding.paymentTypeSwitch.setChecked(false);
                mFragmentBinding.paymentTypeSwitch.setEnabled(false);
            }
            mFragmentBinding.bottomSheetTotalFareLayout.setVisibility(View.VISIBLE);
            mFragmentBinding.bottomSheetTotalFare.setText(getString(R.string.Rs) + selectedCab.getFairCalculationData().getFareCostWithGst());
            // Driver locations come from the host, which also owns the map markers.
            List<AvailableCabsData> fetchedDriverDataList = mParentActivity.getCurrentNearByFetchedDriverDataList();
            //Show only the nearby drivers of the selected cab type on the map
            List<PicassoMarker> cabsMarkerList = mParentActivity.getCabsMarkerList();
            // Every existing marker is removed from the map, and the list returned by the host is
            // cleared and refilled in place.
            for (PicassoMarker picassoMarker : cabsMarkerList) {
                picassoMarker.getmMarker().remove();
            }
            cabsMarkerList.clear();
            // The cab type's preference value is the key that matches drivers to the selected
            // type; drivers with any other preference get no marker.
            long selectedCabPreference = selectedCab.getCabBasicInfo().getPreference();
            for (AvailableCabsData availableCabsData : fetchedDriverDataList) {
                if (availableCabsData.getDriverCabPreference() == selectedCabPreference) {
                    // Icon choice: 10 gives economy, and 99 gives auto because the second check
                    // overrides the premium set by the first else; any other value gives premium.
                    int cabIcon = R.drawable.ov_cab_marker_economy;
                    if (selectedCabPreference == 10L) {
                        cabIcon = R.drawable.ov_cab_marker_economy;
                    } else {
                        cabIcon = R.drawable.ov_cab_marker_premium;
                    }
                    if (selectedCabPreference == 99L) {
                        cabIcon = R.drawable.cab_marker_auto;
                    }
                    PicassoMarker picassoMarker = mParentActivity.addNearByCabAndAutoMarker(availableCabsData, cabIcon);
                    cabsMarkerList.add(picassoMarker);
                }
            }
        }
    }

    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        switch (apiResponse.status) {
            case LOADING:
                // The progress dialog is built in doCreateBookingObject, so responses are expected
                // only after a booking has been started.
                mProgressDialog.show();
                break;
            // On an error, the dialog closes, cancelling becomes possible again and confirm is
            // enabled for a retry.
            case ERROR:
                mProgressDialog.dismiss();
                isCancelBookingReqIsInProgress = false;
                mFragmentBinding.bottomSheetConfirmBooking.setEnabled(true);
                break;
            case SUCCESS:
                // Each success except request 1010 closes the progress dialog; 1010 only shows a
                // toast and leaves the dialog up.
                if (1010 != apiResponse.requestID.intValue()) {
                    mProgressDialog.dismiss();
                }
                switch (apiResponse.requestID) {
                    // Only the first 1004 result is acted on until its dialog is acknowledged.
                    // Both outcomes tell the host the pickup is confirmed with trip start true; a
                    // non-null booking shows success, a null one shows the no-cabs dialog.
                    case 1004:
                        //CONFORM TRIP DETAILS FROM THE SERVER
                        mCreatedBooking = (Booking) apiResponse.data;
                        if (!isCabBookingDialogDisplay) {
                            isCabBookingDialogDisplay = true;
                            if (mCreatedBooking != null) {
                                //DISPLAY SUCCESS MESSAGE
                                mCabTypeDetailsBottomSheetListener.onConformPickupLocationSelected(mSourcePlace, true);
                                doShowBookingSuccessfullDialog();
                            } else {
                                //DISPLAY ERROR MESSAGE
                                mCabTypeDetailsBottomSheetListener.onConformPickupLocationSelected(mSourcePlace, true);
                                doShowNoCabsAvailDialog();
                            }
                        }
                        break;
                    // A successful cancel re-enables confirm and clears the dialog guard, so a new
                    // booking can start from the beginning.
                    case 1002:
                        isCabBookingDialogDisplay = false;
                        mFragmentBinding.bottomSheetConfirmBooking.setEnabled(true);
                        //Cab trip cancelled successfully START from beginning
                        break;
                    case 1010:
                        Utility.showToast(mParentActivity, mParentActivity.getString(R.string.almost_done));
                        break;
                }
                break;
        }
    }

    /**
     * Handle creating booking
     *
     * @param selectedSourceAddress Selected source address
     */
    private void doCreateBookingObject(String selectedSourceAddress) {
        String dropAddress;

        // For the home and work shortcuts only the address is used. Other places get "name,
        // address" unless the name equals the address, for example name "City Mall" with address
        // "MG Road" gives "City Mall, MG Road".
        if (mDestinationPlace.getName().equalsIgnoreCase(getString(R.string.home)) || mDestinationPlace.getName().equalsIgnoreCase(getString(R.string.work))) {
            //for handling home and work
            dropAddress = mDestinationPlace.getAddress();
        } else {
            dropAddress = mDestinationPlace.getAddress().equalsIgnoreCase(mDestinationPlace.getName()) ? mDestinationPlace.getAddress() : mDestinationPlace.getName() + ", " + mDestinationPlace.getAddress();
        }
        // The id is a 15-digit timestamp down to milliseconds followed by the user id.
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyMMddHHmmssSSS", Locale.ENGLISH);
        String bookingID = sdfDate.format(new Date()) + mUserID;
        final Booking booking = new Booking();
        booking.setId(bookingID.trim());
        booking.setCustomerId(mUserID);
        booking.setCustomerReferralCode(mAppCustomerInstance.getReferralCode());
        booking.setBookingStatus(100);

        TripBasicInfo basicInfo = new TripBasicInfo();
        basicInfo.setCustomerName(mAppCustomerInstance.getFirstName() + " " + mAppCustomerInstance.getLastName());
        basicInfo.setCustomerContactNumber(mAppCustomerInstance.getMobileNumber());
        basicInfo.setCustomerProfile(mAppCustomerInstance.getProfileUrl());
        basicInfo.setBookingCounter(mAppCustomerInstance.getBookingCounter());
        basicInfo.setBookingType(200);
        basicInfo.setPickUpAddress(selectedSourceAddress);
        basicInfo.setPickUpLatitude(mSourcePlace.getLatLng().latitude);
        basicInfo.setPickUpLongitude(mSourcePlace.getLatLng().longitude);
        basicInfo.setDropAddress(dropAddress);
        basicInfo.setDestinationLatitude(mDestinationPlace.getLatLng().latitude);
        basicInfo.setDestinationLongitude(mDestinationPlace.getLatLng().longitude);
        PaymentDetails paymentDetails = new PaymentDetails();
        paymentDetails.setMode(mBookingSelectedPaymentType);
        basicInfo.setPaymentDetails(paymentDetails);
        // The coupon id is set only when a coupon was chosen; otherwise it stays unset.
        if (mBookingSelectedCoupon != null) {
            basicInfo.setCouponId(mBookingSelectedCoupon.getId());
        }
        basicInfo.setTripDistance(mParentActivity.getDestinationDistanceInKM());
        basicInfo.setTripDistanceInMeter(mParentActivity.getDestinationDistanceInMeter());
        TripStatusInfo statusInfo = new TripStatusInfo();
        // The pickup time starts empty. Trip status 1 is stamped with the creation time under the
        // matching key "1".
        statusInfo.setPickUpTime(null);
        statusInfo.setTripStatus(1L);
        statusInfo.setTripDuration(mParentActivity.getDestinationTotalDurationInMinutes());
        statusInfo.setBookingFareCalculationStatus("IDEAL");
        HashMap<String, Timestamp> bookingStatusTimeStamp = new HashMap<>();
        Timestamp currentTimeStamp = Timestamp.now();
        bookingStatusTimeStamp.put("1", currentTimeStamp);
        statusInfo.setTripStatusTimeStampMap(bookingStatusTimeStamp);
        TripFeedbackAndRatingInfo feedbackAndRatingInfo = new TripFeedbackAndRatingInfo();
        feedbackAndRatingInfo.setCustomerGivenRating(0d);
        booking.setTripBasicInfo(basicInfo);
        booking.setTripStatusInfo(statusInfo);
        booking.setTripFeedbackAndRatingInfo(feedbackAndRatingInfo);
        booking.setUserSelectedCabData(mBookingSelectedCab.getCabBasicInfo());
        // The customer's pending payment amount is written into the selected cab's fare data, and
        // that fare data becomes the booking's fare.
        CabFareCalculationData cabFareCalculationData = mBookingSelectedCab.getFairCalculationData();
        cabFareCalculationData.setPendingPaymentAmount(mAppCustomerInstance.getPendingPaymentAmount());
        booking.setFairCalculation(cabFareCalculationData);
        // A new booking starts with cancelling allowed.
        isCancelBookingReqIsInProgress = false;
        // A fresh progress dialog is made for each booking; the LOADING response shows it. Its
        // cancel button sends one 1002 cancel for this booking, and further taps only repeat the
        // cancelling toast.
        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(mParentActivity)
                .isShowCancelButton(true)
                .setCancelButtonListener(new LoadingProgressBarDialog.OnCancelButtonListener() {
                    @Override
                    public void onCancelButtonListener() {
                        //Send only one cancel request at a time
                        if (!isCancelBookingReqIsInProgress) {
                            isCancelBookingReqIsInProgress = true;
                            mProgressDialog.setMessage(mParentActivity.getString(R.string.cancelling));
                            mViewModel.doCancelCurrentBookingRequest(booking, 1002);
                        } else {
                            Utility.showToast(mParentActivity, mParentActivity.getString(R.string.cancelling));
                        }
                    }
                })
                .setMessage(getString(R.string.msg_fetching_nearby_cabs))
                .build();
        // The outcome arrives asynchronously as a 1004 response through the LiveData observer.
        mViewModel.doCreateBookingRequest(mAppCustomerInstance.getReferralCode(), booking, 1004);
    }

    /**
     * Sets up the cab list adapter
     */
    private void setCabListAdapter() {
        // Rows stack vertically, and this fragment receives both selection and detail taps from
        // the adapter.
        mCabsBottomSheetRecyclerView.setLayoutManager(new LinearLayoutManager(mParentActivity.getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        mCabsBottomSheetRecyclerView.setHasFixedSize(true);
        RegularBookingCabListAdapter cabAdapter = new RegularBookingCabListAdapter(mParentActivity, mReceivedCabList, this, 200);
        mCabsBottomSheetRecyclerView.setAdapter(cabAdapter);
    }

    /**
     * Shows the booking confirmed message
     */
    private void doShowBookingSuccessfullDialog() {
        // The booking id is kept in preferences under CAB_BOOKING_ID so it outlives this sheet.
        AppPreferencesManager.putString("CAB_BOOKING_ID", mCreatedBooking.getId(), mParentActivity.getApplicationContext());
        String msg = getString(R.string.msg_booking_conform) + " " + mCreatedBooking.getTripStatusInfo().getPickUpTime();
        //Start service for creating the payment order id for booking created with digital payment
        if (mCreatedBooking.getTripBasicInfo().getPaymentDetails().getMode().equalsIgnoreCase(getString(R.string.item_digital))) {
            Intent intentSilentRegistration = new Intent(mParentActivity, RazorPayCreatePaymentOrderIdService.class);
            mParentActivity.startService(intentSilentRegistration);
        }
        // OK hands the booking to the host under "KEY_BOOKING_DATA" and clears the dialog guard.
        // The confirm button stays disabled on this path.
        OVMessageBottomSheet oVMessageBottomSheet = OVMessageBottomSheet.newInstance(new CustomDialogConfirmationInterfaces() {
            @Override
            public void callConfirmationDialogPositive() {
                isCabBookingDialogDisplay = false;
                //Listener to be called for booking submitted
                mCabTypeDetailsBottomSheetListener.onCabTypeDetailsBottomSheetEvent("KEY_BOOKING_DATA", mCreatedBooking);
            }

            @Override
            public void callConfirmationDialogNegative() {

            }
        }, getString(R.string.app_name), msg, getString(R.string.btn_ok), null, false, false, true);
        // The message is shown through this fragment's own fragment manager rather than the child
        // manager used for fare sheets.
        oVMessageBottomSheet.show(getFragmentManager(), oVMessageBottomSheet.getTag());
    }

    /**
     * Shows the no cab found error dialog
     */
    private void doShowNoCabsAvailDialog() {
        String msg = getString(R.string.msg_no_cabs_found);
        // OK sends a null booking to the host under "KEY_BOOKING_DATA", clears the guard and
        // re-enables confirm so the customer can try again.
        OVMessageBottomSheet oVMessageBottomSheet = OVMessageBottomSheet.newInstance(new CustomDialogConfirmationInterfaces() {
            @Override
            public void callConfirmationDialogPositive() {
                isCabBookingDialogDisplay = false;
                mCabTypeDetailsBottomSheetListener.onCabTypeDetailsBottomSheetEvent("KEY_BOOKING_DATA", null);
                mFragmentBinding.bottomSheetConfirmBooking.setEnabled(true);
            }

            @Override
            public void callConfirmationDialogNegative() {
            }
        }, getString(R.string.app_name), msg, getString(R.string.btn_ok), null, false, false, true);
        oVMessageBottomSheet.show(getFragmentManager(), oVMessageBottomSheet.getTag());
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        Utility.printLogs("onLocationReceived", "bottomSheetCabTypeDetails:onReceiveResult called");
        // A null bundle is ignored for both result codes.
        if (resultData != null) {
            Place place = resultData.getParcelable("RECEIVED_DATA");
            switch (resultCode) {
                case 1003:
                    // The booking's pickup address is the name of the geocoded, confirmed place.
                    doCreateBookingObject(String.valueOf(place.getName()));
                    break;
                case 1001:
                    //Let the user confirm the pickup location on the map
                    {
                        // Opens GetFareCabList in pickup confirmation mode; extras whose keys are
                        // string resources use the resource's text as the key. The second
                        // PICKUP_ADDRESS put replaces the first, so the activity receives
                        // mSourcePlace under that key.
                        Intent choosePlaceIntent = new Intent(getActivity(), GetFareCabList.class);
                        choosePlaceIntent.putExtra("PICKUP_ADDRESS", place);
                        choosePlaceIntent.putExtra(getString(R.string.set_location_on_map), true);
                        choosePlaceIntent.putExtra(getString(R.string.head_places), 1003);
                        choosePlaceIntent.putExtra(getString(R.string.confirm_pick_up_location), 500);
                        choosePlaceIntent.putExtra("DROP_ADDRESS", mDestinationPlace);
                        choosePlaceIntent.putExtra("PICKUP_ADDRESS", mSourcePlace);
                        startActivityForResult(choosePlaceIntent, 1003);
                        // Confirm stays disabled until a cancel succeeds (1002), a request fails,
                        // or the no-cab dialog is acknowledged.
                        mFragmentBinding.bottomSheetConfirmBooking.setEnabled(false);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Callbacks to the hosting activity
     */
    public interface CabTypeDetailsBottomSheetListener {
        /**
         * Called with true after each handled 1004 response, whether or not a booking came back.
         */
        void onConformPickupLocationSelected(Place place, boolean isTripStart);

        /**
         * Events used here: "apply_rewards" with a Boolean, and "KEY_BOOKING_DATA" with the
         * created Booking or null when no cab was found.
         */
        void onCabTypeDetailsBottomSheetEvent(String keyEvent, Object object);
    }
}
