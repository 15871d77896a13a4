package com.google.android.gms.location;

/**
 * Stand-in for the fused location provider's LocationRequest (play-services-location isn't
 * available here): how often location updates are wanted.
 */
public final class LocationRequest {

    private final long intervalMillis;
    private final boolean waitForAccurateLocation;

    private LocationRequest(Builder builder) {
        this.intervalMillis = builder.intervalMillis;
        this.waitForAccurateLocation = builder.waitForAccurateLocation;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    /**
     * Builds a request. As in the real library the one-argument constructor takes the interval,
     * so an int passed to it is read as milliseconds.
     */
    public static final class Builder {
        private long intervalMillis;
        private boolean waitForAccurateLocation = true;

        public Builder(long intervalMillis) {
            setIntervalMillis(intervalMillis);
        }

        public Builder setIntervalMillis(long intervalMillis) {
            if (intervalMillis < 0) {
                throw new IllegalArgumentException("intervalMillis must be greater than or equal to 0");
            }
            this.intervalMillis = intervalMillis;
            return this;
        }

        public Builder setWaitForAccurateLocation(boolean waitForAccurateLocation) {
            this.waitForAccurateLocation = waitForAccurateLocation;
            return this;
        }

        public LocationRequest build() {
            return new LocationRequest(this);
        }
    }
}
