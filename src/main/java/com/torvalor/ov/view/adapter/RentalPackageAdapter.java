/*
 * Shows rental packages as selectable tiles with one highlighted at a time. mPosition holds the
 * highlighted index and starts at 0, so the first package is highlighted before any tap. A tap
 * moves the highlight, rebinds every row, and hands the tapped package to the listener.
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
import com.torvalor.ov.databinding.ItemRentalPackageBinding;
import com.torvalor.ov.model.booking.pojo.cab.RentalPackages;

import java.util.ArrayList;

public class RentalPackageAdapter extends RecyclerView.Adapter<RentalPackageAdapter.ViewHolder> {

    Context mContext;
    ArrayList<RentalPackages> mPackageList;
    /**
     * Highlighted row index; it defaults to 0.
     */
    int mPosition;
    private final RentalPackagesClickListener rentalPackagesClickListener;

    public RentalPackageAdapter(Context context, ArrayList<RentalPackages> packages, RentalPackagesClickListener rentalPackagesClickListener) {
        mContext = context;
        mPackageList = packages;
        this.rentalPackagesClickListener = rentalPackagesClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRentalPackageBinding itemRentalPackageBinding = DataBindingUtil.inflate
                (LayoutInflater.from(parent.getContext()), R.layout.item_rental_package, parent, false);
        return new ViewHolder(itemRentalPackageBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        RentalPackages mRentalPackages = mPackageList.get(position);
        // Recycled holders need both branches so a previously highlighted view is reset to the
        // normal background.
        if (mPosition == position) {
            holder.itemRentalPackageBinding.parentLayout.setBackgroundResource(R.drawable.rounded_black_corner_rectangle);
        } else {
            holder.itemRentalPackageBinding.parentLayout.setBackgroundResource(R.drawable.dashboard_tab_background_selected);
        }

        holder.itemRentalPackageBinding.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the row position set at the end of binding, and it is read when the
                // tap happens.
                Integer tag = (Integer) v.getTag();
                mPosition = position;
                // Rebinding all rows redraws the old and new highlight before the listener is
                // called.
                notifyDataSetChanged();
                rentalPackagesClickListener.onRentalPackageClicked(mPackageList.get(tag));
            }
        });

        // The casts drop any fractional part, so a value of 4.5 shows as "4 hr"; the kilometre
        // line below works the same way.
        holder.itemRentalPackageBinding.timeInHours.setText((int) mRentalPackages.getTimeInHours() + " hr");
        holder.itemRentalPackageBinding.totalKM.setText((int) mRentalPackages.getTotalKM()+" km");

        holder.itemRentalPackageBinding.parentLayout.setTag(position);

    }

    @Override
    public int getItemCount() {
        // There is no null check, so the package list passed in must be non-null.
        return mPackageList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemRentalPackageBinding itemRentalPackageBinding;

        public ViewHolder(ItemRentalPackageBinding update) {
            super(update.getRoot());
            itemRentalPackageBinding = update;
        }
    }

    public interface RentalPackagesClickListener {
        void onRentalPackageClicked(RentalPackages rentalPackages);
    }
}
