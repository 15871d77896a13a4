/*
 * Holds the estimate and charge lines of an outstation fare dialog as observable strings for data
 * binding, plus LiveData for the OK button. Nothing is created in the constructor, so init must
 * run before the view binds to any field or observes the button.
 */
package com.torvalor.ov.viewmodel.trip.razorpaypayment;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class OutstationFareDetailsDialogViewModel extends ViewModel {
    private MutableLiveData<Boolean> okButtonClick;
    public ObservableField<String> estimatedFare;
    public ObservableField<String> estimatedHours;
    public ObservableField<String> estimatedKMs;
    public ObservableField<String> baseFare;
    public ObservableField<String> driverAllowance;
    public ObservableField<String> bookingFees;
    public ObservableField<String> nightAllowance;
    public ObservableField<String> taxes;
    public ObservableField<String> rewardPointFare,rewardPointDetails;

    public void init() {
        okButtonClick = new MutableLiveData<>();
        estimatedFare=new ObservableField<>();
        estimatedHours=new ObservableField<>();
        estimatedKMs=new ObservableField<>();
        baseFare=new ObservableField<>();
        driverAllowance=new ObservableField<>();
        bookingFees=new ObservableField<>();
        nightAllowance=new ObservableField<>();
        taxes=new ObservableField<>();
        rewardPointFare = new ObservableField<>();
        rewardPointDetails = new ObservableField<>();
    }

    public MutableLiveData<Boolean> getOkButtonClick() {
        return okButtonClick;
    }

    /**
     * Sets true on every click; the value never goes back to false, so observers see a repeated
     * true rather than a toggle, and a newly attached observer also receives it.
     */
    public void onOkButtonClick() {
        okButtonClick.setValue(true);
    }
}
