/*
 * Exposes loading, updating and saving of emergency contacts to the UI through one LiveData
 * stream. Each call first posts a loading state tagged with its requestId. It then hands this
 * object to EmergencyRepository as the listener, and the repository's callbacks post success or
 * error with the same requestId. init must run before any call, because both fields stay null
 * until then. All three operations share the stream, so observers tell them apart only by
 * requestId.
 */
package com.torvalor.ov.viewmodel.emergency_contact;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.contacts.EmergencyContactBaseModel;
import com.torvalor.ov.viewmodel.emergency_contact.repository.EmergencyRepository;

import java.util.HashMap;

public class EmergencyContactsViewModel extends ViewModel implements APIResponseListener {

    /**
     * Single channel for every operation's state. setValue needs the main thread, and Firestore
     * task listeners registered without an executor run there.
     */
    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    private EmergencyRepository emergencyRepository;

    public void init(){
        apiResponseMutableLiveData = new MutableLiveData<>();
        emergencyRepository = new EmergencyRepository();
    }

    public void doGetEmergencyContacts(String uid, Integer requestId){
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));
        emergencyRepository.doGetEmergencyContacts(uid, this, requestId);
    }

    public void doUpdateEmergencyContacts(String uid, HashMap<String, Object> customUpdateDataObj, Integer requestId){
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));
        emergencyRepository.doUpdateEmergencyContacts(uid, customUpdateDataObj, this, requestId);
    }

    public void doSaveEmergencyContactList(EmergencyContactBaseModel emergencyContactBaseModel, Integer requestId){
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));
        emergencyRepository.saveEmergencyContactList(emergencyContactBaseModel, this, requestId);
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
