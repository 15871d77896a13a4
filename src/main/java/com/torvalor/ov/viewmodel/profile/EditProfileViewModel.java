/*
 * Holds the state of an edit-profile screen: a customer object, progress and visibility values for
 * data binding, and one LiveData per tappable field. Each click handler sets its LiveData to true
 * so that an observing view can react to that field. Saving goes through doUpdateUserData, which
 * publishes a loading state and hands the map to the login repository with this object as the
 * listener. The repository's onSuccess or onFailure callback then replaces that state with a
 * success or error response carrying the same request code. init must run before anything else,
 * because every field is null until it is created there.
 */
package com.torvalor.ov.viewmodel.profile;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.viewmodel.login.repository.LoginRepository;

import java.util.HashMap;

public class EditProfileViewModel extends ViewModel implements APIResponseListener {
    public ObservableInt centerProgress;
    public ObservableInt profileUploadingProgress;
    public ObservableBoolean progressVisibility;
    public MutableLiveData<APIResponse> apiResponseMutableLiveData;

    private Customer customer;
    private LoginRepository loginRepository;
    private MutableLiveData<Boolean> profileClick;
    private MutableLiveData<Boolean> firstNameClick;
    private MutableLiveData<Boolean> lastNameClick;
    private MutableLiveData<Boolean> phoneNumberClick;
    private MutableLiveData<Boolean> emailClick;

    public void init() {
        customer = new Customer();
        profileClick = new MutableLiveData<>();
        firstNameClick = new MutableLiveData<>();
        lastNameClick = new MutableLiveData<>();
        phoneNumberClick = new MutableLiveData<>();
        emailClick = new MutableLiveData<>();

        profileUploadingProgress = new ObservableInt();
        // The centered indicator starts hidden as View.GONE, while profileUploadingProgress starts
        // at 0 and progressVisibility at false.
        centerProgress = new ObservableInt(View.GONE);
        progressVisibility = new ObservableBoolean(false);

        apiResponseMutableLiveData = new MutableLiveData<>();
        loginRepository = new LoginRepository();
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public MutableLiveData<Boolean> getProfileClick() {
        return profileClick;
    }

    public MutableLiveData<Boolean> getFirstNameClick() {
        return firstNameClick;
    }

    public MutableLiveData<Boolean> getLastNameClick() {
        return lastNameClick;
    }

    public MutableLiveData<Boolean> getPhoneNumberClick() {
        return phoneNumberClick;
    }

    public MutableLiveData<Boolean> getEmailClick() {
        return emailClick;
    }

    /**
     * The value stays true after delivery, and LiveData hands its current value to any observer
     * that becomes active again, so a resumed screen can see the same click twice.
     */
    public void onProfileClick() {
        profileClick.setValue(true);
    }

    public void onFirstNameClick() {
        firstNameClick.setValue(true);
    }

    public void onLastNameClick() {
        lastNameClick.setValue(true);
    }

    public void onPhoneNumberClick() {
        phoneNumberClick.setValue(true);
    }

    public void onEmailClick() {
        emailClick.setValue(true);
    }

    /**
     * Loading is published before the repository call, so observers see it ahead of any result for
     * the same request code. Because setValue must run on the main thread, the repository has to
     * invoke both callbacks on the main thread.
     */
    public void doUpdateUserData(HashMap<String, Object> map, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestCode));
        loginRepository.doUpdateUserdata(map, this, requestCode);
    }

    @Override
    public void onSuccess(Object object, Integer requestCode) {
        // The object is passed through untyped, so the observer casts it according to the request
        // code it sent.
        apiResponseMutableLiveData.setValue(APIResponse.success(object, requestCode));
    }

    @Override
    public void onFailure(Throwable throwable, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.error(throwable, requestCode));
    }

}
