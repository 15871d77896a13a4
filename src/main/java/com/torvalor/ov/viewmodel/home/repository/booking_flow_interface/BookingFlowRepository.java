/*
 * Runs one cab booking from finding nearby drivers to a saved booking, offering it to one driver
 * at a time. doFetchNearByCabs asks the backend for drivers inside a geohash box around the source
 * and fills the candidate list, leaving out the customer's own ID. It then either returns that
 * list or starts the offers. Each offer is posted by executeBatchToInitiateCabBooking, after which
 * a Firestore snapshot listener and a timer race to settle the driver's answer; an acceptance goes
 * through doInitiatedProcessAfterCabBookedSuccessfully. Every outcome ends in
 * doForwardReqToNextORCancelReq, which reports the booking, reports no cab, or offers the next
 * candidate. The candidate list, the current request, the timer, the listener registration and the
 * per-driver request map are shared across these async callbacks, along with the static cancel
 * flag in HomeRepository and this class's static saving flag.
 */
package com.torvalor.ov.viewmodel.home.repository.booking_flow_interface;

import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torvalor.ov.app_service.BookingReportSaveService;
import com.torvalor.ov.app_service.ClearDriverPickUpRequestStatusService;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.network.RetrofitClient;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.common.utils.GeoQueryUtility;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.model.booking.pojo.booking_data.AvailableCabsData;
import com.torvalor.ov.model.booking.pojo.booking_data.BookedDriverData;
import com.torvalor.ov.model.booking.pojo.booking_data.BookingSendRequestToDriverModel;
import com.torvalor.ov.model.booking.pojo.booking_data.NearByCabResponse;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.TripBasicInfo;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.TripStatusInfo;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_request.BookingRequest;
import com.torvalor.ov.model.common.pojo.CommonResponse;
import com.torvalor.ov.view.application.OVApplication;
import com.torvalor.ov.viewmodel.home.repository.HomeRepository;
import com.torvalor.ov.viewmodel.home.repository.SendTripUpdateUsingPushNotificationAsync;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.imperiumlabs.geofirestore.core.GeoHash;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All state belongs to the Booking given to the constructor. The candidate list, the current
 * request and the driver map change across network, Firestore and timer callbacks, so the order in
 * which those callbacks fire decides the result.
 */
public class BookingFlowRepository implements BookingFlow {

    private static final String TAG = "BookingFlowRepository";

    /**
     * Static, so it is shared by every instance. It is set when the final booking save starts and
     * cleared when that call ends. While it is true, doCancelCurrentBookingRequest only replies
     * with request ID 1010 and cancels nothing.
     */
    public static boolean isCurrentBookingDataSavingRequestInProgress ;

    /**
     * The booking being offered. The save step writes the driver, statuses, timestamps and pickup
     * time into it, and it is sent whole to the backend and to the report service.
     */
    private final Booking mRequestedBookingData;
    /**
     * Decides whether a successful fetch ends by returning the candidate list to the listener or
     * goes on to offer the booking to drivers.
     */
    private final boolean mIsCabsRequiredForBooking;
    /**
     * Used only by doCheckDriverResponse to listen on the requested-driver documents.
     */
    private final FirebaseFirestore mDatabaseRef;
    private final String userCode;
    /**
     * Receives every result. Most calls are tagged with requestID, but cancellation paths use 1002
     * and a cancel during the save uses 1010.
     */
    private final APIResponseListener apiResponseListener;
    private final Integer requestID;
    /**
     * Drivers not yet offered the booking. doSendReqToDriver removes each entry as it offers it.
     * doFetchNearByCabs appends and never clears, and only doCancelCurrentBookingRequest empties
     * the list.
     */
    private List<AvailableCabsData> mUpdatedAvailableDriverList = new ArrayList<>();
    /**
     * The offer in flight. It stays null until the first reply to doAddInRequestedRequest arrives,
     * and after that each Firestore snapshot for the driver replaces it.
     */
    private BookingRequest mCurrentBookingRequestingInfo = null;
    /**
     * One-shot timeout for the current offer. A new Timer is created for each offer the backend
     * accepts.
     */
    private Timer mDriverTimerObj;
    /**
     * Registration of the snapshot listener for the current offer. It is removed on acceptance,
     * rejection, timeout, mismatch or cancel.
     */
    private ListenerRegistration mDriverListenerRegistration;
    /**
     * Last known state of every driver offered, keyed by driver ID. A later put for the same
     * driver replaces the earlier one, and the values are handed to the report service.
     */
    private HashMap<String, BookingRequest> mRequestedDriverList ;

    /**
     * Gets the Firestore reference from the application singleton and starts with an empty driver
     * map. No network work begins until a method is called.
     */
    public BookingFlowRepository(Booking  BookingData, String userCode, boolean isCabsRequiredForBooking, APIResponseListener apiResponseListenerCallback, Integer newRequestID) {
        this.mRequestedBookingData = BookingData;
        this.mIsCabsRequiredForBooking = isCabsRequiredForBooking;
        this.userCode = userCode;
        mRequestedDriverList = new HashMap<>();
        mDatabaseRef = OVApplication.getInstance().getFireStoreDatabaseRef();
        apiResponseListener = apiResponseListenerCallback;
        requestID = newRequestID;
    }

