/*
 * Holds the emergency message text bound from a dialog and signals send-button presses through
 * LiveData. init must run first, because both fields start null.
 */
package com.torvalor.ov.viewmodel.emergency_contact;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class EmergencyMessageDialogViewModel extends ViewModel {

    public ObservableField<String> messageBody;

    private MutableLiveData<Boolean> sendButtonClick;
    public MutableLiveData<Boolean> getSendButtonClick() {
        return sendButtonClick;
    }

    public void init(){
        sendButtonClick = new MutableLiveData<>();
        messageBody = new ObservableField<>();
    }

    public void onSendButtonClick(){
        // Posts true on every press, and observers read messageBody themselves.
        sendButtonClick.setValue(true);
    }
}
