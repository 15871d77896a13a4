package com.torvalor.ov;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.List;
import java.util.Map;

import standin.backend.BackendServer;

/**
 * Reads what reached the backend's store (the Firestore stand-in) from a test's main thread.
 */
public final class Store {

    private Store() {
    }

    /**
     * The fields of the document at "collection/id", or null when it doesn't exist.
     */
    public static Map<String, Object> document(String path) {
        Task<DocumentSnapshot> task = BackendServer.reference(path).get();
        MainLooper.idleUntil(task::isComplete);
        return task.getResult().getData();
    }

    /**
     * The documents of the collection whose field has the value.
     */
    public static List<DocumentSnapshot> where(String collection, String field, Object value) {
        Task<QuerySnapshot> task = FirebaseFirestore.getInstance().collection(collection).whereEqualTo(field, value).get();
        MainLooper.idleUntil(task::isComplete);
        return task.getResult().getDocuments();
    }
}
