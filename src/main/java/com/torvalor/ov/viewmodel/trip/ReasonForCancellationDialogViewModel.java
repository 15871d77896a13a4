/*
 * Backs the cancellation-reason dialog. It loads the list of booking issues and updates a
 * booking's cancel status through BookingCancelRepository, and both results arrive on
 * apiResponseMutableLiveData keyed by requestId. The reason the user picks is held quietly in
 * selectedBookingIssue and is published on bookingIssueLiveData only when Done is pressed. init
 * must be called before any other method.
 */
package com.torvalor.ov.viewmodel.trip;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.model.booking.pojo.booking_issue.BookingCancelRepository;
import com.torvalor.ov.model.booking.pojo.booking_issue.BookingIssue;

public class ReasonForCancellationDialogViewModel extends ViewModel implements APIResponseListener {

    private BookingCancelRepository bookingCancelRepository;

    public MutableLiveData<APIResponse> apiResponseMutableLiveData;

    /**
     * Changing this notifies no one. Observers learn of the choice only through onDoneButtonClick.
     */
    private BookingIssue selectedBookingIssue;

    private MutableLiveData<BookingIssue> bookingIssueLiveData;

    public void init() {
        bookingCancelRepository = new BookingCancelRepository();
        apiResponseMutableLiveData = new MutableLiveData<>();

        bookingIssueLiveData = new MutableLiveData<>();
    }

    public BookingIssue getSelectedBookingIssue() {
        return selectedBookingIssue;
    }

    public void setSelectedBookingIssue(BookingIssue selectedBookingIssue) {
        this.selectedBookingIssue = selectedBookingIssue;
    }

    public void featchBookingIssueList(Integer requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));
        bookingCancelRepository.featchBookingIssueList(this, requestId);
    }

    /**
     * Publishes loading first, then starts the update. The result comes back through onSuccess or
     * onFailure with the same requestId.
     */
    public void doupdateCancelStatus(String userId, Booking booking, Integer requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));
        bookingCancelRepository.updateCancelStatusOnFirestore(userId, booking, this, requestId);
    }

    public MutableLiveData<BookingIssue> getBookingIssueLiveData() {
        return bookingIssueLiveData;
    }

    /**
     * Replacing the LiveData means observers still attached to the old instance no longer receive
     * the choice made on Done.
     */
    public void setBookingIssueLiveData(MutableLiveData<BookingIssue> bookingIssueLiveData) {
        this.bookingIssueLiveData = bookingIssueLiveData;
    }

    public void onDoneButtonClick() {
        // Publishes whatever is selected at that moment, which is null if nothing was set.
        bookingIssueLiveData.setValue(selectedBookingIssue);
    }

    @Override
    public void onSuccess(Object data, Integer requestId) {
        // setValue must run on the main thread, so these callbacks rely on the repository
        // delivering its results there.
        apiResponseMutableLiveData.setValue(APIResponse.success(data, requestId));
    }

    @Override
    public void onFailure(Throwable throwable, Integer requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.error(throwable, requestId));
    }
}
