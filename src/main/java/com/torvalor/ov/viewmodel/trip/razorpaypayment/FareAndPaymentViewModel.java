/*
 * Lets a payment screen start order creation, payment signature checks, order status checks and
 * booking cancellation updates, and watch their outcome through one LiveData. Each request method
 * first publishes a loading state, then passes itself to a repository as the listener, so the
 * repository's success or failure callback replaces that state with a result tagged by the same
 * request id. Because every request shares apiResponseMutableLiveData, observers tell the
 * operations apart by request id, and a newer request's loading state overwrites an older result.
 */
package com.torvalor.ov.viewmodel.trip.razorpaypayment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.model.booking.pojo.booking_issue.BookingCancelRepository;
import com.torvalor.ov.viewmodel.trip.razorpaypayment.repository.RazorpayRepository;

public class FareAndPaymentViewModel extends ViewModel implements APIResponseListener {
    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    private RazorpayRepository razorpayRepository;
    private BookingCancelRepository bookingCancelRepository;

    /**
     * Must run before any other method; until then both repositories and the LiveData are null.
     */
    public void init() {
        bookingCancelRepository = new BookingCancelRepository();
        razorpayRepository = new RazorpayRepository();
        apiResponseMutableLiveData = new MutableLiveData<>();
    }

    public void getOrderEntity(Booking bookingInfo, String customerId, Integer requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));
        razorpayRepository.getOrderEntity(bookingInfo, customerId, this, requestId);
    }

    public void verifySignature(Booking bookingInfo,
                                String razorpayPaymentId, String razorpayOrderId,
                                String razorpaySignature,
                                Integer requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));
        razorpayRepository.verifySignature(bookingInfo, razorpayPaymentId, razorpayOrderId, razorpaySignature, this, requestId);
    }

    /**
     * The transaction id is passed to the repository as the order id to check.
     */
    public void doVerifyOrderIdStatus(String transactionID, Integer requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));
        razorpayRepository.doVerifyOrderIdStatus(transactionID, this, requestId);
    }

    public void doUpdateCancelStatus(String bookingStatus,
                                     Booking bookingInfo,
                                     Integer requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));
        bookingCancelRepository.updateCancelStatusOnFirestore(bookingStatus, bookingInfo, this, requestId);
    }

    @Override
    public void onSuccess(Object responseData, Integer requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.success(responseData, requestId));
    }

    @Override
    public void onFailure(Throwable throwable, Integer requestId) {
        // The throwable is passed on as received, so for a service-side refusal it is a plain
        // Exception with no message.
        apiResponseMutableLiveData.setValue(APIResponse.error(throwable, requestId));
    }
}
