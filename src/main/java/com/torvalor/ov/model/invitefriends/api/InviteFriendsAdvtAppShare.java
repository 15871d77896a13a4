package com.torvalor.ov.model.invitefriends.api;

import com.torvalor.ov.model.invitefriends.pojo.InviteFriendAdvertisementBaseModel;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Retrofit endpoint for the picture on the invite-friends screen. It takes no parameters, so it
 * is a plain GET.
 */
public interface InviteFriendsAdvtAppShare {

    @GET("referralShareImage")
    Call<InviteFriendAdvertisementBaseModel> doGetInviteFriendsAppShareAdvtDataService();
}
