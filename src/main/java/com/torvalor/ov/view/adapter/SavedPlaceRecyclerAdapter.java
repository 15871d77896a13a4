/*
 * Shows saved places with name and address and routes three taps per row to one listener. Edit and
 * delete share onEditDeletedClick and are told apart by its boolean, while a tap on the row
 * container goes to omItemClick. updateList swaps the list and redraws at once.
 */
package com.torvalor.ov.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;
import com.torvalor.ov.databinding.ItemSavedPlaceBinding;
import com.torvalor.ov.view.place_autocomplete.PlacesDataDetails;

import java.util.ArrayList;

public class SavedPlaceRecyclerAdapter extends RecyclerView.Adapter<SavedPlaceRecyclerAdapter.SavedViewHolder> {
    private Context context;
    private ArrayList<PlacesDataDetails> placesDataDetailsList;
    /**
     * Receives the row's PlacesDataDetails for every tap; the boolean is true for edit and false
     * for delete.
     */
    private OnEditDeleteClickListener onEditDeleteClickListener;


    public SavedPlaceRecyclerAdapter(Context context, ArrayList<PlacesDataDetails> placesDataDetailsList, OnEditDeleteClickListener onEditDeleteClickListener) {
        this.context = context;
        this.placesDataDetailsList = placesDataDetailsList;
        this.onEditDeleteClickListener = onEditDeleteClickListener;
    }

    @Override
    public SavedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSavedPlaceBinding itemSavedPlaceBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_saved_place, parent, false);
        return new SavedViewHolder(itemSavedPlaceBinding);
    }

    @Override
    public void onBindViewHolder(SavedViewHolder holder, int position) {
        // The same object is given to the binding, shown in the text fields and captured by the
        // three listeners below. Each tap therefore reports the place bound to that holder at the
        // time.
        PlacesDataDetails placesDataDetails = placesDataDetailsList.get(position);
        holder.itemSavedPlaceBinding.setSavedPlaceData(placesDataDetails);
        holder.itemSavedPlaceBinding.favPlaceName.setText(placesDataDetails.getFavouriteName());
        holder.itemSavedPlaceBinding.favPlaceAddress.setText(placesDataDetails.getaddress());

        holder.itemSavedPlaceBinding.editPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true marks an edit request.
                onEditDeleteClickListener.onEditDeletedClick(placesDataDetails, true);
            }
        });

        holder.itemSavedPlaceBinding.deletePlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false marks a delete request. The adapter does not remove the item itself; the
                // list changes only through a later updateList.
                onEditDeleteClickListener.onEditDeletedClick(placesDataDetails, false);
            }
        });

        holder.itemSavedPlaceBinding.favLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row container reports the place without any edit or delete flag.
                onEditDeleteClickListener.omItemClick(placesDataDetails);

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        return placesDataDetailsList != null ? placesDataDetailsList.size() : 0;
    }


    public class SavedViewHolder extends RecyclerView.ViewHolder {
        ItemSavedPlaceBinding itemSavedPlaceBinding;

        public SavedViewHolder(ItemSavedPlaceBinding update) {
            super(update.getRoot());
            this.itemSavedPlaceBinding = update;
        }
    }

    public interface OnEditDeleteClickListener {
        void onEditDeletedClick(PlacesDataDetails placesDataDetails, boolean isEdit);

        void omItemClick(PlacesDataDetails placesDataDetails);
    }

    /**
     * Accepts null, which shows an empty list, and redraws every row.
     */
    public void updateList(ArrayList<PlacesDataDetails> placesDataDetailsList) {
        this.placesDataDetailsList = placesDataDetailsList;
        notifyDataSetChanged();
    }
}
