/*
 * Shows a plain list of policy strings, writing each one into the title text view of a row
 * inflated from item_policies, with no view model or click handling.
 */
package com.torvalor.ov.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;
import com.torvalor.ov.databinding.ItemPoliciesBinding;

import java.util.ArrayList;

public class PoliciesRecyclerAdapter extends RecyclerView.Adapter<PoliciesRecyclerAdapter.PublicRecyclerViewHolder>  {

    private final Context context;
    /**
     * May be null; getItemCount then reports zero rows instead of failing.
     */
    private ArrayList<String> mPoliciesList;

    public PoliciesRecyclerAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.mPoliciesList = list;
    }

    @Override
    public PublicRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the stored context; RecyclerView attaches the row itself, so
        // attachToParent is false.
        ItemPoliciesBinding itemSurgeRateNoteBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_policies, parent, false);
        return new PublicRecyclerViewHolder(itemSurgeRateNoteBinding);
    }

    @Override
    public void onBindViewHolder(PublicRecyclerViewHolder holder, int position) {
        String text = mPoliciesList.get(position);
        // Overwritten on every bind, so a recycled row never shows an earlier string.
        holder.itemPoliciesBinding.title.setText(text);
    }

    @Override
    public int getItemCount() {
        if (mPoliciesList != null)
            return mPoliciesList.size();
        else
            return 0;
    }

    /**
     * Declared static, so holders keep no reference to the adapter that created them.
     */
    static class PublicRecyclerViewHolder extends RecyclerView.ViewHolder {
        ItemPoliciesBinding itemPoliciesBinding;

        public PublicRecyclerViewHolder(ItemPoliciesBinding itemPoliciesBinding) {
            super(itemPoliciesBinding.getRoot());
            this.itemPoliciesBinding = itemPoliciesBinding;
        }
    }
}
