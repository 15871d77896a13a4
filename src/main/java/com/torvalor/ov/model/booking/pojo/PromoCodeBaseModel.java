package com.torvalor.ov.model.booking.pojo;

import androidx.lifecycle.MutableLiveData;

import com.torvalor.ov.model.booking.pojo.coupon.Coupon;

import java.util.ArrayList;

/**
 * Holds the observable list of promo codes offered on the apply-coupon screen. The list starts
 * empty, never null.
 */
public class PromoCodeBaseModel {

    private final MutableLiveData<ArrayList<Coupon>> couponLiveDataList = new MutableLiveData<>(new ArrayList<>());

    public PromoCodeBaseModel() {
    }

    public MutableLiveData<ArrayList<Coupon>> getCouponLiveDataList() {
        return couponLiveDataList;
    }
}