    /**
     * Posts the box bounds, source, booking type and cab preference, then turns each returned cab
     * into an AvailableCabsData with its distance from the source.
     */
    @Override
    public void doFetchNearByCabs(String customerID, int bookingType, LatLng currentLatLong, String driverCabPreference) {

        // Radius converted from km to miles
        double radius = AppInstance.getAppInstance().getAppSetting().getAreaLimitRadiusInKM() / 1.609344;
        // Bounding box around the source: about 1/69 degree of latitude and 1/55 degree of longitude per mile
        GeoHash lowerGeoHash = new GeoHash(currentLatLong.latitude - (radius / 69) , (  currentLatLong.longitude - (radius / 55) ));
        // Worked example: a 16.09344 km limit gives a radius of 10 miles, so the box spans about
        // ±0.145 degrees of latitude (10/69) and ±0.182 degrees of longitude (10/55). The two
        // corner geohashes are sent as the lower and greater bounds.
        GeoHash higherGeoHash = new GeoHash(currentLatLong.latitude + (radius / 69), (  currentLatLong.longitude + (radius / 55)));

        final JsonObject params = new JsonObject();
        params.addProperty("lowerGeohashString", lowerGeoHash.getGeoHashString() );
        params.addProperty("greaterGeohashString", higherGeoHash.getGeoHashString() );
        params.addProperty("sourceLat", currentLatLong.latitude );
        params.addProperty("sourceLong", currentLatLong.longitude );
        params.addProperty("bookingType", bookingType );
        // A null preference is sent as JSON null. Any other value must parse as an int, or a
        // NumberFormatException is thrown before the request is made.
        params.addProperty("driverCabPreference", driverCabPreference == null ? null : Integer.parseInt(driverCabPreference) ); // if cab section parmeter

        RetrofitClient.getInstance().getBookingService().doGetNearByCabsForShowOnMap(params).enqueue(new Callback<NearByCabResponse>() {
            @Override
            public void onResponse(Call<NearByCabResponse> call, Response<NearByCabResponse> response) {
                // Retrofit gives a null body for a non-2xx reply. Here it is reported as a failure
                // even when a booking is wanted, so no report save starts.
                final NearByCabResponse responseData = response.body();
                if ( responseData == null ) {
                    apiResponseListener.onFailure(new Exception(), requestID);
                }
                else if ( responseData.getCommon() != null && responseData.getCommon().getStatus() && responseData.getData() != null ) {
                    // add data into updated data list
                    for (NearByCabResponse.NearByCab driverData : responseData.getData().getNearByCabs()) {
                        //Calculate distance from old source
                        final GeoPoint geoPoint = new GeoPoint(currentLatLong.latitude, currentLatLong.longitude);
                        // The distance is worked out here from the source to the driver's reported
                        // location, not taken from the response.
                        final double mDistance = GeoQueryUtility.calculateDistanceBetweenTwoLocation(geoPoint, new GeoPoint(driverData.getDriverLocation().getLatitude(), driverData.getDriverLocation().getLongitude()));
                        // Math.round rounds half up, so for example 2.5 becomes 3 and 2.49 becomes
                        // 2.
                        final int mRoundedDistance = (int) Math.round(mDistance);

                        // A returned driver whose ID matches the customer's ID, ignoring case, is
                        // skipped, so customers are never offered their own booking.
                        if (!driverData.getDriverId().equalsIgnoreCase(customerID)) {
                            AvailableCabsData availableCabsData = new AvailableCabsData();
                            availableCabsData.setUserSelectedCabPreference(driverCabPreference);
                            availableCabsData.setDriverCabPreference(driverData.getDriverCabPreference().intValue());
                            availableCabsData.setDriverID(driverData.getDriverId());
                            availableCabsData.setDriverLocation(new GeoPoint(driverData.getDriverLocation().getLatitude(), driverData.getDriverLocation().getLongitude() ));
                            if(driverData.getDriverDestinationLocation()!=null){
                                availableCabsData.setDriverDestinationLocation(new GeoPoint(driverData.getDriverDestinationLocation().getLatitude(), driverData.getDriverDestinationLocation().getLongitude() ));
                            }
                            availableCabsData.setRoundedDistanceFromSource(mRoundedDistance);
                            // The "##.##" pattern with US symbols keeps at most two decimals and a
                            // dot separator, so parseDouble works under any default locale. For
                            // example, 3.14159 formats to "3.14" and becomes 3.14.
                            availableCabsData.setDistanceFromSource(Double.parseDouble(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(mDistance)));
                            // Entries are appended after any left over from an earlier fetch by
                            // the same instance.
                            mUpdatedAvailableDriverList.add(availableCabsData);
                        }
                    }
                    if (mIsCabsRequiredForBooking) {
                        doCalculateNearByCabsToSendBooking(apiResponseListener, requestID);
                    }
                    else {
                        apiResponseListener.onSuccess(mUpdatedAvailableDriverList, requestID);
                    }
                }
                else {
                    // A false status or missing data counts as "no cab" when a booking is wanted:
                    // a null success that also saves the report. Otherwise it is a plain failure.
                    if (mIsCabsRequiredForBooking) {
                        sendNoCabFoundCallback( apiResponseListener, requestID );
                    }
                    else {
                        apiResponseListener.onFailure(new Exception(), requestID);
                    }
                }
            }

            @Override
            public void onFailure(Call<NearByCabResponse> call, Throwable t) {
                // A transport failure stops the flow in both modes. No offer is sent and no report
                // is saved.
                apiResponseListener.onFailure(t, requestID);
            }
        });

    }

