/*
 * Sets up app-wide services and tracks process-level state. onCreate initializes WorkManager,
 * Maps, a Firestore instance without local persistence, Facebook event logging and a Timber tree,
 * and registers the app as a process lifecycle observer. Process start and stop events set a
 * static foreground flag and register the network and GPS receivers only while the app is started.
 * A session can end in two ways: a local USER_SESSION broadcast, or a stored expiry flag found on
 * resume. Both sign out of Firebase, clear preferences and the cached customer, and restart at
 * LoginActivity in a fresh task.
 */
package com.torvalor.ov.view.application;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.WorkManager;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.maps.MapsInitializer;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.torvalor.ov.R;
import com.torvalor.ov.app_service.ServerLogTree;
import com.torvalor.ov.app_service.receivers.GPSEnableReceiver;
import com.torvalor.ov.app_service.receivers.NetworkConnectivityReceiver;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.view.login.LoginActivity;

import timber.log.Timber;

public class OVApplication extends Application implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Action of the local broadcast that triggers the forced logout in mUserSession.
     */
    public static final String USER_SESSION = "USER_SESSION";
    public static Activity currentActivity;
    /**
     * Assigned in onCreate, so getInstance returns null before the Application is created.
     */
    private static OVApplication mOVApplication;
    private static boolean isAppInForeground;
    /**
     * Becomes true on process ON_PAUSE and false on ON_STOP or ON_DESTROY, and can also be set
     * through setIsPIPModeRecall; ON_RESUME does not clear it.
     */
    private static boolean isPIPModeRecall;
    /**
     * Shared lazily created Firestore instance, configured once in getFireStoreDatabaseRef.
     */
    private static FirebaseFirestore mDatabaseRef;
    private WorkManager appWorkManager;
    private BroadcastReceiver mUserSession;
    NetworkConnectivityReceiver networkConnectivityReceiver;
    GPSEnableReceiver gpsEnableReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        mOVApplication = this;

        appWorkManager = WorkManager.getInstance(getApplicationContext());
        MapsInitializer.initialize(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        registerActivityLifecycleCallbacks(this);
        // Called for its side effect, which creates and configures Firestore early; Firestore
        // accepts new settings only before the instance is first used.
        getFireStoreDatabaseRef();
        // Each receiver is created once here and then registered and unregistered on every process
        // start and stop.
        networkConnectivityReceiver = new NetworkConnectivityReceiver();
        gpsEnableReceiver = new GPSEnableReceiver();
        //Facebook Logs Capture
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        plantTimberTree();

        // Acts only when a Firebase user id is stored. NEW_TASK is needed to start an activity
        // from the application context, and CLEAR_TASK removes the existing activities so Back
        // cannot return to a logged-out screen.
        mUserSession = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", context) != null) {
                    FirebaseAuth.getInstance().signOut();
                    AppPreferencesManager.clearSharedPref(OVApplication.this);
                    AppInstance.getAppInstance().setAppCustomerInstance(null, OVApplication.this);
                    Intent mainActivityIntent = new Intent(OVApplication.this, LoginActivity.class);
                    mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(mainActivityIntent);
                    Utility.showToast(context, getString(R.string.msg_session_end));
                }
            }
        };
        // Registered with LocalBroadcastManager, so only senders inside this process reach it; it
        // is unregistered in onAppDestroyed.
        LocalBroadcastManager.getInstance(this).registerReceiver(mUserSession, new IntentFilter(USER_SESSION));
    }

    /**
     * On the first call it creates the instance, turns off offline persistence and also sets
     * isAppInForeground to true; later calls return the same instance unchanged.
     */
    public FirebaseFirestore getFireStoreDatabaseRef() {
        if (mDatabaseRef == null) {
            mDatabaseRef = FirebaseFirestore.getInstance();
            FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder()
                    .setPersistenceEnabled(false)
                    .build();
            mDatabaseRef.setFirestoreSettings(settings);
            isAppInForeground = true;
        }
        return mDatabaseRef;
    }

    public static OVApplication getInstance() {
        return mOVApplication;
    }

    public void setConnectivityListener(NetworkConnectivityReceiver.ConnectivityReceiverListener listener) {
        // Writes a static field on the receiver class, so there is one listener at a time and each
        // call replaces the previous one.
        NetworkConnectivityReceiver.connectivityReceiverListener = listener;
    }

    public void setGpsEnableReceiver(GPSEnableReceiver.GPSEnableReceiverListener listener){
        GPSEnableReceiver.gpsEnableReceiverListener = listener;
    }

    /**
     * Unregisters the receivers that onAppForegrounded registered. unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered, so these calls rely on the
     * ON_START and ON_STOP events alternating.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        isPIPModeRecall = false;
        isAppInForeground = false;
        unregisterReceiver(networkConnectivityReceiver);
        unregisterReceiver(gpsEnableReceiver);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onAppResume() {
        isAppInForeground = true;
        // Logs out when an earlier session-expiry notice left this flag set in preferences.
        boolean isReceived = AppPreferencesManager.getBoolean("SESSION_EXPIRE_NOTIFICATION_RECEIVED", this);
        if (isReceived) {
            logoutCurrentDriver();
        }
        // When a customer is cached, Crashlytics reports are tagged with that customer's id.
        Customer customer = AppInstance.getAppInstance().getAppCustomerInstance(this);
        if(customer != null)
            FirebaseCrashlytics.getInstance().setUserId(customer.getCustomerId());
    }

    /**
     * Runs the same logout steps as mUserSession, but with the application as context and a fixed
     * toast text.
     */
    private void logoutCurrentDriver() {
        if (AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", this) != null) {
            FirebaseAuth.getInstance().signOut();
            AppPreferencesManager.clearSharedPref(this);
            AppInstance.getAppInstance().setAppCustomerInstance(null, this);
            Intent mainActivityIntent = new Intent(OVApplication.this, LoginActivity.class);
            mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainActivityIntent);
            Utility.showToast(OVApplication.this, " Kindly login again.");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        isAppInForeground = true;
        // Network and location-provider changes are received only while the process is started;
        // onAppBackgrounded reverses this.
        registerReceiver(networkConnectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registerReceiver(gpsEnableReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onAppPause() {
        isPIPModeRecall = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onAppDestroyed() {
        isPIPModeRecall = false;
        // Removes the session receiver registered at the end of onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mUserSession);
    }

    /**
     * True after start, resume or the first Firestore setup, and false after stop.
     */
    public boolean isAppInForeground() {
        return isAppInForeground;
    }

    public static boolean isIsPIPModeRecall() {
        return isPIPModeRecall;
    }

    public static void setIsPIPModeRecall(boolean isPIPModeRecall) {
        OVApplication.isPIPModeRecall = isPIPModeRecall;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    public WorkManager getAppWorkManager() {
        // Captured in onCreate, so it is null if called earlier.
        return appWorkManager;
    }

    private void plantTimberTree() {
        // Routes every later Timber log call through ServerLogTree.
        Timber.plant(new ServerLogTree());
    }
}
