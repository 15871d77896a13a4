/*
 * Checks calculateDistanceBetweenTwoLocation: the distance for one degree of longitude along the
 * equator, and a result of zero for a latitude or longitude out of range.
 */
package com.torvalor.ov.common.utils;

import static org.junit.Assert.assertEquals;

import com.google.firebase.firestore.GeoPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The distance the booking flow uses to pick and price nearby cabs.
 */
@RunWith(RobolectricTestRunner.class)
public class GeoQueryUtilityTest {

    @Test
    public void distanceIsTheGreatCircleDistanceInKilometres() {
        double distance = GeoQueryUtility.calculateDistanceBetweenTwoLocation(
                new GeoPoint(0, 0), new GeoPoint(0, 1));
        // One degree on a sphere of radius 6371 km is 6371 × π / 180 ≈ 111.195 km, within the 0.01
        // tolerance.
        assertEquals(111.19, distance, 0.01);
    }

    @Test
    public void aPointOutOfRangeGivesZero() {
        // Latitude 91 is beyond ±90 and longitude −181 is beyond ±180; both yield 0 rather than an
        // exception.
        assertEquals(0, GeoQueryUtility.calculateDistanceBetweenTwoLocation(
                new GeoPoint(91, 0), new GeoPoint(0, 1)), 0);
        assertEquals(0, GeoQueryUtility.calculateDistanceBetweenTwoLocation(
                new GeoPoint(0, 0), new GeoPoint(0, -181)), 0);
    }
}
