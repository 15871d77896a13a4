/*
 * Sends three payment calls for a booking to the payment order service: creating an order for the
 * payable amount, verifying a completed payment's signature, and checking an order's status. Each
 * method builds a JSON body, queues the call asynchronously and reports back through the given
 * listener with the caller's request id. The methods share no state, so each call stands on its
 * own.
 */
package com.torvalor.ov.viewmodel.trip.razorpaypayment.repository;

import com.google.gson.JsonObject;
import com.torvalor.ov.common.network.RetrofitClient;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.model.common.pojo.Common;
import com.torvalor.ov.model.order.pojo.OrderResponse;
import com.torvalor.ov.model.order.pojo.OrderVerifySignature;
import com.torvalor.ov.model.order.pojo.PaymentOrderIdVerifyBaseModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RazorpayRepository {

    private static final String TAG = "RazorpayRepository";

    /**
     * A false status is still delivered through onSuccess, as the service's message string, while
     * a true status delivers OrderResponse.Data; only a missing body or Common part, or a network
     * error, goes to onFailure.
     */
    public void getOrderEntity(Booking bookingInfo,
                               String customerId,
                               APIResponseListener APIResponseListener,
                               Integer requestId) {

        JsonObject requestJsonObject = new JsonObject();

        // Amount is sent in paise
        int paise = (int) Math.round(bookingInfo.getFairCalculation().getPayableAmount() * 100);

        // For example, a payable amount of 250.5 becomes 25050 paise; the value is rounded to the
        // nearest paise.
        requestJsonObject.addProperty("amount", paise);
        // The currency is fixed as the ISO code for Indian rupees, matching the paise amount
        // above.
        requestJsonObject.addProperty("currency", "INR");
        // The receipt id is a 15-digit timestamp in the device's time zone (two digits each for
        // year, month, day, hour, minute and second, then three for milliseconds), followed by an
        // underscore and the booking's customer referral code.
        requestJsonObject.addProperty("receipt_id", new SimpleDateFormat("yyMMddHHmmssSSS")
                .format(new Date()) + "_" + bookingInfo.getCustomerReferralCode());
        requestJsonObject.addProperty("userType", "Customer");
        requestJsonObject.addProperty("customerId", customerId);
        requestJsonObject.addProperty("bookingId", bookingInfo.getId());

        RetrofitClient.getInstance()
                .getRazorPayOrderService()
                .getOrderData(requestJsonObject)
                .enqueue(new Callback<OrderResponse>() {
                    @Override
                    public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                        OrderResponse body = response.body();
                        if (body != null && body.getCommon() != null) {
                            if (body.getCommon().getStatus()) {
                                OrderResponse.Data data = body.getData();
                                APIResponseListener.onSuccess(data, requestId);
                            } else {
                                APIResponseListener.onSuccess(body.getCommon().getMessage(), requestId);
                            }
                        } else {
                            APIResponseListener.onFailure(new Exception(), requestId);
                        }
                    }

                    @Override
                    public void onFailure(Call<OrderResponse> call, Throwable t) {
                        APIResponseListener.onFailure(t, requestId);
                    }
                });
    }

    /**
     * Sends the payment id, order id and signature from a completed payment for the service to
     * check; with a null payment id no request is sent and neither listener method is called.
     */
    public void verifySignature(Booking bookingInfo,
                                String razorpay_payment_id,
                                String razorpay_order_id,
                                String razorpay_signature,
                                APIResponseListener APIResponseListener,
                                Integer requestId) {
        if (razorpay_payment_id != null) {

            JsonObject requestJsonObject = new JsonObject();
            requestJsonObject.addProperty("bookingId", bookingInfo.getId());
            requestJsonObject.addProperty("razorpay_payment_id", razorpay_payment_id);
            requestJsonObject.addProperty("razorpay_order_id", razorpay_order_id);
            requestJsonObject.addProperty("razorpay_signature", razorpay_signature);
            // The customer id is taken from the booking, not from the caller.
            requestJsonObject.addProperty("customerId", bookingInfo.getCustomerId());

            RetrofitClient.getInstance()
                    .getRazorPayOrderService()
                    .verifySignature(requestJsonObject)
                    .enqueue(new Callback<OrderVerifySignature>() {
                        @Override
                        public void onResponse(Call<OrderVerifySignature> call, Response<OrderVerifySignature> response) {
                            OrderVerifySignature OrderVerifySignature = response.body();
                            Common common = OrderVerifySignature != null ? OrderVerifySignature.getCommon() : null;
                            if (common != null) {
                                if (common.getStatus()) {
                                    // Only the one-time password from the reply's data is passed
                                    // on, not the whole response.
                                    APIResponseListener.onSuccess(OrderVerifySignature.getData().getOneTimePassword(), requestId);
                                } else {
                                    // Unlike getOrderEntity, a false status is reported as a
                                    // failure, using a plain Exception with no message.
                                    APIResponseListener.onFailure(new Exception(), requestId);
                                }
                            } else {
                                APIResponseListener.onFailure(new Exception(), requestId);
                            }
                        }

                        @Override
                        public void onFailure(Call<OrderVerifySignature> call, Throwable t) {
                            APIResponseListener.onFailure(t, requestId);
                        }
                    });
        }
    }

    /**
     * Asks the service for the status of one order, always identifying the caller as a Customer.
     */
    public void doVerifyOrderIdStatus(String orderId,
                                      APIResponseListener APIResponseListener,
                                      Integer requestId) {
        JsonObject requestJsonObject = new JsonObject();
        requestJsonObject.addProperty("orderId", orderId);
        requestJsonObject.addProperty("userType", "Customer");
        RetrofitClient.getInstance()
                .getRazorPayOrderService()
                .verifyOrderIdStatus(requestJsonObject)
                .enqueue(new Callback<PaymentOrderIdVerifyBaseModel>() {
                    @Override
                    public void onResponse(Call<PaymentOrderIdVerifyBaseModel> call, Response<PaymentOrderIdVerifyBaseModel> response) {
                        PaymentOrderIdVerifyBaseModel baseModel = response.body();
                        Common common = baseModel != null ? baseModel.getCommon() : null;
                        if (common != null) {
                            if (common.getStatus()) {
                                // The whole response model is delivered, so the caller reads the
                                // result from it rather than from a separate data object.
                                APIResponseListener.onSuccess(baseModel, requestId);
                            } else {
                                APIResponseListener.onFailure(new Exception(), requestId);
                            }
                        } else {
                            APIResponseListener.onFailure(new Exception(), requestId);
                        }
                    }

                    @Override
                    public void onFailure(Call<PaymentOrderIdVerifyBaseModel> call, Throwable t) {
                        APIResponseListener.onFailure(t, requestId);
                    }
                });
    }
}
