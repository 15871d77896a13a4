package com.torvalor.ov.app_service.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.torvalor.ov.common.interfaces.OtpReceivedInterface;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives SmsRetriever.SMS_RETRIEVED_ACTION. On success the first run of exactly six digits in the
 * SMS text is handed to the listener as the OTP (an SMS without one is ignored); on timeout the
 * listener's onOtpTimeout is called.
 */
public class OTPReceiver extends BroadcastReceiver {

    /**
     * Six digits with no digit directly before or after, so longer numbers are not cut up.
     */
    private static final Pattern OTP_PATTERN = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)");

    private OtpReceivedInterface mOtpReceivedInterface;

    public void setOnOtpListeners(OtpReceivedInterface otpReceivedInterface) {
        this.mOtpReceivedInterface = otpReceivedInterface;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null || mOtpReceivedInterface == null) {
            return;
        }
        Status status = extras.getParcelable(SmsRetriever.EXTRA_STATUS);
        if (status == null) {
            return;
        }
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:
                String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
                if (message != null) {
                    Matcher matcher = OTP_PATTERN.matcher(message);
                    if (matcher.find()) {
                        mOtpReceivedInterface.onOtpReceived(matcher.group());
                    }
                }
                break;
            case CommonStatusCodes.TIMEOUT:
                mOtpReceivedInterface.onOtpTimeout();
                break;
            default:
                break;
        }
    }
}
