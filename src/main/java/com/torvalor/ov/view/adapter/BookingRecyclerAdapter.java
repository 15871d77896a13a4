package com.torvalor.ov.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;
import com.torvalor.ov.databinding.ItemBookingListBinding;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.viewmodel.help.BookingListViewModel;

import java.util.ArrayList;

/**
 * Shows one row per Booking on the help screen. Each row's binding gets the booking, its index and
 * the shared BookingListViewModel; the row's add-issue button is wired by the layout to the view
 * model, so this adapter handles no clicks itself.
 */
public class BookingRecyclerAdapter extends RecyclerView.Adapter<BookingRecyclerAdapter.BookingRecyclerViewHolder> {
    private final BookingListViewModel bookingListViewModel;
    private Context context;
    private ArrayList<Booking> bookingList;

    public BookingRecyclerAdapter(BookingListViewModel bookingListViewModel, Context context, ArrayList<Booking> bookingList) {
        this.bookingListViewModel = bookingListViewModel;
        this.context = context;
        this.bookingList = bookingList;
    }

    @Override
    public BookingRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        ItemBookingListBinding itemBookingListBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_booking_list, parent, false);
        return new BookingRecyclerViewHolder(itemBookingListBinding);
    }

    @Override
    public void onBindViewHolder(BookingRecyclerViewHolder holder, int position) {
        Booking booking = bookingList.get(position);
        // The bound index is the position at bind time and is refreshed only on the next bind.
        holder.itemBookingListBinding.setPosition(position);
        holder.itemBookingListBinding.setBooking(booking);
        holder.itemBookingListBinding.setViewModel(bookingListViewModel);
        // Applies the values now, so a recycled row never shows the previous booking for a frame.
        holder.itemBookingListBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return bookingList != null ? bookingList.size() : 0;
    }

    class BookingRecyclerViewHolder extends RecyclerView.ViewHolder {
        ItemBookingListBinding itemBookingListBinding;

        public BookingRecyclerViewHolder(ItemBookingListBinding itemBookingListBinding) {
            super(itemBookingListBinding.getRoot());
            this.itemBookingListBinding = itemBookingListBinding;
        }
    }
}
