package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

/**
 * Stand-in for FirebaseFirestoreException (the Firestore SDK isn't served here). The in-memory
 * store uses it to fail a write Task, such as an update of a document that does not exist.
 */
public class FirebaseFirestoreException extends FirebaseException {

    FirebaseFirestoreException(String message) {
        super(message);
    }
}
