package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's ID token result (the sign-in service can't be had here): holds
 * the token, which is the user's uid.
 */
public class GetTokenResult {

    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
