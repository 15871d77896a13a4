/*
 * Fetches the list of YouTube video URLs and exposes the outcome as APIResponse values on one
 * LiveData for the UI to observe. fetchUrlList first publishes a loading state and then calls
 * YoutubeVideoRepository, which reports back to this ViewModel as its listener with the same
 * request id.
 */
package com.torvalor.ov.viewmodel.howtoearnyoutubevideo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.viewmodel.howtoearnyoutubevideo.repository.YoutubeVideoRepository;

public class HowToEarnViewModel extends ViewModel implements APIResponseListener {
    YoutubeVideoRepository youtubeVideoRepository;
    public MutableLiveData<APIResponse> apiResponseMutableLiveData;

    /**
     * Must run before fetchUrlList or any callback, because both fields stay null until then.
     */
    public void init() {
        youtubeVideoRepository = new YoutubeVideoRepository();
        apiResponseMutableLiveData = new MutableLiveData<>();
    }

    public void fetchUrlList(Integer requestID) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        youtubeVideoRepository.fetchYoutubeUrlList(this,requestID);
    }

    @Override
    public void onSuccess(Object data, Integer requestID) {
        // postValue may be called from any thread, but if several posts happen before the main
        // thread handles them, only the last one is delivered.
        apiResponseMutableLiveData.postValue(APIResponse.success(data,requestID));
    }

    @Override
    public void onFailure(Throwable e, Integer requestID) {
        apiResponseMutableLiveData.postValue(APIResponse.error(e,requestID));
    }
}
