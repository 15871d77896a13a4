/*
 * Lists reward transactions, binding each row's position and transaction and showing its timestamp
 * as relative time text. The list can be replaced, or set to null, in which case no rows are
 * shown.
 */
package com.torvalor.ov.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ItemRewardListBinding;
import com.torvalor.ov.model.reward.pojo.RewardTransaction;

import java.util.ArrayList;
import java.util.Date;

public class RewardRecyclerAdapter extends RecyclerView.Adapter<RewardRecyclerAdapter.RewardRecyclerViewHolder> {
    private Context context;
    private ArrayList<RewardTransaction> rewardTransactions;

    public RewardRecyclerAdapter(Context context, ArrayList<RewardTransaction> rewardTransactions) {
        this.context = context;
        this.rewardTransactions = rewardTransactions;

    }

    @Override
    public RewardRecyclerAdapter.RewardRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRewardListBinding itemRewardListBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_reward_list, parent, false);
        return new RewardRecyclerViewHolder(itemRewardListBinding);
    }

    @Override
    public void onBindViewHolder(final RewardRecyclerAdapter.RewardRecyclerViewHolder holder, final int position) {
        // Each bind reads the transaction at the adapter position, so the list must hold at least
        // getItemCount entries when binding runs.
        final RewardTransaction rewardTransaction = rewardTransactions.get(position);
        holder.itemRewardListBinding.setPosition(position);
        holder.itemRewardListBinding.setRewardTransaction(rewardTransaction);
        // The timestamp is read as seconds and multiplied by 1000L to get the milliseconds Date
        // expects, so 60 becomes 60000. The result is formatted by Utility.getTimeAgo.
        holder.itemRewardListBinding.timestamp.setText(Utility.getTimeAgo(new Date(rewardTransaction.getTimestamp()*1000L)));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, which matters because updateList accepts null.
        return rewardTransactions != null ? rewardTransactions.size() : 0;
    }

    /**
     * public method to update the items
     *
     * @param rewardTransactions
     */
    public void updateList(ArrayList<RewardTransaction> rewardTransactions) {
        // Null is stored as given and then shows as an empty list through getItemCount. No redraw
        // is requested here.
        this.rewardTransactions = rewardTransactions;
    }

    class RewardRecyclerViewHolder extends RecyclerView.ViewHolder {
        ItemRewardListBinding itemRewardListBinding;

        public RewardRecyclerViewHolder(ItemRewardListBinding update) {
            super(update.getRoot());
            this.itemRewardListBinding = update;
        }
    }
}
