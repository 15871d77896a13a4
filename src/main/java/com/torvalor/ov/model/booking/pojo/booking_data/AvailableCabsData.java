/*
 * Describes one candidate driver: current and destination positions, driver id, cab preference
 * values and distance from the pickup. It is Parcelable, so it can be passed between Android
 * components. equals and hashCode treat two records as the same driver when their ids match
 * without regard to case, which lets collections find duplicates of one driver.
 */
package com.torvalor.ov.model.booking.pojo.booking_data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.firestore.GeoPoint;

@SuppressWarnings({"unused", "WeakerAccess"})
public class AvailableCabsData implements Parcelable {

    private GeoPoint driverLocation;
    private GeoPoint driverDestinationLocation;
    private String driverID;
    private String userSelectedCabPreference;
    // Holds the exact distance, and roundedDistanceFromSource holds a whole-number form of it.
    // Both are set by callers, never derived here.
    private double distanceFromSource;
    private long roundedDistanceFromSource;
    private long driverCabPreference;

    public AvailableCabsData() {
    }

    // Rebuilds both GeoPoints from two doubles each, then reads the rest in the exact order
    // writeToParcel wrote them. This order differs from the field declaration order, so both
    // methods must be changed together.
    protected AvailableCabsData(Parcel in) {
        double latitude = in.readDouble();
        double longitude = in.readDouble();
        driverLocation = new GeoPoint(latitude, longitude);
        double destinationLatitude = in.readDouble();
        double destinationLongitude = in.readDouble();
        driverDestinationLocation = new GeoPoint(destinationLatitude, destinationLongitude);
        driverID = in.readString();
        driverCabPreference = in.readLong();
        distanceFromSource = in.readDouble();
        roundedDistanceFromSource = in.readLong();
        userSelectedCabPreference = in.readString();
    }

    public static final Creator<AvailableCabsData> CREATOR = new Creator<AvailableCabsData>() {
        @Override
        public AvailableCabsData createFromParcel(Parcel in) {
            return new AvailableCabsData(in);
        }

        @Override
        public AvailableCabsData[] newArray(int size) {
            return new AvailableCabsData[size];
        }
    };

    public GeoPoint getDriverLocation() {
        return driverLocation;
    }

    public void setDriverLocation(GeoPoint driverLocation) {
        this.driverLocation = driverLocation;
    }

    public GeoPoint getDriverDestinationLocation() {
        return driverDestinationLocation;
    }

    public void setDriverDestinationLocation(GeoPoint driverDestinationLocation) {
        this.driverDestinationLocation = driverDestinationLocation;
    }

    public String getDriverID() {
        return driverID;
    }

    public void setDriverID(String driverID) {
        this.driverID = driverID;
    }

    public long getDriverCabPreference() {
        return driverCabPreference;
    }

    public void setDriverCabPreference(long driverCabPreference) {
        this.driverCabPreference = driverCabPreference;
    }

    public long getRoundedDistanceFromSource() {
        return roundedDistanceFromSource;
    }

    public void setRoundedDistanceFromSource(long roundedDistanceFromSource) {
        this.roundedDistanceFromSource = roundedDistanceFromSource;
    }

    public double getDistanceFromSource() {
        return distanceFromSource;
    }

    public void setDistanceFromSource(double distanceFromSource) {
        this.distanceFromSource = distanceFromSource;
    }

    public String getUserSelectedCabPreference() {
        return userSelectedCabPreference;
    }

    public void setUserSelectedCabPreference(String userSelectedCabPreference) {
        this.userSelectedCabPreference = userSelectedCabPreference;
    }

    // Dereferences both GeoPoints, so driverLocation and driverDestinationLocation must be set
    // before the object is parceled.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(driverLocation.getLatitude());
        dest.writeDouble(driverLocation.getLongitude());

        dest.writeDouble(driverDestinationLocation.getLatitude());
        dest.writeDouble(driverDestinationLocation.getLongitude());

        dest.writeString(driverID);
        dest.writeLong(driverCabPreference);
        dest.writeDouble(distanceFromSource);
        dest.writeLong(roundedDistanceFromSource);
        dest.writeString(userSelectedCabPreference);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Only the driver id decides equality, compared with equalsIgnoreCase, so two records for the
    // same driver at different positions count as equal.
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AvailableCabsData)) {
            return false;
        }

        return ((AvailableCabsData) obj).getDriverID().equalsIgnoreCase(this.getDriverID());
    }

    // Folds each character to upper case and then to lower case, matching the case rule of
    // equalsIgnoreCase, so ids that compare equal also hash the same. For example, both "AB1" and
    // "ab1" map to a, b, 1 and give 97*31*31 + 98*31 + 49 = 96304. A null id gives 0.
    @Override
    public int hashCode() {
        if (driverID == null) {
            return 0;
        }
        int hash = 0;
        for (int i = 0; i < driverID.length(); i++) {
            hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(driverID.charAt(i)));
        }
        return hash;
    }
}