    /**
     * Ends the flow with a null "no cab" result when no candidates are left or the user has
     * cancelled; otherwise it offers the booking to the head of the list. It never fetches again,
     * so a drained list ends the booking.
     */
    private void doCalculateNearByCabsToSendBooking(APIResponseListener apiResponseListener, Integer requestID){
        // If user cancelled current booking request when driver list updating then stop this service and stop current function.
        if (mUpdatedAvailableDriverList.size() == 0 || HomeRepository.isUserCancelledCurrentBookingRequest) {
            sendNoCabFoundCallback( apiResponseListener, requestID );
        }
        else {
            doSendReqToDriver( 0, apiResponseListener, requestID );
        }
    }


    /**
     * Starts the report save with whatever offers have been recorded, then sends success with a
     * null booking. The null is how the listener tells "no cab" apart from a booked trip. Callers
     * on the cancel path pass 1002 as the ID.
     */
    @Override
    public void sendNoCabFoundCallback(APIResponseListener apiResponseListener, Integer requestID) {
        final Booking currentBookingRequestedData = null;

        // Start batch service to save booking data.
        startBookingReportSaveService();

        // Send no cab available
        apiResponseListener.onSuccess( currentBookingRequestedData, requestID );
    }


    /**
     * Takes the candidate at pos, builds a BookingRequest from the booking, trip, rate card and
     * fare data, and posts it. Callers here always pass 0, so candidates are offered in the order
     * they were received.
     */
    @Override
    public void doSendReqToDriver(final int pos, final APIResponseListener apiResponseListener, final Integer requestID) {
        // If user cancelled current booking request when driver list updating then stop this service and stop current function.
        if ( !HomeRepository.isUserCancelledCurrentBookingRequest && mUpdatedAvailableDriverList.size() != 0
        ) {

            // init data
            final AvailableCabsData availableCabsDriverInfo = mUpdatedAvailableDriverList.get(pos);
            // Removed before the post, so a later forward cannot pick the same entry again,
            // whatever the driver answers.
            mUpdatedAvailableDriverList.remove(pos);
            final TripBasicInfo tripBasicInfo = mRequestedBookingData.getTripBasicInfo();
            final TripStatusInfo tripStatusInfo = mRequestedBookingData.getTripStatusInfo();

            // Build booking request for the driver
            final BookingRequest bookingRequestForCustomer = new BookingRequest();
            bookingRequestForCustomer.setDriverCabPreference(availableCabsDriverInfo.getDriverCabPreference());
            bookingRequestForCustomer.setUserSelectedCabPreference(availableCabsDriverInfo.getUserSelectedCabPreference());
            bookingRequestForCustomer.setBookingType(mRequestedBookingData.getTripBasicInfo().getBookingType());

            bookingRequestForCustomer.setBookingId(mRequestedBookingData.getId());
            bookingRequestForCustomer.setPickUpAddress(tripBasicInfo.getPickUpAddress());
            bookingRequestForCustomer.setPickUpLatitude(tripBasicInfo.getPickUpLatitude());
            bookingRequestForCustomer.setPickUpLongitude(tripBasicInfo.getPickUpLongitude());
            bookingRequestForCustomer.setRequestStatus(tripStatusInfo.getTripStatus());
            bookingRequestForCustomer.setPickUpTime(tripStatusInfo.getPickUpTime());
            // The distance is stored as a string; executeBatchToInitiateCabBooking parses it back
            // with Double.parseDouble.
            bookingRequestForCustomer.setDistanceInKM("" + availableCabsDriverInfo.getDistanceFromSource());
            bookingRequestForCustomer.setDriverId(availableCabsDriverInfo.getDriverID());
            bookingRequestForCustomer.setCustomerId(mRequestedBookingData.getCustomerId());
            bookingRequestForCustomer.setPickupChargesAfterKm(mRequestedBookingData.getUserSelectedCabData().getRateCard().getPickupChargesAfterKm());
            bookingRequestForCustomer.setApplicablePickupChargesPerKm(mRequestedBookingData.getUserSelectedCabData().getRateCard().getApplicablePickupChargesPerKm());
            bookingRequestForCustomer.setTripDistance(""+ mRequestedBookingData.getTripBasicInfo().getTripDistance());
            bookingRequestForCustomer.setDropAddress(""+ mRequestedBookingData.getTripBasicInfo().getDropAddress());
            // Worked example: a fare without GST of 120.4 plus GST of 21.67 gives 142.07.
            // Math.ceil makes that 143.0, stored as "143.0" and sent as estimatedFareForTrip.
            bookingRequestForCustomer.setTotalDriverEarning(""+ Math.ceil(mRequestedBookingData.getFairCalculation().getFareCostWithoutGst()+mRequestedBookingData.getFairCalculation().getGstCost()));
            bookingRequestForCustomer.setIncentive(""+mRequestedBookingData.getUserSelectedCabData().getRateCard().getIncentive());
            bookingRequestForCustomer.setDriverEarning(""+mRequestedBookingData.getFairCalculation().getDriverEarning());

            bookingRequestForCustomer.setDriverLatitude(availableCabsDriverInfo.getDriverLocation().getLatitude());
            bookingRequestForCustomer.setDriverLongitude(availableCabsDriverInfo.getDriverLocation().getLongitude());

            bookingRequestForCustomer.setCurrentRadius(0);
            // Epoch milliseconds when the offer was built, sent as the request timestamp.
            bookingRequestForCustomer.setTimestamp(new Date().getTime());

            // This branch is only entered when the cancel flag was false, so the value is 0 unless
            // the flag is set between the two reads.
            bookingRequestForCustomer.setCustomerCancelledBookingRequest( HomeRepository.isUserCancelledCurrentBookingRequest ? 10L : 0L);

            executeBatchToInitiateCabBooking( bookingRequestForCustomer, apiResponseListener, requestID );
        }
        else {
            // Reached on cancel or an empty list. The forward reads mCurrentBookingRequestingInfo
            // to decide what to report.
            doForwardReqToNextORCancelReq( apiResponseListener, requestID );
        }

    }


