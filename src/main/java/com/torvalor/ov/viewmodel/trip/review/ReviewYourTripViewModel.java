/*
 * Holds the booking and star rating for a trip review screen; init must run first, because it
 * creates the rating (starting at 0) and the empty LiveData that the getters hand out.
 */
package com.torvalor.ov.viewmodel.trip.review;

import androidx.databinding.ObservableFloat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;

public class ReviewYourTripViewModel extends ViewModel {

    private Booking booking;
    private ObservableFloat rating;

    private MutableLiveData<Booking> liveBookingData = null;

    /**
     * Each call replaces the LiveData and rating objects, so observers attached earlier stay bound
     * to the old instances.
     */
    public void init(Booking booking) {
        this.booking = booking;

        liveBookingData = new MutableLiveData<>();
        rating = new ObservableFloat(0);
    }

    public Booking getBooking() {
        return booking;
    }

    public void setBooking(Booking booking) {
        this.booking = booking;
    }

    public ObservableFloat getRating() {
        return rating;
    }

    public void setRating(ObservableFloat rating) {
        this.rating = rating;
    }

    public MutableLiveData<Booking> getLiveBookingData() {
        return liveBookingData;
    }
}
