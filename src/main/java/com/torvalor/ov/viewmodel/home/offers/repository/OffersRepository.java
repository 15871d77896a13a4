/*
 * Requests a page of offers from the backend through Retrofit and hands the parsed data model to
 * the listener along with the request id. Paging works by cursor: a null lastVisible asks for the
 * first page, and a non-null value is sent back to continue after it.
 */
package com.torvalor.ov.viewmodel.home.offers.repository;

import com.google.gson.JsonObject;
import com.torvalor.ov.common.network.RetrofitClient;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.offers.pojo.OffersBaseModel;
import com.torvalor.ov.model.offers.pojo.OffersDataModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OffersRepository {

    private static final String TAG = "OffersRepository";

    public void doGetOffers(String lastVisible, String fromCarType, APIResponseListener apiResponseListener, Integer requestId) {

        JsonObject object = new JsonObject();
        object.addProperty("driverID", "xH1uChhgLnfUBciNOID63ECALJT2");
        // isFirstCall and the lastVisible field always agree. A null cursor sends isFirstCall true
        // and no lastVisible, and any other value sends false plus the cursor.
        object.addProperty("isFirstCall", lastVisible == null);

        if (lastVisible != null) {
            object.addProperty("lastVisible", lastVisible);
        }

        RetrofitClient.getInstance().getOffersService().doGetNewOffers(object).enqueue(new Callback<OffersBaseModel>() {
            @Override
            public void onResponse(Call<OffersBaseModel> call, Response<OffersBaseModel> response) {
                OffersBaseModel baseResponse = response.body();

                if (baseResponse != null && baseResponse.getCommon() != null
                        && baseResponse.getCommon().getStatus()) {
                    OffersDataModel temp = baseResponse.getData();
                    // A successful reply with no data block still counts as success. An empty
                    // model is sent instead of null, so observers need no null check.
                    if (temp == null) {
                        temp = new OffersDataModel();
                    }

                    apiResponseListener.onSuccess(temp, requestId);
                } else {
                    // A null body, a missing common block or a false status all end here, with the
                    // HTTP code in the message.
                    apiResponseListener.onFailure(new Exception("Offers request failed, code " + response.code()), requestId);
                }
            }

            @Override
            public void onFailure(Call<OffersBaseModel> call, Throwable t) {
                apiResponseListener.onFailure(t, requestId);
            }
        });

    }

}
