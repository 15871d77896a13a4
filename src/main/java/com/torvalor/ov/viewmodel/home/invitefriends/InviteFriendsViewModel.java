/*
 * Turns the invite-friends repository calls into one LiveData stream of loading, success and error
 * states, each tagged with the caller's request id so observers can tell replies apart. The view
 * model passes itself as the listener, so repository callbacks come back through onSuccess or
 * onFailure and are published there. init must run before any request, because it creates both the
 * LiveData and the repository.
 */
package com.torvalor.ov.viewmodel.home.invitefriends;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.viewmodel.home.invitefriends.repository.InviteFriendsRepository;

public class InviteFriendsViewModel extends ViewModel implements APIResponseListener {

    private InviteFriendsRepository inviteFriendsRepository;
    public MutableLiveData<APIResponse> apiResponseMutableLiveData;

    public void init() {
        apiResponseMutableLiveData = new MutableLiveData<>();
        inviteFriendsRepository = new InviteFriendsRepository();
    }

    public void doGetInviteFriendsAppShareAdvtData(Integer requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));
        inviteFriendsRepository.doGetInviteFriendsAppShareAdvtData(this, requestId);
    }

    public void doGetReferralLink(Uri deepLinkUrl, Integer requestId) {
        // Unlike the other methods here, this uses postValue, so the loading state is queued for
        // the main thread rather than set at once.
        apiResponseMutableLiveData.postValue(APIResponse.loading(requestId));
        inviteFriendsRepository.doGetReferralLink(deepLinkUrl, this, requestId);
    }

    @Override
    public void onSuccess(Object object, Integer requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.success(object, requestId));
    }

    @Override
    public void onFailure(Throwable throwable, Integer requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.error(throwable, requestId));
    }
}
