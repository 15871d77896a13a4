/*
 * Binds each BookingIssue, its position and a shared IssueListDialogViewModel into rows inflated
 * from item_issue_list. The layout's binding expressions handle display and interaction.
 * updateList replaces the list reference when given a non-null list, and getItemCount treats a
 * null list as empty.
 */
package com.torvalor.ov.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;
import com.torvalor.ov.databinding.ItemIssueListBinding;
import com.torvalor.ov.model.booking.pojo.booking_issue.BookingIssue;
import com.torvalor.ov.viewmodel.help.IssueListDialogViewModel;

import java.util.ArrayList;

public class IssueRecyclerAdapter extends RecyclerView.Adapter<IssueRecyclerAdapter.IssueRecyclerViewHolder> {
    private Context context;
    private ArrayList<BookingIssue> bookingIssues;
    /**
     * One instance is shared by all rows, so each row's binding reaches the same view model.
     */
    private IssueListDialogViewModel viewModel;

    public IssueRecyclerAdapter(Context context, ArrayList<BookingIssue> issueList, IssueListDialogViewModel viewModel) {
        this.context = context;
        this.bookingIssues = issueList;
        this.viewModel = viewModel;
    }

    @Override
    public IssueRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemIssueListBinding itemIssueListBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_issue_list, parent, false);
        return new IssueRecyclerViewHolder(itemIssueListBinding);
    }

    @Override
    public void onBindViewHolder(IssueRecyclerViewHolder holder, int position) {
        // The issue is read from whichever list updateList installed last, or from the
        // constructor's list if updateList was never called.
        BookingIssue bookingIssue = bookingIssues.get(position);
        holder.itemIssueListBinding.setPosition(position);
        // All three variables are set on every bind, so a recycled row never keeps the previous
        // row's issue.
        holder.itemIssueListBinding.setBookingIssue(bookingIssue);
        holder.itemIssueListBinding.setViewModel(viewModel);
    }

    @Override
    public int getItemCount() {
        if (bookingIssues != null)
            return bookingIssues.size();
        else
            return 0;
    }

    public void updateList(ArrayList<BookingIssue> issueList) {
        // A null argument is ignored and the current list stays.
        if (issueList != null) {
            this.bookingIssues = issueList;
        }
    }

    class IssueRecyclerViewHolder extends RecyclerView.ViewHolder {
        ItemIssueListBinding itemIssueListBinding;

        public IssueRecyclerViewHolder(ItemIssueListBinding itemIssueListBinding) {
            super(itemIssueListBinding.getRoot());
            this.itemIssueListBinding = itemIssueListBinding;
        }
    }
}
