package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for Firestore's QuerySnapshot (the Firestore SDK isn't served here): the documents a
 * query matched, in query order, as they were when it ran.
 */
public class QuerySnapshot implements Iterable<DocumentSnapshot> {

    private final List<DocumentSnapshot> mDocuments;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        mDocuments = Collections.unmodifiableList(documents);
    }

    /**
     * A new list each call.
     */
    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<>(mDocuments);
    }

    public boolean isEmpty() {
        return mDocuments.isEmpty();
    }

    public int size() {
        return mDocuments.size();
    }

    @Override
    public Iterator<DocumentSnapshot> iterator() {
        return mDocuments.iterator();
    }
}
