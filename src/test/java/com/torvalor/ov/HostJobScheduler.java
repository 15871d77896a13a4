package com.torvalor.ov;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Plays the device's JobScheduler, which Robolectric leaves out: Robolectric's only records the
 * jobs and drops the work a JobIntentService enqueues. Here each enqueued piece of work runs as on
 * a device: the job's service is created on the main thread (whichever thread enqueued the work)
 * and its onHandleWork runs on a background thread; a crash there is rethrown on the main thread,
 * as it would end the app.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false, minSdk = 26)
public class HostJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {

    static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem work) {
        int result = super.enqueue(job, work);
        Runnable start = () -> run(job, work.getIntent());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            new Handler(Looper.getMainLooper()).post(start);
        }
        return result;
    }

    private static void run(JobInfo job, Intent intent) {
        try {
            JobIntentService service = (JobIntentService) Robolectric.buildService(
                    Class.forName(job.getService().getClassName()).asSubclass(JobIntentService.class)).create().get();
            Method onHandleWork = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
            onHandleWork.setAccessible(true);
            WORKER.execute(() -> {
                try {
                    onHandleWork.invoke(service, intent);
                } catch (InvocationTargetException | IllegalAccessException e) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        throw new IllegalStateException("Job " + job.getService().getClassName() + " crashed", e);
                    });
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
