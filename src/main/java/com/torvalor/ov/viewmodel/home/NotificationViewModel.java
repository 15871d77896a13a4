/*
 * Fetches a notification list for a mobile number through NotificationRepository and relays the
 * outcome as loading, success or error values on one LiveData, each tagged with the request id.
 * init() must be called first, since it creates the repository, the LiveData and two visibility
 * flags.
 */
package com.torvalor.ov.viewmodel.home;

import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.viewmodel.home.repository.NotificationRepository;

public class NotificationViewModel extends ViewModel implements APIResponseListener {

    NotificationRepository notificationRepository;
    /**
     * Both flags hold View visibility constants and start as View.GONE; nothing in this class
     * changes them.
     */
    public ObservableInt showEmpty;
    public ObservableInt bottomLoading;
    public MutableLiveData<APIResponse> apiResponseMutableLiveData;


    public NotificationViewModel() {

    }

    public void init(){
        notificationRepository = new NotificationRepository();
        showEmpty = new ObservableInt(View.GONE);
        bottomLoading = new ObservableInt(View.GONE);
        apiResponseMutableLiveData = new MutableLiveData<>();
    }

    public void featchNotificationList(String mobileNo, Integer requestId){
        apiResponseMutableLiveData.postValue(APIResponse.loading(requestId));
        notificationRepository.featchNotificationList(mobileNo, this, requestId);
    }

    /**
     * Delegates to the repository's isHasMoreData flag; before init this throws a
     * NullPointerException.
     */
    public boolean hasMoreData(){
        return notificationRepository.isHasMoreData();
    }


    @Override
    public void onSuccess(Object response, Integer requestId) {
        apiResponseMutableLiveData.postValue(APIResponse.success(response,requestId));
    }

    @Override
    public void onFailure(Throwable throwable, Integer requestId) {
        apiResponseMutableLiveData.postValue(APIResponse.error(throwable,requestId));
    }
}
