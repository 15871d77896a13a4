/*
 * Gson model of a nearby-cabs reply: the Common header, then a Data payload whose list holds one
 * NearByCab per available driver. Each NearByCab pairs a driver id and cab-type preference with
 * Location points for the driver's position and destination. All nested types are static, so Gson
 * can build them directly, and a missing key leaves a field at its Java default.
 */
package com.torvalor.ov.model.booking.pojo.booking_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvalor.ov.model.common.pojo.Common;

import java.util.List;

/**
 * Reply of mapApiGetNearByCabs: the available cabs around the pickup point.
 */
public class NearByCabResponse {
    @SerializedName("common")
    @Expose
    private Common common;

    @SerializedName("data")
    @Expose
    private Data data;

    public Common getCommon() {
        return common;
    }

    public void setCommon(Common common) {
        this.common = common;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Payload of the reply.
     */
    public static class Data {
        /**
         * Gson does not create an empty list when the key is missing, so this stays null; an empty
         * JSON array gives an empty list.
         */
        @SerializedName("nearByCabs")
        @Expose
        private List<NearByCab> nearByCabs;

        public List<NearByCab> getNearByCabs() {
            return nearByCabs;
        }

        public void setNearByCabs(List<NearByCab> nearByCabs) {
            this.nearByCabs = nearByCabs;
        }
    }

    /**
     * One available cab: its driver, the cab type the driver serves and where the driver is and,
     * when already on a trip, is heading.
     */
    public static class NearByCab {
        /**
         * Kept as a String, exactly as sent in the reply.
         */
        @SerializedName("driverId")
        @Expose
        private String driverId;

        /**
         * A boxed Long, so a missing key gives null instead of 0; unboxing it with == against a
         * long or into a primitive then throws a NullPointerException.
         */
        @SerializedName("driverCabPreference")
        @Expose
        private Long driverCabPreference;

        /**
         * Null when the reply omits the driver's position.
         */
        @SerializedName("driverLocation")
        @Expose
        private Location driverLocation;

        /**
         * Null when the driver has no trip under way.
         */
        @SerializedName("driverDestinationLocation")
        @Expose
        private Location driverDestinationLocation;

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public Long getDriverCabPreference() {
            return driverCabPreference;
        }

        public void setDriverCabPreference(Long driverCabPreference) {
            this.driverCabPreference = driverCabPreference;
        }

        public Location getDriverLocation() {
            return driverLocation;
        }

        public void setDriverLocation(Location driverLocation) {
            this.driverLocation = driverLocation;
        }

        public Location getDriverDestinationLocation() {
            return driverDestinationLocation;
        }

        public void setDriverDestinationLocation(Location driverDestinationLocation) {
            this.driverDestinationLocation = driverDestinationLocation;
        }
    }

    /**
     * A point on the map.
     */
    public static class Location {
        /**
         * Primitive doubles, so a Location present in JSON without these keys reads as 0.0, 0.0.
         */
        @SerializedName("latitude")
        @Expose
        private double latitude;

        @SerializedName("longitude")
        @Expose
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }
}
