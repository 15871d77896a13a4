/*
 * Lists cab options with their fare data and tracks one highlighted row through row_index. The
 * constructor picks the initial row from the preference values. Binding loads each icon with a
 * fallback chosen by preference, highlights the row at row_index and reports it to the listener as
 * not asking for info. A layout tap moves the highlight, and an info-icon tap reports the cab with
 * the info flag set. Each row stores its own position as a view tag that both click handlers read
 * back.
 */
package com.torvalor.ov.view.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvalor.ov.R;
import com.torvalor.ov.databinding.ItemRegularbookingCabListBinding;
import com.torvalor.ov.model.booking.pojo.cab.CabBasicInfo;
import com.torvalor.ov.model.booking.pojo.cab.CabFareWithRateCardDataModel;
import com.torvalor.ov.viewmodel.home.HomeViewModel;

import java.util.ArrayList;
import java.util.Collections;

public class RegularBookingCabListAdapter extends RecyclerView.Adapter<RegularBookingCabListAdapter.CabListViewHolder> {

    private Context context;
    private HomeViewModel viewModel;
    /**
     * Receives both the automatic report for the highlighted row (isToShowInfo false) and the
     * info-icon tap (true).
     */
    private final CabListAdapterClickListener listener;
    /**
     * Index of the highlighted row. It stays 0 when no preference is below 50. Values at or beyond
     * the list size are compared against preference values in onBindViewHolder.
     */
    private int row_index;
    private ArrayList<CabFareWithRateCardDataModel> cabList;
    /**
     * Booking type; only the value 200 shows the fare and info section of each row.
     */
    private final int mBookingType;
    /**
     * Throttle timestamp for info-icon taps, shared by all rows.
     */
    private long mLastClickTime = 0;

    public RegularBookingCabListAdapter(Context context, ArrayList<CabFareWithRateCardDataModel> cabList, CabListAdapterClickListener cabListener, int mBookingType) {
        this.context = context;
        this.cabList = cabList;
        this.listener = cabListener;
        this.mBookingType = mBookingType;
        // find max value from the preferences and set the interested card to row_index
        ArrayList<Integer> highestValue = new ArrayList<>();
        // Only preferences below 50 compete, and they are truncated to int before comparison.
        // Example: preferences 99, 10 and 8 give the candidates 10 and 8.
        for (CabFareWithRateCardDataModel cabFare : cabList) {
            if (cabFare.getCabBasicInfo().getPreference() < 50) {
                highestValue.add((int) cabFare.getCabBasicInfo().getPreference());
            }
        }
        if (!highestValue.isEmpty()) {
            // In that example the maximum is 10, and the loop below picks the first row whose
            // truncated preference equals 10, which is index 1. Later rows with the same value are
            // skipped by the break.
            int maxValue = Collections.max(highestValue);
            for (int i = 0; i < cabList.size(); i++) {
                if ((int) cabList.get(i).getCabBasicInfo().getPreference() == maxValue) {
                    this.row_index = i;
                    break;
                }
            }
        }
    }

