/*
 * Fetches from Firestore the cancellation reasons a customer can pick from. It also submits a
 * customer cancellation to the backend fare service and then sends a trip-update push
 * notification. Both methods return at once and report later to the APIResponseListener. Each
 * report carries back the requestID the caller supplied, so one listener can tell several requests
 * apart. The two methods share no state and can be called in any order.
 */
package com.torvalor.ov.model.booking.pojo.booking_issue;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.JsonObject;
import com.torvalor.ov.common.network.RetrofitClient;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.model.booking.pojo.cab.CabFareWithRateCardBaseModel;
import com.torvalor.ov.viewmodel.home.repository.SendTripUpdateUsingPushNotificationAsync;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingCancelRepository {
    private static final String TAG = "BookingCancelRepository";
    /**
     * Filter value for the issue documents' mode field; only documents with this mode and appType
     * Customer are loaded.
     */
    private static final String MODE_VALUE = "BookingCancelation";

    /**
     * Runs one Firestore query on global_issueDetails, maps each match to a BookingIssue and hands
     * the list to onSuccess. A query with zero matches goes to onFailure rather than to onSuccess
     * with an empty list, so callers see no-results and a failed query the same way.
     */
    public void featchBookingIssueList(APIResponseListener apiResponseListener, Integer requestID) {
        FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
        firebaseFirestore.collection("global_issueDetails").whereEqualTo("appType", "Customer").whereEqualTo("mode", MODE_VALUE).get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                if (!queryDocumentSnapshots.isEmpty()) {
                    ArrayList<BookingIssue> bookingIssues = new ArrayList<>();
                    for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots) {
                        BookingIssue bookingIssue = documentSnapshot.toObject(BookingIssue.class);
                        if (bookingIssue != null) {
                            // toObject fills only the document's fields, so the document id is
                            // copied in here; documents that map to null are skipped.
                            bookingIssue.setId(documentSnapshot.getId());
                            bookingIssues.add(bookingIssue);
                        }
                    }
                    apiResponseListener.onSuccess(bookingIssues, requestID);
                } else {
                    apiResponseListener.onFailure(new Exception(), requestID);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // The Firestore exception e is not passed on; the listener gets a new Exception
                // with no message.
                apiResponseListener.onFailure(new Exception(), requestID);
            }
        });
    }

    /**
     * Builds the cancellation request with duration, distance and waiting time all zero and the
     * chosen issue id in cancellationIssueId. It posts the request to the endpoint for the booking
     * type. When the service returns a body, it starts the push notification before reporting the
     * fare model to onSuccess.
     */
    public void updateCancelStatusOnFirestore(String status, Booking bookingInfo, APIResponseListener apiResponseListener, Integer requestID) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("bookingId", bookingInfo.getId());
        jsonObject.addProperty("tripDuration", 0);
        jsonObject.addProperty("tripDistance", 0);
        jsonObject.addProperty("tripWaitingTime", 0);
        jsonObject.addProperty("tripStatus", 9);
        jsonObject.addProperty("userType", "Customer");
        jsonObject.addProperty("cancellationIssueId", status);
        // With booked driver data present, the driver's coordinates are sent; without it, the
        // pickup coordinates are used. getTripBasicInfo must be non-null either way, since it is
        // also dereferenced for the switch below.
        jsonObject.addProperty("driverCurrentLocationLat", bookingInfo.getBookedDriverData() != null ? bookingInfo.getBookedDriverData().getDriverLatitude() : bookingInfo.getTripBasicInfo().getPickUpLatitude());
        jsonObject.addProperty("driverCurrentLocationLng", bookingInfo.getBookedDriverData() != null ? bookingInfo.getBookedDriverData().getDriverLongitude() : bookingInfo.getTripBasicInfo().getPickUpLongitude());

        // Endpoint depends on booking type: 200 local, 300 outstation, 400 rental
        String getFairCostCalculation = "";
        // Booking types other than 200, 300 and 400 match no case and keep the initial endpoint
        // name.
        switch (bookingInfo.getTripBasicInfo().getBookingType()) {
            case 200:
                getFairCostCalculation = "fairCalculationFinal";
                break;

            case 300:
                getFairCostCalculation = "fairCalculationOutstationFinal";
                break;
            case 400:
                getFairCostCalculation = "fairCalculationRentalFinal";
                break;
        }

        RetrofitClient.getInstance().getBookingService().doGetFinalFairCalculation(getFairCostCalculation, jsonObject).enqueue(new Callback<CabFareWithRateCardBaseModel>() {
            @Override
            public void onResponse(Call<CabFareWithRateCardBaseModel> call, Response<CabFareWithRateCardBaseModel> response) {
                CabFareWithRateCardBaseModel cabFareWithRateCardBaseModel = response.body();
                // Retrofit's body() is null for a non-2xx response and can be null for an empty
                // successful one; both end in onFailure here.
                if (cabFareWithRateCardBaseModel != null) {
                    // Status 9 is the same tripStatus sent in the request. The notification is
                    // started before onSuccess is called, and this method does not wait for it.
                    SendTripUpdateUsingPushNotificationAsync sendTripUpdateUsingPushNotificationAsync = new SendTripUpdateUsingPushNotificationAsync(bookingInfo.getCustomerId(), 9, bookingInfo.getId(), bookingInfo.getDriverId(), bookingInfo.getTripBasicInfo().getBookingType());
                    sendTripUpdateUsingPushNotificationAsync.execute();
                    apiResponseListener.onSuccess(cabFareWithRateCardBaseModel, requestID);
                } else {
                    apiResponseListener.onFailure(new Exception(), requestID);
                }
            }

            @Override
            public void onFailure(Call<CabFareWithRateCardBaseModel> call, Throwable t) {
                // Network or conversion errors are forwarded with their original Throwable, unlike
                // the null-body case above.
                apiResponseListener.onFailure(t, requestID);
            }
        });
    }
}
