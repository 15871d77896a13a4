package com.torvalor.ov;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;

import androidx.core.app.JobIntentService;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.impl.WorkManagerImpl;

import com.torvalor.ov.view.application.OVApplication;

import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.util.Map;

import standin.backend.BackendServer;
import timber.log.Timber;

/**
 * The app's Application as the tests run it. It plays the host's part that Robolectric leaves out:
 * a device creates the manifest's content providers (WorkManager's and ProcessLifecycleOwner's
 * initialisers) before Application.onCreate, and it is online. It also starts the backend stand-in
 * on this machine first, so that the app's base URLs point at it.
 */
public class TestOVApplication extends OVApplication {

    @Override
    public void onCreate() {
        // The app runs on Android's VM, where Retrofit delivers its callbacks on the main thread;
        // Retrofit tells the VM by this property.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            BackendServer.start(0);
            // Each test is a new process on a device, but Robolectric keeps static state, so
            // ProcessLifecycleOwner starts over (it has counted every test's activities, and the
            // previous application observes it), and WorkManager's process-wide instance is
            // dropped before its initialiser runs again, as are LocalBroadcastManager's (bound to
            // the previous application, with its receivers) and JobIntentService's enqueuers
            // (holding its JobScheduler).
            LifecycleOwner process = ProcessLifecycleOwner.get();
            for (String name : new String[]{"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent", "mRegistry"}) {
                Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(process, name.endsWith("Counter") ? (Object) 0
                        : name.endsWith("Sent") ? (Object) true : new LifecycleRegistry(process));
            }
            for (String name : new String[]{"sDefaultInstance", "sDelegatedInstance"}) {
                Field instance = WorkManagerImpl.class.getDeclaredField(name);
                instance.setAccessible(true);
                instance.set(null, null);
            }
            Field broadcastManager = LocalBroadcastManager.class.getDeclaredField("mInstance");
            broadcastManager.setAccessible(true);
            broadcastManager.set(null, null);
            Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
            enqueuers.setAccessible(true);
            ((Map<?, ?>) enqueuers.get(null)).clear();
            // The previous test's application planted its log tree in Timber's process-wide forest.
            Timber.uprootAll();
            // The device is online: Robolectric's active network lacks the internet capability.
            ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
            // A device has an ANDROID_ID, which Robolectric leaves unset.
            Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c1e7b2d4a60");
            for (ProviderInfo info : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
                provider.attachInfo(this, info);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
