/*
 * Shows PlacesDataDetails entries as rows built from the item_autocomplete_search layout. The
 * adapter keeps its own dataList, and getCount, getItem and getView all read it, so the empty list
 * given to the ArrayAdapter superclass plays no part in what is shown. updateList replaces the
 * contents of dataList and notifies observers so the list redraws. getView marks entries whose
 * primary text matches the home or work string with a favourite icon.
 */
package com.torvalor.ov.view.place_autocomplete;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torvalor.ov.R;

import java.util.ArrayList;
import java.util.List;

public class PlaceAutocompleteAdapter extends ArrayAdapter {

    public static final String TAG = "AutoCompletePlaceAdapter";


    private final Context mContext;
    private List<PlacesDataDetails> dataList = new ArrayList<>();
    private ArrayList<PlacesDataDetails> favList = null;


    public PlaceAutocompleteAdapter(Context context) {

        // This empty list is never filled; row count and items come from dataList through the
        // overrides below.
        super(context, R.layout.item_autocomplete_search, new ArrayList());

        this.mContext = getContext();

    }


    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public PlacesDataDetails getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Reuses a recycled row when one is given, inflating a new one only otherwise.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_autocomplete_search, parent, false);
        }

        TextView name = convertView.findViewById(R.id.name);
        TextView address = convertView.findViewById(R.id.area);
        LinearLayout mainLayout = convertView.findViewById(R.id.mainLayout);
        ImageView image = convertView.findViewById(R.id.image);

        PlacesDataDetails item = dataList.get(position);


        // Case-insensitive, so a primary text of "HOME" or "home" both take the favourite branch.
        if (!mContext.getString(R.string.home).equalsIgnoreCase(item.getPrimaryText()) && !mContext.getString(R.string.work).equalsIgnoreCase(item.getPrimaryText())) {

            // A saved favourite name, when set, is shown in place of the place's primary text.
            name.setText(item.getFavouriteName() != null ? item.getFavouriteName() : item.getPrimaryText());
            address.setText(item.getaddress());
            // INVISIBLE rather than GONE keeps the icon's space, so text lines up with favourite
            // rows.
            image.setVisibility(View.INVISIBLE);
            mainLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        } else {
            name.setText(item.getFavouriteName() != null ? item.getFavouriteName() : item.getPrimaryText());
            address.setText(item.getaddress());
            image.setImageResource(R.drawable.ic_action_favorite_selected);
            image.setVisibility(View.VISIBLE);
        }


        return convertView;

    }


    public void updateList(List<PlacesDataDetails> newdataList) {

        // Copies the entries into the adapter's own list, so later changes to the caller's list do
        // not change what is shown until the next update.
        dataList.clear();
        dataList.addAll(newdataList);

        notifyDataSetChanged();
    }
}
