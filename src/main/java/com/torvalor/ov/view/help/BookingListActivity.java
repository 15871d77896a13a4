/*
 * Lists the signed-in user's bookings and opens the complaint form for the one the user picks.
 * initialize reads the user id from preferences and requests that user's bookings (request 1030);
 * the response handler turns the returned query snapshot into Booking objects and builds the
 * adapter. The adapter is given the view model, and any booking posted to its selectedBooking is
 * stored in AppInstance before AddComplaintActivity starts, since that screen reads the booking
 * from there rather than from the intent.
 */
package com.torvalor.ov.view.help;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ActivityBookingListBinding;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.view.adapter.BookingRecyclerAdapter;
import com.torvalor.ov.viewmodel.help.BookingListViewModel;

import java.util.ArrayList;
import java.util.List;

public class BookingListActivity extends AppCompatActivity implements APIResponseHandler {
    private static final String TAG = "HelpActivity";
    private ActivityBookingListBinding mActivityBookingListBinding;

    // View model
    private BookingListViewModel mViewModel;

    private AlertDialog mProgressDialog;
    private RecyclerView mBookingRecycler;
    private BookingRecyclerAdapter mBookingRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the up arrow, handled by onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initialize();
    }

    private void initialize() {
        mActivityBookingListBinding = DataBindingUtil.setContentView(this, R.layout.activity_booking_list);
        mViewModel = ViewModelProviders.of(this).get(BookingListViewModel.class);
        mViewModel.init();
        mActivityBookingListBinding.setViewModel(mViewModel);

        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });
        // Shown on LOADING and dismissed on SUCCESS or ERROR.
        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(this)
                .setMessage(getString(R.string.please_wait))
                .build();
        // The recycler gets no adapter until bookings arrive, so it stays blank with no network,
        // on an error or when the user has no bookings.
        mBookingRecycler = mActivityBookingListBinding.bookingRecycler;
        if (Utility.isNetworkAvailable(this)) {
            String userid = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", this);
            // Request 1030 is matched in onAPIResponseHandler to build the list.
            mViewModel.doGetBookings(userid, 1030);
        }
        onAddIssueButtonClick();
    }

    private void onAddIssueButtonClick() {
        // Reacts to every booking posted to selectedBooking; null values are ignored.
        mViewModel.selectedBooking.observe(this, new Observer<Booking>() {
            @Override
            public void onChanged(Booking booking) {
                if (booking != null) {
                    // Stored in the app singleton because AddComplaintActivity reads it there in
                    // onCreate instead of from the intent.
                    AppInstance.getAppInstance().setUserCurrentBookingData(booking);
                    Intent intent = new Intent(BookingListActivity.this, AddComplaintActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        switch (apiResponse.status) {
            case LOADING:
                mProgressDialog.show();
                break;
            case SUCCESS:
                mProgressDialog.dismiss();
                switch (apiResponse.requestID) {
                    case 1030:
                        // All bookings of the particular user.
                        QuerySnapshot querySnapshot = (QuerySnapshot) apiResponse.data;
                        // A null or empty snapshot leaves the screen as it is, with no message.
                        if (querySnapshot != null && !querySnapshot.isEmpty()) {
                            List<Booking> bookings = new ArrayList<>();
                            // Each document is mapped to a Booking in snapshot order; document ids
                            // are not copied onto the bookings.
                            for (int i = 0; i < querySnapshot.size(); i++) {
                                Booking booking = querySnapshot.getDocuments().get(i).toObject(Booking.class);
                                bookings.add(booking);
                            }
                            // The cast holds because the list was created as an ArrayList above.
                            setUpAdapter((ArrayList<Booking>) bookings);
                        }
                        break;
                }
                break;
            case ERROR:
                // Errors only close the dialog; nothing is shown to the user.
                mProgressDialog.dismiss();
                break;
        }
    }

    private void setUpAdapter(ArrayList<Booking> bookings) {
        // Each successful load replaces the layout manager and the adapter instead of updating the
        // existing adapter.
        mBookingRecycler.setLayoutManager(new LinearLayoutManager(this));
        mBookingRecycler.setHasFixedSize(true);
        mBookingRecyclerAdapter = new BookingRecyclerAdapter(mViewModel, this, bookings);
        mBookingRecycler.setAdapter(mBookingRecyclerAdapter);
    }

    /**
     * Activity back button click
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
