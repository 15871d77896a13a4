/*
 * Shows reward coupons as scratch cards with the earned points and the received date. Each row is
 * bound to its coupon and gets a background chosen by whether the coupon has expired. Taps are
 * forwarded to the listener only for coupons that have not expired.
 */
package com.torvalor.ov.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ItemRewardCouponListBinding;
import com.torvalor.ov.model.reward.pojo.RewardCoupons;

import java.util.ArrayList;
import java.util.Date;

public class RewardCouponsAdapter extends RecyclerView.Adapter<RewardCouponsAdapter.ViewHolder> {

    Context context;
    ArrayList<RewardCoupons> rewardCouponsArrayList;
    /**
     * Called with the tapped coupon, and never for expired ones.
     */
    onItemClickListener listener;

    public RewardCouponsAdapter(Context context, ArrayList<RewardCoupons> rewardCouponsArrayList,
                                onItemClickListener listener) {
        this.context = context;
        this.rewardCouponsArrayList = rewardCouponsArrayList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates with the adapter's own context rather than the parent's.
        ItemRewardCouponListBinding itemRewardCouponListBinding = DataBindingUtil.inflate
                (LayoutInflater.from(context), R.layout.item_reward_coupon_list, parent, false);

        return new ViewHolder(itemRewardCouponListBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RewardCoupons mRewardCoupons = rewardCouponsArrayList.get(position);
        holder.itemRewardCouponListBinding.setCoupon(mRewardCoupons);
        // The label string is followed directly by the point value, with no separator added here.
        holder.itemRewardCouponListBinding.amount.setText(
                context.getString(R.string.txt_earn_reward) + mRewardCoupons.getRewardPoint());

        // creationDate is taken as seconds and scaled to milliseconds for Date. The long literal
        // keeps the product in long arithmetic, so 120 becomes 120000.
        holder.itemRewardCouponListBinding.receivedDate.setText(
                context.getString(R.string.txt_received_on) +
                        Utility.convertDateToString(
                                new Date(mRewardCoupons.getCreationDate()*1000L), "dd MMM yyyy"));

        // Both branches set the background, so a recycled holder always shows the card that
        // matches its current coupon.
        holder.itemRewardCouponListBinding.scratchView.setBackgroundDrawable(mRewardCoupons.isExpired()?
                context.getResources().getDrawable(R.drawable.expired_scratch_card) :
                context.getResources().getDrawable(R.drawable.scratch_card));
        holder.itemRewardCouponListBinding.scratchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expired coupons still receive the click, but nothing is forwarded.
                if(!mRewardCoupons.isExpired())
                    listener.onClick(mRewardCoupons);
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is no null check; the list given to the constructor must be non-null.
        return rewardCouponsArrayList.size();
    }

    public void updateList(ArrayList<RewardCoupons> rewardCouponsArrayList) {
        // Null keeps the current list. No redraw is requested here, so the caller must trigger it.
        if (rewardCouponsArrayList != null) {
            this.rewardCouponsArrayList = rewardCouponsArrayList;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemRewardCouponListBinding itemRewardCouponListBinding;

        public ViewHolder(ItemRewardCouponListBinding update) {
            super(update.getRoot());
            itemRewardCouponListBinding = update;
        }
    }

    public interface onItemClickListener {
        void onClick(RewardCoupons rewardCoupons);
    }

}
