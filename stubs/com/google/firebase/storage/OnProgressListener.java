package com.google.firebase.storage;

/**
 * Stand-in for Firebase Storage's progress callback (the storage service can't be had here):
 * called on the main thread each time more of an upload has been written.
 */
public interface OnProgressListener<ProgressT> {

    void onProgress(ProgressT snapshot);
}