    @Override
    public CabListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRegularbookingCabListBinding itemCabListBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_regularbooking_cab_list, parent, false);
        return new CabListViewHolder(itemCabListBinding);
    }

    @Override
    public void onBindViewHolder(final RegularBookingCabListAdapter.CabListViewHolder holder, final int position) {
        final CabFareWithRateCardDataModel cabFareWithRateCardDataModel = cabList.get(position);
        final CabBasicInfo cabBaseInfo = cabFareWithRateCardDataModel.getCabBasicInfo();

        holder.itemCabListBinding.setCab(cabFareWithRateCardDataModel.getFairCalculationData());
        holder.itemCabListBinding.setCabBaseInfo(cabBaseInfo);
        holder.itemCabListBinding.setPosition(position);

        // An image request is made only when a URL is present.
        if (cabBaseInfo.getIconUrl() != null) {
            // The preference picks which bundled drawable serves as placeholder while loading and
            // as fallback on error. The values 99, 10, and 8 or 9 each have their own drawable,
            // and any other value uses the default one.
            switch ((int) cabBaseInfo.getPreference()) {
                case 99:
                    Glide.with(context)
                            .load(cabBaseInfo.getIconUrl())
                            .error(R.drawable.ov_cab_auto)
                            .placeholder(R.drawable.ov_cab_auto)
                            .into(holder.itemCabListBinding.cabIcon);
                    break;
                case 10:
                    Glide.with(context)
                            .load(cabBaseInfo.getIconUrl())
                            .error(R.drawable.ov_cab_economy)
                            .placeholder(R.drawable.ov_cab_economy)
                            .into(holder.itemCabListBinding.cabIcon);
                    break;
                case 8:
                case 9:
                    Glide.with(context)
                            .load(cabBaseInfo.getIconUrl())
                            .error(R.drawable.ov_cab_premium)
                            .placeholder(R.drawable.ov_cab_premium)
                            .into(holder.itemCabListBinding.cabIcon);
                    break;
                default:
                    Glide.with(context)
                            .load(cabBaseInfo.getIconUrl())
                            .error(R.drawable.ov_cab_micro_48p)
                            .placeholder(R.drawable.ov_cab_micro_48p)
                            .into(holder.itemCabListBinding.cabIcon);
            }
        }

        holder.itemCabListBinding.cabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the highlight to this row. notifyDataSetChanged below rebinds every row,
                // so the old row loses its highlight and the new one is reported to the listener
                // during binding.
                row_index = position;
                holder.itemCabListBinding.cabMainLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_border_gray_rectangle));
                // The tag is the position stored on this view during binding.
                Integer tag = (Integer) v.getTag();
                CabFareWithRateCardDataModel cab = cabList.get(tag);
                cabList.set(position, cab);
                notifyDataSetChanged();
            }
        });
        holder.itemCabListBinding.cabInfoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevent. (Multiple clicks within 1000 millisecond will be ignored
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                Integer tag = (Integer) v.getTag();
                CabFareWithRateCardDataModel cab = cabList.get(tag);
                // Passing true asks the listener to show the cab's info.
                listener.onCabListCLicked(cab, true);
            }
        });

        holder.itemCabListBinding.cabLayout.setTag(position);
        holder.itemCabListBinding.cabInfoIcon.setTag(position);
        // Reset first because holders are recycled; only the highlighted row turns the icon
        // visible again.
        holder.itemCabListBinding.cabInfoIcon.setVisibility(View.INVISIBLE);
        if (row_index == position) {
            holder.itemCabListBinding.cabInfoIcon.setVisibility(View.VISIBLE);
            holder.itemCabListBinding.cabMainLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_border_gray_rectangle));
            // Reported on every bind of the highlighted row, so each rebind from scrolling or
            // notify repeats the callback.
            listener.onCabListCLicked(cabFareWithRateCardDataModel, false);
        } else if (row_index >= cabList.size()) {
            if (row_index == cabFareWithRateCardDataModel.getCabBasicInfo().getPreference()) {
                holder.itemCabListBinding.cabInfoIcon.setVisibility(View.VISIBLE);
                holder.itemCabListBinding.cabMainLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_border_gray_rectangle));
                listener.onCabListCLicked(cabFareWithRateCardDataModel, false);
            } else {
                holder.itemCabListBinding.cabMainLayout.setBackgroundResource(R.color.color_primary_card);
            }
        } else {
            holder.itemCabListBinding.cabMainLayout.setBackgroundResource(R.color.color_primary_card);
        }
        // Rows hide the fare and info section unless the booking type is 200.
        holder.itemCabListBinding.fareAndInfoLayout.setVisibility(mBookingType != 200 ? View.GONE : View.VISIBLE);
    }


    @Override
    public int getItemCount() {
        return cabList != null ? cabList.size() : 0;
    }

    /**
     * Only the list is replaced. Null keeps the current list, and no redraw is requested here.
     */
    public void updateList(ArrayList<CabFareWithRateCardDataModel> cabList, double finalFare, int selectedPreference) {
        if (cabList != null) {
            this.cabList = cabList;
        }
    }

    public interface CabListAdapterClickListener {
        void onCabListCLicked(CabFareWithRateCardDataModel cabFareWithRateCardDataModel, boolean isToShowInfo);
    }

    class CabListViewHolder extends RecyclerView.ViewHolder {
        ItemRegularbookingCabListBinding itemCabListBinding;

        public CabListViewHolder(ItemRegularbookingCabListBinding update) {
            super(update.getRoot());
            this.itemCabListBinding = update;
        }
    }
}
