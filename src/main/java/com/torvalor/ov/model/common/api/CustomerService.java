/*
 * Declares Retrofit calls that each POST a Gson JsonObject body to a path relative to the client's
 * base URL. Each method returns an unexecuted Call, which the caller must execute or enqueue.
 */
package com.torvalor.ov.model.common.api;

import com.google.gson.JsonObject;
import com.torvalor.ov.model.common.pojo.CommonResponse;
import com.torvalor.ov.model.firebase.pojo.CustomerResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CustomerService {

    /**
     * Registration replies are parsed into CustomerResponse, and so are customer lookups.
     */
    @POST("authUserCreateCustomer")
    Call<CustomerResponse> doCustomerRegistration(@Body JsonObject body);

    //Update Customer device details
    @POST("updateUserDeviceDetails")
    Call<CommonResponse> doUpdateDriverDeviceDetail(@Body JsonObject body);

    //Helper api
    @POST("customLogger")
    Call<CommonResponse> doSaveLogsOnServer(@Body JsonObject body);

    //get Customer data process
    @POST("getCustomerById")
    Call<CustomerResponse> doGetCustomerData (@Body JsonObject body);

}
