/*
 * Wraps Retrofit REST calls and Firestore reads, writes and snapshot listeners for the customer
 * home flow. Each public method takes an APIResponseListener and an Integer TAG, and reports the
 * asynchronous outcome back through that listener, echoing the TAG. Quoting a fare is a chain:
 * fetchDirectionDataToDrawRoute gets a route, then passes the raw directions body to
 * doGetCabsListWithRates, which adds the parsed time and distance to the fare request. The
 * instance keeps the trip-status listener registration and the BookingFlowRepository of the latest
 * booking request. A static cancel flag is shared by all instances.
 */
package com.torvalor.ov.viewmodel.home.repository;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Source;
import com.google.firebase.firestore.WriteBatch;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.network.RetrofitClient;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.common.utils.ParseJSONRouteMapData;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.model.booking.pojo.BookingDataResponse;
import com.torvalor.ov.model.booking.pojo.PlaceSearchAutoCompleteBaseModel;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.model.booking.pojo.cab.CabFareWithRateCardBaseModel;
import com.torvalor.ov.model.booking_request.BookingRequestBaseModel;
import com.torvalor.ov.model.common.api.CustomerService;
import com.torvalor.ov.model.common.pojo.Common;
import com.torvalor.ov.model.common.pojo.CommonResponse;
import com.torvalor.ov.model.contacts.EmergencyContactBaseModel;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.model.firebase.pojo.CustomerResponse;
import com.torvalor.ov.model.googledirection.api.GoogleMapServices;
import com.torvalor.ov.model.referral_code.Referral;
import com.torvalor.ov.view.application.OVApplication;
import com.torvalor.ov.viewmodel.home.repository.api_service_interface.IBookingServices;
import com.torvalor.ov.viewmodel.home.repository.booking_flow_interface.BookingFlowRepository;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeRepository {

    /**
     * Log tag only. In the methods it is shadowed by their Integer TAG parameter, which is why
     * doGetCustomerDetails refers to it as HomeRepository.TAG.
     */
    private static final String TAG = "HomeRepository";
    /*Firebase */
    private final FirebaseFirestore mDatabaseRef;
    private ListenerRegistration customerDocListner;
    /**
     * Set by doCheckDriverTripStatusUpdate. Each call replaces the reference, so
     * removeDriverTripStatusUpdateListener removes only the most recent registration.
     */
    private ListenerRegistration driverTripStatusUpdateListener;

    public ListenerRegistration getCustomerDocListner() {
        return customerDocListner;
    }

    /**
     * Assigned by doCreateBookingRequest, so doCancelCurrentBookingRequest can only be used after
     * a booking request has been created on this instance.
     */
    private BookingFlowRepository bookingFlowRepository;

    /**
     * Static, so one value is shared by every HomeRepository. It is set back to false each time
     * doCreateBookingRequest starts a new request.
     */
    public static boolean isUserCancelledCurrentBookingRequest = false;

    public HomeRepository() {

        // The Firestore instance comes from the application singleton, so OVApplication must be
        // initialised before a repository is built.
        mDatabaseRef = OVApplication.getInstance().getFireStoreDatabaseRef();

    }

    /**
     * The reference is not cleared after remove, so later calls call remove on the same
     * registration again.
     */
    public void removeDriverTripStatusUpdateListener() {
        if(driverTripStatusUpdateListener != null) {
            driverTripStatusUpdateListener.remove();
        }
    }

    /**
     * Type 400 skips the directions call and asks for a fare with null route data. Any other type
     * first posts origin and destination to the directions service. Only a body whose "status"
     * equals "OK" continues to doGetCabsListWithRates; that body is passed along so the fare step
     * can parse time and distance from it.
     */
    public void fetchDirectionDataToDrawRoute(BookingRequestBaseModel bookingRequestBaseModel, APIResponseListener apiResponseListener, Integer TAG) {

        // Rental bookings (type 400) need no route, so the fare is requested directly
        if(bookingRequestBaseModel.getBookingType() == 400) {
            doGetCabsListWithRates(bookingRequestBaseModel, null ,apiResponseListener, TAG);
        }
        else {
            GoogleMapServices googleMapServices = RetrofitClient.getInstance().getGoogleMapService();

            JsonObject requestBody = new JsonObject();

            LatLng sourceLatLng = bookingRequestBaseModel.getSource().getSourceLatLng();
            LatLng destLatLng = bookingRequestBaseModel.getDestination().getDestLatLng();

            // Coordinates are sent as one "lat,lng" string. For example, latitude 12.5 and
            // longitude 77.25 become "12.5,77.25".
            requestBody.addProperty("origin", sourceLatLng.latitude+","+ sourceLatLng.longitude);
            requestBody.addProperty("destination", destLatLng.latitude+","+ destLatLng.longitude);
            requestBody.addProperty("appCallFrom", "Customer");
            requestBody.addProperty("userId", bookingRequestBaseModel.getCustomer().getCustomerId());
            requestBody.addProperty("referralCode", bookingRequestBaseModel.getCustomer().getReferralCode());

            googleMapServices.getDirection(requestBody).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    JsonObject body = response.body();
                    if (body != null) {
                        // The Gson body is converted through its string form into an org.json
                        // JSONObject. JSONObject.get throws JSONException when "status" is
                        // missing, so a missing status lands in the catch block as a failure.
                        JsonObject jsonObject = new JsonParser().parse(body.toString()).getAsJsonObject();

                        try {
                            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());

                            // equals succeeds only when status is the String "OK". Any other
                            // value, a missing body or a parse error is reported as a generic
                            // Exception("Error"). A transport failure instead passes on the
                            // original Throwable.
                            if ("OK".equals(jsonObject1.get("status"))) {
                                doGetCabsListWithRates(bookingRequestBaseModel, body, apiResponseListener, TAG);
                            } else {
                                apiResponseListener.onFailure(new Exception("Error"), TAG);
                            }
                        } catch (JSONException e) {

                            e.printStackTrace();
                            apiResponseListener.onFailure(new Exception("Error"), TAG);
                        }
                    } else {
                        apiResponseListener.onFailure(new Exception("Error"), TAG);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {

                    apiResponseListener.onFailure(t, TAG);
                }
            });
        }

    }

    /**
     * Builds one request body from the fields common to all types, plus time and distance when
     * route data is present. The switch then adds the location fields for each type and picks the
     * fare endpoint category. The result is sent to doGetFairCalculation, and the outcome is
     * mapped to listener calls.
     */
    public void doGetCabsListWithRates(BookingRequestBaseModel bookingRequestBaseModel, JsonObject gMapDirectionRouteData, APIResponseListener apiResponseListener, Integer TAG) {

        try {
            
            String busRequestCategory = "";

            JsonObject requestBody = new JsonObject();

            // Route data is null on the rental path, so in that case the time and distance keys
            // are left out entirely.
            if(gMapDirectionRouteData != null) {
                ParseJSONRouteMapData parseJSONRouteMapData = new ParseJSONRouteMapData();
                // parse and the JSONObject constructor can throw JSONException. The catch at the
                // end of the method reports that through onFailure with the exception itself.
                parseJSONRouteMapData.parse(new JSONObject(gMapDirectionRouteData.toString()));

                requestBody.addProperty("time", parseJSONRouteMapData.getParsedDurationInMinutes());
                requestBody.addProperty("distance", parseJSONRouteMapData.getParsedDistanceInKM());
            }

            requestBody.addProperty("isRewardPointUsed", bookingRequestBaseModel.isRewardPointUsed());
            requestBody.addProperty("customerId", bookingRequestBaseModel.getCustomer().getCustomerId());
            requestBody.addProperty("bookingType", bookingRequestBaseModel.getBookingType());
            requestBody.addProperty("rewardPoint", bookingRequestBaseModel.getRewardPoint());
            requestBody.addProperty("bookingCounter", bookingRequestBaseModel.getCustomer().getBookingCounter());
            requestBody.addProperty("currentVersionCode", 46);
            requestBody.addProperty("currentAppSettingVersionCode", AppInstance.getAppInstance().getAppSetting().getAppCurrentVersionCode());

            LatLng sourceLatLng = bookingRequestBaseModel.getSource().getSourceLatLng();

            // The fare endpoint and its request shape depend on the booking type
            switch (bookingRequestBaseModel.getBookingType()) {

                // Type 200 sends flat source and destination coordinates without addresses.
                case 200:
                    busRequestCategory = "fairCalculationGet";

                    requestBody.addProperty("sourceLat", sourceLatLng.latitude);
                    requestBody.addProperty("sourceLon",sourceLatLng.longitude);

                    LatLng destLatLng = bookingRequestBaseModel.getDestination().getDestLatLng();

                    requestBody.addProperty("destLat", destLatLng.latitude);
                    requestBody.addProperty("destLon", destLatLng.longitude);
                    break;

                // Type 300 sends nested source and destination objects with coordinates and
                // addresses, plus the outstation type and the start and end dates.
                case 300:
                    busRequestCategory = "fairCalculationOutstationGet";

                    JsonObject source = new JsonObject();
                    source.addProperty("latitude",sourceLatLng.latitude);
                    source.addProperty("longitude",sourceLatLng.longitude);
                    source.addProperty("address", bookingRequestBaseModel.getSource().getSourceAddress());

                    LatLng station_LatLng = bookingRequestBaseModel.getDestination().getDestLatLng();

                    JsonObject destination = new JsonObject();
                    destination.addProperty("latitude",station_LatLng.latitude);
                    destination.addProperty("longitude",station_LatLng.longitude);
                    destination.addProperty("address", bookingRequestBaseModel.getDestination().getDestAddress());

                    requestBody.add("source", source);
                    requestBody.add("destination", destination);
                    requestBody.addProperty("outstationType", bookingRequestBaseModel.getOutstationType());
                    requestBody.addProperty("startDate", bookingRequestBaseModel.getStartDate());
                    requestBody.addProperty("endDate", bookingRequestBaseModel.getEndDate());

                    break;

                // For type 400 the same pickup object is sent as both source and destination,
                // because no destination location is read for this type.
                case 400:

                    busRequestCategory = "fairCalculationRentalGet";

                    JsonObject source2 = new JsonObject();
                    source2.addProperty("latitude",sourceLatLng.latitude);
                    source2.addProperty("longitude",sourceLatLng.longitude);
                    source2.addProperty("address", bookingRequestBaseModel.getSource().getSourceAddress());

                    // packageId and rateCardId are each optional: when the package or the selected
                    // cab is null, the key is simply absent from the request.
                    if(bookingRequestBaseModel.getRentalPackages() != null)
                        requestBody.addProperty("packageId", bookingRequestBaseModel.getRentalPackages().getId());

                    if(bookingRequestBaseModel.getBookingSelectedCab() != null)
                        requestBody.addProperty("rateCardId", bookingRequestBaseModel.getBookingSelectedCab().getCabBasicInfo().getRateCard().getRateCardId());

                    requestBody.add("source", source2);
                    requestBody.add("destination", source2);

                    break;

            }

            IBookingServices bookingServices = RetrofitClient.getInstance().getBookingService();

            String gsonObjectJSon = new Gson().toJson(requestBody);
            bookingServices.doGetFairCalculation(busRequestCategory, requestBody).enqueue(new Callback<CabFareWithRateCardBaseModel>() {
                @Override
                public void onResponse(Call<CabFareWithRateCardBaseModel> call, Response<CabFareWithRateCardBaseModel> response) {

                    // A null body or a null Common becomes onFailure with a bare Throwable. A
                    // false status yields onSuccess carrying Common rather than the fare model. A
                    // true status yields the fare model when its detail list is present, otherwise
                    // Common. Callers must therefore check the type of the success data.
                    CabFareWithRateCardBaseModel cabFareWithRateCardBaseModel = response.body();

                    if(cabFareWithRateCardBaseModel != null) {
                        Common common = cabFareWithRateCardBaseModel.getCommon();

                        if(common != null) {
                            if(common.getStatus()) {

                                if(cabFareWithRateCardBaseModel.getCabFareWithRateCardDetailsList() != null) {

                                    // Attaches the directions JSON, which is null for rentals, so
                                    // the consumer gets the route and the fares in one object.
                                    cabFareWithRateCardBaseModel.setGMapDirectionRouteData(gMapDirectionRouteData);
                                    apiResponseListener.onSuccess(cabFareWithRateCardBaseModel, TAG);
                                }
                                else {
                                    apiResponseListener.onSuccess(cabFareWithRateCardBaseModel.getCommon(), TAG);
                                }
                            }
                            else
                                apiResponseListener.onSuccess(common, TAG);
                        }
                        else {
                            apiResponseListener.onFailure(new Throwable(), TAG);
                        }
                    }
                    else {
                        apiResponseListener.onFailure(new Throwable(), TAG);
                    }
                }

                @Override
                public void onFailure(Call<CabFareWithRateCardBaseModel> call, Throwable t) {

                    apiResponseListener.onFailure(t, TAG);
                }
            });

        } catch (JSONException e) {

            e.printStackTrace();
            apiResponseListener.onFailure(e, TAG);
        }
    }

    /*Builds the fare response from a bundled asset file instead of the server*/
    private void testJSON(BookingRequestBaseModel bookingRequestBaseModel, JsonObject gMapDirectionRouteData, APIResponseListener apiResponseListener, Integer TAG) {
        String cabJsonString = Utility.readJsonFromAssets(OVApplication.getInstance().getApplicationContext(), "cab_list_new_new.json");
        if (cabJsonString != null) {

            Type type = new TypeToken<CabFareWithRateCardBaseModel>() {
            }.getType();

            CabFareWithRateCardBaseModel cabFareWithRateCardBaseModel = new Gson().fromJson(cabJsonString, type);

            if (cabFareWithRateCardBaseModel != null) {
                if (cabFareWithRateCardBaseModel.getCommon() != null) {

                    if (cabFareWithRateCardBaseModel.getCabFareWithRateCardDetailsList() != null) {

                        cabFareWithRateCardBaseModel.setGMapDirectionRouteData(gMapDirectionRouteData);
                        apiResponseListener.onSuccess(cabFareWithRateCardBaseModel, TAG);
                    } else {
                        apiResponseListener.onSuccess(cabFareWithRateCardBaseModel.getCommon(), TAG);
                    }
                } else {
                    apiResponseListener.onFailure(new Throwable(), TAG);
                }
            } else {
                apiResponseListener.onFailure(new Throwable(), TAG);
            }
        } else {
            apiResponseListener
                    .onFailure(new Exception(), TAG);
        }
    }

    /**
     * Reads the global_referrals document keyed by the mobile number. Source.SERVER forces a
     * server read instead of the local cache, so with no connection the failure listener fires. A
     * missing document, or one that maps to null, gives onFailure with a plain Exception.
     */
    public void doGetAccountDetails(String mobileNumber, APIResponseListener apiResponseListener, Integer TAG) {

        mDatabaseRef.collection("global_referrals").document(mobileNumber).get(Source.SERVER).addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot documentSnapshot) {

                if (documentSnapshot.exists()) {
                    Referral referral = documentSnapshot.toObject(Referral.class);

                    if (referral != null) {

                        apiResponseListener.onSuccess(referral, TAG);
                    }
                    else {
                        apiResponseListener.onFailure(new Exception(), TAG);
                    }
                }
                else {
                    apiResponseListener.onFailure(new Exception(), TAG);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

                apiResponseListener.onFailure(e, TAG);
            }
        });
    }

    /**
     * The mobile number is sent as customerId. Only an HTTP success with a body and a true Common
     * status yields the Customer; every other case gives a generic Exception or the transport
     * Throwable.
     */
    public void doGetCustomerDetails(String mobileNumber, APIResponseListener apiResponseListener, Integer TAG) {


        JsonObject requestBody = new JsonObject();

        requestBody.addProperty("customerId", mobileNumber);
        requestBody.addProperty("currentVersionCode", 2.8);
        requestBody.addProperty("currentAppSettingVersionCode", AppInstance.getAppInstance().getAppSetting().getAppCurrentVersionCode());

        CustomerService customerService = RetrofitClient.getInstance().getCustomerService();

        Utility.printLogs("HomeRepositoryRequest", requestBody.toString());
        customerService.doGetCustomerData(requestBody).enqueue(new Callback<CustomerResponse>() {
            @Override
            public void onResponse(Call<CustomerResponse> call, Response<CustomerResponse> response) {

                if(response.isSuccessful() && response.body() != null) {
                    CustomerResponse customerResponse = response.body();
                    Common common = customerResponse.getCommon();

                    if(common.getStatus()) {
                        // HomeRepository.TAG is used because the parameter TAG, an Integer, hides
                        // the String field inside this method.
                        Utility.printLogs(HomeRepository.TAG, customerResponse.getData().toString());
                        Customer customer = customerResponse.getData().getCustomer();

                        apiResponseListener.onSuccess(customer, TAG);

                    }
                    else {
                        apiResponseListener.onFailure(new Exception(), TAG);
                    }

                }
                else {
                    apiResponseListener.onFailure(new Exception(), TAG);
                }
            }

            @Override
            public void onFailure(Call<CustomerResponse> call, Throwable t) {
                apiResponseListener.onFailure(t, TAG);
            }
        });
    }

    /**
     * Posts the customer id, the booking id and type "Customer" to the booking-detail service.
     * Only a successful response whose Common status is true passes on the booking details object;
     * every other case gives a generic Exception.
     */
    public void getBookingData(String customerMobileNumber, String bookingId, APIResponseListener apiResponseListener, Integer TAG) {

        JsonObject requestBody = new JsonObject();

        requestBody.addProperty("customerId", customerMobileNumber);
        requestBody.addProperty("bookingId", bookingId);
        requestBody.addProperty("type", "Customer");

        IBookingServices bookingServices = RetrofitClient.getInstance().getBookingService();

        bookingServices.getCurrentBookingDetail(requestBody).enqueue(new Callback<BookingDataResponse>() {
            @Override
            public void onResponse(Call<BookingDataResponse> call, Response<BookingDataResponse> response) {

                if(response.isSuccessful() && response.body() != null) {

                    BookingDataResponse bookingDataResponse = response.body();

                    if(bookingDataResponse != null) {

                        Common common = bookingDataResponse.getCommon();

                        if(common.getStatus()) {

                            apiResponseListener.onSuccess(bookingDataResponse.getData().getBookingDetails(), TAG);
                        }
                        else {
                            apiResponseListener.onFailure(new Exception(), TAG);
                        }
                    }
                    else {
                        apiResponseListener.onFailure(new Exception(), TAG);
                    }
                }
                else {
                    apiResponseListener.onFailure(new Exception(), TAG);
                }
            }

            @Override
            public void onFailure(Call<BookingDataResponse> call, Throwable t) {
                apiResponseListener.onFailure(t, TAG);
            }
        });

    }

    /**
     * Uses two ids: customerBookingId names the watched Firestore document, while bookingId is
     * sent to getBookingData. Every snapshot event where the document exists triggers a fresh REST
     * fetch, so the listener may receive onSuccess many times for one call. A deleted document, or
     * an error event with a null snapshot, gives onFailure with a generic Exception; the
     * FirebaseFirestoreException itself is not passed on.
     */
    public void doCheckDriverTripStatusUpdate(String customerNumber, String customerBookingId, String bookingId, APIResponseListener apiResponseListener, Integer TAG) {

        // Listen for trip status updates on firebase
        driverTripStatusUpdateListener = mDatabaseRef.collection("app_initiate_booking_process")
                .document(customerBookingId)
                .addSnapshotListener(new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(DocumentSnapshot documentSnapshot, FirebaseFirestoreException e) {

                        if(documentSnapshot != null && documentSnapshot.exists()) {

                            getBookingData(customerNumber, bookingId, apiResponseListener, TAG);

                        }
                        else {
                            apiResponseListener.onFailure(new Exception(), TAG);
                        }
                    }
                });
    }

    /**
     * A missing contacts document still succeeds: toObject returns null for a non-existent
     * snapshot, so the listener receives the empty list. Only a null snapshot reports failure.
     */
    public void doGetEmergencyContactList(String customerMobileNumber, APIResponseListener apiResponseListener, Integer TAG) {

        mDatabaseRef.collection("app_emergencyContacts").document(customerMobileNumber).get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot documentSnapshot) {

                ArrayList emergencyContacts = new ArrayList<>();

                if (documentSnapshot != null) {

                    EmergencyContactBaseModel emergencyContactBaseModel = documentSnapshot.toObject(EmergencyContactBaseModel.class);

                    if (emergencyContactBaseModel != null) {
                        emergencyContacts = emergencyContactBaseModel.getEmergencyContacts();
                    }

                    apiResponseListener.onSuccess(emergencyContacts, TAG);

                } else {

                    apiResponseListener.onFailure(new Exception(""), TAG);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

                apiResponseListener.onFailure(e, TAG);
            }
        });


    }

    /**
     * Batches two updates so they commit together or not at all. The booking document gets the
     * customer's rating and feedback and has bookedDriverData.ratingDetails set to null. The
     * driver document in global_drivers gets the booking's driver rating details.
     */
    public void doStoreCustomerRatingAndFeedback(Booking bookingData, APIResponseListener apiResponseListener, Integer TAG) {

        WriteBatch batch = mDatabaseRef.batch();

        DocumentReference bookingDR =
                mDatabaseRef.collection("app_Bookings").document(bookingData.getId());

        Map<String, Object> bookingFeedbackRating = new HashMap<>();

        // The dotted keys are Firestore field paths, so only those nested fields change and the
        // rest of tripFeedbackAndRatingInfo is kept.
        bookingFeedbackRating.put("tripFeedbackAndRatingInfo.customerGivenRating", bookingData.getTripFeedbackAndRatingInfo().getCustomerGivenRating());

        bookingFeedbackRating.put("tripFeedbackAndRatingInfo.customerGivenFeedback", bookingData.getTripFeedbackAndRatingInfo().getCustomerGivenFeedback());

        bookingFeedbackRating.put("bookedDriverData.ratingDetails", null);

        batch.update(bookingDR, bookingFeedbackRating);

        DocumentReference driverDR =
                mDatabaseRef.collection("global_drivers").document(bookingData.getDriverId());

        Map<String, Object> driverFeedbackRating = new HashMap<>();

        driverFeedbackRating.put("ratingDetails", bookingData.getBookedDriverData().getRatingDetails());

        // update, unlike set, fails if the document does not exist, so a missing booking or driver
        // document makes the whole commit fail.
        batch.update(driverDR, driverFeedbackRating);

        batch.commit().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

                // On success the listener receives the Void result, which is null.
                apiResponseListener.onSuccess(aVoid, TAG);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

                apiResponseListener.onFailure(e, TAG);
            }
        });

    }

    /**
     * Sends the customer's full name, the emergency contact numbers, both parties' mobile numbers
     * and the current location to the SMS service. Any body with a Common is returned as success,
     * whatever its status, so the caller must check that status itself.
     */
    public void doSendEmergencySMS(Customer customer, Booking currentBookingData, String[] phoneNumbers, LatLng currentLocation, APIResponseListener apiResponseListener, Integer TAG) {

        Gson gson = new Gson();

        // Gson turns the String array into a JSON array tree, which is why the cast to JsonArray
        // holds for a non-null array.
        JsonElement phoneNumbersElement = gson.toJsonTree(phoneNumbers);

        JsonArray phoneNumbersArray = (JsonArray) phoneNumbersElement;

        JsonObject requestBody = new JsonObject();

        requestBody.addProperty("fullName", customer.getFirstName() + " " + customer.getLastName());
        requestBody.add("emergencyContacts", phoneNumbersArray);
        requestBody.addProperty("customerMobile", customer.getMobileNumber());
        requestBody.addProperty("driverMobile", currentBookingData.getBookedDriverData().getMobileNumber());
        requestBody.addProperty("currentLat", currentLocation.latitude);
        requestBody.addProperty("currentLng", currentLocation.longitude);

        IBookingServices bookingServices = RetrofitClient.getInstance().getBookingService();

        bookingServices.doSendEmergencySMS(requestBody).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                CommonResponse commonResponse = response.body();

                if(commonResponse != null && commonResponse.getCommon() != null) {

                    apiResponseListener.onSuccess(commonResponse.getCommon(), TAG);
                }
                else {
                    apiResponseListener.onFailure(new Exception(), TAG);

                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {

                apiResponseListener.onFailure(t, TAG);
            }
        });
    }

    /**
     * Resolves an autocomplete place id, sending the primary and secondary texts and the user id
     * with it. Only a true Common status returns the PlaceLocationInfo; every other case gives a
     * bare Throwable or the transport error.
     */
    public void doGetPlaceSearchedInfo(String customerMobileNumber, String place_id, String mainText, String secondaryText, APIResponseListener apiResponseListener, Integer TAG) {

        JsonObject requestBody = new JsonObject();

        requestBody.addProperty("placeId", place_id);
        requestBody.addProperty("primaryAddress", mainText);
        requestBody.addProperty("secondaryAddress", secondaryText);
        requestBody.addProperty("appType", "Customer");
        requestBody.addProperty("userId", customerMobileNumber);

        IBookingServices bookingServices = RetrofitClient.getInstance().getBookingService();

        bookingServices.doGetPlaceSearchedInfo(requestBody).enqueue(new Callback<PlaceSearchAutoCompleteBaseModel>() {
            @Override
            public void onResponse(Call<PlaceSearchAutoCompleteBaseModel> call, Response<PlaceSearchAutoCompleteBaseModel> response) {

                PlaceSearchAutoCompleteBaseModel placeSearchAutoCompleteBaseModel = response.body();

                if(placeSearchAutoCompleteBaseModel != null) {
                    Common common = placeSearchAutoCompleteBaseModel.getCommon();

                    if (common != null) {
                        if (common.getStatus()) {
                            PlaceSearchAutoCompleteBaseModel.PlaceLocationInfo placeLocationInfo = placeSearchAutoCompleteBaseModel.getData().getPlaceLocationInfo();

                            apiResponseListener.onSuccess(placeLocationInfo, TAG);
                        } else {
                            apiResponseListener.onFailure(new Throwable(), TAG);
                        }
                    }
                    else {
                        apiResponseListener.onFailure(new Throwable(), TAG);
                    }
                }
                else {
                    apiResponseListener.onFailure(new Throwable(), TAG);
                }
            }

            @Override
            public void onFailure(Call<PlaceSearchAutoCompleteBaseModel> call, Throwable t) {
                apiResponseListener.onFailure(t, TAG);
            }
        });

    }

    /**
     * Each call builds a new BookingFlowRepository for this request, replacing the previous one,
     * and clears the shared cancel flag before the nearby-cab search starts. The pickup latitude
     * and longitude become a LatLng, and the cab preference is turned into a String by appending
     * "".
     */
    public void doCreateBookingRequest(String documentID, Booking currentBookingRequest, APIResponseListener apiResponseListener, Integer TAG) {

        bookingFlowRepository = new BookingFlowRepository(currentBookingRequest, documentID, true, apiResponseListener, TAG);

        isUserCancelledCurrentBookingRequest = false;

        bookingFlowRepository.doFetchNearByCabs(currentBookingRequest.getCustomerId(), currentBookingRequest.getTripBasicInfo().getBookingType(), new LatLng(currentBookingRequest.getTripBasicInfo().getPickUpLatitude(), currentBookingRequest.getTripBasicInfo().getPickUpLongitude()), currentBookingRequest.getUserSelectedCabData().getPreference()+"");

    }

    /**
     * Acts on whichever BookingFlowRepository the most recent doCreateBookingRequest created.
     */
    public void doCancelCurrentBookingRequest(APIResponseListener apiResponseListener, Integer TAG) {

        bookingFlowRepository.doCancelCurrentBookingRequest();
    }

    /**
     * Uses a separate BookingFlowRepository with no booking and no document id, and the false
     * flag. It always searches with type 200 and a null preference, and is not stored in the
     * field.
     */
    public void doFetchNearByCabAtStart(String customerId, LatLng location, APIResponseListener apiResponseListener, Integer TAG) {

        new BookingFlowRepository(null,null, false, apiResponseListener, TAG).doFetchNearByCabs(customerId, 200, location, null);

    }

    /**
     * A true status returns the server message String as success data. A false status wraps that
     * message in an Exception. A null body gives a bare Exception. A transport failure is
     * rewrapped as a new Exception holding only the message of t, so its original type is lost.
     * The int TAG is boxed when passed on.
     */
    public void doUpdateDeviceDetail(JsonObject updateDeviceDetailReqBody, APIResponseListener apiResponseListener, int TAG) {

        RetrofitClient.getInstance().getCustomerService().doUpdateDriverDeviceDetail(updateDeviceDetailReqBody).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                CommonResponse commonResponse = response.body();

                if (commonResponse!=null){
                    if (commonResponse.getCommon().getStatus()){
                        apiResponseListener.onSuccess(commonResponse.getCommon().getMessage(),TAG);
                    }else {
                        apiResponseListener.onFailure(new Exception(commonResponse.getCommon().getMessage()), TAG);
                    }
                } else {
                    apiResponseListener.onFailure(new Exception(), TAG);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apiResponseListener.onFailure(new Exception(t.getMessage()), TAG);
            }
        });

    }

}
