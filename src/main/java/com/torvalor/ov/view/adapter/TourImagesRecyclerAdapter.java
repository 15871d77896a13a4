/*
 * Shows a list of image addresses, loading each into its row with Glide. A progress bar is shown
 * at bind time and hidden when the load either succeeds or fails. A failed load falls back to a
 * fixed placeholder drawable. updateList swaps the backing list without redrawing.
 */
package com.torvalor.ov.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torvalor.ov.R;
import com.torvalor.ov.databinding.ItemTourImageBinding;

import java.util.ArrayList;

public class TourImagesRecyclerAdapter extends RecyclerView.Adapter<TourImagesRecyclerAdapter.SubscriptionRecyclerViewHolder> {


    private Context context;
    private ArrayList<String> imageList;

    class SubscriptionRecyclerViewHolder extends RecyclerView.ViewHolder {

        ItemTourImageBinding itemTourImageBinding;

        public SubscriptionRecyclerViewHolder(ItemTourImageBinding itemTourImageBinding) {
            super(itemTourImageBinding.getRoot());
            this.itemTourImageBinding = itemTourImageBinding;
        }
    }

    public TourImagesRecyclerAdapter(Context context, ArrayList<String> imageList) {
        this.context = context;
        this.imageList = imageList;
    }


    @Override
    public SubscriptionRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the adapter's stored context rather than the parent's, so that context
        // must be able to inflate this layout.
        ItemTourImageBinding tourImageBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_tour_image, parent, false);
        return new SubscriptionRecyclerViewHolder(tourImageBinding);
    }

    private long mLastClickTime = 0;

    @Override
    public void onBindViewHolder(final SubscriptionRecyclerViewHolder holder, int position) {
        // A null entry starts no Glide request, so its progress bar stays visible.
        String item = imageList.get(position);

        // Holders are recycled, so the bar is shown again on every bind before the new load
        // starts. This also covers a holder whose previous load had hidden it.
        holder.itemTourImageBinding.progressBar.setVisibility(View.VISIBLE);

        if (item != null) {
            Glide.with(context).load(item).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    holder.itemTourImageBinding.progressBar.setVisibility(View.GONE);
                    // Returning false lets Glide carry on with its normal handling, here showing
                    // the error drawable set below.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    holder.itemTourImageBinding.progressBar.setVisibility(View.GONE);
                    // Returning false lets Glide put the loaded drawable into the ImageView
                    // itself.
                    return false;
                }
            }).error(R.drawable.no_image_white).into(holder.itemTourImageBinding.image);
        }

    }

    @Override
    public int getItemCount() {
        return imageList != null ? imageList.size() : 0;
    }

    /**
     * A null list is ignored. RecyclerView is not notified here.
     */
    public void updateList(ArrayList<String> imageList) {
        if (imageList != null) {
            this.imageList = imageList;
        }
    }
}
