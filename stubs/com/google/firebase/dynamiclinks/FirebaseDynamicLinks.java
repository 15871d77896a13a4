package com.google.firebase.dynamiclinks;

/**
 * Stand-in for Firebase Dynamic Links (a link-shortening service that can't be had here): builds
 * short links locally from the long link, see DynamicLink.Builder.
 */
public class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() {
    }

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }
}
