package com.torvalor.ov;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.app.JobIntentService;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.torvalor.ov.view.application.OVApplication;
import com.torvalor.ov.view.trip.payment.FareDetailsAndPaymentActivity;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import standin.backend.BackendServer;
import timber.log.Timber;

/**
 * The app's Application as the tests run it. It plays the host's part that Robolectric leaves out:
 * a device creates the manifest's content providers (WorkManager's and ProcessLifecycleOwner's
 * initialisers) before Application.onCreate, and a device has an id (ANDROID_ID) and is online
 * (its active network reaches the internet), neither of which Robolectric's device gives by
 * itself. It also starts the backend stand-in on this machine first, so that the app's base URLs
 * point at it.
 */
public class TestOVApplication extends OVApplication implements TestLifecycleApplication {

    /** This device's ANDROID_ID. */
    public static final String DEVICE_ID = "5f3a9c20e1b7d468";

    @Override
    public void onCreate() {
        // The app runs on Android's VM, where Retrofit delivers its callbacks on the main thread;
        // Retrofit tells the VM by this property.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            BackendServer.start(0);
            // Each test is a new process on a device, but Robolectric keeps static state, so
            // the process lifecycle starts afresh (no activity started yet, and none of the
            // previous test's observers), the local broadcast manager's, WorkManager's and
            // JobIntentService's process-wide instances and Timber's trees are dropped before
            // their first use or initialiser, and the payment screen's static flag says no
            // payment was started.
            LifecycleOwner process = ProcessLifecycleOwner.get();
            set(process, "mRegistry", new LifecycleRegistry(process));
            set(process, "mStartedCounter", 0);
            set(process, "mResumedCounter", 0);
            set(process, "mPauseSent", true);
            set(process, "mStopSent", true);
            set(null, LocalBroadcastManager.class, "mInstance", null);
            for (String name : new String[]{"sDefaultInstance", "sDelegatedInstance"}) {
                set(null, WorkManagerImpl.class, name, null);
            }
            Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
            enqueuers.setAccessible(true);
            ((Map<?, ?>) enqueuers.get(null)).clear();
            set(null, FareDetailsAndPaymentActivity.class, "isPaymentInitialiseByUser", false);
            Timber.uprootAll();
            HostGeocoder.reset();
            for (ProviderInfo info : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
                provider.attachInfo(this, info);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    /**
     * The test's process ends with it: the snapshot listeners it registered go with it, and the
     * replies and background work still on their way land now, not in the next test's process.
     */
    @Override
    public void afterTest(Method method) {
        try {
            FirebaseFirestore store = FirebaseFirestore.getInstance();
            Field watches = FirebaseFirestore.class.getDeclaredField("mWatches");
            watches.setAccessible(true);
            List<ListenerRegistration> registered;
            synchronized (store) {
                registered = new ArrayList<>((List<ListenerRegistration>) watches.get(store));
            }
            for (ListenerRegistration registration : registered) {
                registration.remove();
            }
            long deadline = System.currentTimeMillis() + 10_000;
            long quietSince = System.currentTimeMillis();
            while (System.currentTimeMillis() - quietSince < 200 && System.currentTimeMillis() < deadline) {
                // A job may wait for a reply that the main thread hands it, so the main looper
                // runs while the job queue drains.
                Future<?> drained = HostJobScheduler.WORKER.submit(() -> { });
                while (!drained.isDone() && System.currentTimeMillis() < deadline) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(10);
                }
                drained.get(0, TimeUnit.SECONDS);
                shadowOf(Looper.getMainLooper()).idle();
                if (MainLooper.callUnderWay()) {
                    quietSince = System.currentTimeMillis();
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object target, String name, Object value) throws ReflectiveOperationException {
        set(target, target.getClass(), name, value);
    }

    private static void set(Object target, Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