    /**
     * Posts one driver offer, then acts on the reply. On cancel it records the offer as status 10
     * and forwards. When the backend accepts the offer it records it, listens for the answer and
     * arms the timeout. On a refusal or an empty body it marks status 701 and forwards.
     */
    @Override
    public void executeBatchToInitiateCabBooking(final BookingRequest mBookingRequestForCustomer,
                                         final APIResponseListener apiResponseListener, final Integer requestID){
        // Given in seconds and scheduled in milliseconds below; for example, 30 becomes a 30000 ms
        // delay.
        final int responseWaitingTime = AppInstance.getAppInstance().getAppSetting().getResponseWaitingTimeInSec();

        final JsonObject params = new JsonObject();
        params.addProperty("userSelectedDriverCabPreference", mBookingRequestForCustomer.getUserSelectedCabPreference());
        params.addProperty("driverCabPreference", mBookingRequestForCustomer.getDriverCabPreference());
        params.addProperty("bookingType", mBookingRequestForCustomer.getBookingType());
        params.addProperty("bookingId", mBookingRequestForCustomer.getBookingId());
        params.addProperty("customerCancelledBookingRequest", mBookingRequestForCustomer.getCustomerCancelledBookingRequest() );
        params.addProperty("driverId", mBookingRequestForCustomer.getDriverId());
        params.addProperty("driverLatitude", mBookingRequestForCustomer.getDriverLatitude());
        params.addProperty("driverLongitude", mBookingRequestForCustomer.getDriverLongitude());
        params.addProperty("pickUpAddress", mBookingRequestForCustomer.getPickUpAddress());
        params.addProperty("pickUpLatitude", mBookingRequestForCustomer.getPickUpLatitude());
        params.addProperty("pickUpLongitude", mBookingRequestForCustomer.getPickUpLongitude());
        params.addProperty("requestStatus", mBookingRequestForCustomer.getRequestStatus());
        params.addProperty("customerId", mBookingRequestForCustomer.getCustomerId());
        params.addProperty("pickupChargesAfterKm", mBookingRequestForCustomer.getPickupChargesAfterKm());
        params.addProperty("applicablePickupChargesPerKm", mBookingRequestForCustomer.getApplicablePickupChargesPerKm());
        params.addProperty("timestamp", mBookingRequestForCustomer.getTimestamp());

        params.addProperty("referralCode", mRequestedBookingData.getCustomerReferralCode() );

        // Parses the string set in doSendReqToDriver back to a number, so the distance is sent as
        // JSON numeric.
        params.addProperty("distanceInKM", Double.parseDouble(mBookingRequestForCustomer.getDistanceInKM()) );

        params.addProperty("tripDistance", mBookingRequestForCustomer.getTripDistance() );
        params.addProperty("dropAddress", mBookingRequestForCustomer.getDropAddress() );
        params.addProperty("estimatedFareForTrip", mBookingRequestForCustomer.getTotalDriverEarning() );
        params.addProperty("incentive", mBookingRequestForCustomer.getIncentive() );
        params.addProperty("driverEarning", mBookingRequestForCustomer.getDriverEarning() );

        // Rental package data is added only when present, serialized by Gson as a nested object
        // under "rentalInfo".
        if (mRequestedBookingData.getRentalSelectedPackageInfo() != null) {
            JsonObject rentalInfoObj = new Gson().toJsonTree(mRequestedBookingData.getRentalSelectedPackageInfo()).getAsJsonObject();
            params.add("rentalInfo", rentalInfoObj);
        }

        RetrofitClient.getInstance().getBookingService().doAddInRequestedRequest(params).enqueue(new Callback<BookingSendRequestToDriverModel>() {
            @Override
            public void onResponse(Call<BookingSendRequestToDriverModel> call, Response<BookingSendRequestToDriverModel> response) {
                final BookingSendRequestToDriverModel responseData = response.body();

                // Set before any branch, so every path, including cancel and an empty body, works
                // on this offer and the forward reads its status.
                mCurrentBookingRequestingInfo = mBookingRequestForCustomer;
                Utility.printLogs(TAG, "doAddInRequestedRequest RESPONSE : " + responseData);
                Utility.printLogs(TAG, "*************");
                Utility.printLogs(TAG, "doAddInRequestedRequest RESPONSE : "+ mCurrentBookingRequestingInfo.getDriverId() + "|| BOOKINGID :: " + mCurrentBookingRequestingInfo.getBookingId() );

                if ( HomeRepository.isUserCancelledCurrentBookingRequest) {
                    // Mark request as cancelled by customer
                    mCurrentBookingRequestingInfo.setCustomerCancelledBookingRequest(10L);
                    // Recording the offer with status 10 keeps it in the report. The forward then
                    // sees the cancel flag and ends with the 1002 no-cab result.
                    mRequestedDriverList.put( mCurrentBookingRequestingInfo.getDriverId(), mCurrentBookingRequestingInfo );
                    // If user cancelled current booking request when this Request is in progress then cancel this request.
                    doForwardReqToNextORCancelReq( apiResponseListener, requestID );
                }
                else if (responseData != null) {
                    if ( responseData.getCommon().getStatus() ) {
                        mRequestedDriverList.put( mCurrentBookingRequestingInfo.getDriverId(), mCurrentBookingRequestingInfo );
                        // Starts listening for the driver's answer. The timer created next limits
                        // how long the flow waits for it.
                        doCheckDriverResponse(apiResponseListener, requestID);

                        mDriverTimerObj = new Timer();
                        final TimerTask timerTaskScheduler = new TimerTask() {
                            @Override
                            public void run() {
                                if (mDriverListenerRegistration != null) {
                                    mDriverListenerRegistration.remove();
                                }
                                mCurrentBookingRequestingInfo.setRequestStatus( 701L);
                                mRequestedDriverList.put( mCurrentBookingRequestingInfo.getDriverId(), mCurrentBookingRequestingInfo );

                                // start service to remove request from driver node
                                doStartClearDriverPickUpRequestStatusService( mCurrentBookingRequestingInfo.getDriverId() );
                                doForwardReqToNextORCancelReq(apiResponseListener, requestID);
                            }
                        };
                        // One-shot schedule. doCheckDriverResponse and
                        // doCancelCurrentBookingRequest cancel the timer when the answer or a
                        // cancel arrives first.
                        mDriverTimerObj.schedule( timerTaskScheduler, responseWaitingTime * 1000 );
                    }
                    else {
                        // The backend refused the offer, so it is marked 701 and the next driver
                        // is tried without waiting on a listener or timer.
                        mCurrentBookingRequestingInfo.setRequestStatus( 701L);
                        mRequestedDriverList.put( mCurrentBookingRequestingInfo.getDriverId(), mCurrentBookingRequestingInfo );
                        doForwardReqToNextORCancelReq(apiResponseListener, requestID);
                    }
                }
                else {
                    mCurrentBookingRequestingInfo.setRequestStatus( 701L);
                    mRequestedDriverList.put( mCurrentBookingRequestingInfo.getDriverId(), mCurrentBookingRequestingInfo );
                    doForwardReqToNextORCancelReq(apiResponseListener, requestID);
                }
            }

            @Override
            public void onFailure(Call<BookingSendRequestToDriverModel> call, Throwable t) {
                // A transport failure ends the sequence here: the listener gets the error and no
                // forward happens.
                apiResponseListener.onFailure(t, requestID);
            }
        });

    }

