package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firestore's WriteBatch (the Firestore SDK isn't served here): collects writes and
 * applies them to the in-memory store together on commit(), or none of them if one fails.
 */
public class WriteBatch {

    private final FirebaseFirestore mFirestore;
    private final List<FirebaseFirestore.Write> mWrites = new ArrayList<>();
    private boolean mCommitted;

    WriteBatch(FirebaseFirestore firestore) {
        mFirestore = firestore;
    }

    /**
     * Adds an update of the given dotted field paths. The values are copied now, so later changes
     * to them do not reach the batch.
     */
    public WriteBatch update(DocumentReference documentRef, Map<String, Object> data) {
        checkNotCommitted();
        mWrites.add(FirebaseFirestore.Write.update(documentRef.getPath(), data));
        return this;
    }

    /**
     * Applies the writes at once. The Task fails with FirebaseFirestoreException, and nothing is
     * written, if an updated document does not exist.
     */
    public Task<Void> commit() {
        checkNotCommitted();
        mCommitted = true;
        return mFirestore.commitForTask(mWrites);
    }

    private void checkNotCommitted() {
        if (mCommitted) {
            throw new IllegalStateException(
                    "A write batch can no longer be used after commit() has been called.");
        }
    }
}
