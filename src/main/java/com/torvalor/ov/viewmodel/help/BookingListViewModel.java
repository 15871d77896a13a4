/*
 * Loads a user's bookings for the help screens and reports the chosen booking. doGetBookings posts
 * loading, then HelpRepository calls back into onSuccess or onFailure, which post to
 * apiResponseMutableLiveData with the same requestId. Separately, onAddIssueButtonClick publishes
 * the tapped booking on selectedBooking for the view to act on. init must run before either
 * method, because all fields start null.
 */
package com.torvalor.ov.viewmodel.help;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.viewmodel.help.repository.HelpRepository;

public class BookingListViewModel extends ViewModel implements APIResponseListener{

    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    public MutableLiveData<Booking> selectedBooking;
    private HelpRepository helpRepository;

    public BookingListViewModel(){
    }

    public void init(){
        helpRepository = new HelpRepository();
        apiResponseMutableLiveData = new MutableLiveData<>();
        selectedBooking = new MutableLiveData<>();
    }

    public void doGetBookings(String userId, Integer requestId){
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));
        helpRepository.doGetBookings(userId,this, requestId);
    }

    @Override
    public void onSuccess(Object response, Integer requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.success(response, requestId));
    }

    @Override
    public void onFailure(Throwable error, Integer requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.error(error, requestId));
    }

    public void onAddIssueButtonClick(Booking booking){
        // LiveData does not skip equal values, so observers fire on every tap, even a repeat of
        // the same booking.
        selectedBooking.setValue(booking);
    }

}
