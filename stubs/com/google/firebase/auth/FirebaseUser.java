package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Auth's signed-in user (the sign-in service can't be had here). Its ID
 * token is its uid, which the backend stand-in reads from "Bearer &lt;uid&gt;".
 */
public class FirebaseUser {

    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    /**
     * Returns an already completed task holding the uid as the token, so Tasks.await returns at
     * once. forceRefresh changes nothing because the token never expires.
     */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(uid));
    }
}
