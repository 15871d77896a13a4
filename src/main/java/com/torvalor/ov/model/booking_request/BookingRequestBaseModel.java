package com.torvalor.ov.model.booking_request;

import com.google.android.gms.maps.model.LatLng;
import com.torvalor.ov.model.booking.pojo.cab.CabFareWithRateCardDataModel;
import com.torvalor.ov.model.booking.pojo.cab.RentalPackages;
import com.torvalor.ov.model.customer.Customer;

/**
 * What the fare screens hand to the route and fare requests: the trip type (200 ride, 300
 * outstation, 400 rental), pickup and drop, the customer and reward-point choice, and the
 * outstation dates or rental package. It is never serialized; the repository copies the parts it
 * needs into the request body. Source and destination exist from the start, so callers fill
 * them in place.
 */
public class BookingRequestBaseModel {

    private int bookingType;
    private Customer customer;
    private boolean rewardPointUsed;
    private String rewardPoint;
    /**
     * 301 one way or 302 round trip, for outstation trips.
     */
    private int outstationType;
    private String startDate;
    private String endDate;
    private RentalPackages rentalPackages;
    private CabFareWithRateCardDataModel bookingSelectedCab;
    private final Source source = new Source();
    private final Destination destination = new Destination();

    public BookingRequestBaseModel() {
    }

    public int getBookingType() {
        return bookingType;
    }

    public void setBookingType(int bookingType) {
        this.bookingType = bookingType;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public boolean isRewardPointUsed() {
        return rewardPointUsed;
    }

    public void setRewardPointUsed(boolean rewardPointUsed) {
        this.rewardPointUsed = rewardPointUsed;
    }

    public String getRewardPoint() {
        return rewardPoint;
    }

    public void setRewardPoint(String rewardPoint) {
        this.rewardPoint = rewardPoint;
    }

    public int getOutstationType() {
        return outstationType;
    }

    public void setOutstationType(int outstationType) {
        this.outstationType = outstationType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public RentalPackages getRentalPackages() {
        return rentalPackages;
    }

    public void setRentalPackages(RentalPackages rentalPackages) {
        this.rentalPackages = rentalPackages;
    }

    public CabFareWithRateCardDataModel getBookingSelectedCab() {
        return bookingSelectedCab;
    }

    public void setBookingSelectedCab(CabFareWithRateCardDataModel bookingSelectedCab) {
        this.bookingSelectedCab = bookingSelectedCab;
    }

    public Source getSource() {
        return source;
    }

    public Destination getDestination() {
        return destination;
    }

    /**
     * Pickup point and its address.
     */
    public static class Source {
        private LatLng sourceLatLng;
        private String sourceAddress;

        public LatLng getSourceLatLng() {
            return sourceLatLng;
        }

        public void setSourceLatLng(LatLng sourceLatLng) {
            this.sourceLatLng = sourceLatLng;
        }

        public String getSourceAddress() {
            return sourceAddress;
        }

        public void setSourceAddress(String sourceAddress) {
            this.sourceAddress = sourceAddress;
        }
    }

    /**
     * Drop point and its address.
     */
    public static class Destination {
        private LatLng destLatLng;
        private String destAddress;

        public LatLng getDestLatLng() {
            return destLatLng;
        }

        public void setDestLatLng(LatLng destLatLng) {
            this.destLatLng = destLatLng;
        }

        public String getDestAddress() {
            return destAddress;
        }

        public void setDestAddress(String destAddress) {
            this.destAddress = destAddress;
        }
    }
}
