/*
 * Reads and writes a user's referral account and reward data, using Firestore for the account and
 * the app settings and Retrofit calls to the reward service for history and redeem requests. Every
 * method is asynchronous and reports back only through the APIResponseListener it is given, tagged
 * with the caller's requestId. Reward history is paged: the instance keeps the accumulated list,
 * the server's cursor and a more-data flag between calls. A first call therefore has to come
 * before any later one, and hasMoreData describes the most recent page.
 */
package com.torvalor.ov.viewmodel.rewards.repository;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torvalor.ov.common.network.RetrofitClient;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.common.pojo.CommonResponse;
import com.torvalor.ov.model.referral_code.Referral;
import com.torvalor.ov.model.reward.pojo.Account;
import com.torvalor.ov.model.reward.pojo.RewardHistoryResponse;
import com.torvalor.ov.model.reward.pojo.RewardTransaction;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardRepository {

    private final FirebaseFirestore mDatabaseRef = FirebaseFirestore.getInstance();

    /**
     * Accumulated reward history. A non-empty first page replaces it, and later non-empty pages
     * are appended to it. The same list object is handed to the listener each time, so consumers
     * see it grow.
     */
    private ArrayList<RewardTransaction> mRewardHistoryList;

    /**
     * Paging cursor copied from every status-true history response, even one with an empty page,
     * and sent back as "lastVisible" on the next non-first call.
     */
    private String lastVisible;

    /**
     * False until a history response arrives, then set from that response. Transport or status
     * failures leave it unchanged.
     */
    private boolean hasMoreData;

    /**
     * Source.SERVER skips the local cache, so an offline device fails instead of returning cached
     * data. For a missing document, toObject yields null, and that null is passed to onSuccess.
     */
    public void doGetAccountDetailsIfAny(String userId, APIResponseListener apiResponseListener, Integer requestId) {
        DocumentReference documentReference = mDatabaseRef.collection("global_referrals").document(userId);
        documentReference
                .get(Source.SERVER)
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        Referral object = documentSnapshot.toObject(Referral.class);
                        apiResponseListener.onSuccess(object, requestId);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        apiResponseListener.onFailure(e, requestId);
                    }
                });

    }

    /**
     * Writes the account object into the "accountDetails" field of the existing referral document.
     * Firestore's update fails if the document does not exist, and that failure reaches onFailure.
     */
    public void doAddAccount(Account account, String userCode, APIResponseListener apiResponseListener, Integer requestId) {
        DocumentReference documentReference = mDatabaseRef.collection("global_referrals").document(userCode);
        documentReference.update("accountDetails", account)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        apiResponseListener.onSuccess(aVoid, requestId);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        apiResponseListener.onFailure(e, requestId);
                    }
                });
    }

    /**
     * The request body always carries userCode and isFirstCall. The cursor is added only for later
     * pages, so the server restarts from the beginning whenever isFirstCall is true.
     */
    public void doGetRewardHistory(boolean isFirstCall, String userCode, APIResponseListener apiResponseListener, Integer requestId) {

        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("userCode", userCode);
        jsonObject.addProperty("isFirstCall", isFirstCall);

        if (!isFirstCall) {
            jsonObject.addProperty("lastVisible", lastVisible);
        }


        Call<RewardHistoryResponse> call = RetrofitClient.getInstance().getRewardService().doGetRewardHistory(jsonObject);

        call.enqueue(new Callback<RewardHistoryResponse>() {
            @Override
            public void onResponse(@NonNull Call<RewardHistoryResponse> call, @NonNull Response<RewardHistoryResponse> response) {
                // A non-2xx reply, an empty body or a status-false body each report a bare
                // Exception with no message, so listeners cannot tell these cases apart.
                if (response.isSuccessful() && response.body() != null) {
                    RewardHistoryResponse rewardHistoryResponse = response.body();
                    if (rewardHistoryResponse != null && rewardHistoryResponse.getCommon().getStatus()) {

                        lastVisible = rewardHistoryResponse.getData().getLastVisible();

                        // An empty or missing first page does not produce a list. The server's
                        // message String goes to onSuccess instead, so the listener has to check
                        // the type of the data it receives.
                        if (isFirstCall) {
                            if (rewardHistoryResponse.getData().getRewardsHistory() != null && !rewardHistoryResponse.getData().getRewardsHistory().isEmpty()) {
                                hasMoreData = true;
                                mRewardHistoryList = rewardHistoryResponse.getData().getRewardsHistory();
                                apiResponseListener.onSuccess(mRewardHistoryList, requestId);
                            } else {
                                hasMoreData = false;
                                apiResponseListener.onSuccess(rewardHistoryResponse.getCommon().getMessage(), requestId);
                            }

                        } else {
                            // Later pages are appended to the list kept from the first page, and
                            // the whole list is returned. When no list is held or the page is
                            // empty or missing, nothing is appended and hasMoreData becomes false.
                            ArrayList<RewardTransaction> page = rewardHistoryResponse.getData().getRewardsHistory();
                            if (mRewardHistoryList != null && !mRewardHistoryList.isEmpty() && page != null && !page.isEmpty()) {
                                hasMoreData = true;
                                mRewardHistoryList.addAll(page);
                            } else {
                                hasMoreData = false;
                            }
                            // If no first call has stored a list, the value passed here is null.
                            apiResponseListener.onSuccess(mRewardHistoryList, requestId);
                        }

                    } else {
                        apiResponseListener.onFailure(new Exception(), requestId);
                    }
                } else {
                    apiResponseListener.onFailure(new Exception(), requestId);
                }
            }

            @Override
            public void onFailure(@NonNull Call<RewardHistoryResponse> call, @NonNull Throwable t) {
                apiResponseListener.onFailure(t, requestId);
            }
        });

    }

    public void doGetCostPerRewardPoint(APIResponseListener apiResponseListener, Integer requestId) {
        DocumentReference documentReference = mDatabaseRef.collection("global_appSettings").document("revenueGeneration");
        // Reads the single revenueGeneration settings document from the server. A missing document
        // is reported as a failure. A missing field makes getDouble return null, which is passed
        // on as a success.
        documentReference.get(Source.SERVER).addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot documentSnapshot) {
                if (documentSnapshot.exists()) {
                    apiResponseListener.onSuccess(documentSnapshot.getDouble("costPerRewardPoint"), requestId);
                } else {
                    apiResponseListener.onFailure(new Exception(), requestId);
                }

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                apiResponseListener.onFailure(e, requestId);
            }
        });

    }

    /**
     * Builds the redeem body from the transaction. rewardId is sent under the key "userId", and
     * the account details are serialized by Gson into a nested JSON object. appType is always
     * "Customer".
     */
    public void doRequestForRedeem(String rewardId, RewardTransaction rewardTransaction, long rewardPointsConversionAmount, APIResponseListener apiResponseListener, Integer requestId) {
        JsonObject jsonObject = new JsonObject();
        Gson gson = new Gson();
        JsonObject jsonAccountDetails = gson.toJsonTree(rewardTransaction.getAccountDetails()).getAsJsonObject();

        jsonObject.addProperty("userId", rewardId);
        jsonObject.addProperty("userCode", rewardTransaction.getUserCode());
        jsonObject.addProperty("rewardAmount", rewardTransaction.getRewardAmount());
        jsonObject.addProperty("rewardPoints", rewardTransaction.getRewardPoints());
        jsonObject.addProperty("appType", "Customer");
        jsonObject.add("accountDetails", jsonAccountDetails);

        Call<CommonResponse> call = RetrofitClient.getInstance().getRewardService().doRequestFoRedeem(jsonObject);

        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponse> call, @NonNull Response<CommonResponse> response) {
                // Retrofit gives a null body for non-2xx replies, so the null check also covers
                // HTTP errors here without calling isSuccessful.
                CommonResponse commonResponse = response.body();
                if (commonResponse != null && commonResponse.getCommon().getStatus()) {
                    apiResponseListener.onSuccess(commonResponse, requestId);
                } else {
                    apiResponseListener.onFailure(new Exception(), requestId);
                }
            }

            @Override
            public void onFailure(@NonNull Call<CommonResponse> call, @NonNull Throwable t) {
                apiResponseListener.onFailure(t, requestId);
            }
        });
    }

    /**
     * Meaningful only after a history response has arrived. Before that it returns the default
     * false.
     */
    public boolean hasMoreData() {
        return hasMoreData;
    }
}
