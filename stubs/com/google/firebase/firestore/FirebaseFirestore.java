package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Stand-in for FirebaseFirestore (the Firestore SDK isn't served here): a small working document
 * store kept in memory, one per process.
 *
 * <p>Documents live in collections addressed by slash-separated paths ("a/id/b/id2" for a
 * subcollection). Writes are applied to the store at once, on the calling thread, so any thread
 * in the process (for example a backend stand-in) can write and read documents through the same
 * API (a backend thread can wait on a returned Task with Tasks.await); the Tasks' listeners and
 * the snapshot listener callbacks run on the main thread, as the real SDK delivers them. Snapshot listeners fire once with the
 * current state and then after every write that changes their result. All access to the store
 * is synchronized on this instance.
 */
public class FirebaseFirestore {

    private static final String AUTO_ID_CHARACTERS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private static FirebaseFirestore sInstance;

    /**
     * Collection path, then document id, then the document's fields. A stored field map is never
     * changed in place: every write replaces it, so readers may keep a reference to it.
     */
    private final Map<String, TreeMap<String, Map<String, Object>>> mCollections = new HashMap<>();
    private final List<Watch> mWatches = new ArrayList<>();
    private FirebaseFirestoreSettings mSettings = new FirebaseFirestoreSettings.Builder().build();

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseFirestore();
        }
        return sInstance;
    }

    /**
     * The stand-in keeps the settings but behaves the same with any of them.
     */
    public synchronized void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        mSettings = settings;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, checkPath(collectionPath, true));
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    // ---- Paths and ids -------------------------------------------------------------------

    /**
     * Checks a slash-separated path: collection paths have an odd number of segments, document
     * paths an even one, and no segment may be empty.
     */
    static String checkPath(String path, boolean isCollection) {
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("Path must be a non-empty string");
        }
        String[] segments = path.split("/", -1);
        for (String segment : segments) {
            if (segment.isEmpty()) {
                throw new IllegalArgumentException("Invalid path: " + path);
            }
        }
        if ((segments.length % 2 == 1) != isCollection) {
            throw new IllegalArgumentException("Invalid "
                    + (isCollection ? "collection" : "document") + " path: " + path);
        }
        return path;
    }

    static String parentPath(String documentPath) {
        return documentPath.substring(0, documentPath.lastIndexOf('/'));
    }

    static String lastSegment(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * 20 random letters and digits, as Firestore's generated ids.
     */
    static String autoId() {
        StringBuilder id = new StringBuilder(20);
        for (int i = 0; i < 20; i++) {
            id.append(AUTO_ID_CHARACTERS.charAt(RANDOM.nextInt(AUTO_ID_CHARACTERS.length())));
        }
        return id.toString();
    }

    // ---- Main thread delivery ------------------------------------------------------------

    static void postToMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * A completed Task; play-services-tasks posts the listeners added without an executor to the
     * main thread.
     */
    static <T> Task<T> succeededTask(final T result) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    static <T> Task<T> failedTask(final Exception exception) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setException(exception);
        return source.getTask();
    }

    // ---- Reads ---------------------------------------------------------------------------

    private Map<String, Object> storedDocument(String documentPath) {
        TreeMap<String, Map<String, Object>> documents = mCollections.get(parentPath(documentPath));
        return documents == null ? null : documents.get(lastSegment(documentPath));
    }

    /**
     * A snapshot of the document as it is now; it does not exist if the document was never
     * written.
     */
    synchronized DocumentSnapshot readDocument(String documentPath) {
        return new DocumentSnapshot(documentPath,
                DocumentValues.deepCopyMap(storedDocument(documentPath)));
    }

    /**
     * The documents matching the query as they are now, as (document path, stored fields)
     * pairs in query order.
     */
    private List<Map.Entry<String, Map<String, Object>>> queryResult(Query query) {
        List<Map.Entry<String, Map<String, Object>>> documents = new ArrayList<>();
        TreeMap<String, Map<String, Object>> collection =
                mCollections.get(query.getCollectionPath());
        if (collection != null) {
            for (Map.Entry<String, Map<String, Object>> entry : collection.entrySet()) {
                documents.add(new AbstractMap.SimpleImmutableEntry<>(
                        query.getCollectionPath() + "/" + entry.getKey(), entry.getValue()));
            }
        }
        return query.apply(documents);
    }

    private QuerySnapshot toQuerySnapshot(List<Map.Entry<String, Map<String, Object>>> result) {
        List<DocumentSnapshot> snapshots = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : result) {
            snapshots.add(new DocumentSnapshot(entry.getKey(),
                    DocumentValues.deepCopyMap(entry.getValue())));
        }
        return new QuerySnapshot(snapshots);
    }

    synchronized QuerySnapshot runQuery(Query query) {
        return toQuerySnapshot(queryResult(query));
    }

    // ---- Writes --------------------------------------------------------------------------

    /**
     * One write of a document: a full replacement, an update of some field paths or, with no
     * data, a deletion. The data is already in stored form and owned by the write.
     */
    static final class Write {
        final String documentPath;
        final boolean isUpdate;
        final Map<String, Object> data;

        private Write(String documentPath, boolean isUpdate, Map<String, Object> data) {
            this.documentPath = documentPath;
            this.isUpdate = isUpdate;
            this.data = data;
        }

        static Write set(String documentPath, Object data) {
            return new Write(documentPath, false, BeanMapper.toDocument(data));
        }

        static Write delete(String documentPath) {
            return new Write(documentPath, false, null);
        }

        /**
         * Keys are dotted field paths; values may be objects, which are stored as maps.
         */
        static Write update(String documentPath, Map<String, Object> fields) {
            Map<String, Object> converted = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : fields.entrySet()) {
                DocumentValues.segments(entry.getKey());
                converted.put(entry.getKey(), BeanMapper.toStored(entry.getValue()));
            }
            return new Write(documentPath, true, converted);
        }
    }

    /**
     * Applies the writes all together or, if an update names a document that does not exist,
     * not at all. Listeners whose result changed are then told.
     */
    synchronized void commit(List<Write> writes) throws FirebaseFirestoreException {
        Map<String, Map<String, Object>> staged = new LinkedHashMap<>();
        for (Write write : writes) {
            if (!write.isUpdate) {
                staged.put(write.documentPath, DocumentValues.deepCopyMap(write.data));
                continue;
            }
            Map<String, Object> current = staged.containsKey(write.documentPath)
                    ? staged.get(write.documentPath) : storedDocument(write.documentPath);
            if (current == null) {
                throw new FirebaseFirestoreException(
                        "No document to update: " + write.documentPath);
            }
            Map<String, Object> updated = DocumentValues.deepCopyMap(current);
            for (Map.Entry<String, Object> field : write.data.entrySet()) {
                DocumentValues.setField(updated, field.getKey(),
                        DocumentValues.deepCopy(field.getValue()));
            }
            staged.put(write.documentPath, updated);
        }
        for (Map.Entry<String, Map<String, Object>> entry : staged.entrySet()) {
            String collectionPath = parentPath(entry.getKey());
            TreeMap<String, Map<String, Object>> documents = mCollections.get(collectionPath);
            if (documents == null) {
                documents = new TreeMap<>();
                mCollections.put(collectionPath, documents);
            }
            if (entry.getValue() == null) {
                documents.remove(lastSegment(entry.getKey()));
            } else {
                documents.put(lastSegment(entry.getKey()), entry.getValue());
            }
        }
        for (Watch watch : new ArrayList<>(mWatches)) {
            watch.check();
        }
    }

    /**
     * Commits the writes and reports the outcome through a Task.
     */
    Task<Void> commitForTask(List<Write> writes) {
        try {
            commit(writes);
            return succeededTask(null);
        } catch (FirebaseFirestoreException e) {
            return failedTask(e);
        }
    }

    // ---- Snapshot listeners --------------------------------------------------------------

    /**
     * One snapshot listener. check() runs under the store's lock after each write and posts a
     * new snapshot when the listened-to state differs from the last one posted.
     */
    private abstract class Watch implements ListenerRegistration {
        private volatile boolean mActive = true;
        private boolean mHasDelivered;
        private Object mLastState;

        abstract Object currentState();

        abstract Runnable delivery(Object state);

        void check() {
            Object state = currentState();
            if (mHasDelivered && Objects.equals(state, mLastState)) {
                return;
            }
            mHasDelivered = true;
            mLastState = state;
            final Runnable delivery = delivery(state);
            postToMainThread(() -> {
                if (mActive) {
                    delivery.run();
                }
            });
        }

        @Override
        public void remove() {
            mActive = false;
            synchronized (FirebaseFirestore.this) {
                mWatches.remove(this);
            }
        }
    }

    synchronized ListenerRegistration listenToDocument(final String documentPath,
            final EventListener<DocumentSnapshot> listener) {
        Watch watch = new Watch() {
            @Override
            Object currentState() {
                return storedDocument(documentPath);
            }

            @Override
            @SuppressWarnings("unchecked")
            Runnable delivery(Object state) {
                final DocumentSnapshot snapshot = new DocumentSnapshot(documentPath,
                        DocumentValues.deepCopyMap((Map<String, Object>) state));
                return () -> listener.onEvent(snapshot, null);
            }
        };
        mWatches.add(watch);
        watch.check();
        return watch;
    }

    synchronized ListenerRegistration listenToQuery(final Query query,
            final EventListener<QuerySnapshot> listener) {
        Watch watch = new Watch() {
            @Override
            Object currentState() {
                return queryResult(query);
            }

            @Override
            @SuppressWarnings("unchecked")
            Runnable delivery(Object state) {
                final QuerySnapshot snapshot =
                        toQuerySnapshot((List<Map.Entry<String, Map<String, Object>>>) state);
                return () -> listener.onEvent(snapshot, null);
            }
        };
        mWatches.add(watch);
        watch.check();
        return watch;
    }
}
