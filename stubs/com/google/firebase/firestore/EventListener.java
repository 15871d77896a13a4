package com.google.firebase.firestore;

/**
 * Stand-in for Firestore's EventListener (the Firestore SDK isn't served here): receives the
 * snapshots of a document or query listener on the main thread. In this stand-in the error is
 * always null, since the in-memory store has no failure to report.
 */
public interface EventListener<T> {

    void onEvent(T value, FirebaseFirestoreException error);
}
