/*
 * Lists Coupon objects with data binding and forwards taps on each row's apply button to an
 * OnCouponClickListener supplied by the caller. onBindViewHolder binds the position, the coupon
 * and the ApplyCouponViewModel into the row. It then installs a click handler that reads the row's
 * position back from the button's tag and looks the coupon up in the current list. All rows share
 * one last-click time, so taps across the whole list are throttled together. updateList swaps in a
 * new list reference.
 */
package com.torvalor.ov.view.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;
import com.torvalor.ov.databinding.ItemCouponListBinding;
import com.torvalor.ov.model.booking.pojo.coupon.Coupon;
import com.torvalor.ov.viewmodel.home.coupon.ApplyCouponViewModel;

import java.util.ArrayList;

public class CouponRecyclerAdapter extends RecyclerView.Adapter<CouponRecyclerAdapter.CouponRecyclerViewHolder> {
    private Context context;
    private ArrayList<Coupon> couponList;
    private ApplyCouponViewModel viewModel;

    /**
     * Called with the coupon whose apply button was tapped. The handler calls it with no null
     * check, so it must be non-null.
     */
    private final OnCouponClickListener mOnCouponClickListener;
    public interface OnCouponClickListener{
        void onCouponClickListener(Coupon coupon);
    }

    public CouponRecyclerAdapter(Context context, ArrayList<Coupon> couponList, ApplyCouponViewModel viewModel, OnCouponClickListener mOnCouponClickListener) {
        this.context = context;
        this.couponList = couponList;
        this.viewModel = viewModel;
        this.mOnCouponClickListener = mOnCouponClickListener;
    }

    @Override
    public CouponRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCouponListBinding itemCouponListBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_coupon_list, parent, false);
        return new CouponRecyclerViewHolder(itemCouponListBinding);
    }

    /**
     * Shared by every row and starting at 0. Because elapsedRealtime counts from boot, the first
     * tap passes once the device has been up for over a second.
     */
    private long mLastClickTime = 0;
    @Override
    public void onBindViewHolder(CouponRecyclerViewHolder holder, int position) {
        Coupon coupon = couponList.get(position);
        holder.itemCouponListBinding.setPosition(position);
        holder.itemCouponListBinding.setCoupon(coupon);
        holder.itemCouponListBinding.setViewModel(viewModel);
        holder.itemCouponListBinding.idCouponApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                // Example: a tap accepted at 5000 ms makes a tap at 5600 ms return early (600 <
                // 1000), while a tap at 6100 ms is accepted and becomes the new reference time.
                mLastClickTime = SystemClock.elapsedRealtime();
                // The tag holds the bound position as an Integer, which is turned into text and
                // parsed back to an int. It is read at click time, so a recycled button uses the
                // position from its latest bind.
                mOnCouponClickListener.onCouponClickListener(couponList.get(Integer.parseInt(v.getTag() + "")));
            }
        });
        // Set on every bind so the tag follows whichever row the holder currently shows.
        holder.itemCouponListBinding.idCouponApply.setTag(position);
    }

    @Override
    public int getItemCount() {
        if (couponList != null)
            return couponList.size();
        else
            return 0;
    }
    public void updateList(ArrayList<Coupon> couponList) {
        // A null argument is ignored and the previous list stays in place.
        if (couponList != null) {
            this.couponList = couponList;
        }
    }

    class CouponRecyclerViewHolder extends RecyclerView.ViewHolder {
        ItemCouponListBinding itemCouponListBinding;

        public CouponRecyclerViewHolder(ItemCouponListBinding itemCouponListBinding) {
            super(itemCouponListBinding.getRoot());
            this.itemCouponListBinding = itemCouponListBinding;
        }
    }

}
