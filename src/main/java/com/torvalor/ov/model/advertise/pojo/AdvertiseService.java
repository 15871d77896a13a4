/*
 * Declares the Retrofit endpoints for advertisements: a paged, filtered listing, vendor
 * registration and update, multipart image upload, liking an advertisement and removing an image.
 * Each method only builds a Call, and nothing is sent until the caller executes or enqueues it.
 * Query and part keys go out spelled exactly as written, so mixed-case keys such as PageSize and
 * AdvertiseId must match what the server expects.
 */
package com.torvalor.ov.model.advertise.pojo;

import com.google.gson.JsonObject;
import com.torvalor.ov.model.advertise.model.AdvertiseBaseModel;
import com.torvalor.ov.model.advertise.model.ImageUploadResponseModel;
import com.torvalor.ov.model.advertise.model.RegistrationResponseModel;
import com.torvalor.ov.model.common.pojo.CommonResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface AdvertiseService {

    /**
     * Sends every filter flag, the customer id, the caller's coordinates and the paging values as
     * query parameters. pageNo and PageSize together pick which slice of results comes back.
     */
    @GET("getAdvertiseListByFilter")
    Call<AdvertiseBaseModel> getAdvertiseListByFilter(@Query("isCallFromDashBoard") boolean isCallFromDashBoard,
                                                      @Query("filter") long filter,
                                                      @Query("isFilterRequired") boolean isFilterRequired,
                                                      @Query("customerId") String customerId,
                                                      @Query("latitude") double currentLatitude,
                                                      @Query("longitude") double currentLongitude,
                                                      @Query("isCategoryFilter") boolean isCategoryFilter,
                                                      @Query("PageSize") int pageSize,
                                                      @Query("pageNo") int pageNo);

    /**
     * The JsonObject is sent unchanged as the request body, so its field names must be built by
     * the caller.
     */
    @POST("registerVendorBusinessForAdvertise")
    Call<RegistrationResponseModel> registerVendor(@Body JsonObject jsonObject);

    /**
     * The record id goes in the query string and the changed details go in the body.
     */
    @PUT("updateVendorBusinessDetails")
    Call<RegistrationResponseModel> updateRegisterVendor(@Query("id") int id, @Body JsonObject jsonObject);

    /**
     * The leading slash makes Retrofit resolve this path from the host root rather than below any
     * path in the base URL, unlike the other endpoints here. The two flags travel as separate form
     * parts next to the image part.
     */
    @Multipart
    @POST("/uploadImage")
    Call<ImageUploadResponseModel> uploadImages(@Part("isBannerImage") boolean isBannerImage,
                                                @Part("id") int id,
                                                @Part MultipartBody.Part image);

    /**
     * The same call both likes and unlikes an advertisement, chosen by isLiked.
     */
    @GET("likeAdvertise")
    Call<CommonResponse> likeAdvertise(@Query("customerId") String customerId,
                                       @Query("advertiseId") int id,
                                       @Query("isLiked") boolean isLiked);

    @DELETE("deleteVendorAdvertiseImage")
    Call<CommonResponse> removeImage(@Query("imageId") int imageId,
                                     @Query("AdvertiseId") int advertiseId);

}
