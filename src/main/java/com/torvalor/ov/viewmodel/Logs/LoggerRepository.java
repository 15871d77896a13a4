/*
 * Sends one log entry, its priority, tag and message, as a JSON body through the shared Retrofit
 * customer service and reports the outcome asynchronously to the given listener, tagged with the
 * caller's request ID.
 */
package com.torvalor.ov.viewmodel.Logs;

import com.google.gson.JsonObject;
import com.torvalor.ov.common.network.RetrofitClient;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.common.api.CustomerService;
import com.torvalor.ov.model.common.pojo.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoggerRepository {
    public void doSaveLogsOnServer(String priority, String tag,
                                   String message,APIResponseListener apiResponseListener, int requestId) {
        CustomerService CustomerService = RetrofitClient.getInstance().getCustomerService();
        JsonObject jsonParams = new JsonObject();
        jsonParams.addProperty("priority", priority);
        jsonParams.addProperty("tag", tag);
        jsonParams.addProperty("message", message);
        Call<CommonResponse> custom = CustomerService.doSaveLogsOnServer(jsonParams);
        // enqueue returns at once, so the method itself reports nothing; every outcome, success or
        // failure, reaches the listener from these callbacks.
        custom.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                CommonResponse commonResponse = response.body();
                // An empty body, such as a non-2xx reply, is reported through onFailure.
                if(commonResponse!=null) {
                    // A body whose common status is false counts as failure, with the server's
                    // message as the exception text.
                    if(commonResponse.getCommon().getStatus()) {
                        apiResponseListener.onSuccess(commonResponse.getCommon().getMessage(),requestId);
                    }
                    else
                        apiResponseListener.onFailure(new Exception(commonResponse.getCommon().getMessage()),requestId);
                }
                else
                    apiResponseListener.onFailure(new Exception(response.code() + " " + response.message()), requestId);
            }
            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // Network or conversion errors arrive here; only the throwable's message is passed
                // on, so its type and stack trace are lost.
                apiResponseListener.onFailure(new Exception(t.getMessage()), requestId);
            }
        });
    }
}
