/*
 * Declares the package-private steps of a cab booking flow. Most steps take an APIResponseListener
 * and an Integer request id, so their results come back asynchronously and tagged with that id.
 * Fetching nearby cabs takes a String request id instead, and cancelling the current request takes
 * no arguments.
 */
package com.torvalor.ov.viewmodel.home.repository.booking_flow_interface;

import com.google.android.gms.maps.model.LatLng;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_request.BookingRequest;

interface BookingFlow {
    void executeBatchToInitiateCabBooking(BookingRequest bookingRequest, APIResponseListener apiResponseListener,
                                          Integer requestId);

    /**
     * Unlike most other steps, this one has no listener parameter.
     */
    void doFetchNearByCabs(String cabName, int cabId, LatLng pickUpLatLng, String requestId);

    void doSendReqToDriver(int cabIndex, APIResponseListener apiResponseListener, Integer requestId);

    void doForwardReqToNextORCancelReq(APIResponseListener apiResponseListener, Integer requestId);

    void doCancelCurrentBookingRequest();

    void doInitiatedProcessAfterCabBookedSuccessfully(APIResponseListener apiResponseListener, Integer requestId);

    void sendNoCabFoundCallback(APIResponseListener apiResponseListener, Integer requestId);

    void doCheckDriverResponse(APIResponseListener apiResponseListener, Integer requestId);
}
