/*
 * Sends vendor and advertise requests through the shared Retrofit advertise service and reports
 * each outcome to an APIResponseListener tagged with the caller's requestId. Every method enqueues
 * its call and returns at once, and the result arrives later in a callback. A reply counts as
 * success only when the HTTP status is successful, a body was parsed and its common block reports
 * a true status. Anything else becomes onFailure with a generic Exception, while transport errors
 * pass their own Throwable through. The success payload differs from method to method, so
 * listeners tell the results apart by requestId.
 */
package com.torvalor.ov.viewmodel.vendor.VendorRepository;

import android.content.Context;

import com.google.gson.JsonObject;
import com.torvalor.ov.common.network.RetrofitClient;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.advertise.model.AdvertiseBaseModel;
import com.torvalor.ov.model.advertise.model.AdvertiseVendorDetail;
import com.torvalor.ov.model.advertise.model.ImageUploadResponseModel;
import com.torvalor.ov.model.advertise.model.RegistrationResponseModel;
import com.torvalor.ov.model.advertise.pojo.AdvertiseService;
import com.torvalor.ov.model.common.pojo.CommonResponse;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VendorRepository {

    /**
     * Fetches one page of advertised vendors filtered by NGO flag, liked flag, category and the
     * caller's position; pageNO and size go straight to the service, and on success the listener
     * gets the body's data rather than the whole model.
     */
    public void doGetVendorDetails(Context context, boolean isLoggedIn, long customerId,
                                   boolean isNGO, boolean isLiked, String categoryName,
                                   int pageNO, int size, APIResponseListener apiResponseListener,
                                   double currentLatitude, double currentLongitude, int requestId) {

            AdvertiseService advertiseService = RetrofitClient.getInstance().getAdvertiseService();
            advertiseService.getAdvertiseListByFilter(isLoggedIn, customerId, isNGO, categoryName, currentLatitude,
                    currentLongitude, isLiked, pageNO, size).enqueue(new Callback<AdvertiseBaseModel>() {
                @Override
                public void onResponse(Call<AdvertiseBaseModel> call, Response<AdvertiseBaseModel> response) {
                    AdvertiseBaseModel baseModel = response.body();

                    // All three checks must hold, so a 2xx response with a null body, or a body
                    // whose common status is false, still goes to the failure branch.
                    if(response.isSuccessful() && baseModel != null && baseModel.getCommon().getStatus()){
                        apiResponseListener.onSuccess(baseModel.getData(), requestId);
                    } else{
                        // No server message is carried here; the listener only learns that this
                        // requestId failed.
                        apiResponseListener.onFailure(new Exception(), requestId);
                    }

                }

                @Override
                public void onFailure(Call<AdvertiseBaseModel> call, Throwable t) {
                    // Reached when the call itself fails, such as having no connection or a body
                    // that could not be converted, and hands on the original Throwable.
                    apiResponseListener.onFailure(t, requestId);
                }
            });

    }

    /**
     * Sends the like state for one vendor; on success the listener receives the common block
     * itself rather than any data section.
     */
    public void likeVendor(boolean isLiked, String customerId, Integer vendorId,
                           APIResponseListener apiResponseListener, int requestId) {

        AdvertiseService advertiseService = RetrofitClient.getInstance().getAdvertiseService();
        advertiseService.likeAdvertise(customerId, vendorId, isLiked)
                .enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        CommonResponse baseModel = response.body();

                        if(response.isSuccessful() && baseModel != null && baseModel.getCommon().getStatus()){
                            apiResponseListener.onSuccess(baseModel.getCommon(), requestId);
                        } else{
                            apiResponseListener.onFailure(new Exception(), requestId);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        apiResponseListener.onFailure(t, requestId);
                    }
                });
    }

    /**
     * Builds the registration JSON by hand from the vendor detail and posts it; the nested
     * categoryFilter object and customerId are added after the flat fields, and the listener gets
     * the body's data on success.
     */
    public void doRegisterVendor(AdvertiseVendorDetail vendorDetail, String customerId, APIResponseListener apiResponseListener, int requestId) {
        AdvertiseService advertiseService = RetrofitClient.getInstance().getAdvertiseService();

        JsonObject parameters = new JsonObject();
        parameters.addProperty("vendorRegistrationName", vendorDetail.getVendorRegistrationName());
        parameters.addProperty("vendorContactNo", vendorDetail.getVendorContactNo());
        parameters.addProperty("alternateContactNo", vendorDetail.getAlternateContactNo());
        parameters.addProperty("advertiseAddress", vendorDetail.getAdvertiseAddress());
        parameters.addProperty("latitude", vendorDetail.getLatitude());
        parameters.addProperty("longitude", vendorDetail.getLongitude());
        // The NGO flag goes out as a number, so true becomes "isNgo": 1 and false becomes 0, while
        // isLike is added with whatever value its getter returns, without that conversion.
        parameters.addProperty("isNgo", vendorDetail.getNgo()? 1 : 0);
        parameters.addProperty("isLike", vendorDetail.getLike());
        JsonObject jsonObjectCategoryFilter = new JsonObject();
        // Both filter fields are read from the detail's category data, so that data has to be set
        // before this method is called.
        jsonObjectCategoryFilter.addProperty("id", vendorDetail.getFilterCategoryData().getId());
        jsonObjectCategoryFilter.addProperty("filterName", vendorDetail.getFilterCategoryData().getFilterName());
        parameters.add("categoryFilter", jsonObjectCategoryFilter);
        // customerId is sent as a string here, while doGetVendorDetails takes it as a long.
        parameters.addProperty("customerId", customerId);

        advertiseService.registerVendor(parameters)
                .enqueue(new Callback<RegistrationResponseModel>() {
                    @Override
                    public void onResponse(Call<RegistrationResponseModel> call, Response<RegistrationResponseModel> response) {
                        RegistrationResponseModel baseModel = response.body();

                        if(response.isSuccessful() && baseModel != null && baseModel.getCommon().getStatus()){
                            apiResponseListener.onSuccess(baseModel.getData(), requestId);
                        } else{
                            apiResponseListener.onFailure(new Exception(), requestId);
                        }
                    }

                    @Override
                    public void onFailure(Call<RegistrationResponseModel> call, Throwable t) {
                        apiResponseListener.onFailure(t, requestId);
                    }
                });
    }

    /**
     * Uploads one image file as the multipart part named "file" for the given advertise id;
     * forBanner is forwarded to the service as is, and on success the listener receives the whole
     * response model.
     */
    public void doUploadBanner(boolean forBanner, File image, int advertiseId, APIResponseListener apiResponseListener,
                               Integer requestId) {

        // The body reads the file's bytes when the request is written, so the file must still
        // exist when the call runs; the file's own name becomes the part's filename.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), image);
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", image.getName(), requestBody);

        AdvertiseService advertiseService = RetrofitClient.getInstance().getAdvertiseService();
        advertiseService.uploadImages(forBanner, advertiseId, file)
                .enqueue(new Callback<ImageUploadResponseModel>() {
                    @Override
                    public void onResponse(Call<ImageUploadResponseModel> call, Response<ImageUploadResponseModel> response) {
                        ImageUploadResponseModel baseModel = response.body();

                        if(response.isSuccessful() && baseModel != null && baseModel.getCommon().getStatus()){
                            apiResponseListener.onSuccess(baseModel, requestId);
                        } else{
                            apiResponseListener.onFailure(new Exception(), requestId);
                        }
                    }

                    @Override
                    public void onFailure(Call<ImageUploadResponseModel> call, Throwable t) {
                        apiResponseListener.onFailure(t, requestId);
                    }
                });
    }

    /**
     * Sends the same JSON as doRegisterVendor plus the vendor's id, which appears both inside the
     * body and as a separate argument to the update call, so the detail must carry the id of a
     * registered vendor.
     */
    public void doUpdateRegisteredVendor(AdvertiseVendorDetail vendorDetail, String customerId,
                                         APIResponseListener apiResponseListener, int requestId) {
        AdvertiseService advertiseService = RetrofitClient.getInstance().getAdvertiseService();

        JsonObject parameters = new JsonObject();
        parameters.addProperty("id", vendorDetail.getId());
        parameters.addProperty("vendorRegistrationName", vendorDetail.getVendorRegistrationName());
        parameters.addProperty("vendorContactNo", vendorDetail.getVendorContactNo());
        parameters.addProperty("alternateContactNo", vendorDetail.getAlternateContactNo());
        parameters.addProperty("advertiseAddress", vendorDetail.getAdvertiseAddress());
        parameters.addProperty("latitude", vendorDetail.getLatitude());
        parameters.addProperty("longitude", vendorDetail.getLongitude());
        parameters.addProperty("isNgo", vendorDetail.getNgo()? 1 : 0);
        parameters.addProperty("isLike", vendorDetail.getLike());
        JsonObject jsonObjectCategoryFilter = new JsonObject();
        jsonObjectCategoryFilter.addProperty("id", vendorDetail.getFilterCategoryData().getId());
        jsonObjectCategoryFilter.addProperty("filterName", vendorDetail.getFilterCategoryData().getFilterName());
        parameters.add("categoryFilter", jsonObjectCategoryFilter);
        parameters.addProperty("customerId", customerId);

        advertiseService.updateRegisterVendor(vendorDetail.getId(), parameters)
                .enqueue(new Callback<RegistrationResponseModel>() {
                    @Override
                    public void onResponse(Call<RegistrationResponseModel> call, Response<RegistrationResponseModel> response) {
                        RegistrationResponseModel baseModel = response.body();

                        if(response.isSuccessful() && baseModel != null && baseModel.getCommon().getStatus()){
                            apiResponseListener.onSuccess(baseModel.getData(), requestId);
                        } else{
                            apiResponseListener.onFailure(new Exception(), requestId);
                        }
                    }

                    @Override
                    public void onFailure(Call<RegistrationResponseModel> call, Throwable t) {
                        apiResponseListener.onFailure(t, requestId);
                    }
                });
    }


    /**
     * Deletes one image of an advertise; unlike the other methods, success hands the listener only
     * the server's message string.
     */
    public void removeImage(int imageId, Integer advertiseId, APIResponseListener apiResponseListener,
                            int requestId) {
        AdvertiseService advertiseService = RetrofitClient.getInstance().getAdvertiseService();
        advertiseService.removeImage(imageId, advertiseId)
                .enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        CommonResponse baseModel = response.body();

                        if(response.isSuccessful() && baseModel != null && baseModel.getCommon().getStatus()){
                            apiResponseListener.onSuccess(baseModel.getCommon().getMessage(), requestId);
                        } else{
                            apiResponseListener.onFailure(new Exception(), requestId);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        apiResponseListener.onFailure(t, requestId);
                    }
                });
    }
}
