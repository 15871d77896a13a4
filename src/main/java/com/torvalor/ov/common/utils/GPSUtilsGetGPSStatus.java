/*
 * Callback that delivers one boolean GPS on/off status.
 */
package com.torvalor.ov.common.utils;

public interface GPSUtilsGetGPSStatus {
    void receivedGPSStatus(boolean gpsStatus);
}
