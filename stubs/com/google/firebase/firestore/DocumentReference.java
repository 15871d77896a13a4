package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Firestore's DocumentReference (the Firestore SDK isn't served here): the address
 * of one document in the in-memory store. Writes through it are applied to the store at once, on
 * the calling thread; the returned Tasks complete on the main thread. A reference can itself be
 * stored as a field value.
 */
public class DocumentReference {

    private final FirebaseFirestore mFirestore;
    private final String mPath;

    DocumentReference(FirebaseFirestore firestore, String path) {
        mFirestore = firestore;
        mPath = path;
    }

    String getPath() {
        return mPath;
    }

    /**
     * A subcollection of this document; it can hold documents whether or not this one exists.
     */
    public CollectionReference collection(String collectionPath) {
        if (collectionPath == null) {
            throw new IllegalArgumentException("Collection path must not be null");
        }
        return new CollectionReference(mFirestore,
                FirebaseFirestore.checkPath(mPath + "/" + collectionPath, true));
    }

    /**
     * Reads the document now. A document never written gives a snapshot that does not exist.
     */
    public Task<DocumentSnapshot> get() {
        return FirebaseFirestore.succeededTask(mFirestore.readDocument(mPath));
    }

    /**
     * Same as get(): the in-memory store is the only source.
     */
    public Task<DocumentSnapshot> get(Source source) {
        return get();
    }

    /**
     * Replaces the whole document with the data (a Map or an object), creating it if needed.
     */
    public Task<Void> set(Object data) {
        return mFirestore.commitForTask(
                Collections.singletonList(FirebaseFirestore.Write.set(mPath, data)));
    }

    /**
     * Changes only the given fields; keys are dotted field paths ("a.b" sets b inside map a).
     * The Task fails with FirebaseFirestoreException if the document does not exist.
     */
    public Task<Void> update(Map<String, Object> data) {
        return mFirestore.commitForTask(
                Collections.singletonList(FirebaseFirestore.Write.update(mPath, data)));
    }

    /**
     * Like update(Map) with the fields given as path, value, path, value...
     */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Fields and values must come in pairs");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) {
            if (!(moreFieldsAndValues[i] instanceof String)) {
                throw new IllegalArgumentException("Field paths must be Strings");
            }
            data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(data);
    }

    /**
     * Removes the document (its subcollections stay, as in Firestore); a missing one is no error.
     */
    public Task<Void> delete() {
        return mFirestore.commitForTask(
                Collections.singletonList(FirebaseFirestore.Write.delete(mPath)));
    }

    /**
     * The listener gets the current state first (a snapshot that does not exist if the document
     * is missing), then a new one after each write that changes the document.
     */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return mFirestore.listenToDocument(mPath, listener);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentReference
                && mPath.equals(((DocumentReference) other).mPath);
    }

    @Override
    public int hashCode() {
        return mPath.hashCode();
    }

    @Override
    public String toString() {
        return "DocumentReference(" + mPath + ")";
    }
}
