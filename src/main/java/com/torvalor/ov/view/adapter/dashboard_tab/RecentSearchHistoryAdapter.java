/*
 * Lists recent place searches, with each row showing a title, an address line and an icon chosen
 * from the entry's data, and hands a tapped entry to the OnItemClickedListener. onBindViewHolder
 * takes the title from the favourite name, then the primary text, then the address, and picks the
 * icon by the same favourite-first order. A single last-click timestamp held by the adapter
 * throttles taps across all rows, so only one click per second reaches the listener.
 */
package com.torvalor.ov.view.adapter.dashboard_tab;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;
import com.torvalor.ov.databinding.ItemAutocompleteSearchBinding;
import com.torvalor.ov.view.place_autocomplete.PlacesDataDetails;

import java.util.ArrayList;

public class RecentSearchHistoryAdapter extends RecyclerView.Adapter<RecentSearchHistoryAdapter.RecentSearchHistoryHolder> {
    private ArrayList<PlacesDataDetails> placesDataDetailsList;
    private final Context context;
    private final OnItemClickedListener listener;
    /**
     * This value is read and written by every row's click listener, so a tap on one row also
     * blocks taps on other rows within the window.
     */
    private long mLastClickTime = 0;

    public RecentSearchHistoryAdapter(Context context, ArrayList<PlacesDataDetails> placesDataDetailsList, OnItemClickedListener listener) {
        this.placesDataDetailsList = placesDataDetailsList;
        this.context = context;
        this.listener= listener;

    }

    @Override
    public RecentSearchHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAutocompleteSearchBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_autocomplete_search, parent, false);
        RecentSearchHistoryHolder pvh = new RecentSearchHistoryHolder(binding);

        return pvh;
    }

    @Override
    public void onBindViewHolder(RecentSearchHistoryHolder holder, int position) {

        PlacesDataDetails obj = placesDataDetailsList.get(position);

        // A favourite name wins whenever it is non-null, even if empty; otherwise a non-empty
        // primary text is used, and failing that the address.
        if(obj.getFavouriteName()!=null){
            holder.itemAutocompleteSearchBinding.name.setText(obj.getFavouriteName());
        }else{

            if(obj.getPrimaryText()!=null && !obj.getPrimaryText().isEmpty()){
                holder.itemAutocompleteSearchBinding.name.setText(obj.getPrimaryText());
            }else{
                holder.itemAutocompleteSearchBinding.name.setText(obj.getaddress());
            }
        }

        // Visibility is reset to visible on every bind because a recycled holder may have had the
        // address hidden by the map-entry branch below.
        holder.itemAutocompleteSearchBinding.area.setText(obj.getaddress());
        holder.itemAutocompleteSearchBinding.area.setVisibility(View.VISIBLE);

        if(obj.getFavouriteName()!=null){
            holder.itemAutocompleteSearchBinding.image.setImageResource(R.drawable.ic_action_favorite_selected);
        }else{
            // The entry whose primary text matches the set-location-on-map string, ignoring case,
            // gets the my-location icon and no address line.
            if(obj.getPrimaryText()!=null && obj.getPrimaryText().equalsIgnoreCase(context.getString(R.string.set_location_on_map))){
                holder.itemAutocompleteSearchBinding.image.setImageResource(R.drawable.ic_my_location);
                holder.itemAutocompleteSearchBinding.area.setVisibility(View.GONE);
            }else{
                holder.itemAutocompleteSearchBinding.image.setImageResource(R.drawable.ic_location);
            }
        }

        holder.itemAutocompleteSearchBinding.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                listener.onClicked(obj);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows rather than failing.
        return placesDataDetailsList != null ? placesDataDetailsList.size() : 0;
    }

    static class RecentSearchHistoryHolder extends RecyclerView.ViewHolder {
        ItemAutocompleteSearchBinding itemAutocompleteSearchBinding;
        public RecentSearchHistoryHolder(ItemAutocompleteSearchBinding itemAutocompleteSearchBinding) {
            super(itemAutocompleteSearchBinding.getRoot());
            this.itemAutocompleteSearchBinding = itemAutocompleteSearchBinding;
        }
    }

    /**
     * The listener receives the same PlacesDataDetails object that was bound to the row.
     */
    public interface OnItemClickedListener {
        void onClicked(PlacesDataDetails placesDataDetails);
    }
}
