/*
 * Gives the home screen one LiveData channel for many asynchronous calls. Most request methods
 * first post a loading state tagged with the caller's request id, then hand the work to a
 * repository with this object as the listener. The repositories report back through onSuccess or
 * onFailure, which post a success or error result carrying the same request id, so observers tell
 * responses apart by that id. init() must run before any other method, because the repositories
 * and the LiveData are only created there. Some methods use postValue and others setValue, so the
 * setValue ones must be called on the main thread.
 */
package com.torvalor.ov.viewmodel.home;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.firestore.ListenerRegistration;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.model.booking_request.BookingRequestBaseModel;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.view.application.OVApplication;
import com.torvalor.ov.viewmodel.home.coupon.repository.CouponRepository;
import com.torvalor.ov.viewmodel.home.repository.HomeRepository;
import com.torvalor.ov.viewmodel.trip.razorpaypayment.repository.RazorpayRepository;
import com.torvalor.ov.viewmodel.vendor.VendorRepository.VendorRepository;

public class HomeViewModel extends ViewModel implements APIResponseListener {

    private HomeRepository homeRepository;
    private CouponRepository couponRepository;
    private RazorpayRepository razorpayRepository;

    private VendorRepository vendorRepository;
    /**
     * Shared by every request, so a later result replaces an earlier one; several values sent with
     * postValue before the main thread runs are merged, and only the last is delivered.
     */
    public MutableLiveData<APIResponse> apiResponseMutableLiveData;

    public HomeViewModel() {

    }

    /**
     * Until this runs every field is null, so any other method throws a NullPointerException.
     */
    public void init() {
        homeRepository = new HomeRepository();
        couponRepository = new CouponRepository();
        razorpayRepository = new RazorpayRepository();
        vendorRepository = new VendorRepository();
        apiResponseMutableLiveData = new MutableLiveData<>();
    }

    public void fetchDirectionDataToDrawRoute(BookingRequestBaseModel model,Integer requestId){
        // Loading goes out first, so an observer can show progress for this request id until
        // onSuccess or onFailure posts the result for the same id.
        apiResponseMutableLiveData.postValue(APIResponse.loading(requestId));
        homeRepository.fetchDirectionDataToDrawRoute(model,this,requestId);
    }

    public void doGetCabList(String cityId, LatLng pickupLatLng, LatLng dropLatLng, boolean isAirportSelected, long vendorCategoryId, Integer requestId) {

        // Only reads the cab list asset; no response is posted
        Utility.readJsonFromAssets(OVApplication.getInstance().getApplicationContext(), "cab_list_new.json");
    }

    public void doGetAccountDetails(String uid, Integer requestId) {
        apiResponseMutableLiveData.postValue(APIResponse.loading(requestId));
        homeRepository.doGetAccountDetails(uid,this, requestId);
    }

    public void doCreateBookingRequest(String uid, Booking bookingInfo, Integer requestId) {
        apiResponseMutableLiveData.postValue(APIResponse.loading(requestId));
        homeRepository.doCreateBookingRequest(uid,bookingInfo, this, requestId);
    }

    public void doCancelCurrentBookingRequest(Booking customerBookingInfo, Integer requestId) {
        // No loading state is posted here, so observers see only the final success or error.
        homeRepository.doCancelCurrentBookingRequest(this, requestId);
    }

    public void doGetPlaceSearchedInfo(String searchText, String sessionToken, String latLng, String cityId, Integer requestId){
        apiResponseMutableLiveData.postValue(APIResponse.loading(requestId));
        homeRepository.doGetPlaceSearchedInfo(searchText, sessionToken, latLng, cityId, this, requestId);
    }

    public void doGetBookingData(String uid, String bookingId, Integer requestID){
        apiResponseMutableLiveData.postValue(APIResponse.loading(requestID));
        homeRepository.getBookingData(uid, bookingId, this, requestID);
    }

    public void doCheckDriverTripStatusUpdate(String uid, String vendorEmployeeId, String fsBookingId, Integer requestID){
        // Like the cancel call, this posts no loading state before the repository is asked.
        homeRepository.doCheckDriverTripStatusUpdate(uid, vendorEmployeeId, fsBookingId, this, requestID);
    }

    public void doGetEmergencyContactList(String uid, Integer requestID){
        homeRepository.doGetEmergencyContactList(uid, this, requestID);
    }

    public void doGetUserDetails(String uid, Integer requestID){
        // setValue dispatches at once but only from the main thread; called from a background
        // thread it throws an IllegalStateException.
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        homeRepository.doGetCustomerDetails(uid, this, requestID);
    }

    public void doStoreCustomerRatingAndFeedback(Booking bookingDetails, Integer requestID){
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        homeRepository.doStoreCustomerRatingAndFeedback(bookingDetails, this, requestID);
    }

    public void doSendEmergencySMS(Customer customerInfo, Booking bookingDetails, String[] emergencyNo,LatLng customerCurrentLatLng, Integer requestID){
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        homeRepository.doSendEmergencySMS(customerInfo, bookingDetails, emergencyNo, customerCurrentLatLng, this, requestID);
    }

    /**
     * Returns HomeRepository's Firestore registration unchanged; calling remove() on it detaches
     * that listener.
     */
    public ListenerRegistration getCustomerDocListner(){
        return homeRepository.getCustomerDocListner();
    }

    public void removeDriverTripStatusUpdateListener(){
        homeRepository.removeDriverTripStatusUpdateListener();
    }

    /** coupon **/
    public void updateScratchCoupon(String couponId, Integer requestID){
        couponRepository.updateScratchCoupon(couponId, this, requestID);
    }

    /**
     * CouponRepository answers with the full scratch-card response when its status is true, and
     * with only its common block otherwise; both arrive here as success.
     */
    public void getScratchCoupon(String userId,String bookingId,  Integer requestID){
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestID));
        couponRepository.getScratchCoupon(userId, bookingId, this, requestID);
    }

    public  void doGetVendorsDetail(Context context,boolean isLoading,int categoryId,boolean featured,boolean rated,String query,double lat,double lng, int pageNo,int recordCount,int distance){
        // Posts no loading state and takes no request id; lat, lng and distance are passed after
        // the listener to match VendorRepository's parameter order.
        vendorRepository.doGetVendorDetails(context,isLoading,categoryId,featured,rated,query,pageNo,recordCount,this,lat,lng,distance);
    }

    @Override
    public void onSuccess(Object response, Integer requestId) {
        // Wraps whatever a repository delivered as a success with the original request id,
        // including a status-false common block; postValue lets this run on any callback thread.
        apiResponseMutableLiveData.postValue(APIResponse.success(response,requestId));
    }

    @Override
    public void onFailure(Throwable throwable, Integer requestId) {
        // Firestore errors, Retrofit transport errors and bad HTTP responses all end up here;
        // CouponRepository reports the last kind as a bare Exception with no message.
        apiResponseMutableLiveData.postValue(APIResponse.error(throwable,requestId));
    }
}
