/*
 * Immutable holder for one request outcome. It pairs a LOADING, SUCCESS or ERROR status with a
 * data payload or a Throwable, plus an optional request id. The private constructor forces
 * creation through the three factories, and each factory leaves the unused fields null.
 */
package com.torvalor.ov.common.network.firebase;

import androidx.annotation.Nullable;

public class APIResponse {
    public final Status status;
    public final Object data;
    public final Throwable error;

    @Nullable
    public final Integer requestID;

    private APIResponse(Status status, Object data, Throwable error, @Nullable Integer requestID) {
        this.status = status;
        this.data = data;
        this.error = error;
        this.requestID = requestID;
    }

    public static APIResponse loading(@Nullable Integer requestID) {
        return new APIResponse(Status.LOADING, null, null, requestID);
    }

    public static APIResponse success(@Nullable Object data, @Nullable Integer requestID) {
        return new APIResponse(Status.SUCCESS, data, null, requestID);
    }

    public static APIResponse error(Throwable error, @Nullable Integer requestID) {
        return new APIResponse(Status.ERROR, null, error, requestID);
    }
}
