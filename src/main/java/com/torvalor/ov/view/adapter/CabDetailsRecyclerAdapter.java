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
import com.torvalor.ov.databinding.ItemCabListBinding;
import com.torvalor.ov.model.booking.pojo.cab.CabBasicInfo;
import com.torvalor.ov.model.booking.pojo.cab.CabFareWithRateCardDataModel;

import java.util.ArrayList;

/**
 * Horizontal cab list of the rental and outstation fare screens, with one highlighted row tracked
 * by row_index. The first cab starts highlighted, because both screens preselect cabList.get(0)
 * themselves. Tapping another row moves the highlight and reports that cab to the listener with
 * flag false; tapping the info icon (shown on the highlighted row only) reports it with flag true,
 * meaning the fare details were asked for.
 */
public class CabDetailsRecyclerAdapter extends RecyclerView.Adapter<CabDetailsRecyclerAdapter.CabDetailViewHolder> {

    private Context context;
    private final CabDetailAdapterClickListener listener;
    private int row_index = 0;
    private ArrayList<CabFareWithRateCardDataModel> cabList;
    /**
     * Rental (400) or outstation (300/301/302). Both show the fare and info row, so it is only kept.
     */
    private final int mBookingType;
    private long mLastClickTime = 0;

    public CabDetailsRecyclerAdapter(Context context, ArrayList<CabFareWithRateCardDataModel> cabList, CabDetailAdapterClickListener cabListener, int mBookingType) {
        this.context = context;
        this.cabList = cabList;
        this.listener = cabListener;
        this.mBookingType = mBookingType;
    }

    @Override
    public CabDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCabListBinding itemCabListBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_cab_list, parent, false);
        return new CabDetailViewHolder(itemCabListBinding);
    }

    @Override
    public void onBindViewHolder(final CabDetailViewHolder holder, final int position) {
        final CabFareWithRateCardDataModel cabFareWithRateCardDataModel = cabList.get(position);
        final CabBasicInfo cabBaseInfo = cabFareWithRateCardDataModel.getCabBasicInfo();

        holder.itemCabListBinding.setCab(cabFareWithRateCardDataModel.getFairCalculationData());
        holder.itemCabListBinding.setCabBaseInfo(cabBaseInfo);
        holder.itemCabListBinding.setPosition(position);

        if (cabBaseInfo != null && cabBaseInfo.getIconUrl() != null) {
            // Same fallback drawables as the regular-booking list, chosen by the preference
            // truncated to int. Glide shows the fallback while loading and on error.
            int fallback;
            switch ((int) cabBaseInfo.getPreference()) {
                case 99:
                    fallback = R.drawable.ov_cab_auto;
                    break;
                case 10:
                    fallback = R.drawable.ov_cab_economy;
                    break;
                case 8:
                case 9:
                    fallback = R.drawable.ov_cab_premium;
                    break;
                default:
                    fallback = R.drawable.ov_cab_micro_48p;
            }
            Glide.with(context)
                    .load(cabBaseInfo.getIconUrl())
                    .error(fallback)
                    .placeholder(fallback)
                    .into(holder.itemCabListBinding.cabIcon);
        }

        holder.itemCabListBinding.cabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = (Integer) v.getTag();
                // A tap on the row that is already selected changes nothing, so the screen keeps
                // what it derived from the selection (e.g. the chosen rental package).
                if (tag == row_index || tag >= cabList.size()) {
                    return;
                }
                row_index = tag;
                notifyDataSetChanged();
                listener.onCabDetailCLicked(cabList.get(tag), false);
            }
        });
        holder.itemCabListBinding.cabInfoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevent. (Multiple clicks within 1000 millisecond will be ignored;
                // the first click ever always counts)
                if (mLastClickTime != 0 && SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                int tag = (Integer) v.getTag();
                if (tag >= cabList.size()) {
                    return;
                }
                if (tag != row_index) {
                    row_index = tag;
                    notifyDataSetChanged();
                }
                listener.onCabDetailCLicked(cabList.get(tag), true);
            }
        });

        // The click handlers read these tags, so they must be refreshed on every bind of a
        // recycled holder.
        holder.itemCabListBinding.cabLayout.setTag(position);
        holder.itemCabListBinding.cabInfoIcon.setTag(position);

        // Reset on every bind because holders are recycled. Only the highlighted row shows the
        // info icon and the border.
        if (row_index == position) {
            holder.itemCabListBinding.cabInfoIcon.setVisibility(View.VISIBLE);
            holder.itemCabListBinding.cabMainLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_border_gray_rectangle));
        } else {
            holder.itemCabListBinding.cabInfoIcon.setVisibility(View.INVISIBLE);
            holder.itemCabListBinding.cabMainLayout.setBackgroundResource(R.color.color_primary_card);
        }
        holder.itemCabListBinding.fareAndInfoLayout.setVisibility(View.VISIBLE);
        holder.itemCabListBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return cabList != null ? cabList.size() : 0;
    }

    /**
     * flag is false for a row tap that changed the selection, true for an info-icon tap.
     */
    public interface CabDetailAdapterClickListener {
        void onCabDetailCLicked(CabFareWithRateCardDataModel cab, boolean flag);
    }

    class CabDetailViewHolder extends RecyclerView.ViewHolder {
        ItemCabListBinding itemCabListBinding;

        public CabDetailViewHolder(ItemCabListBinding itemCabListBinding) {
            super(itemCabListBinding.getRoot());
            this.itemCabListBinding = itemCabListBinding;
        }
    }
}