    /**
     * Runs after a driver accepts. It merges the driver's data into the booking, settles the final
     * statuses, and posts the booking with both sides' responses. The saving flag stays set until
     * the reply arrives, so a cancel during the save is deferred.
     */
    @Override
    public void doInitiatedProcessAfterCabBookedSuccessfully(final APIResponseListener apiResponseListener, final Integer requestID) {
        Utility.printLogs("cancel","doInitiatedProcessAfterCabBookedSuccessfully called|  cancelledStatus "+HomeRepository.isUserCancelledCurrentBookingRequest);
        isCurrentBookingDataSavingRequestInProgress=true;
        // Required field
        final JsonObject params = new JsonObject();
        params.addProperty("rewardsOnPickup", mCurrentBookingRequestingInfo.getRewardsOnPickup());
        params.addProperty("pickupExceedKm", mCurrentBookingRequestingInfo.getPickupExceedKm() );

        // If customer cancelled the request and the driver accepted it, the booking request is cancelled.
        params.addProperty("customerResponse", !HomeRepository.isUserCancelledCurrentBookingRequest );
        // The status here is the one read from the driver's Firestore document, so this is true
        // only when the driver answered 6.
        params.addProperty("driverResponse", (6L == mCurrentBookingRequestingInfo.getRequestStatus()) );

        // The snapshot may carry no driver details. An empty BookedDriverData is created so the
        // driver's coordinates can still be attached to the booking.
        if (mCurrentBookingRequestingInfo.getDriverDetails() == null) {
            mCurrentBookingRequestingInfo.setDriverDetails( new BookedDriverData());
        }

        final BookedDriverData bookedDriverData = mCurrentBookingRequestingInfo.getDriverDetails();
        bookedDriverData.setDriverLatitude( mCurrentBookingRequestingInfo.getDriverLatitude() );
        bookedDriverData.setDriverLongitude( mCurrentBookingRequestingInfo.getDriverLongitude() );
        mRequestedBookingData.setBookedDriverData( bookedDriverData );

        mRequestedBookingData.setDriverId( mCurrentBookingRequestingInfo.getDriverId() );

        // Driver accepted and customer did not cancel: mark booking as accepted.
        if ( (6L == mCurrentBookingRequestingInfo.getRequestStatus()) && (10L != mCurrentBookingRequestingInfo.getCustomerCancelledBookingRequest()) ) {
            mRequestedBookingData.getTripStatusInfo().setTripStatus( 6L );
            mRequestedBookingData.setBookingStatus( 6 );
            mCurrentBookingRequestingInfo.setRequestStatus( 6L );
        }

        // Worked example: an accepted offer with cancel code 10 ends with booking status 10 and
        // request status 10. The forward then does not report success: it sends 1002 if the flag
        // is set, or tries the next driver.
        if ( mCurrentBookingRequestingInfo.getCustomerCancelledBookingRequest() == 10L ) {
            mRequestedBookingData.setBookingStatus( 10 );
            mCurrentBookingRequestingInfo.setRequestStatus( 10L );
        }
        else if ( (mCurrentBookingRequestingInfo.getRequestStatus() == 7L) ) {
            mRequestedBookingData.setBookingStatus( 7 );
            mCurrentBookingRequestingInfo.setRequestStatus( 7L );
        }
        else if ( mCurrentBookingRequestingInfo.getRequestStatus() == 701L ) {
            mRequestedBookingData.setBookingStatus( 7 );
            mCurrentBookingRequestingInfo.setRequestStatus( 701L );
        }

        // The acceptance time is put under key "6" in the existing map, whatever the final status
        // turns out to be.
        final HashMap<String, Timestamp> bookingStatusTimeStampMap = mRequestedBookingData.getTripStatusInfo().getTripStatusTimeStampMap() ;
        bookingStatusTimeStampMap.put( "6", Timestamp.now() );
        mRequestedBookingData.getTripStatusInfo().setTripStatusTimeStampMap(bookingStatusTimeStampMap);

        // A new map replaces any earlier driver-location map, so it holds only the driver's
        // position at acceptance under key "6".
        final HashMap<String, GeoPoint> bookingStatusDriverLocationMap = new HashMap<>();
        bookingStatusDriverLocationMap.put( "6", new GeoPoint( mCurrentBookingRequestingInfo.getDriverLatitude(),
                mCurrentBookingRequestingInfo.getDriverLongitude()));

        mRequestedBookingData.getTripStatusInfo().setTripStatusDriverLocationMap(bookingStatusDriverLocationMap);

        mRequestedBookingData.getTripStatusInfo().setPickUpTime(mCurrentBookingRequestingInfo.getPickUpTime());


        // A cancel seen at this point overrides the branches above. Setting request status 701
        // makes sure the forward after the save never reports the booking as booked.
        if ( HomeRepository.isUserCancelledCurrentBookingRequest  ) {
            mRequestedBookingData.setBookingStatus( 10 );
            mCurrentBookingRequestingInfo.setRequestStatus( 701L );
        }

        // Serialized only after every status update, so the backend receives the final booking and
        // trip statuses.
        final JsonObject bookingDataObj = new Gson().toJsonTree(mRequestedBookingData).getAsJsonObject();
        params.add("bookingData", bookingDataObj );

        RetrofitClient.getInstance().getBookingService().doHandeBookingRequestResponse(params).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // Cleared first in both callbacks so doCancelCurrentBookingRequest works again
                // before the forward runs.
                isCurrentBookingDataSavingRequestInProgress=false;
                final CommonResponse responseData = response.body();
                Utility.printLogs("cancel","doInitiatedProcessAfterCabBookedSuccessfully response: "+responseData + " cancelledStatus"+HomeRepository.isUserCancelledCurrentBookingRequest);
                // Both paths end in the forward call, which decides from the request status what
                // the caller receives. A save that failed ends the offer as 701, and the booking
                // is offered on with its trip status back at 1, as it was before the acceptance.
                if (responseData != null && responseData.getCommon().getStatus()) {
                    doForwardReqToNextORCancelReq(apiResponseListener, requestID);
                }
                else {
                    mCurrentBookingRequestingInfo.setRequestStatus( 701L );
                    mRequestedBookingData.getTripStatusInfo().setTripStatus( 1L );
                    // start service to remove request from driver node
                    doStartClearDriverPickUpRequestStatusService( mCurrentBookingRequestingInfo.getDriverId() );
                    doForwardReqToNextORCancelReq(apiResponseListener, requestID);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // A transport failure is handled like a rejected save: the offer ends as 701, the
                // trip status goes back to 1, the driver's request is cleared and the next driver
                // is tried.
                isCurrentBookingDataSavingRequestInProgress=false;
                mCurrentBookingRequestingInfo.setRequestStatus( 701L );
                mRequestedBookingData.getTripStatusInfo().setTripStatus( 1L );
                // start service to remove request from driver node
                doStartClearDriverPickUpRequestStatusService( mCurrentBookingRequestingInfo.getDriverId() );
                doForwardReqToNextORCancelReq(apiResponseListener, requestID);
            }
        });

    }

    /**
     * Listens on app_requestedDrivers for the document matching the current driver and booking. It
     * skips the initial snapshot and acts on the status the driver writes later, stopping the
     * timeout once an answer arrives.
     */
    @Override
    public void doCheckDriverResponse(final APIResponseListener apiResponseListener, final Integer requestID) {

        // Listen for the driver's response to the current request
        final Query driverInfoQref = mDatabaseRef.collection("app_requestedDrivers")
                .whereEqualTo("driverId", mCurrentBookingRequestingInfo.getDriverId() )
                .whereEqualTo("bookingId", mRequestedBookingData.getId() );

        // A one-element array because the anonymous listener can only capture effectively final
        // locals but must change the counter. Error events return before the increment, so they
        // are not counted as the initial snapshot.
        final int[] listenerCount = {1};
        mDriverListenerRegistration =  driverInfoQref.addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(QuerySnapshot queryDocumentSnapshots, FirebaseFirestoreException e) {
                if (e != null) {
                    // Listener errors are ignored; the timeout still ends the wait for this
                    // driver.
                    return;
                }

                // The first snapshot delivers the current documents,
                // so we ignore it and start working from the next status update
               if ( listenerCount[0] > 1 && queryDocumentSnapshots != null && queryDocumentSnapshots.size() > 0 ) {

                   // An answer (6, 7 or 701) or a document of another offer cancels the timeout.
                   // From there the driver's answer, not the timer, moves the flow on; any other
                   // status leaves the timer running.
                   final DocumentSnapshot documentSnapshot = queryDocumentSnapshots.getDocuments().get(0);
                   // Only the first document of the snapshot is read when the query matches
                   // several.
                   final BookingRequest carReqData = documentSnapshot.toObject(BookingRequest.class);

                   // The check repeats the query filters, ignoring case. A mismatch is treated as
                   // a stale or foreign offer and marked 11 below.
                   if (  mRequestedBookingData.getId().equalsIgnoreCase(carReqData.getBookingId())
                       && mCurrentBookingRequestingInfo.getDriverId().equalsIgnoreCase(carReqData.getDriverId())
                   ) {
                       // Get booking request details
                       mCurrentBookingRequestingInfo = carReqData;
                       mRequestedDriverList.put( mCurrentBookingRequestingInfo.getDriverId(), mCurrentBookingRequestingInfo );
                       // Worked example: a Long status of 701 becomes "701" and then the int 701
                       // for the switch.
                       final int driverResponse = Integer.parseInt("" + mCurrentBookingRequestingInfo.getRequestStatus());

                       switch (driverResponse) {

                           case 6:
                               Utility.printLogs("cancel","doCheckDriverResponse accepted "+HomeRepository.isUserCancelledCurrentBookingRequest);

                               // The timer is cancelled before the save, so a timeout cannot
                               // forward to another driver while the acceptance is being saved.
                               mDriverTimerObj.cancel();
                               if (mDriverListenerRegistration != null) {
                                   mDriverListenerRegistration.remove();
                               }

                               // If driver accpted request then booking will execute
                               doInitiatedProcessAfterCabBookedSuccessfully(apiResponseListener, requestID );

                               break;

                           case 7:
                           // A 7 or a 701 written by the driver is handled as a rejection: the
                           // driver's pending request is cleared and the next candidate is tried.
                           case 701:
                               mDriverTimerObj.cancel();
                               if (mDriverListenerRegistration != null) {
                                   mDriverListenerRegistration.remove();
                               }

                               // start service to remove request from driver node
                               doStartClearDriverPickUpRequestStatusService( mCurrentBookingRequestingInfo.getDriverId() );
                               doForwardReqToNextORCancelReq(apiResponseListener, requestID);
                               break;

                           // Other statuses leave the listener registered and the timer
                           // running, and change nothing.
                           default:
                               break;
                       }
                   }
                   else {
                       mDriverTimerObj.cancel();
                       if (mDriverListenerRegistration != null) {
                           mDriverListenerRegistration.remove();
                       }

                       // start service to remove request from driver node
                       doStartClearDriverPickUpRequestStatusService( mCurrentBookingRequestingInfo.getDriverId() );

                       // Snapshot does not match the current request
                       mCurrentBookingRequestingInfo.setRequestStatus( 11L);
                       mRequestedDriverList.put( mCurrentBookingRequestingInfo.getDriverId(), mCurrentBookingRequestingInfo );
                       doForwardReqToNextORCancelReq(apiResponseListener, requestID);
                   }
               }
               // Incremented after handling, so the first delivery (count 1) is skipped and every
               // later one is processed.
               listenerCount[0]++;
            }
        });

    }

    /**
     * The single decision point after each offer ends. Status 6 gives success with the booking, a
     * push notification and a report save. Otherwise a cancel ends with the null 1002 result, and
     * anything else offers the next candidate or ends with no cab.
     */
    @Override
    public void doForwardReqToNextORCancelReq(APIResponseListener apiResponseListener, Integer requestID) {

        // Only 6 counts as booked. The statuses 7, 701, 10 and 11 all fall through to the cancel
        // or next-driver branches.
        if ( 6L == mCurrentBookingRequestingInfo.getRequestStatus() ) {
            apiResponseListener.onSuccess( mRequestedBookingData, requestID );

            // Send push notification to customer
            new SendTripUpdateUsingPushNotificationAsync(
                    mCurrentBookingRequestingInfo.getCustomerId(),
                    Integer.parseInt(""+ mCurrentBookingRequestingInfo.getRequestStatus()),
                    mCurrentBookingRequestingInfo.getBookingId(),
                    mCurrentBookingRequestingInfo.getDriverId(),
                    mCurrentBookingRequestingInfo.getBookingType() ).execute();

            // Saved after the success callback, with the driver map holding this accepted offer.
            startBookingReportSaveService();
        }
        else if (  HomeRepository.isUserCancelledCurrentBookingRequest ) {
            // If user cancelled current booking request when driver reject the request then stop service.
            sendNoCabFoundCallback( apiResponseListener, 1002 );
        }
        else {
            // If request reject by driver then send request to next driver
            if ( mUpdatedAvailableDriverList.size() == 0 ) {
                // An empty list reaches doCalculateNearByCabsToSendBooking, which finds nothing
                // and reports no cab, since there is no refetch.
                doCalculateNearByCabsToSendBooking( apiResponseListener, requestID );
            }
            else {
                doSendReqToDriver( 0, apiResponseListener, requestID );
            }
        }
    }

    /**
     * Cancels the running booking unless the final save is in flight. When no offer has been sent
     * yet, only the flag is set, and the next step of the fetch or offer path sees it and ends
     * with no cab.
     */
    @Override
    public void doCancelCurrentBookingRequest() {
        if(isCurrentBookingDataSavingRequestInProgress) {
            //Wait until currentBooking Data saving is completed
            apiResponseListener.onSuccess( null, 1010 );
        }else{
            // Static in HomeRepository, so it is seen by every instance, and nothing in this class
            // sets it back to false.
            HomeRepository.isUserCancelledCurrentBookingRequest = true;
            Utility.printLogs("cancel","doCancelCurrentBookingRequest "+HomeRepository.isUserCancelledCurrentBookingRequest);
            if (mCurrentBookingRequestingInfo != null) {
                if (mDriverListenerRegistration != null) {
                    mDriverListenerRegistration.remove();
                }
                if (mDriverTimerObj != null) {
                    // Both guards are needed: a cancel can arrive after an offer is recorded but
                    // before a listener or timer exists, for example after a refused offer.
                    mDriverTimerObj.cancel();
                }

                mRequestedBookingData.setBookingStatus(10);

                // Emptying the list means any callback still in flight that forwards finds no
                // candidates and cannot offer the booking to anyone else.
                mUpdatedAvailableDriverList.clear();
                startBookingReportSaveService();

                // start service to remove request from driver node
                doStartClearDriverPickUpRequestStatusService( mCurrentBookingRequestingInfo.getDriverId() );

                apiResponseListener.onSuccess( null, 1002);
            }
        }
    }

    /**
     * Hands the booking and every recorded driver offer to BookingReportSaveService. The map
     * values are copied into a new ArrayList at call time, so offers recorded later are not part
     * of this save.
     */
    private void startBookingReportSaveService() {
        Intent mServiceIntent;
        final OVApplication application = OVApplication.getInstance();
        mServiceIntent = new Intent(application, BookingReportSaveService.class);
        mServiceIntent.setAction( "ACTION_SAVE_BOOKING_DATA" );
        mServiceIntent.putExtra( "BOOKING_DATA", mRequestedBookingData );
        mServiceIntent.putExtra( "REQUESTED_DRIVERS_DATA", new ArrayList<>(mRequestedDriverList.values()) );
        BookingReportSaveService.startService( application, mServiceIntent );
    }

    /**
     * Starts ClearDriverPickUpRequestStatusService with the driver ID under "DRIVERS_DATA". It is
     * called on timeout, rejection, mismatch, failed save and cancel, so the driver no longer
     * holds the pending request.
     */
    private void doStartClearDriverPickUpRequestStatusService(final String driverID) {
        //remove request details from driver request node
        Intent mDeleteServiceIntent;
        final OVApplication application = OVApplication.getInstance();
        mDeleteServiceIntent = new Intent(application, ClearDriverPickUpRequestStatusService .class);
        mDeleteServiceIntent.setAction( "ACTION_DELETE_DRIVER_DATA" );
        mDeleteServiceIntent.putExtra( "DRIVERS_DATA", driverID );
        ClearDriverPickUpRequestStatusService .startService( application, mDeleteServiceIntent );
    }

}
