/*
 * Loads the list of booking issues for a picker dialog and reports the user's pick. doGetIssueList
 * posts loading and lets HelpRepository answer through onSuccess or onFailure. onItemClick
 * publishes the chosen item on selectedBookingIssue. init must be called first, because every
 * field starts null.
 */
package com.torvalor.ov.viewmodel.help;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.booking.pojo.booking_issue.BookingIssue;
import com.torvalor.ov.viewmodel.help.repository.HelpRepository;

public class IssueListDialogViewModel extends ViewModel implements APIResponseListener {

    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    public MutableLiveData<BookingIssue> selectedBookingIssue;
    private HelpRepository helpRepository;

    public void init(){
        helpRepository = new HelpRepository();
        apiResponseMutableLiveData = new MutableLiveData<>();
        selectedBookingIssue = new MutableLiveData<>();
    }

    public void doGetIssueList(Integer requestId){
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));
        helpRepository.doGetBookingIssueList(this, requestId);
    }

    public void onItemClick(BookingIssue bookingIssue){
        // Marks the item itself before publishing, so the same object held in the list is flagged
        // too. Nothing here clears the flag on items picked earlier.
        bookingIssue.setSelected(true);
        selectedBookingIssue.setValue(bookingIssue);
    }


    @Override
    public void onSuccess(Object response, Integer requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.success(response, requestId));
    }

    @Override
    public void onFailure(Throwable error, Integer requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.error(error, requestId));
    }
}
