/*
 * Shows a list of booking issues as data-bound rows and lets the user pick one. Each row's binding
 * gets its position, its issue and the shared view model. A tap marks that issue selected, clears
 * the flag on issues with other names, and passes the issue to the view model.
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
import com.torvalor.ov.databinding.ItemReasonListBinding;
import com.torvalor.ov.model.booking.pojo.booking_issue.BookingIssue;
import com.torvalor.ov.viewmodel.trip.ReasonForCancellationDialogViewModel;

import java.util.ArrayList;

public class ReasonRecyclerAdapter extends RecyclerView.Adapter<ReasonRecyclerAdapter.ReasonRecyclerViewHolder> {
    private Context context;
    private ReasonForCancellationDialogViewModel viewModel;
    private ArrayList<BookingIssue> bookingIssues;
    /**
     * Time of the last accepted tap in elapsedRealtime milliseconds. It is shared by every row, so
     * a tap on any row within one second of an accepted tap on another row is also dropped.
     */
    private long mLastClickTime = 0;

    public ReasonRecyclerAdapter(Context context, ArrayList<BookingIssue> bookingIssues, ReasonForCancellationDialogViewModel viewModel) {
        this.context = context;
        this.bookingIssues = bookingIssues;
        this.viewModel = viewModel;
    }

    @Override
    public ReasonRecyclerAdapter.ReasonRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemReasonListBinding itemReasonListBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_reason_list, parent, false);
        return new ReasonRecyclerViewHolder(itemReasonListBinding);
    }

    @Override
    public void onBindViewHolder(final ReasonRecyclerAdapter.ReasonRecyclerViewHolder holder, final int position) {
        final BookingIssue bookingIssue = bookingIssues.get(position);
        holder.itemReasonListBinding.setPosition(position);
        holder.itemReasonListBinding.setBookingIssue(bookingIssue);
        holder.itemReasonListBinding.setViewModel(viewModel);
        holder.itemReasonListBinding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevent. (Multiple clicks within 1000 millisecond will be ignored
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                bookingIssue.setSelected(true);
                // Deselection compares by name, so every issue's name must be non-null. Issues
                // sharing the clicked issue's name keep whatever flag they had.
                for (BookingIssue bookingIssueObj : bookingIssues) {
                    if (!bookingIssueObj.getName().equals(bookingIssue.getName())) {
                        bookingIssueObj.setSelected(false);
                    }
                }
                // The view model is told only after the flags are updated, so the clicked issue is
                // already marked selected when it arrives.
                viewModel.setSelectedBookingIssue(bookingIssue);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return bookingIssues != null ? bookingIssues.size() : 0;
    }

    /**
     * public method to update the items
     *
     * @param bookingIssues
     */
    public void updateList(ArrayList<BookingIssue> bookingIssues) {
        // A null argument leaves the current list in place. No redraw is requested here, so the
        // caller must trigger it.
        if (bookingIssues != null) {
            this.bookingIssues = bookingIssues;
        }
    }

    class ReasonRecyclerViewHolder extends RecyclerView.ViewHolder {
        ItemReasonListBinding itemReasonListBinding;

        public ReasonRecyclerViewHolder(ItemReasonListBinding update) {
            super(update.getRoot());
            this.itemReasonListBinding = update;
        }
    }
}
