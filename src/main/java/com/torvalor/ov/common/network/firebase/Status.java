package com.torvalor.ov.common.network.firebase;

/**
 * State of an APIResponse; only ERROR comes with a Throwable.
 */
public enum Status {
    /**
     * Loading
     */
    LOADING,
    /**
     * The request completed successfully and its data is ready.
     */
    SUCCESS,
    /**
     * The request failed.
     */
    ERROR
}
