/*
 * Passes every result delivered to this `ResultReceiver` on to a replaceable `Receiver` callback,
 * and carries a public `requestCode` that callers can read to tell apart receivers.
 */
package com.torvalor.ov.app_service.receivers;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public class AppResultReceiver extends ResultReceiver {
    public static final int RECEIVED_DATA_CODE = 100001;
    public static final String RECEIVED_DATA = "RECEIVED_DATA";
    private Receiver mReceiver;
    public int requestCode;

    public AppResultReceiver(Handler handler, int requestCode, Receiver mReceiver) {
        super(handler);
        this.requestCode = requestCode;
        this.mReceiver = mReceiver;
    }

    /**
     * This replaces the callback given to the constructor; passing null makes later results get
     * dropped.
     */
    public void setReceiver(Receiver receiver) {
        mReceiver = receiver;
    }

    public interface Receiver {
        void onReceiveResult(int resultCode, Bundle resultData);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // Results arriving while no receiver is set are discarded.
        if (mReceiver != null) {
            mReceiver.onReceiveResult(resultCode, resultData);
        }
    }
}
