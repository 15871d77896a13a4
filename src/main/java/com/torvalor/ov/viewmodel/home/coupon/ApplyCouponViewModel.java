/*
 * Loads promo coupons for a city, or reward coupons for a user, through CouponRepository and
 * publishes loading, success and error states on one LiveData keyed by request id. It also holds
 * the promo-code text as an observable field and exposes a coupon-list LiveData taken from
 * PromoCodeBaseModel. init() must run first. Every update uses setValue, so these calls and the
 * repository callbacks must happen on the main thread.
 */
package com.torvalor.ov.viewmodel.home.coupon;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.booking.pojo.PromoCodeBaseModel;
import com.torvalor.ov.model.booking.pojo.coupon.Coupon;
import com.torvalor.ov.viewmodel.home.coupon.repository.CouponRepository;

import java.util.ArrayList;

public class ApplyCouponViewModel extends ViewModel implements APIResponseListener {

    public ObservableField<String> promoCode;
    private CouponRepository couponRepository;
    private PromoCodeBaseModel promoCodeBaseModel;
    public MutableLiveData<APIResponse> apiResponseMutableLiveData;

    public ApplyCouponViewModel() {

    }

    public void init() {
        couponRepository = new CouponRepository();
        apiResponseMutableLiveData = new MutableLiveData<>();
        promoCodeBaseModel = new PromoCodeBaseModel();
        promoCode = new ObservableField<>();
    }

    public ObservableField<String> getPromoCode() {
        return promoCode;
    }

    /**
     * Replaces the field object itself rather than its value, so anything still holding the old
     * ObservableField sees no later change.
     */
    public void setPromoCode(ObservableField<String> promoCode) {
        this.promoCode = promoCode;
    }

    public void doGetAvailableCoupons(String cityId,Integer requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));
        couponRepository.doGetCoupons(cityId,this,requestId);
    }

    public void doGetRewardCoupons(String userId, Integer requestId){
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestId));
        couponRepository.doGetRewardCoupons(userId,this,requestId);
    }

    /**
     * This LiveData is separate from apiResponseMutableLiveData, and nothing in this class fills
     * it from the coupon responses.
     */
    public MutableLiveData<ArrayList<Coupon>> getCouponList(){
        return promoCodeBaseModel.getCouponLiveDataList();
    }

    @Override
    public void onSuccess(Object response, Integer requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.success(response,requestId));
    }

    @Override
    public void onFailure(Throwable throwable, Integer requestId) {
        apiResponseMutableLiveData.setValue(APIResponse.error(throwable,requestId));
    }
}
