/*
 * Exposes one LiveData stream of APIResponse values for the rental screen.
 * fetchDirectionDataToDrawRoute posts a loading state, then passes the request to a HomeRepository
 * with this view model as the listener. The success or error callback later posts the outcome,
 * carrying the same TAG. init must run before any fetch, because both fields stay null until it
 * does.
 */
package com.torvalor.ov.viewmodel.home.rental;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.booking_request.BookingRequestBaseModel;
import com.torvalor.ov.viewmodel.home.repository.HomeRepository;

public class RentalViewModel extends ViewModel implements APIResponseListener {

    private HomeRepository homeRepository;

    public MutableLiveData<APIResponse> apiResponseMutableLiveData;

    public void init() {
        homeRepository = new HomeRepository();
        apiResponseMutableLiveData = new MutableLiveData<>();
    }

    public void fetchDirectionDataToDrawRoute(BookingRequestBaseModel bookingRequestBaseModel, Integer TAG) {
        // postValue may be called from any thread. If several values are posted before the main
        // thread handles them, observers may see only the last one.
        apiResponseMutableLiveData.postValue(APIResponse.loading(TAG));
        homeRepository.fetchDirectionDataToDrawRoute(bookingRequestBaseModel, this, TAG);
    }

    @Override
    public void onSuccess(Object data, Integer TAG) {
        apiResponseMutableLiveData.postValue(APIResponse.success(data, TAG));
    }

    @Override
    public void onFailure(Throwable throwable, Integer TAG) {
        apiResponseMutableLiveData.postValue(APIResponse.error(throwable, TAG));
    }

}
