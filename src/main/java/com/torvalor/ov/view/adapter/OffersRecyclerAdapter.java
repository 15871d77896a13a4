/*
 * Shows Offers as image rows, loading each offer's image from its URL with Glide. A progress bar
 * is made visible at bind time, and a Glide RequestListener hides it once the load succeeds or
 * fails, so the bar follows that holder's request. A null Offers entry gets no request, and its
 * bar stays visible.
 */
package com.torvalor.ov.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torvalor.ov.R;
import com.torvalor.ov.databinding.ItemOfferBinding;
import com.torvalor.ov.model.offers.pojo.Offers;

import java.util.ArrayList;

public class OffersRecyclerAdapter extends RecyclerView.Adapter<OffersRecyclerAdapter.OffersRecyclerViewHolder> {
    private Context context;
    private ArrayList<Offers> imageList;

    public OffersRecyclerAdapter(Context context, ArrayList<Offers> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public OffersRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the adapter's stored context rather than the parent's.
        ItemOfferBinding itemTourImageBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_offer, parent, false);
        return new OffersRecyclerViewHolder(itemTourImageBinding);
    }

    private long mLastClickTime = 0;
    @Override
    public void onBindViewHolder(final OffersRecyclerViewHolder holder, int position) {
        Offers offers = imageList.get(position);
        // Reset to visible on every bind, because a recycled holder may have had its bar hidden by
        // an earlier load.
        holder.itemTourImageBinding.progressBar.setVisibility(View.VISIBLE);
        if (offers != null) {
            // Glide ties this request to the adapter's context, not to the row view.
            Glide.with(context)
                    .load(offers.getOfferImageURL())
                    .listener(new RequestListener<Drawable>() {
                        // Returning false lets Glide go on to put the error drawable into the
                        // image view.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.itemTourImageBinding.progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        // Returning false lets Glide set the loaded drawable on the image view
                        // itself.
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.itemTourImageBinding.progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    }).error(R.drawable.no_image_white)
                    .into(holder.itemTourImageBinding.image);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty and gives zero rows.
        if (imageList != null)
            return imageList.size();
        else
            return 0;
    }

    class OffersRecyclerViewHolder extends RecyclerView.ViewHolder {
        ItemOfferBinding itemTourImageBinding;

        public OffersRecyclerViewHolder(ItemOfferBinding itemTourImageBinding) {
            super(itemTourImageBinding.getRoot());
            this.itemTourImageBinding = itemTourImageBinding;
        }
    }

}
