/*
 * Map fragment that puts its map view inside a MapTouchableWrapper, so the hosting activity, which
 * must be a MapBaseActivity, hears about long touches. getView hands back the inner map view, not
 * the wrapper.
 */
package com.torvalor.ov.common.custome_views.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

public class OVSupportedMapFragment extends SupportMapFragment {

    public MapTouchableWrapper mTouchView;
    public View mOriginalContentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        mOriginalContentView = super.onCreateView(inflater, parent, savedInstanceState);
        mTouchView = new MapTouchableWrapper(getActivity());
        mTouchView.addView(mOriginalContentView);
        return mTouchView;
    }

    @Override
    public View getView() {
        return mOriginalContentView;
    }
}
