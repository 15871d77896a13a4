package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's sign-in result (the sign-in service can't be had here). The app
 * only waits for it and then reads FirebaseAuth.getCurrentUser(), so it carries nothing.
 */
public class AuthResult {

    AuthResult() {
    }
}
