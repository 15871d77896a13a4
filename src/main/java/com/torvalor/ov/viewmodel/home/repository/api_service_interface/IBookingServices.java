/*
 * Retrofit service interface declaring the booking-related HTTP endpoints. Every method is a POST
 * whose body is a Gson JsonObject, and each returns a Call that the caller must execute or
 * enqueue. Fixed paths resolve against the base URL of the Retrofit instance that creates the
 * service. Responses are parsed into the listed model types, and seven status-only endpoints share
 * CommonResponse.
 */
package com.torvalor.ov.viewmodel.home.repository.api_service_interface;

import com.google.gson.JsonObject;
import com.torvalor.ov.model.booking.pojo.BookingDataResponse;
import com.torvalor.ov.model.booking.pojo.PlaceSearchAutoCompleteBaseModel;
import com.torvalor.ov.model.booking.pojo.booking_data.BookingSendRequestToDriverModel;
import com.torvalor.ov.model.booking.pojo.booking_data.NearByCabResponse;
import com.torvalor.ov.model.booking.pojo.cab.CabFareWithRateCardBaseModel;
import com.torvalor.ov.model.common.pojo.CommonResponse;
import com.torvalor.ov.model.history.pojo.BookingListResponse;
import com.torvalor.ov.model.order.pojo.OrderResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface IBookingServices {


    /**
     * Returns the customer's booking list used for history, distinct from the single current
     * booking below.
     */
    @POST("appBookingDetailsGetByCustomer")
    Call<BookingListResponse> doGetBookingData(@Body JsonObject param);

    @POST("appBookingGetDetails")
    Call<BookingDataResponse> getCurrentBookingDetail(@Body JsonObject param);

    @POST("mapApiGetNearByCabs")
    Call<NearByCabResponse> doGetNearByCabsForShowOnMap(@Body JsonObject param);

    @POST
    Call<CabFareWithRateCardBaseModel> doGetFairCalculation(@Url String url, @Body JsonObject param);

    @POST("fairCalculationOutstationGet")
    Call<CabFareWithRateCardBaseModel> doGetFairCalculationOutstation(@Body JsonObject param);

    @POST("mapApiSavePlaces")
    Call<PlaceSearchAutoCompleteBaseModel> doGetPlaceSearchedInfo(@Body JsonObject param);

    @POST
    Call<CabFareWithRateCardBaseModel> doGetFinalFairCalculation(@Url String url, @Body JsonObject param);

    /**
     * Returns an OrderResponse rather than the fare model that the other fare calls use.
     */
    @POST("fairCalculationWithCoupon")
    Call<OrderResponse> goGetFairCalculationWithCoupon(@Body JsonObject param);

    @POST("bookingRequestOnSend")
    Call<BookingSendRequestToDriverModel> doAddInRequestedRequest(@Body JsonObject param);

    @POST("bookingRequestToSave")
    Call<CommonResponse> doHandeBookingRequestResponse(@Body JsonObject param);

    /**
     * This is the outstation counterpart of bookingRequestToSave, and it also returns only a
     * CommonResponse status.
     */
    @POST("bookingRequestOutstationToSave")
    Call<CommonResponse> doHandleBookingRequestResponseForOutstation(@Body JsonObject param);

    @POST("bookingRequestCancelByCustomer")
    Call<CommonResponse> doCancelCurrentBookingRequest(@Body JsonObject param);

    @POST("bookingRequestToSaveDetails")
    Call<CommonResponse> doUpdateBookingReport(@Body JsonObject param);

    @POST("bookingRequestDriverResponseUpdate")
    Call<CommonResponse> doClearDriverPickUpRequestStatus(@Body JsonObject param);

    @POST("notificationSendInvoicePdf")
    Call<CommonResponse> doRequestInvoice(@Body JsonObject param);

    @POST("sendEmergencySms")
    Call<CommonResponse> doSendEmergencySMS(@Body JsonObject param);

}
