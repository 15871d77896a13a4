package com.google.firebase.firestore;

/**
 * Stand-in for Firestore's Source (the Firestore SDK isn't served here): where a get() reads
 * from. The stand-in has no cache and no server, only its in-memory store, so every source reads
 * that store.
 */
public enum Source {
    SERVER
}
