/*
 * Shows gallery images as checkable rows, with a single selected position kept in index. Each row
 * loads its picture from the model's address with Glide. A tap on the row or on its select control
 * makes that row the selection, sends its address to GalleySelectedListener and rebinds every row,
 * so only the chosen row ends up checked.
 */
package com.torvalor.ov.view.adapter.advertiesments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvalor.ov.R;
import com.torvalor.ov.databinding.RowGalleryPicsBinding;
import com.torvalor.ov.model.advertise.model.GalleryModel;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {

    private ArrayList<GalleryModel> list;
    private Context context;
    private List<String> selectedPics;
    private GalleySelectedListener galleySelectedListener;
    private int count = 0;

    /**
     * Selected position; it starts at 0, so the first picture is checked until another is tapped.
     */
    int index = 0;

    public GalleryAdapter(ArrayList<GalleryModel> list, Context context, List<String> selectedPics,
                          GalleySelectedListener galleySelectedListener) {

        this.list = list;
        this.context = context;
        this.selectedPics = selectedPics;
        this.galleySelectedListener = galleySelectedListener;

    }

    @NonNull
    @Override
    public GalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RowGalleryPicsBinding rowGalleryPicsBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.row_gallery_pics,
                parent
                , false);
        return new GalleryViewHolder(rowGalleryPicsBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final GalleryModel galleryModel = list.get(position);

        // centerCrop scales the picture to fill the view and crops whatever extends past it.
        Glide.with(context).load(galleryModel.getAddress()).centerCrop().into(holder.rowGalleryPicsBinding.rowGalleryPic);
        // Checking is driven only by index, so a recycled holder cannot keep a stale checked
        // state.
        holder.rowGalleryPicsBinding.rowGallerySelect.setChecked(index == position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told before the rebind; after the rebind only this row is
                // checked.
                index = position;

                galleySelectedListener.onSingleSelect(galleryModel.getAddress());
                notifyDataSetChanged();


            }
        });
        // Tapping the select control directly goes through the same selection steps as tapping the
        // row.
        holder.rowGalleryPicsBinding.rowGallerySelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = position;

                galleySelectedListener.onSingleSelect(galleryModel.getAddress());
                notifyDataSetChanged();


            }
        });

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public class GalleryViewHolder extends RecyclerView.ViewHolder {
        // init the item view's
        private RowGalleryPicsBinding rowGalleryPicsBinding;

        public GalleryViewHolder(@NonNull RowGalleryPicsBinding rowGalleryPicsBinding) {
            super(rowGalleryPicsBinding.getRoot());
            this.rowGalleryPicsBinding = rowGalleryPicsBinding;
        }
    }

    /**
     * Replaces the stored selectedPics reference and rebinds every row, while leaving the selected
     * index unchanged.
     */
    public void update(List<String > selectedPics){
        this.selectedPics=selectedPics;
        notifyDataSetChanged();
    }

    public interface GalleySelectedListener {

        void onSingleSelect(String selectedPic);
    }


}
