package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK (an ad-measurement service that can't be had here): only keeps
 * the application context given at start-up, which the app later reads back.
 */
public final class FacebookSdk {

    private static volatile Context applicationContext;

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Returns the context kept by sdkInitialize; throws IllegalStateException before it. */
    public static Context getApplicationContext() {
        Context context = applicationContext;
        if (context == null) {
            throw new IllegalStateException("The SDK has not been initialized, call FacebookSdk.sdkInitialize() first.");
        }
        return context;
    }
}
