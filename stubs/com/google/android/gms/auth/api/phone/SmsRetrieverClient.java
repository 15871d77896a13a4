package com.google.android.gms.auth.api.phone;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Play services' SmsRetrieverClient: starting the retriever always succeeds; the SMS
 * arrives later as an SMS_RETRIEVED_ACTION broadcast (see SmsRetriever).
 */
public class SmsRetrieverClient {

    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }
}
