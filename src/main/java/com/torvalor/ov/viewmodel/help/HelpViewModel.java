/*
 * Holds state for the main help screen. The user's bookings and complaints are requested through
 * HelpRepository, and both replies arrive on apiResponseMutableLiveData tagged by requestId. A
 * tapped complaint is published on selectedComplaint. The booking field and the observable flags
 * and text fields are set from outside, after a response is read, and nothing in this class
 * changes them. init must run before any other call.
 */
package com.torvalor.ov.viewmodel.help;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.model.help.pojo.Complaint;
import com.torvalor.ov.viewmodel.help.repository.HelpRepository;

public class HelpViewModel extends ViewModel implements APIResponseListener{

    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    private HelpRepository helpRepository;
    public ObservableBoolean isBookingNotFound;
    public ObservableBoolean isIssueListEmpty;

    public ObservableField<String> cabtype;
    public ObservableField<String> sourceAddress;
    public ObservableField<String> destinationAddress;

    public MutableLiveData<Complaint> selectedComplaint;
    private Booking booking;

    public HelpViewModel() {

    }

    public void init(){
        helpRepository = new HelpRepository();
        apiResponseMutableLiveData = new MutableLiveData<>();
        // Both flags start true and stay true until code outside this class sets them, so a failed
        // or pending load leaves them true.
        isBookingNotFound = new ObservableBoolean(true);
        isIssueListEmpty = new ObservableBoolean(true);

        cabtype = new ObservableField<>();
        sourceAddress = new ObservableField<>();
        destinationAddress = new ObservableField<>();

        selectedComplaint = new MutableLiveData<>();
    }

    public Booking getBooking() {
        return booking;
    }

    public void setBooking(Booking booking) {
        this.booking = booking;
    }

    public void doGetLastBooking(String customerId, Integer requestId){
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));
        // Fetches the same booking list as BookingListViewModel, and choosing the last booking
        // from it is left to whoever observes the response.
        helpRepository.doGetBookings(customerId ,this, requestId);
    }

    public void doGetIssuesList(String customerId, Integer requestId){
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));
        helpRepository.doGetComplaints(customerId, this, requestId);
    }

    @Override
    public void onSuccess(Object response, Integer requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.success(response, requestId));
    }

    @Override
    public void onFailure(Throwable error, Integer requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.error(error, requestId));
    }

    public void onComplaintClick(Complaint complaint) {
        selectedComplaint.setValue(complaint);
    }
}
