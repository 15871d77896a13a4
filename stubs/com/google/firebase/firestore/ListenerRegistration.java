package com.google.firebase.firestore;

/**
 * Stand-in for Firestore's ListenerRegistration (the Firestore SDK isn't served here): the handle
 * returned by addSnapshotListener.
 */
public interface ListenerRegistration {

    /**
     * Stops the listener. Snapshots already queued for the main thread are not delivered either.
     * Calling it again does nothing.
     */
    void remove();
}
