/*
 * Callback with separate success and failure methods, each carrying an optional request id.
 */
package com.torvalor.ov.common.network.firebase;

import androidx.annotation.Nullable;

public interface APIResponseListener {
    void onSuccess(Object response, @Nullable Integer requestId);

    void onFailure(Throwable error, @Nullable Integer requestId);
}
