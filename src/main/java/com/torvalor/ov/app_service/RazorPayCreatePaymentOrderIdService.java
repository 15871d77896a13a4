/*
 * Requests a payment order for the user's current booking when started and stores the returned
 * order data as JSON in preferences. The repository answers through the APIResponseListener
 * methods, and request id 1001 links the answer to this request.
 */
package com.torvalor.ov.app_service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.Gson;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.model.order.pojo.OrderResponse;
import com.torvalor.ov.viewmodel.trip.razorpaypayment.repository.RazorpayRepository;

public class RazorPayCreatePaymentOrderIdService extends Service implements APIResponseListener {

    private static final String TAG = "RazorPayCreatePaymentOrderIdService"; // this is service for razorpay payment order id
    private RazorpayRepository razorpayRepository = new RazorpayRepository();

    @Override
    public IBinder onBind(Intent intent) {
        // Started, not bound; returning null refuses binding.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Booking receivedCabBooking = AppInstance.getAppInstance().getUserCurrentBookingData();
        Customer receivedCustomer = AppInstance.getAppInstance().getAppCustomerInstance(this);
        // With no current booking, no request is made.
        if (receivedCabBooking != null) {
            razorpayRepository.getOrderEntity(receivedCabBooking, receivedCustomer.getCustomerId(), this, 1001);
        }


        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // then runs again with the booking held at that time.
        return Service.START_STICKY;
    }

    @Override
    public void onSuccess(Object response, Integer id) {
        // Answers with any other id or response type are ignored.
        if (id == 1001 && response instanceof OrderResponse.Data) {
            OrderResponse.Data razorPayOrderId = (OrderResponse.Data) response;
            AppPreferencesManager.putString("RAZOR_PAY_GENERATED_ORDER_ID", new Gson().toJson(razorPayOrderId), this);
        }
    }

    @Override
    public void onFailure(Throwable error, Integer id) {

    }
}
