/*
 * Holds two LiveData flags that a cancel-booking dialog's yes and no actions set to true; init
 * must run first, since both fields stay null until then and the getters and click methods would
 * fail.
 */
package com.torvalor.ov.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class CancelBookingDialogViewModel extends ViewModel {
    MutableLiveData<Boolean> yesButtonClick;
    MutableLiveData<Boolean> noButtonClick;

    public void init() {
        yesButtonClick = new MutableLiveData<>();
        noButtonClick = new MutableLiveData<>();
    }

    public MutableLiveData<Boolean> getYesButtonClick() {
        return yesButtonClick;
    }

    public MutableLiveData<Boolean> getNoButtonClick() {
        return noButtonClick;
    }

    public void onYesButtonClick() {
        yesButtonClick.setValue(true);
    }

    public void onNoButtonClick() {
        noButtonClick.setValue(true);
    }
}
