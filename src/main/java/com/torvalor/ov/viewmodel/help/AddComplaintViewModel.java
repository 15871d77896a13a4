/*
 * Drives the add-complaint flow. init builds a draft Complaint from the booking's customer id and
 * id plus the entered description. doGetComplaintId runs GetHumanReadableComplaintIdAsync, and
 * doAddComplaint sends a complaint to HelpRepository. Both calls post a loading state and then
 * report through this object's onSuccess and onFailure into one LiveData, so requestId is what
 * separates the id reply from the add reply.
 */
package com.torvalor.ov.viewmodel.help;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.Timestamp;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.model.help.pojo.Complaint;
import com.torvalor.ov.viewmodel.help.repository.GetHumanReadableComplaintIdAsync;
import com.torvalor.ov.viewmodel.help.repository.HelpRepository;

public class AddComplaintViewModel extends ViewModel implements APIResponseListener {

    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    private HelpRepository helpRepository;

    private Complaint complaint;

    public AddComplaintViewModel(){

    }

    public void init(Booking booking, String complaintDescription){
        helpRepository = new HelpRepository();
        apiResponseMutableLiveData = new MutableLiveData<>();
        // Sets the fixed literals "ONGOING" and "Customer" and Timestamp.now(), so the timestamp
        // records when init ran, not when the complaint is sent. booking must be non-null.
        complaint = new Complaint("", booking.getCustomerId(),
                complaintDescription, "ONGOING", "", "",
                "Customer", Timestamp.now(), booking.getId());
    }

    public Complaint getComplaint() {
        return complaint;
    }

    public void setComplaint(Complaint complaint) {
        this.complaint = complaint;
    }

    public void doGetComplaintId(Integer requestId){
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));
        new GetHumanReadableComplaintIdAsync(this, requestId).execute();
    }

    /**
     * Uses the complaint passed in, not the stored field. Changes made through setComplaint count
     * only if the caller passes getComplaint().
     */
    public void doAddComplaint(Complaint complaint, Integer requestId){
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));
        helpRepository.doAddComplaint(complaint, this, requestId);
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
