/*
 * Backs a complaint details screen. Observable fields hold the title, the description and the
 * comment being typed. Comment loading and comment posting both go through HelpRepository and come
 * back on one LiveData tagged by requestId. doGetComments asks the repository to listen on the
 * complaint's document, and unRegisterCurrentComplaintsDocListener asks it to drop that listener,
 * so the two belong together around the screen's lifetime. init must run first.
 */
package com.torvalor.ov.viewmodel.help;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.help.pojo.Comment;
import com.torvalor.ov.viewmodel.help.repository.HelpRepository;

public class ComplaintDetailsViewModel extends ViewModel implements APIResponseListener {

    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    private HelpRepository helpRepository;
    public ObservableField<String> complaintTitle;
    public ObservableField<String> complaintDescription;
    public ObservableField<String> inputComment;

    public ComplaintDetailsViewModel(){

    }

    public void init(){
        helpRepository = new HelpRepository();
        apiResponseMutableLiveData = new MutableLiveData<>();
        complaintTitle = new ObservableField<>();
        complaintDescription = new ObservableField<>();
        inputComment = new ObservableField<>();
    }

    public void doGetComments(String complaintId, Integer requestId){
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));
        helpRepository.doListenComplaintDocument(complaintId,this, requestId);
    }

    public void unRegisterCurrentComplaintsDocListener(){
        helpRepository.unRegisterCurrentComplaintsDocListner();
    }


    /**
     * Shares apiResponseMutableLiveData with doGetComments, so the loading state set here replaces
     * the last comment result the view saw. Observers must check requestId to know which operation
     * a state belongs to.
     */
    public void doAddComment(String complaintId, Comment comment, Integer requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));
        helpRepository.doAddComment(complaintId, comment, this, requestId);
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
