/*
 * Renders Booking records as trip rows. Each bind makes a Gson copy of the booking, binds it to
 * the layout, then works out three visual states by hand: a cancelled marker, a status label
 * (scheduled, ongoing or hidden), and a booking-type title, which for type 300 is colored in two
 * parts. A tap on the row passes the copied booking to the OnItemClickedListener given to the
 * constructor. Taps are throttled by one click time shared across all rows. updateList swaps in a
 * new list reference.
 */
package com.torvalor.ov.view.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.torvalor.ov.R;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ItemMyTripListBinding;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;

import java.util.ArrayList;

public class MyTripsRecyclerAdapter extends RecyclerView.Adapter<MyTripsRecyclerAdapter.MyTripsRecyclerViewHolder> {
    private ArrayList<Booking> bookingList;
    private Context context;
    /**
     * Receives the row's booking copy on a tap; this adapter always passes false as the first
     * argument.
     */
    private final OnItemClickedListener itemClickListner;

    public MyTripsRecyclerAdapter(Context context, ArrayList<Booking> bookingList, OnItemClickedListener itemClickListner) {
        this.context = context;
        this.bookingList = bookingList;
        this.itemClickListner = itemClickListner;
    }

    @Override
    public MyTripsRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMyTripListBinding itemMyTripListBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_my_trip_list, parent, false);
        return new MyTripsRecyclerViewHolder(itemMyTripListBinding);
    }

    /**
     * Shared by every row, so an accepted tap on one row blocks taps on any row for the next 1000
     * ms.
     */
    private long mLastClickTime = 0;
    @Override
    public void onBindViewHolder(MyTripsRecyclerViewHolder holder, int position) {
        Gson gson = new Gson();
        // Round-tripping through the JSON tree yields a separate Booking instance, so edits made
        // through the binding or the listener never reach the object held in bookingList.
        JsonElement bookingData = gson.toJsonTree(bookingList.get(position));
        // create a Booking copy through its JSON tree
        Booking booking = gson.fromJson(bookingData, Booking.class);
        holder.itemMyTripListBinding.setPosition(position);
        holder.itemMyTripListBinding.setBooking(booking);

        boolean isCancelled = false;
        long tripStatus = booking.getTripStatusInfo().getTripStatus();
        // Null means no timestamp is recorded at index 8. A null here, with the trip not
        // cancelled, is what marks the trip as ongoing below.
        Timestamp tripCompleted = booking.getTripStatusInfo().getTripSpecificTimeStamp(8);

        // A status of 9 counts as cancelled directly; any other status counts as cancelled only if
        // Utility.isTripStatusCancelled says so.
        if (9L == booking.getTripStatusInfo().getTripStatus() || Utility.isTripStatusCancelled(booking.getTripStatusInfo().getTripStatus())) {
            isCancelled = true;
        }
        // Set on every bind, so a recycled row drops a stale cancelled marker.
        holder.itemMyTripListBinding.bookingCancelled.setVisibility(isCancelled ? View.VISIBLE : View.GONE);
        // The -2 check runs first, so status -2 shows the scheduled label even when isCancelled is
        // true. Otherwise a trip that is not cancelled and has no index-8 timestamp shows ongoing,
        // and every remaining case hides the label.
        if (-2L == tripStatus) {
            holder.itemMyTripListBinding.isTripOnGoing.setVisibility(View.VISIBLE);
            holder.itemMyTripListBinding.isTripOnGoing.setText(context.getString(R.string.scheduled));
        } else if (tripCompleted == null && !isCancelled) {
            holder.itemMyTripListBinding.isTripOnGoing.setText(context.getString(R.string.ongoing));
            holder.itemMyTripListBinding.isTripOnGoing.setVisibility(View.VISIBLE);
        } else {
            holder.itemMyTripListBinding.isTripOnGoing.setVisibility(View.GONE);
        }

        // Only types 201, 300 and 400 set text. For any other type the view is cleared so a
        // recycled row shows no stale title.
        if (booking.getTripBasicInfo().getBookingType() == 201) {
            holder.itemMyTripListBinding.bookingTypeLayout.setText(context.getString(R.string.spotbooking));
        } else if (booking.getTripBasicInfo().getBookingType() == 300) {
            String bookingTypeTitle = context.getString(R.string.outstation);
            // Any outstation type other than 301 is labelled as a round trip.
            String title = bookingTypeTitle + ": " + (booking.getOutstationInfo().getOutstationType() == 301 ? context.getString(R.string.one_way_trip) :
                    context.getString(R.string.round_trip));
            SpannableStringBuilder textSpan = new SpannableStringBuilder(title);
            // Example: if bookingTypeTitle has 10 characters, the first span covers indexes 0 to
            // 10 (the title plus the colon, with end 11 exclusive) in the logo color. The second
            // span runs from index 11, the space, to the end in green.
            textSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.torvalor_logo_color)), 0, bookingTypeTitle.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            textSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.button_color_green)), bookingTypeTitle.length() + 1, title.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.itemMyTripListBinding.bookingTypeLayout.setText(textSpan);
        } else if (booking.getTripBasicInfo().getBookingType() == 400) {
            holder.itemMyTripListBinding.bookingTypeLayout.setText(context.getString(R.string.rentals));
        } else {
            holder.itemMyTripListBinding.bookingTypeLayout.setText("");
        }

        // The listener is replaced on every bind and captures this bind's booking copy, so a
        // recycled row always reports its current booking.
        holder.itemMyTripListBinding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                itemClickListner.onClicked(false , booking);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (bookingList != null)
            return bookingList.size();
        else
            return 0;
    }
    public void updateList(ArrayList<Booking> bookingList) {
        // A null argument is ignored and the current list stays.
        if (bookingList != null) {
            this.bookingList = bookingList;
        }
    }

    class MyTripsRecyclerViewHolder extends RecyclerView.ViewHolder {
        ItemMyTripListBinding itemMyTripListBinding;

        public MyTripsRecyclerViewHolder(ItemMyTripListBinding itemMyTripListBinding) {
            super(itemMyTripListBinding.getRoot());
            this.itemMyTripListBinding = itemMyTripListBinding;
        }
    }

    public interface OnItemClickedListener {
        /**
         * Only this adapter's call is shown, and it always passes false as the first argument.
         */
        void onClicked(boolean view, Booking booking);
    }
}
