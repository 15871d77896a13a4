/*
 * Shows advertisement banners in a RecyclerView and declares two row kinds, a banner row and a
 * "view all" text row. onCreateViewHolder inflates the layout that matches the view type.
 * onBindViewHolder dispatches on the holder's own type: banner rows load their image with Glide
 * and report their position, and the "view all" row reports position 0. All clicks reach OnAdClick
 * with type 2. updateList swaps in a new list and rebinds everything.
 */
package com.torvalor.ov.view.adapter.advertiesments;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torvalor.ov.R;
import com.torvalor.ov.databinding.ItemAdvertisementViewBinding;
import com.torvalor.ov.databinding.ItemViewAllTextBinding;
import com.torvalor.ov.model.advertise.model.AdvertiseVendorDetail;

import java.util.ArrayList;

public class DashBoardAdvertiseAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {


    private static final int ADVERTISE_VIEW_TYPE = 0;
    private static final int VIEW_ALL_VIEW_TYPE = 1;
    private Context context;
    private OnAdClick onAdClick;
    private ArrayList<AdvertiseVendorDetail> adUserDetail;

    /**
     * Screen size in pixels, read once in the constructor and used for the size values in
     * onCreateViewHolder.
     */
    private int hight, width;

    public DashBoardAdvertiseAdapter(Context context, ArrayList<AdvertiseVendorDetail> adUserDetail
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

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each case inflates its layout with attachToRoot false, because RecyclerView attaches the
        // item view itself.
        switch (viewType) {
            case ADVERTISE_VIEW_TYPE:
                final ItemAdvertisementViewBinding itemAdvertiseViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_advertisement_view, parent, false);
                View advertiseView = itemAdvertiseViewBinding.getRoot();
                // Width is 85% of the screen width and height is 15% of the screen height; the int
                // cast truncates, so a 1080 x 2340 screen gives 918 x 351.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int) (width * 0.85), (int) (hight * 0.15));
                return new AdvertiseViewHolder(itemAdvertiseViewBinding);
            case VIEW_ALL_VIEW_TYPE:
                final ItemViewAllTextBinding itemViewAllTextBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_view_all_text, parent, false);
                View viewAllText = itemViewAllTextBinding.getRoot();

                // Fixed width of 300 pixels, with the same 15% height as a banner row.
                ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(300, (int) (hight * 0.15));
                return new ViewAllItemHolder(itemViewAllTextBinding);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switching on the holder's type rather than the position keeps each cast in line with the
        // holder class created for that type.
        switch (holder.getItemViewType()) {
            case ADVERTISE_VIEW_TYPE:
                AdvertiseViewHolder advertiseViewHolder = (AdvertiseViewHolder) holder;
                // When the list is null or too short for this position, binding stops early and
                // the row keeps whatever it showed before.
                if (adUserDetail == null || position >= adUserDetail.size()) {
                    break;
                }
                AdvertiseVendorDetail adUserDetail1 = adUserDetail.get(position);
                // The image address is a fixed base URL followed by the model's banner path.
                // Returning false from both callbacks leaves Glide's own handling of the target in
                // place.
                Glide.with(context).load("https://media.example/file/" + adUserDetail1.getBannerImgUrl()).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // A failed load shows the progress bar, and a successful load hides it.
                        advertiseViewHolder.advertisementViewBinding.imageLoading.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        advertiseViewHolder.advertisementViewBinding.imageLoading.setVisibility(View.GONE);
                        return false;
                    }
                }).into(advertiseViewHolder.advertisementViewBinding.adImage);

                advertiseViewHolder.advertisementViewBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports the bound position with a fixed type value of 2.
                        onAdClick.onAdvertiseClick(position, 2);
                    }
                });
                break;
            case VIEW_ALL_VIEW_TYPE:
                ViewAllItemHolder viewAllItemHolder = (ViewAllItemHolder) holder;
                viewAllItemHolder.viewAllTextBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The "view all" row always reports position 0, also with type 2.
                        onAdClick.onAdvertiseClick(0, 2);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give a count of 0.
        int size = adUserDetail != null && !adUserDetail.isEmpty() ? adUserDetail.size() : 0;
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // Every item is shown as an advertisement, whatever the list size
        return adUserDetail.size() > 4 ? ADVERTISE_VIEW_TYPE : ADVERTISE_VIEW_TYPE;
    }

    public void updateList(ArrayList<AdvertiseVendorDetail> adUserDetails) {
        // Stores the given list reference as is and rebinds every row.
        this.adUserDetail = adUserDetails;
        notifyDataSetChanged();
    }

    public interface OnAdClick {
        void onAdvertiseClick(int position, int type);
    }

    /**
     * Holds the binding for the "view all" text row so onBindViewHolder can reach its root view.
     */
    public class ViewAllItemHolder extends RecyclerView.ViewHolder {
        ItemViewAllTextBinding viewAllTextBinding;

        public ViewAllItemHolder(ItemViewAllTextBinding viewAllTextBinding) {
            super(viewAllTextBinding.getRoot());
            this.viewAllTextBinding = viewAllTextBinding;
        }
    }

    /**
     * Holds the banner binding so onBindViewHolder can reach the image, the progress bar and the
     * root view.
     */
    public class AdvertiseViewHolder extends RecyclerView.ViewHolder {
        ItemAdvertisementViewBinding advertisementViewBinding;

        public AdvertiseViewHolder(ItemAdvertisementViewBinding itemAdvertiseViewBinding) {
            super(itemAdvertiseViewBinding.getRoot());
            this.advertisementViewBinding = itemAdvertiseViewBinding;
        }
    }


}
