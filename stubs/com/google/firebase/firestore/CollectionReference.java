package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Collections;

/**
 * Stand-in for Firestore's CollectionReference (the Firestore SDK isn't served here): a
 * collection of the in-memory store, which is also a Query over all its documents.
 */
public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String collectionPath) {
        super(firestore, collectionPath);
    }

    /**
     * The document with this id (or relative path) in the collection, written or not.
     */
    public DocumentReference document(String documentPath) {
        if (documentPath == null) {
            throw new IllegalArgumentException("Document path must not be null");
        }
        return new DocumentReference(mFirestore,
                FirebaseFirestore.checkPath(getCollectionPath() + "/" + documentPath, false));
    }

    /**
     * Stores the data (a Map or an object) as a new document with a generated 20-character id,
     * at once; the Task gives its reference on the main thread.
     */
    public Task<DocumentReference> add(Object data) {
        DocumentReference reference = new DocumentReference(mFirestore,
                getCollectionPath() + "/" + FirebaseFirestore.autoId());
        FirebaseFirestore.Write write = FirebaseFirestore.Write.set(reference.getPath(), data);
        try {
            mFirestore.commit(Collections.singletonList(write));
        } catch (FirebaseFirestoreException e) {
            return FirebaseFirestore.failedTask(e);
        }
        return FirebaseFirestore.succeededTask(reference);
    }
}
