package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Firebase Auth (a sign-in service that can't be had here): keeps the signed-in user
 * in memory. A custom token is taken to be the user's uid as a whole, as minted by the backend
 * stand-in, so signing in with "abc" gives a current user with uid "abc".
 */
public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * Signs in as the user whose uid is the whole token. The task completes on the main thread,
     * and the user is set before it completes so completion listeners can read it. An empty token
     * fails the task with an IllegalArgumentException.
     */
    public Task<AuthResult> signInWithCustomToken(String token) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token == null || token.isEmpty()) {
                    source.setException(new IllegalArgumentException("The custom token is empty."));
                    return;
                }
                currentUser = new FirebaseUser(token);
                source.setResult(new AuthResult());
            }
        });
        return source.getTask();
    }

    /** Returns the signed-in user, or null when signed out. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }
}
