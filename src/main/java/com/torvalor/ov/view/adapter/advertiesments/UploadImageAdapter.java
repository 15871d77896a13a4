/*
 * Feeds a RecyclerView with one cell per advertisement image plus a trailing picker cell, which is
 * dropped once the list holds five or more images. getItemCount and getItemViewType together
 * decide the layout: positions inside the list get the image layout, and the position just past
 * its end gets the picker layout. Clicks are not handled here; the picker button and each image's
 * remove button report to the ImageSelection listener given at construction. updateList swaps the
 * backing list and redraws every cell.
 */
package com.torvalor.ov.view.adapter.advertiesments;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvalor.ov.R;
import com.torvalor.ov.databinding.ItemSelectImageViewBinding;
import com.torvalor.ov.databinding.ItemUploadImageViewBinding;
import com.torvalor.ov.model.advertise.model.VendorBusinessAdvertiseImages;

import java.util.ArrayList;

public class UploadImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private ArrayList<VendorBusinessAdvertiseImages> images;
    private Context mContext;
    /**
     * getItemViewType returns only these two values, and both onCreateViewHolder and
     * onBindViewHolder switch on them, so a new cell kind must be added in all three places.
     */
    private static final int SELECT_IMAGE_VIEW_TYPE =0;
    private static final int IMAGE_UPLOAD_VIEW_TYPE =1;
    private ImageSelection selectionListener;

    public UploadImageAdapter(Context mContext, ArrayList<VendorBusinessAdvertiseImages> images,ImageSelection selectionListener ) {
        this.mContext = mContext;
        this.selectionListener = selectionListener;
        this.images=images;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type inflates its own data-binding layout, and the binding is kept in the
        // holder so that binding can reach its views; any other type value yields null.
        switch (viewType){
            case SELECT_IMAGE_VIEW_TYPE:
                ItemSelectImageViewBinding binding=
                        DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_select_image_view,parent,false);
                SelectImageViewHolder holder=new SelectImageViewHolder(binding);
                return holder;

            case IMAGE_UPLOAD_VIEW_TYPE:
                ItemUploadImageViewBinding imageViewBinding=
                        DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_upload_image_view,parent,false);
                UploadImageViewHolder imageHolder=new UploadImageViewHolder(imageViewBinding);
                return imageHolder;

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's own view type picks the cast, which matches the holder class built for that
        // type in onCreateViewHolder.
        switch (holder.getItemViewType()){

            case SELECT_IMAGE_VIEW_TYPE:
                ((SelectImageViewHolder)holder).itemSelectImageViewBinding.uploadImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectionListener.onImageSelectionClick();
                    }
                });
                break;


            case IMAGE_UPLOAD_VIEW_TYPE:
                UploadImageViewHolder imageViewHolder=(UploadImageViewHolder) holder;

                // An image with a non-empty URL is loaded from the server path built by prefixing
                // that URL; any other image is loaded from its local Uri.
                if (images !=null){

                    if(images.get(position).getUrl()!=null && !images.get(position).getUrl().isEmpty()){
                        String imgUrl = "https://app.example/file/" + images.get(position).getUrl();
                        Glide.with(mContext).load(imgUrl).into(imageViewHolder.itemUploadImageViewBinding.adImage);
                    }else{
                        Uri uri = images.get(position).getUri();
                        Glide.with(mContext).load(uri).into(imageViewHolder.itemUploadImageViewBinding.adImage);
                    }

                }

                imageViewHolder.itemUploadImageViewBinding.removeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This applies the same non-empty URL test as the load branch above, so
                        // isAdApproved is true exactly for images shown from the server; the
                        // position passed on is the one captured when this cell was bound.
                        boolean isAdApproved = images.get(position).getUrl()!=null && !images.get(position).getUrl().isEmpty();

                        selectionListener.onImageRemoveClick(position,isAdApproved);
                    }
                });
                break;

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 images, positions 0 to 2 are images and position 3 is the picker; with a
        // null list the single position 0 is the picker.
        if (images == null || position >= images.size()){
            return SELECT_IMAGE_VIEW_TYPE;
        }else{
            return IMAGE_UPLOAD_VIEW_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        if (images != null) {
            // Worked counts: 3 images give 4 items including the picker, 5 images give 5 items
            // with no picker, and 6 images give 6.
            return images.size() >= 5 ? images.size() : (images.size() + 1);
        }
        return 1; // for SELECT IMAGE button in case of 0 images
    }

    public void updateList(ArrayList<VendorBusinessAdvertiseImages> list)
    {
        // The list reference is stored, not copied, and notifyDataSetChanged rebinds every cell so
        // the item count and picker position are recomputed.
        this.images=list;
        notifyDataSetChanged();
    }

    public class SelectImageViewHolder extends RecyclerView.ViewHolder{
        ItemSelectImageViewBinding itemSelectImageViewBinding;
        public SelectImageViewHolder(ItemSelectImageViewBinding itemSelectImageViewBinding) {
            super(itemSelectImageViewBinding.getRoot());
            this.itemSelectImageViewBinding=itemSelectImageViewBinding;
        }
    }

    public class UploadImageViewHolder extends RecyclerView.ViewHolder{
        ItemUploadImageViewBinding itemUploadImageViewBinding;
        public UploadImageViewHolder(ItemUploadImageViewBinding itemUploadImageViewBinding) {
            super(itemUploadImageViewBinding.getRoot());
            this.itemUploadImageViewBinding=itemUploadImageViewBinding;
        }
    }

    /**
     * onImageSelectionClick fires from the picker cell; onImageRemoveClick receives the adapter
     * position and whether that image has a server URL.
     */
    public interface ImageSelection{
        void onImageSelectionClick();
        void onImageRemoveClick(int imagePos, boolean isAdApproved);
    }
}
