/*
 * Computes the great-circle distance in kilometres between two Firestore GeoPoints using the
 * haversine formula. Both points must lie within latitude ±90 and longitude ±180; otherwise the
 * result is 0.
 */
package com.torvalor.ov.common.utils;

import com.google.firebase.firestore.GeoPoint;

public class GeoQueryUtility {
    private static boolean validateLocation(GeoPoint location) {
        // Bounds are inclusive: latitude exactly 90 or longitude exactly -180 passes.
        return !(location.getLatitude() < -90 || location.getLatitude() > 90 || location.getLongitude() < -180 || location.getLongitude() > 180);
    }

    /**
     * method used to locate the distance between two location in kilometers,
     * returns 0 if either location is out of range
     */
    public static double calculateDistanceBetweenTwoLocation(GeoPoint startlocation,
                                                             GeoPoint destinationLocation) {

        if (validateLocation(startlocation) && validateLocation(destinationLocation)) {
            double lat1 = startlocation.getLatitude();
            double lon1 = startlocation.getLongitude();
            double lat2 = destinationLocation.getLatitude();
            double lon2 = destinationLocation.getLongitude();
            // Mean Earth radius in km, which sets the unit of the result. For example, two points
            // one degree of latitude apart on the same meridian give c ≈ 0.01745 rad and a
            // distance of about 111.2 km.
            final int earthRadius = 6371;
            double latDiff = degreesToRadians(lat2 - lat1);
            double lonDiff = degreesToRadians(lon2 - lon1);
            double a = Math.sin(latDiff / 2) * Math.sin(latDiff / 2) + Math.cos(degreesToRadians(lat1)) * Math.cos(degreesToRadians(lat2)) * Math.sin(lonDiff / 2) * Math.sin(lonDiff / 2);
            double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
            double distance = earthRadius * c;

            return distance;
        }
        // Identical points also return 0, so a 0 alone does not show that the input was out of
        // range.
        return 0;
    }

    private static double degreesToRadians(double degrees) {
        return degrees * Math.PI / 180;
    }
}
