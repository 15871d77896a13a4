/*
 * Shows one card per advertised vendor, each with its own image pager, dot indicator, banner and
 * action buttons. What a card shows depends on the verification status and on whether the
 * signed-in customer owns the ad, found by comparing customer ids. Like, call, share and book
 * actions go to the OnLike listener. Opening the owner's edit screen and the WhatsApp link are
 * started here as intents. The constructor works out the pager size once from the screen width and
 * loads the current customer once.
 */
package com.torvalor.ov.view.adapter.advertiesments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.databinding.ItemVendorsDetailViewBinding;
import com.torvalor.ov.model.advertise.model.AdvertiseVendorDetail;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.view.advertisement.AdvertisementsActivity;
import com.torvalor.ov.view.advertisement.RegisterUserForAdvertisementActivity;

import java.util.ArrayList;

public class AdvertisementsRecyclerAdapter extends RecyclerView.Adapter<AdvertisementsRecyclerAdapter.ViewHolder> {

    private ArrayList<AdvertiseVendorDetail> adUserDetail;

    /**
     * Replaced on every bind, so it only ever holds the pager adapter of the most recently bound
     * row. Each row's ViewPager keeps its own adapter.
     */
    private AdImagesViewPager adImagesViewPager;

    private Context context;
    private OnLike onLikeListener;
    private final int width;
    private Customer customer;
    private LinearLayout.LayoutParams params;

    /**
     * Four callbacks that hand the tapped card's detail object to the host.
     */
    public interface OnLike {
        void onLikeListener(AdvertiseVendorDetail advertiseVendorDetail);

        void onCallClick(AdvertiseVendorDetail advertiseVendorDetail);

        void onShareClick(AdvertiseVendorDetail advertiseVendorDetail);

        void onBookRide(AdvertiseVendorDetail advertiseVendorDetail);
    }

