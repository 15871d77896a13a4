/*
 * Hands the take-a-tour image URL fetch to the UI through one LiveData of APIResponse values. init
 * must run first to create the repository and the LiveData. A fetch publishes a loading state, and
 * the repository then calls back into this class, which publishes the success or error result.
 */
package com.torvalor.ov.viewmodel.take_a_tour;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.viewmodel.take_a_tour.repository.TakeATourRepository;

public class TakeATourViewModel extends ViewModel implements APIResponseListener {

    TakeATourRepository takeATourRepository;

    public MutableLiveData<APIResponse> apiResponseMutableLiveData;

    public void init() {
        // Initiate Repository
        takeATourRepository = new TakeATourRepository();
        // Initiate Live data
        apiResponseMutableLiveData = new MutableLiveData<>();
    }

    public void fetchImageUrlList(Integer requestId) {
        // setValue publishes at once and must run on the main thread. The callbacks below use
        // postValue, so results can arrive from any thread.
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));
        takeATourRepository.fetchTakeATourImages(this, requestId);
    }

    @Override
    public void onSuccess(Object data, Integer requestId) {
        apiResponseMutableLiveData.postValue(APIResponse.success(data, requestId));
    }

    @Override
    public void onFailure(Throwable throwable, Integer requestId) {
        apiResponseMutableLiveData.postValue(APIResponse.error(throwable, requestId));
    }

}
