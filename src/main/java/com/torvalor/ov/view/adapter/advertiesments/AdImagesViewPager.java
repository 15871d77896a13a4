/*
 * Supplies pages for a ViewPager showing a vendor's ad images. It uses the image list when it has
 * entries and otherwise a single banner image. getCount and instantiateItem use the same checks,
 * so the number of pages matches the image chosen per page. Each page is a freshly inflated view
 * that is added to the container and removed again in destroyItem. Images load through Glide from
 * a fixed media prefix plus the stored file name.
 */
package com.torvalor.ov.view.adapter.advertiesments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torvalor.ov.R;
import com.torvalor.ov.model.advertise.model.VendorBusinessAdvertiseImages;

import java.util.ArrayList;

public class AdImagesViewPager extends PagerAdapter {

    private Context context;
    private ArrayList<VendorBusinessAdvertiseImages> adUserDetail;
    private String bannerImgUrl;
    private int width;

    public AdImagesViewPager(Context context, ArrayList<VendorBusinessAdvertiseImages> mIntroBannerImage, String bannerImgUrl) {
        this.context = context;
        this.adUserDetail = mIntroBannerImage;
        this.bannerImgUrl = bannerImgUrl;
    }

    @Override
    public int getCount() {
        // Example: a list of 3 gives 3 pages. An empty or null list with a non-empty banner gives
        // 1. An empty list with a null or empty banner gives 0.
        if (adUserDetail != null && (adUserDetail.size() > 0)) {
            return adUserDetail.size();
        } else if (bannerImgUrl != null && !bannerImgUrl.isEmpty()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough here.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated unattached, and then added at the end of instantiateItem, so it is added to the
        // container only once.
        View convertView = mLayoutInflater.inflate(R.layout.item_ad_images, container, false);
        final ImageView imageView = convertView.findViewById(R.id.images);
        final View progressBar = convertView.findViewById(R.id.image_loading);

       // Matches the first branch of getCount, so position is always a valid index into the list
       // here.
       if(adUserDetail != null && adUserDetail.size() > 0){
           Glide.with(context).load("https://media.example/file/" + adUserDetail.get(position).getUrl()).addListener(new RequestListener<Drawable>() {
               @Override
               public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                   // On failure the loading indicator is set visible, and on success it is hidden.
                   progressBar.setVisibility(View.VISIBLE);
                   return false;
               }

               @Override
               public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                   progressBar.setVisibility(View.GONE);
                   return false;
               }
           }).into(imageView);
       }else {
           // This branch is reached only through getCount's banner case, where the single page has
           // position 0. The banner name is used no matter what the position is.
           Glide.with(context).load("https://media.example/file/" + bannerImgUrl).addListener(new RequestListener<Drawable>() {
               @Override
               public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                   progressBar.setVisibility(View.VISIBLE);
                   return false;
               }

               @Override
               public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                   progressBar.setVisibility(View.GONE);
                   return false;
               }
           }).into(imageView);
       }

        container.addView(convertView);

        return convertView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object passed in is the view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }
}
