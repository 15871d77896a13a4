/*
 * Exposes vendor, referral-link and place-search requests to the UI and funnels all their results
 * into one LiveData of APIResponse. Callers must run init first, since it creates the
 * repositories, the LiveData and the paging indicator. A request may first publish a loading
 * state, then passes this view model to the repository as the listener. The repository callbacks
 * land in onSuccess or onFailure, which wrap the result with the same requestId.
 */
package com.torvalor.ov.viewmodel.vendor;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.advertise.model.AdvertiseVendorDetail;
import com.torvalor.ov.viewmodel.home.invitefriends.repository.InviteFriendsRepository;
import com.torvalor.ov.viewmodel.home.repository.HomeRepository;
import com.torvalor.ov.viewmodel.vendor.VendorRepository.VendorRepository;

import java.io.File;

public class VendorViewModel extends ViewModel implements APIResponseListener {

    /**
     * Shared by every request, so observers must check the requestId of each value before acting
     * on it.
     */
    public MutableLiveData<APIResponse> apiResponseMutableLiveData;

    private VendorRepository vendorRepository;
    private HomeRepository homeRepository;
    private InviteFriendsRepository inviteFriendsRepository;

    /**
     * Holds a View visibility constant, GONE until a vendor fetch runs without the full loader.
     */
    public ObservableInt isMoreLoading;

    public void init() {
        apiResponseMutableLiveData = new MutableLiveData<>();
        vendorRepository = new VendorRepository();
        inviteFriendsRepository = new InviteFriendsRepository();
        homeRepository = new HomeRepository();
        isMoreLoading = new ObservableInt(View.GONE);
    }

    public void doGetVendorsDetail(Context context, boolean isLoggedIn, boolean isLoaderEnabled, long customerId,
                                   boolean isNGO, boolean isLiked, String categoryName,
                                   double currentLatitude, double currentLongitude, int pageNo,
                                   int size, int requestId) {
        // When isLoaderEnabled is false, no loading state is emitted and only isMoreLoading turns
        // VISIBLE.
        if (isLoaderEnabled) {
            apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));
        } else {
            isMoreLoading.set(View.VISIBLE);
        }

        vendorRepository.doGetVendorDetails(context, isLoggedIn, customerId,
                isNGO, isLiked, categoryName, pageNo, size, this, currentLatitude,
                currentLongitude, requestId);
    }

    public void doRegisterVendor(AdvertiseVendorDetail advertiseVendorDetail, String customerId, int requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));

        vendorRepository.doRegisterVendor(advertiseVendorDetail, customerId, this, requestId);
    }

    public void doUpdateRegisteredVendor(AdvertiseVendorDetail advertiseVendorDetail, String customerId, int requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));

        vendorRepository.doUpdateRegisteredVendor(advertiseVendorDetail, customerId, this, requestId);
    }

    /**
     * No loading state is emitted for likes or image uploads, so the UI sees only the final
     * success or error.
     */
    public void doLikeVendor(boolean isLiked, String customerId, Integer dealId, int requestId) {
        vendorRepository.likeVendor(isLiked, customerId, dealId, this, requestId);
    }

    public void doUploadImages(boolean forBanner, File image, Integer id, int requestId) {
        vendorRepository.doUploadBanner(forBanner, image, id, this, requestId);
    }

    public void removeImage(int imageId, Integer advertiseId, int requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));

        vendorRepository.removeImage(imageId, advertiseId, this, requestId);
    }

    public void doGetReferralLink(Uri dynamicLink, Integer requestId) {
        // postValue, unlike the setValue calls elsewhere here, may be called off the main thread
        // and delivers later; several posts made before delivery collapse to the last one.
        apiResponseMutableLiveData.postValue(APIResponse.loading(requestId));
        inviteFriendsRepository.doGetReferralLink(dynamicLink, this, requestId);
    }

    public void doGetPlaceSearchedInfo(String key, String seachedInput, String language,
                                       String sessionToken, int requestId) {
        apiResponseMutableLiveData.postValue(APIResponse.loading(requestId));

        homeRepository.doGetPlaceSearchedInfo(key, seachedInput, language,
                sessionToken, this, requestId);


    }

    /**
     * Wraps whatever payload the repository passed, and its type depends on the request, so
     * observers cast it according to requestId.
     */
    @Override
    public void onSuccess(Object result, Integer requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.success(result, requestId));
    }

    /**
     * The throwable is either the transport error or the generic Exception the repository creates
     * for an unsuccessful or false-status reply.
     */
    @Override
    public void onFailure(Throwable throwable, Integer requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.error(throwable, requestId));
    }
}
