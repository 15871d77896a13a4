package org.imperiumlabs.geofirestore.core;

/**
 * Stand-in for geofirestore's GeoHash (a geo-query library that can't be had here): the geohash
 * of a point, 10 characters long. Longitude and latitude ranges are halved in turn, starting
 * with longitude, each halving giving one bit (1 for the upper half, 0 for the middle or below);
 * every 5 bits become one character of the base32 alphabet "0123456789bcdefghjkmnpqrstuvwxyz".
 * For example (57.64911, 10.40744) gives "u4pruydqqv".
 */
public class GeoHash {

    private static final int PRECISION = 10;
    private static final int BITS_PER_CHAR = 5;
    private static final String BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz";

    private final String geoHash;

    /**
     * Throws IllegalArgumentException when the latitude is outside -90..90 or the longitude
     * outside -180..180 (or either is NaN).
     */
    public GeoHash(double latitude, double longitude) {
        if (!(latitude >= -90 && latitude <= 90 && longitude >= -180 && longitude <= 180)) {
            throw new IllegalArgumentException("Not valid location coordinates: [" + latitude + ", " + longitude + "]");
        }
        double[] latitudeRange = {-90, 90};
        double[] longitudeRange = {-180, 180};
        StringBuilder hash = new StringBuilder(PRECISION);
        boolean even = true;
        for (int i = 0; i < PRECISION; i++) {
            int value = 0;
            for (int bit = 0; bit < BITS_PER_CHAR; bit++) {
                double[] range = even ? longitudeRange : latitudeRange;
                double coordinate = even ? longitude : latitude;
                double middle = (range[0] + range[1]) / 2;
                value <<= 1;
                if (coordinate > middle) {
                    value |= 1;
                    range[0] = middle;
                } else {
                    range[1] = middle;
                }
                even = !even;
            }
            hash.append(BASE32.charAt(value));
        }
        geoHash = hash.toString();
    }

    public String getGeoHashString() {
        return geoHash;
    }
}
