/*
 * Loads a customer's booking history page by page from the booking service and keeps the fetched
 * pages in memory; it also asks the service to email an invoice for one booking. fetchBookingList
 * sends the cursor lastVisible returned by the previous page, so a call with isFirstCall false
 * only makes sense after a first call has completed. Each successful response replaces the cursor
 * and updates hasMoreData, which callers read through isHasMoreData before asking for another
 * page. Results and errors go back through the given listener, tagged with the caller's request
 * id.
 */
package com.torvalor.ov.viewmodel.trip.history.repository;

import com.google.gson.JsonObject;
import com.torvalor.ov.common.network.RetrofitClient;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.model.common.pojo.CommonResponse;
import com.torvalor.ov.model.history.pojo.BookingListResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TripHistoryRepository {

    private final static String TAG = "TripHistoryRepository";
    /**
     * Cursor from the last successful page; later calls send it so the service continues after it.
     */
    private String lastVisible;
    /**
     * Set by each successful fetch: false when the returned page was empty or missing, true
     * otherwise; false before any fetch.
     */
    private boolean hasMoreData;
    /**
     * All bookings fetched so far: a first call replaces it with the first page, and later calls
     * append to it.
     */
    private ArrayList<Booking> bookingList;

    public void fetchBookingList(boolean isFirstCall, String customerId, APIResponseListener apiResponseListener, Integer requestID) {

        JsonObject requestJsonObject = new JsonObject();
        requestJsonObject.addProperty("isFirstCall", isFirstCall);
        requestJsonObject.addProperty("customerId", customerId);
        // A first call starts from the beginning, so no cursor is sent even if one is stored.
        if (!isFirstCall)
            requestJsonObject.addProperty("lastVisible", lastVisible);

        RetrofitClient.getInstance()
                .getBookingService()
                .doGetBookingData(requestJsonObject)
                .enqueue(new Callback<BookingListResponse>() {
                    @Override
                    public void onResponse(Call<BookingListResponse> call, Response<BookingListResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            BookingListResponse bookingListResponse = response.body();
                            if (bookingListResponse.getCommon().getStatus()) {
                                // The cursor is replaced before the page is checked, so an empty
                                // page still updates it.
                                lastVisible = bookingListResponse.getData().getLastVisible();
                                if (isFirstCall) {
                                    bookingList = bookingListResponse.getData().getBookingList();
                                    // An empty or missing first page delivers the service's
                                    // message string instead of a list, so the listener must check
                                    // the payload type.
                                    if (bookingList == null || bookingList.isEmpty()) {
                                        hasMoreData = false;
                                        apiResponseListener.onSuccess(bookingListResponse.getCommon().getMessage(), requestID);
                                    } else {
                                        hasMoreData = true;
                                        apiResponseListener.onSuccess(bookingList, requestID);
                                    }
                                } else {
                                    if (bookingListResponse.getData().getBookingList() == null || bookingListResponse.getData().getBookingList().isEmpty()) {
                                        hasMoreData = false;
                                    } else {
                                        hasMoreData = true;
                                        bookingList.addAll(bookingListResponse.getData().getBookingList());
                                    }
                                    // A later call always delivers the whole accumulated list, not
                                    // just the new page; an empty page leaves the list unchanged
                                    // and turns hasMoreData off.
                                    apiResponseListener.onSuccess(bookingList, requestID);
                                }
                            } else {
                                // A false status and a non-2xx or bodiless HTTP response are both
                                // reported as a plain Exception with no detail.
                                apiResponseListener.onFailure(new Exception(), requestID);
                            }
                        } else {
                            apiResponseListener.onFailure(new Exception(), requestID);
                        }

                    }

                    @Override
                    public void onFailure(Call<BookingListResponse> call, Throwable t) {
                        apiResponseListener.onFailure(t, requestID);
                    }
                });
    }

    public void doRequestInvoice(String BookingId, String Email, APIResponseListener apiResponseListener, Integer requestId) {
        JsonObject requestJsonObject = new JsonObject();
        requestJsonObject.addProperty("bookingId", BookingId);
        requestJsonObject.addProperty("email", Email);
        RetrofitClient.getInstance()
                .getBookingService()
                .doRequestInvoice(requestJsonObject)
                .enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        CommonResponse body = response.body();
                        // Any 2xx response with a body counts as success; its Common part is
                        // passed on without checking the status, so the caller reads status and
                        // message itself.
                        if (body != null) {
                            apiResponseListener.onSuccess(body.getCommon(), requestId);
                        } else {
                            apiResponseListener.onFailure(new Exception(), requestId);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        apiResponseListener.onFailure(t, requestId);
                    }
                });
    }


    public boolean isHasMoreData() {
        return hasMoreData;
    }
}
