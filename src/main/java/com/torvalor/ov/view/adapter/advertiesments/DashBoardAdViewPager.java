/*
 * Pages a ViewPager through advertisement banners, one page per AdvertiseVendorDetail.
 * instantiateItem inflates a page, loads its banner with Glide, adds it to the container and
 * returns the view itself as the page key. destroyItem removes that same view, and
 * isViewFromObject matches pages by identity. Because getItemPosition reports every page as gone,
 * calling updateData rebuilds all pages from the new list. Taps are forwarded to OnAdClick.
 */
package com.torvalor.ov.view.adapter.advertiesments;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.imageview.ShapeableImageView;
import com.torvalor.ov.R;
import com.torvalor.ov.model.advertise.model.AdvertiseVendorDetail;

import java.util.ArrayList;

public class DashBoardAdViewPager extends PagerAdapter {
    private static final int ADVERTISE_VIEW_TYPE = 0;
    private static final int VIEW_ALL_VIEW_TYPE = 1;
    private Context context;
    private OnAdClick onAdClick;
    private ArrayList<AdvertiseVendorDetail> adUserDetail;

    /**
     * Screen size in pixels, read once when the adapter is built.
     */
    private int hight, width;

    public DashBoardAdViewPager(Context context, ArrayList<AdvertiseVendorDetail> adUserDetail
            , OnAdClick onAdClick) {
        this.context = context;
        this.adUserDetail = adUserDetail;
        this.onAdClick = onAdClick;
        // The context must be an Activity, because the cast fails for any other Context type.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        hight = displayMetrics.heightPixels;
    }

    @Override
    public int getCount() {
        return adUserDetail != null ? adUserDetail.size() : 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false because the view is added to the container explicitly below, as
        // the PagerAdapter contract requires.
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.item_advertisement_view, container, false);
        ShapeableImageView adImage = view.findViewById(R.id.ad_image);
        ProgressBar imageloading = view.findViewById(R.id.image_loading);
        FrameLayout adImageLayout = view.findViewById(R.id.ad_image_fv);
        AdvertiseVendorDetail adUserDetail1 = adUserDetail.get(position);
        // The image address is a fixed base URL followed by the banner path from the model. Both
        // listener methods return false, so Glide still does its normal handling of the target
        // after the progress bar is updated.
        Glide.with(context).load("https://media.example/file/" + adUserDetail1.getBannerImgUrl()).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // On failure the progress bar is made visible rather than hidden.
                imageloading.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                imageloading.setVisibility(View.GONE);
                return false;
            }
        }).into(adImage);

        adImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the page position with a fixed type value of 2.
                onAdClick.onAdvertiseClick(position, 2);
            }
        });
        container.addView(view);
        // The returned view is the key object that destroyItem and isViewFromObject receive later.
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the ViewPager drop and re-instantiate every page on
        // notifyDataSetChanged, so new list contents are shown even when the page count stays the
        // same.
        return POSITION_NONE;
    }

    public void updateData(ArrayList<AdvertiseVendorDetail> adUserDetails) {
        // Stores the given list reference as is; callers changing that list later change what this
        // adapter reads.
        this.adUserDetail = adUserDetails;
        notifyDataSetChanged();
    }

    public interface OnAdClick {
        void onAdvertiseClick(int position, int type);
    }

}