    public AdvertisementsRecyclerAdapter(Context context, ArrayList<AdvertiseVendorDetail> adUserDetail, OnLike onLikeListener) {
        this.context = context;
        this.adUserDetail = adUserDetail;
        this.onLikeListener = onLikeListener;
        // Loaded once at construction. Every ownership check below calls getCustomerId().equals,
        // so the id must be non-null.
        customer = AppInstance.getAppInstance().getAppCustomerInstance(context);

        // The cast requires the context to be an AdvertisementsActivity. Any other context throws
        // ClassCastException.
        Activity activity = (AdvertisementsActivity) context;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        // Pager width is 96% of the screen and its height is the full screen width. For example,
        // 1080 px gives (int) 1036.8 = 1036 by 1080.
        params = new LinearLayout.LayoutParams((int) (width * 0.96), width);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemVendorsDetailViewBinding itemVendorsDetailViewBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_vendors_detail_view, parent, false);
        return new ViewHolder(itemVendorsDetailViewBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int pos) {
        final AdvertiseVendorDetail userDetail = adUserDetail.get(pos);

        holder.itemVendorsDetailViewBinding.setAdUserData(userDetail);
        // A new pager adapter is built on every bind, from the vendor's image list and banner
        // name.
        adImagesViewPager = new AdImagesViewPager(context, userDetail.getUrl(), userDetail.getBannerImgUrl());
        holder.itemVendorsDetailViewBinding.adViewPager.setAdapter(adImagesViewPager);
        holder.itemVendorsDetailViewBinding.adViewPager.setLayoutParams(params);
        holder.itemVendorsDetailViewBinding.dotsIndicator.setViewPager(holder.itemVendorsDetailViewBinding.adViewPager);
        // Dots appear only for more than one image. getUrl() is dereferenced here, so it must not
        // be null.
        holder.itemVendorsDetailViewBinding.dotsIndicator.setVisibility(userDetail.getUrl().size() > 1 ? View.VISIBLE : View.INVISIBLE);
        // Status 11 shows share and hides the under-approval row. Any other status does the
        // reverse.
        holder.itemVendorsDetailViewBinding.shareImage.setVisibility(userDetail.getVerificationStatus() == 11 ? View.VISIBLE : View.GONE);
        holder.itemVendorsDetailViewBinding.underApprovalLl.setVisibility(userDetail.getVerificationStatus() != 11 ? View.VISIBLE : View.GONE);
        // Status 10 gives R.string.in_review and every other status gives R.string.rejected.
        holder.itemVendorsDetailViewBinding.underApprovalText.setText(userDetail.getVerificationStatus() == 10 ? context.getString(R.string.in_review) : context.getString(R.string.rejected));
        holder.itemVendorsDetailViewBinding.underApprovalText.setText(userDetail.getVerificationStatus() == 10 ? context.getString(R.string.in_review) : context.getString(R.string.rejected));
        // Edit is shown only when the status is 11 and the customer owns the ad.
        holder.itemVendorsDetailViewBinding.editButton.setVisibility(userDetail.getVerificationStatus() == 11 && customer.getCustomerId().equals(userDetail.getCustomerId())? View.VISIBLE : View.GONE);
        // WhatsApp is shown only for a non-empty alternate number on an ad the customer does not
        // own.
        holder.itemVendorsDetailViewBinding.whatsApp.setVisibility(userDetail.getAlternateContactNo() != null && !userDetail.getAlternateContactNo().isEmpty() && !customer.getCustomerId().equals(userDetail.getCustomerId())? View.VISIBLE : View.GONE);
        // Call and book ride are hidden for the owner's own ad. The edit-and-review row is shown
        // only for the owner.
        holder.itemVendorsDetailViewBinding.call.setVisibility(customer.getCustomerId().equals(userDetail.getCustomerId())? View.GONE : View.VISIBLE);
        holder.itemVendorsDetailViewBinding.bookRide.setVisibility(customer.getCustomerId().equals(userDetail.getCustomerId())? View.GONE : View.VISIBLE);
        holder.itemVendorsDetailViewBinding.editAndReviewLl.setVisibility(!customer.getCustomerId().equals(userDetail.getCustomerId())? View.GONE : View.VISIBLE);


        // With no banner name, the placeholder is set directly so a recycled row does not keep the
        // previous vendor's image.
        if (userDetail.getBannerImgUrl() != null && !userDetail.getBannerImgUrl().isEmpty()) {
            Glide.with(context).load("https://media.example/file/" + userDetail.getBannerImgUrl()).into(holder.itemVendorsDetailViewBinding.image);
        } else {
            holder.itemVendorsDetailViewBinding.image.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.no_image_white));
        }

        holder.itemVendorsDetailViewBinding.detailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the owner opens the registration screen. The detail is passed under
                // "VENDOR_DETAIL", which putExtra accepts only for Serializable or Parcelable
                // objects.
                if (customer.getCustomerId().equals(userDetail.getCustomerId())) {
                    Intent intent = new Intent(context, RegisterUserForAdvertisementActivity.class);
                    intent.putExtra("VENDOR_DETAIL", userDetail);
                    context.startActivity(intent);
                }
            }
        });

        holder.itemVendorsDetailViewBinding.imageLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The like flag is flipped first, and the count then moves in the direction of the
                // new flag. Example: unliked with 4 likes becomes liked with 5, and a second tap
                // gives unliked with 4. userDetail and adUserDetail.get(pos) are the same object
                // while the list is unchanged, and pos is the position captured at bind time.
                adUserDetail.get(pos)
                        .setLike(!adUserDetail.get(pos).getLike());
                adUserDetail.get(pos)
                        .setLikeCount(userDetail.getLike() ?
                                userDetail.getLikeCount() + 1 :
                                userDetail.getLikeCount() - 1);
                // All rows are redrawn before the listener receives the already-updated detail.
                notifyDataSetChanged();
                onLikeListener.onLikeListener(userDetail);
            }
        });

        holder.itemVendorsDetailViewBinding.bookRide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLikeListener.onBookRide(userDetail);
            }
        });

        holder.itemVendorsDetailViewBinding.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLikeListener.onCallClick(userDetail);
            }
        });

        holder.itemVendorsDetailViewBinding.shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share is checked again for status 11 at tap time, apart from the visibility
                // check.
                if(userDetail.getVerificationStatus() == 11) {
                    onLikeListener.onShareClick(userDetail);
                }
            }
        });

        holder.itemVendorsDetailViewBinding.whatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a WhatsApp send link for the alternate number with a fixed prefix put
                // before it, and starts it as a plain view intent.
                if(userDetail.getAlternateContactNo() != null && !userDetail.getAlternateContactNo().isEmpty()){
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://api.whatsapp.com/send?phone=+91"+userDetail.getAlternateContactNo()));
                    context.startActivity(i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // No null check, so the list passed in must not be null.
        return adUserDetail.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemVendorsDetailViewBinding itemVendorsDetailViewBinding;

        public ViewHolder(ItemVendorsDetailViewBinding itemVendorsDetailViewBinding) {
            super(itemVendorsDetailViewBinding.getRoot());
            this.itemVendorsDetailViewBinding = itemVendorsDetailViewBinding;
        }
    }

    /**
     * Replaces the backing list and redraws every row.
     */
    public void update(ArrayList<AdvertiseVendorDetail> adUserDetail) {
        this.adUserDetail = adUserDetail;
        notifyDataSetChanged();
    }

    }
