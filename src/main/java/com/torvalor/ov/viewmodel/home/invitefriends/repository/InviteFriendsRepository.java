/*
 * Fetches the data behind the invite-friends screen: an advertisement image URL from a Retrofit
 * service, and a short referral link built with Firebase Dynamic Links. Both calls are
 * asynchronous and report back only through the given listener, echoing the caller's request id.
 * Each request ends in one call to either onSuccess or onFailure.
 */
package com.torvalor.ov.viewmodel.home.invitefriends.repository;

import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.firestore.FirebaseFirestore;
import com.torvalor.ov.common.network.RetrofitClient;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.invitefriends.pojo.InviteFriendAdvertisementBaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteFriendsRepository {

    private final FirebaseAuth mAuth;
    private final FirebaseFirestore mDatabaseRef;

    public InviteFriendsRepository() {
        mAuth = FirebaseAuth.getInstance();
        mDatabaseRef = FirebaseFirestore.getInstance();
    }

    public void doGetInviteFriendsAppShareAdvtData(APIResponseListener apiResponseListener, Integer requestId) {
        RetrofitClient.getInstance().getInviteFriendsAdvtService().doGetInviteFriendsAppShareAdvtDataService()
                .enqueue(new Callback<InviteFriendAdvertisementBaseModel>() {
                    @Override
                    public void onResponse(Call<InviteFriendAdvertisementBaseModel> call, Response<InviteFriendAdvertisementBaseModel> response) {
                        InviteFriendAdvertisementBaseModel body = response.body();
                        // Success needs a body, a data block and an image URL. If any of them is
                        // missing, including a non-2xx reply (for which Retrofit gives a null
                        // body), the result is reported as a failure with an empty Exception.
                        if (body != null && body.getData() != null && body.getData().getAdvtImageURL() != null) {
                            // Only the URL string is passed on, not the whole model.
                            apiResponseListener.onSuccess(body.getData().getAdvtImageURL(), requestId);
                        } else {
                            apiResponseListener.onFailure(new Exception(), requestId);
                        }
                    }

                    @Override
                    public void onFailure(Call<InviteFriendAdvertisementBaseModel> call, Throwable t) {
                        apiResponseListener.onFailure(t, requestId);
                    }
                });
    }

    public void doGetReferralLink(Uri deepLinkLong, APIResponseListener apiResponseListener, Integer requestId) {

        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(Uri.parse(deepLinkLong.toString()))
                .buildShortDynamicLink()
                .addOnCompleteListener(new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(Task<ShortDynamicLink> task) {
                        // On success only the short link is delivered, as a Uri. On failure the
                        // task's own exception is forwarded.
                        if (task.isSuccessful()) {
                            Uri shortLink = task.getResult().getShortLink();
                            task.getResult().getPreviewLink();
                            apiResponseListener.onSuccess(shortLink, requestId);
                        } else {
                            apiResponseListener.onFailure(task.getException(), requestId);
                        }
                    }
                });

    }
}
