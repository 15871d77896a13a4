/*
 * Holds the booking shown on the trip details screen and runs two actions on it: requesting an
 * invoice through TripHistoryRepository and updating the cancel status through
 * BookingCancelRepository. Both repositories report back to this class, which publishes loading,
 * success or error on one LiveData, with requestId telling the two actions apart. init(booking)
 * must run first.
 */
package com.torvalor.ov.viewmodel.trip.history;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.model.booking.pojo.booking_issue.BookingCancelRepository;
import com.torvalor.ov.viewmodel.trip.history.repository.TripHistoryRepository;

public class TripDetailsViewModel extends ViewModel implements APIResponseListener {

    private TripHistoryRepository tripHistoryRepository;

    private Booking booking;

    public MutableLiveData<APIResponse> apiResponseMutableLiveData;

    private BookingCancelRepository bookingCancelRepository;

    /**
     * Created as false by init. No code in this class changes it afterwards.
     */
    public ObservableBoolean cancelledVisibility;

    public void init(Booking bookingObject) {
        tripHistoryRepository = new TripHistoryRepository();
        bookingCancelRepository = new BookingCancelRepository();
        apiResponseMutableLiveData = new MutableLiveData<>();

        this.booking = bookingObject;

        cancelledVisibility = new ObservableBoolean(false);
    }

    public Booking getBooking() {
        return booking;
    }

    public void setBooking(Booking booking) {
        this.booking = booking;
    }

    public void doRequestInvoice(String bookingId, String userId, Integer requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));
        tripHistoryRepository.doRequestInvoice(bookingId, userId, this, requestId);
    }

    /**
     * Uses the booking passed in, which need not be the one held by this view model.
     */
    public void doUpdateCancelStatus(String userId, Booking booking, Integer requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));
        bookingCancelRepository.updateCancelStatusOnFirestore(userId, booking, this, requestId);
    }

    @Override
    public void onSuccess(Object data, Integer requestId) {
        // setValue requires the main thread, so repository callbacks are expected to arrive there.
        apiResponseMutableLiveData.setValue(APIResponse.success(data, requestId));
    }

    @Override
    public void onFailure(Throwable throwable, Integer requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.error(throwable, requestId));
    }
}
