/*
 * Drives the outstation booking flow for the UI: route directions, booking creation, payment order
 * creation and payment signature checks. Each request first publishes a loading state tagged with
 * its request id, then hands off to a repository with the view model as listener. The callback
 * result is posted as success or error under the same id. Route data comes from the shared home
 * repository and the rest from the outstation repository. init must be called first, since it
 * creates the repositories and the LiveData.
 */
package com.torvalor.ov.viewmodel.home.outstation;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.model.booking.pojo.cab.CabFareCalculationData;
import com.torvalor.ov.model.booking_request.BookingRequestBaseModel;
import com.torvalor.ov.viewmodel.home.outstation.repository.OutstationRepository;
import com.torvalor.ov.viewmodel.home.repository.HomeRepository;
import com.razorpay.PaymentData;

public class OutstationViewModel extends ViewModel implements APIResponseListener {

    private OutstationRepository outstationRepository;
    private HomeRepository homeRepository;
    public MutableLiveData<APIResponse> apiResponseMutableLiveData;

    public void init() {
        outstationRepository = new OutstationRepository();
        homeRepository = new HomeRepository();

        apiResponseMutableLiveData = new MutableLiveData<>();
    }

    public void fetchDirectionDataToDrawRoute(BookingRequestBaseModel bookingRequestBaseModel, Integer requestId) {
        // postValue lets this request start off the main thread; the other requests use setValue
        // and must be called on it.
        apiResponseMutableLiveData.postValue(APIResponse.loading(requestId));
        homeRepository.fetchDirectionDataToDrawRoute(bookingRequestBaseModel, this, requestId);
    }

    public void doSaveBookingData(Booking booking, Integer requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));
        outstationRepository.doCreateBookingForOutstation(booking, this, requestId);
    }

    public void getOrderEntity(double faresTotal, String orderId, Integer requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));
        // The order is made for the given total, and the order id ends its receipt id.
        Booking booking = new Booking();
        // The Booking only carries values here: the repository reads just the GST-inclusive fare
        // and the referral code field, so no other fields need setting.
        booking.setFairCalculation(new CabFareCalculationData());
        booking.getFairCalculation().setFareCostWithGst(faresTotal);
        booking.setCustomerReferralCode(orderId);
        outstationRepository.getOrderEntityForOutstationBooking(booking, this, requestId);
    }

    public void verifySignature(Booking booking, PaymentData paymentData, Integer requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));
        outstationRepository.verifySignatureForOutstationBooking(booking, paymentData, this, requestId);
    }

    @Override
    public void onSuccess(Object object, Integer requestId) {
        // Posting lets repository callbacks run on any thread; the value reaches observers on the
        // main thread.
        apiResponseMutableLiveData.postValue(APIResponse.success(object, requestId));
    }

    @Override
    public void onFailure(Throwable throwable, Integer requestId) {
        apiResponseMutableLiveData.postValue(APIResponse.error(throwable, requestId));
    }
}
