/*
 * Orders candidate drivers by their distance from one fixed location given at construction,
 * nearest first. It is meant for sorting lists of AvailableCabsData.
 */
package com.torvalor.ov.model.booking.pojo.booking_data;

import com.google.firebase.firestore.GeoPoint;
import com.torvalor.ov.common.utils.Utility;

import java.util.Comparator;

@SuppressWarnings("unused")
public class AvailableCabsDataComparator implements Comparator<AvailableCabsData> {

    /**
     * The reference point for every comparison. It stays fixed for the comparator's lifetime, so a
     * new comparator is needed when the location changes.
     */
    private GeoPoint currentLocation;

    public AvailableCabsDataComparator(GeoPoint currentLocation) {
        this.currentLocation = currentLocation;
    }

    @Override
    public int compare(AvailableCabsData data1, AvailableCabsData data2) {
        double lat1 = data1.getDriverLocation().getLatitude();
        double long1 = data1.getDriverLocation().getLongitude();

        double lat2 = data2.getDriverLocation().getLatitude();
        double long2 = data2.getDriverLocation().getLongitude();


        double distance1InMeter = Utility.calculateDistanceBetweenTwoLatLongInMeter(
                this.currentLocation.getLatitude(),
                this.currentLocation.getLongitude(),
                lat1,
                long1);

        double distance2InMeter = Utility.calculateDistanceBetweenTwoLatLongInMeter(
                this.currentLocation.getLatitude(),
                this.currentLocation.getLongitude(),
                lat2,
                long2);

        // The distances are compared exactly. Drivers at 1200.7 m and 1200.2 m place the nearer one first, while
        // 1500 m against 1200 m places the farther one later.
        return Double.compare(distance1InMeter, distance2InMeter);
    }
}
