/*
 * Shows a list of FilterCategoryData as category items where at most one item is highlighted. The
 * highlighted row is tracked by position in index, which starts with nothing selected. A tap
 * stores the tapped position, rebinds every row so the old highlight is cleared and the new one
 * drawn, and then passes the tapped category to OnCategoryClickListener.
 */
package com.torvalor.ov.view.adapter.advertiesments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;
import com.torvalor.ov.databinding.ItemCategoryViewBinding;
import com.torvalor.ov.model.advertise.model.FilterCategoryData;

import java.util.ArrayList;

public class CategoriesRecyclerAdapter extends RecyclerView.Adapter<CategoriesRecyclerAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<FilterCategoryData> filterCategoryData;
    private OnCategoryClickListener onCategoryClickListener;
    /**
     * Position of the highlighted row; -1 means no row is highlighted, since no adapter position
     * equals -1.
     */
    private int index;

    public CategoriesRecyclerAdapter(Context mContext, ArrayList<FilterCategoryData> filterCategoryData, OnCategoryClickListener onCategoryClickListener) {
        this.mContext = mContext;
        this.filterCategoryData = filterCategoryData;
        this.index=-1;
        this.onCategoryClickListener=onCategoryClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the returned item view itself.
        ItemCategoryViewBinding itemCategoriesViewBinding=  DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_category_view, parent, false);
        return new ViewHolder(itemCategoriesViewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LinearLayout.LayoutParams params;
        // Even positions get margins of 5 left and 10 right, and odd positions get 15 left and 8
        // right; setMargins takes pixel values.
        if (position%2==0) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(5, 0, 10, 0);
        }else{
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(15, 0, 8, 0);

        }
        FilterCategoryData filterCategory = filterCategoryData.get(position);
        holder.itemCategoriesViewBinding.setData(filterCategory);
        // The selected row is drawn with a black card and white text, and every other row with a
        // white card and gray text.
        holder.itemCategoriesViewBinding.mainLayout.setCardBackgroundColor(index == position ?
                mContext.getColor(R.color.black) : mContext.getColor(R.color.white));
        holder.itemCategoriesViewBinding.categoryName.setTextColor(index == position ?
                mContext.getColor(R.color.white) : mContext.getColor(R.color.gray));
        holder.itemCategoriesViewBinding.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // notifyDataSetChanged rebinds all rows, not just the tapped one, so the old row
                // loses its highlight; for example, with index 2 a tap on row 4 makes row 2 white
                // and row 4 black.
                index = position;
                notifyDataSetChanged();
                onCategoryClickListener.onCategoryClick(filterCategory);
            }
        });

    }

    @Override
    public int getItemCount() {

        // A null list is treated as empty, so no rows are bound.
        return filterCategoryData != null ? filterCategoryData.size() : 0;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemCategoryViewBinding itemCategoriesViewBinding;
        // init the item view's
        public ViewHolder(ItemCategoryViewBinding itemCategoriesViewBinding) {
            super(itemCategoriesViewBinding.getRoot());
            this.itemCategoriesViewBinding=itemCategoriesViewBinding;
        }
    }

    public interface  OnCategoryClickListener {
        void onCategoryClick(FilterCategoryData filterCategoryData);
    }

}
