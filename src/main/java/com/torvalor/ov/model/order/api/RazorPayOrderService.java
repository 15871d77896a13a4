package com.torvalor.ov.model.order.api;

import com.google.gson.JsonObject;
import com.torvalor.ov.model.order.pojo.OrderResponse;
import com.torvalor.ov.model.order.pojo.OrderVerifySignature;
import com.torvalor.ov.model.order.pojo.PaymentOrderIdVerifyBaseModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoints for paying a booking online: create the Razorpay order, confirm a payment
 * and ask for the state of an order.
 */
public interface RazorPayOrderService {

    @POST("paymentOrderId")
    Call<OrderResponse> getOrderData(@Body JsonObject body);

    @POST("paymentOnCreateSignature")
    Call<OrderVerifySignature> verifySignature(@Body JsonObject body);

    @POST("paymentVerifier")
    Call<PaymentOrderIdVerifyBaseModel> verifyOrderIdStatus(@Body JsonObject body);
}
