package com.torvalor.ov;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.impl.WorkManagerImpl;

import com.torvalor.ov.view.application.OVApplication;

import java.lang.reflect.Field;

import standin.backend.BackendServer;

/**
 * The app's Application as the tests run it. It plays the host's part that Robolectric leaves out:
 * a device creates the manifest's content providers (WorkManager's and ProcessLifecycleOwner's
 * initialisers) before Application.onCreate. It also starts the backend stand-in on this machine
 * first, so that the app's base URLs point at it.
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
            // the previous test's application stops observing the process lifecycle, and
            // WorkManager's process-wide instance is dropped before its initialiser runs again.
            if (OVApplication.getInstance() != null) {
                ProcessLifecycleOwner.get().getLifecycle().removeObserver(OVApplication.getInstance());
            }
            for (String name : new String[]{"sDefaultInstance", "sDelegatedInstance"}) {
                Field instance = WorkManagerImpl.class.getDeclaredField(name);
                instance.setAccessible(true);
                instance.set(null, null);
            }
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
