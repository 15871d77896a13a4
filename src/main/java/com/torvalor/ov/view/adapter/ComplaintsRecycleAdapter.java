/*
 * Shows a list of Complaint objects in a RecyclerView, each row inflated from item_complaint_list
 * through data binding. RecyclerView calls onCreateViewHolder to inflate a row and wrap its
 * binding in a holder. It then calls onBindViewHolder to push the row's position, its Complaint
 * and the shared HelpViewModel into that binding, so the layout's own expressions render the row
 * and send any interaction to the view model. The list is held by the reference passed in.
 */
package com.torvalor.ov.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;
import com.torvalor.ov.databinding.ItemComplaintListBinding;
import com.torvalor.ov.model.help.pojo.Complaint;
import com.torvalor.ov.viewmodel.help.HelpViewModel;

import java.util.ArrayList;

public class ComplaintsRecycleAdapter extends RecyclerView.Adapter<ComplaintsRecycleAdapter.ComplaintRecyclerViewHolder> {
    /**
     * One view model instance is handed to every row, so all rows report to the same object.
     */
    private final HelpViewModel helpViewModel;
    private Context context;
    private ArrayList<Complaint> complaintList;

    public ComplaintsRecycleAdapter(HelpViewModel helpViewModel, Context context, ArrayList<Complaint> complaintList) {
        this.helpViewModel = helpViewModel;
        this.context = context;
        this.complaintList = complaintList;
    }

    @Override
    public ComplaintRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView attaches the row to the parent itself, so it must not be attached here; the
        // parent is passed only so the row's layout parameters are read.
        ItemComplaintListBinding itemComplaintListBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_complaint_list, parent, false);
        return new ComplaintRecyclerViewHolder(itemComplaintListBinding);
    }

    @Override
    public void onBindViewHolder(ComplaintRecyclerViewHolder holder, int position) {
        Complaint complaint = complaintList.get(position);
        holder.itemComplaintListBinding.setPosition(position);
        holder.itemComplaintListBinding.setComplaint(complaint);
        holder.itemComplaintListBinding.setViewModel(helpViewModel);

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty and gives zero rows instead of failing.
        if (complaintList != null)
            return complaintList.size();
        else
            return 0;
    }

    class ComplaintRecyclerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so a recycled holder can be rebound without looking its views up again.
         */
        ItemComplaintListBinding itemComplaintListBinding;

        public ComplaintRecyclerViewHolder(ItemComplaintListBinding itemComplaintListBinding) {
            super(itemComplaintListBinding.getRoot());
            this.itemComplaintListBinding = itemComplaintListBinding;
        }
    }

}
