/*
 * Callbacks for a received one-time password or for its timeout.
 */
package com.torvalor.ov.common.interfaces;

public interface OtpReceivedInterface {
    void onOtpReceived(String otp);

    void onOtpTimeout();
}
