/*
 * Holds the text of a fare breakdown dialog as observable fields for data binding, and reports the
 * dialog's OK button through LiveData. Every field starts null, so init must run before the view
 * binds or observes.
 */
package com.torvalor.ov.viewmodel.trip.razorpaypayment;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class FareDetailsDialogViewModel extends ViewModel {
    public ObservableField<String> yourTrip;
    public ObservableField<String> gstCost;
    public ObservableField<String> totalBill;
    public ObservableField<String> yourPayable;
    private MutableLiveData<Boolean> okButtonClick;
    public ObservableField<String> rewardPointFare, rewardPointDetails, discount;
    public ObservableField<String> thirdPartyCharges;

    public void init() {
        okButtonClick = new MutableLiveData<>();
        yourTrip = new ObservableField<>();
        gstCost = new ObservableField<>();
        totalBill = new ObservableField<>();
        yourPayable = new ObservableField<>();
        rewardPointFare = new ObservableField<>();
        rewardPointDetails = new ObservableField<>();
        discount = new ObservableField<>();
        thirdPartyCharges = new ObservableField<>();
    }

    public MutableLiveData<Boolean> getOkButtonClick() {
        return okButtonClick;
    }

    /**
     * Always posts true; LiveData keeps that value, so an observer attached later still receives
     * it once.
     */
    public void onOkButtonClick() {
        okButtonClick.setValue(true);
    }
}
