/*
 * Drives a paged list of bookings. The first request shows a full loading state through the
 * LiveData, while later pages show only the bottom spinner flag. Paging state lives in
 * TripHistoryRepository, which hasMoreData reads. init must run first.
 */
package com.torvalor.ov.viewmodel.trip.history;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.viewmodel.trip.history.repository.TripHistoryRepository;

public class TripHistoryViewModel extends ViewModel implements APIResponseListener {

    private TripHistoryRepository tripHistoryNewRepository;

    public ObservableInt bottomLoading;
    /**
     * errMessage and showEmpty are only initialized here; this class does not update them
     * afterwards.
     */
    public ObservableField<String> errMessage;
    public ObservableInt showEmpty;

    public MutableLiveData<APIResponse> apiResponseMutableLiveData;

    public void init() {
        // Repository
        tripHistoryNewRepository = new TripHistoryRepository();
        // Observable
        showEmpty = new ObservableInt(View.GONE);
        bottomLoading = new ObservableInt(View.GONE);
        errMessage = new ObservableField<>();

        apiResponseMutableLiveData = new MutableLiveData<>();
    }

    public void fetchBookingList(boolean firstCall, String userId, Integer requestId) {
        // Only the first page publishes loading. Later pages avoid replacing the shown list with a
        // loading state.
        if (firstCall) {
            apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));
        } else {
            bottomLoading.set(View.VISIBLE);
        }
        tripHistoryNewRepository.fetchBookingList(firstCall, userId, this, requestId);
    }

    public boolean hasMoreData() {
        // Reflects the repository's paging state and throws if called before init.
        return tripHistoryNewRepository.isHasMoreData();
    }

    @Override
    public void onSuccess(Object data, Integer requestId) {
        // Neither callback resets bottomLoading.
        apiResponseMutableLiveData.setValue(APIResponse.success(data, requestId));
    }

    @Override
    public void onFailure(Throwable throwable, Integer requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.error(throwable, requestId));
    }
}
