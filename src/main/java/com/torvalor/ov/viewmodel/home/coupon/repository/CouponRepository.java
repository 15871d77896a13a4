/*
 * Fetches coupons from two back ends and reports every outcome to an APIResponseListener along
 * with the caller's request id. City promo codes come from a Firestore query, while the reward and
 * scratch-card calls post a small JSON body through the Retrofit reward service. Each HTTP
 * callback sorts responses three ways: a 2xx response with a body goes to onSuccess, an empty or
 * non-2xx response becomes onFailure with a bare Exception, and a transport error is forwarded as
 * is. Apart from the two Firebase singletons it keeps no state between calls.
 */
package com.torvalor.ov.viewmodel.home.coupon.repository;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.JsonObject;
import com.torvalor.ov.common.network.RetrofitClient;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.booking.pojo.coupon.Coupon;
import com.torvalor.ov.model.reward.pojo.ScratchCardListResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponRepository {

    private final FirebaseAuth mAuth;
    private final FirebaseFirestore mDatabaseRef;

    public CouponRepository(){
        mAuth = FirebaseAuth.getInstance();
        mDatabaseRef = FirebaseFirestore.getInstance();
    }

    public void doGetCoupons(String cityId,final APIResponseListener apiResponseListener, final Integer requestId) {
        // Matches on cityId equality only; a city with no promo codes still succeeds, with an
        // empty list.
        mDatabaseRef.collection("global_promoCodes")
                .whereEqualTo("cityId", cityId)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot snapshot) {
                        ArrayList<Coupon> couponArrayList = new ArrayList<>();
                        if(snapshot != null ) {
                            for (DocumentSnapshot couponDocument : snapshot) {
                                Coupon couponModel = couponDocument.toObject(Coupon.class);
                                // setId overwrites any mapped id with the Firestore document id,
                                // so each coupon carries the key of its own document.
                                couponModel.setId(couponDocument.getId());
                                couponArrayList.add(couponModel);
                            }
                        }
                        apiResponseListener.onSuccess(couponArrayList,requestId);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        // The Firestore exception is forwarded unchanged with the same request id.
                        apiResponseListener.onFailure(exception,requestId);
                    }
                });
    }

    public void doGetRewardCoupons( String userId, final APIResponseListener apiResponseListener, final Integer requestId){
        // The request body is {"userId": userId}; a null userId is added as a JSON null.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        RetrofitClient.getInstance().getRewardService().doGetScratchCouponList(jsonObject)
                .enqueue(new Callback<ScratchCardListResponse>() {
                    @Override
                    public void onResponse(Call<ScratchCardListResponse> call, Response<ScratchCardListResponse> response) {
                        if(response.isSuccessful() && response.body() != null){
                            ScratchCardListResponse scratchCardListResponse = response.body();
                            // The common status picks the payload: true sends only getData() and
                            // false sends the common block, both through onSuccess, so the
                            // listener must check the object's type; ApplyCouponViewModel, for
                            // example, wraps either one as a success result.
                            if(scratchCardListResponse.getCommon().getStatus()){
                                apiResponseListener.onSuccess(scratchCardListResponse.getData(),requestId);
                            }
                            else {
                                apiResponseListener.onSuccess(scratchCardListResponse.getCommon(),requestId);
                            }
                        }
                        else {
                            // Non-2xx codes and an empty body take the same path, and the
                            // Exception carries no message, so the listener cannot tell them
                            // apart.
                            apiResponseListener.onFailure(new Exception(),requestId);
                        }
                    }

                    @Override
                    public void onFailure(Call<ScratchCardListResponse> call, Throwable t) {
                        // Network or conversion errors reported by Retrofit arrive here and are
                        // forwarded unchanged.
                        apiResponseListener.onFailure(t,requestId);
                    }
                });
    }

    public void updateScratchCoupon(String couponId, final APIResponseListener apiResponseListener, final Integer requestId){
        JsonObject jsonObject = new JsonObject();
        // The update is keyed only by the coupon id in the body; no user id is sent.
        jsonObject.addProperty("id", couponId);
        RetrofitClient.getInstance().getRewardService().updateScratchCoupon(jsonObject)
                .enqueue(new Callback<ScratchCardListResponse>() {
                    @Override
                    public void onResponse(Call<ScratchCardListResponse> call, Response<ScratchCardListResponse> response) {
                        if(response.isSuccessful() && response.body() != null){
                            ScratchCardListResponse scratchCardListResponse = response.body();
                            if(scratchCardListResponse != null ){
                                // Unlike the other two calls, this one does not inspect the common
                                // status; the whole body goes to onSuccess whatever that status
                                // says.
                                apiResponseListener.onSuccess(scratchCardListResponse,requestId);
                            }
                            else {
                                apiResponseListener.onFailure(new Exception(),requestId);
                            }
                        }
                        else {
                            apiResponseListener.onFailure(new Exception(),requestId);
                        }
                    }

                    @Override
                    public void onFailure(Call<ScratchCardListResponse> call, Throwable t) {
                        apiResponseListener.onFailure(t,requestId);
                    }
                });
    }

    public void getScratchCoupon( String userId,String bookingId, final APIResponseListener apiResponseListener, final Integer requestId){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("bookingId", bookingId);
        RetrofitClient.getInstance().getRewardService().getScratchCoupon(jsonObject)
                .enqueue(new Callback<ScratchCardListResponse>() {
                    @Override
                    public void onResponse(Call<ScratchCardListResponse> call, Response<ScratchCardListResponse> response) {
                        if(response.isSuccessful() && response.body() != null){
                            ScratchCardListResponse scratchCardListResponse = response.body();
                            // On status true the whole response is passed, not just getData() as
                            // in doGetRewardCoupons; on false only the common block is sent, still
                            // as a success.
                            if(scratchCardListResponse.getCommon().getStatus()){
                                apiResponseListener.onSuccess(scratchCardListResponse,requestId);
                            }
                            else {
                                apiResponseListener.onSuccess(scratchCardListResponse.getCommon(),requestId);
                            }
                        }
                        else {
                            apiResponseListener.onFailure(new Exception(),requestId);
                        }
                    }

                    @Override
                    public void onFailure(Call<ScratchCardListResponse> call, Throwable t) {
                        apiResponseListener.onFailure(t,requestId);
                    }
                });
    }
}
