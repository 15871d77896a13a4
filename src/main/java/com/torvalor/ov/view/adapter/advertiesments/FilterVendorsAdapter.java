/*
 * Shows filter categories as selectable items, with exactly one position highlighted. Selection
 * starts at the first row. It changes either when a row is tapped, which also notifies
 * OnFilterClick with that row's category, or when update sets a new list together with a selected
 * index. Each bind derives the card colour, text colour and arrow icon from whether the row is the
 * selected one. Categories with id 0 also show a down arrow.
 */
package com.torvalor.ov.view.adapter.advertiesments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;
import com.torvalor.ov.databinding.ItemFilterViewBinding;
import com.torvalor.ov.model.advertise.model.FilterCategoryData;

import java.util.ArrayList;

public class FilterVendorsAdapter extends RecyclerView.Adapter<FilterVendorsAdapter.FilterViewHolder> {

    private Context context;
    private ArrayList<FilterCategoryData> filterList;
    private OnFilterClick onFilterClick;
    /**
     * Starts at 0, so the first row is highlighted before any tap or update.
     */
    private int index = 0;

    public FilterVendorsAdapter(Context context, ArrayList<FilterCategoryData> filterList, OnFilterClick onFilterClick) {
        this.context=context;
        this.filterList=filterList;
        this.onFilterClick=onFilterClick;
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemFilterViewBinding itemFilterViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_filter_view, parent, false);
        return new FilterViewHolder(itemFilterViewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        FilterCategoryData filterCategoryData = filterList.get(position);
        holder.itemFilterViewBinding.setData(filterCategoryData);
        holder.itemFilterViewBinding.mainLayout
                .setCardBackgroundColor(index == position ?
                        context.getColor(R.color.black) :
                        context.getColor(R.color.white));
        holder.itemFilterViewBinding.categoryName.setTextColor(index == position ?
                context.getColor(R.color.white) : context.getColor(R.color.gray));
        // The arrow shows only for a category whose id is 0. Its icon follows the selection: white
        // on the black selected card, and black on white cards.
        holder.itemFilterViewBinding.downArrow.setVisibility(filterCategoryData.getId() == 0 ? View.VISIBLE : View.GONE);
        holder.itemFilterViewBinding.downArrow
                .setImageDrawable(index == position ?
                        AppCompatResources.getDrawable(context, R.drawable.ic_arrow_down_white) :
                        AppCompatResources.getDrawable(context, R.drawable.ic_arrow_down_black));
        holder.itemFilterViewBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole list is rebound so the previously selected row returns to white before
                // the listener receives the tapped category.
                index = position;
                notifyDataSetChanged();
                onFilterClick.onFilterClickListener(filterCategoryData);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filterList != null ? filterList.size() : 0;
    }

    /**
     * Uses the category id as the row id. RecyclerView relies on it only when stable ids are
     * enabled, and it reads filterList without a null check.
     */
    @Override
    public long getItemId(int position) {
        FilterCategoryData filter = filterList.get(position);
        return filter.getId();
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        ItemFilterViewBinding itemFilterViewBinding;
        // init the item view's
        public FilterViewHolder(ItemFilterViewBinding itemFilterViewBinding) {
            super(itemFilterViewBinding.getRoot());
            this.itemFilterViewBinding=itemFilterViewBinding;
        }
    }

    /**
     * Replaces the list and the selected position together; for example, update(list, 3)
     * highlights the fourth row, and an index outside the list highlights nothing.
     */
    public void update(ArrayList<FilterCategoryData> filterList, int index) {
        this.filterList = filterList;
        this.index = index;
        notifyDataSetChanged();
    }

    public interface OnFilterClick {
        void onFilterClickListener(FilterCategoryData filter);
    }

}
