/*
 * Makes three backend calls for an outstation booking that is paid online: creating a Razorpay
 * order for the fare, saving the booking, and verifying the payment signature from Razorpay. Each
 * method builds a JSON body, enqueues a Retrofit call and reports to the listener with the
 * caller's request id. The signature check needs the PaymentData from a finished checkout and
 * sends the order id, payment id and signature together with the booking and customer ids.
 */
package com.torvalor.ov.viewmodel.home.outstation.repository;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torvalor.ov.common.network.RetrofitClient;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.model.common.pojo.Common;
import com.torvalor.ov.model.common.pojo.CommonResponse;
import com.torvalor.ov.model.order.pojo.OrderResponse;
import com.torvalor.ov.model.order.pojo.OrderVerifySignature;
import com.razorpay.PaymentData;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OutstationRepository {

    public void getOrderEntityForOutstationBooking(Booking booking, APIResponseListener apiResponseListener, Integer requestId) {
        JsonObject object = new JsonObject();
        // The amount is sent in paise, the smallest INR unit. A fare of 250.50 becomes 25050, and
        // the value is rounded to the nearest paisa.
        object.addProperty("amount", ((int) Math.round(booking.getFairCalculation().getFareCostWithGst() * 100)));
        object.addProperty("currency", "INR");
        // The prefix is always 15 digits of local time down to milliseconds, so two receipts for
        // the same order id differ unless they are made in the same millisecond.
        object.addProperty("receipt_id", new SimpleDateFormat("yyMMddHHmmssSSS").format(new Date())
                + "_" + booking.getCustomerReferralCode());

        RetrofitClient.getInstance().getRazorPayOrderService().getOrderData(object).enqueue(new Callback<OrderResponse>() {
            @Override
            public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                OrderResponse orderResponse = response.body();
                if (orderResponse != null && orderResponse.getCommon() != null) {
                    // A false status is still delivered through onSuccess, but it carries the
                    // server's message string instead of the Data object, so observers must tell
                    // the two apart by type.
                    if (orderResponse.getCommon().getStatus()) {
                        OrderResponse.Data data = orderResponse.getData();
                        apiResponseListener.onSuccess(data, requestId);
                    } else {
                        apiResponseListener.onSuccess(orderResponse.getCommon().getMessage(), requestId);
                    }
                } else {
                    // Only a missing body or a missing common block is treated as a failure here.
                    apiResponseListener.onFailure(new Exception(), requestId);
                }
            }

            @Override
            public void onFailure(Call<OrderResponse> call, Throwable t) {
                apiResponseListener.onFailure(t, requestId);
            }
        });
    }

    public void doCreateBookingForOutstation(Booking booking, APIResponseListener apiResponseListener, Integer requestId) {

        JsonObject request = new JsonObject();
        // Both response flags are fixed to true. The booking itself is sent as a nested JSON tree
        // that Gson builds from the Booking's fields.
        request.addProperty("customerResponse", true);
        request.addProperty("driverResponse", true);
        request.add("bookingData", new Gson().toJsonTree(booking).getAsJsonObject());

        RetrofitClient.getInstance().getBookingService().doHandleBookingRequestResponseForOutstation(request)
                .enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        CommonResponse body = response.body();
                        if (body != null && body.getCommon() != null && body.getCommon().getStatus()) {
                            // The whole CommonResponse is delivered, not just its data.
                            apiResponseListener.onSuccess(body, requestId);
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

    public void verifySignatureForOutstationBooking(Booking booking, PaymentData paymentData, APIResponseListener apiResponseListener, Integer requestId) {
        // With null payment data no request is made and the listener is never called, so the
        // loading state set by the caller stays in place.
        if (paymentData != null) {
            Gson gson = new Gson();
            JsonObject object = new JsonObject();
            object.addProperty("bookingId", booking.getId());
            object.addProperty("razorpay_payment_id", paymentData.getPaymentId());
            object.addProperty("razorpay_order_id", paymentData.getOrderId());
            object.addProperty("razorpay_signature", paymentData.getSignature());
            object.addProperty("customerId", booking.getCustomerId());

            RetrofitClient.getInstance().getRazorPayOrderService().verifySignature(object).enqueue(new Callback<OrderVerifySignature>() {
                @Override
                public void onResponse(Call<OrderVerifySignature> call, Response<OrderVerifySignature> response) {
                    OrderVerifySignature verifySignature = response.body();
                    Common orderVC = verifySignature != null ? verifySignature.getCommon() : null;
                    if (orderVC != null) {
                        if (orderVC.getStatus()) {
                            // When the status is true, only the one-time password from the data
                            // block is delivered.
                            apiResponseListener.onSuccess(verifySignature.getData().getOneTimePassword(), requestId);
                        } else {
                            // A false status and a missing body or common block are all reported
                            // the same way, as an empty Exception.
                            apiResponseListener.onFailure(new Exception(), requestId);
                        }
                    } else {
                        apiResponseListener.onFailure(new Exception(), requestId);
                    }
                }

                @Override
                public void onFailure(Call<OrderVerifySignature> call, Throwable t) {
                    apiResponseListener.onFailure(t, requestId);
                }
            });
        }
    }
}
