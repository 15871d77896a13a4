package com.google.firebase.storage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Storage's running task (the storage service can't be had here): a Task
 * that also reports progress. Progress and the outcome are delivered on the main thread, in the
 * order the work produced them, and the add methods return this task so calls can be chained.
 */
public abstract class StorageTask<ResultT> extends Task<ResultT> {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TaskCompletionSource<ResultT> source = new TaskCompletionSource<>();
    private final Task<ResultT> task = source.getTask();
    private final List<OnProgressListener<? super ResultT>> progressListeners = new CopyOnWriteArrayList<>();

    StorageTask() {
    }

    /** True until the task has succeeded or failed. */
    public boolean isInProgress() {
        return !task.isComplete();
    }

    /**
     * Adds a listener for progress reported from now on. Listeners added on the main thread
     * straight after the task was started miss no report, since reports are posted to it.
     */
    public StorageTask<ResultT> addOnProgressListener(OnProgressListener<? super ResultT> listener) {
        progressListeners.add(listener);
        return this;
    }

    /** Posts a progress report to the main thread; called by the worker doing the task. */
    void postProgress(ResultT snapshot) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnProgressListener<? super ResultT> listener : progressListeners) {
                    listener.onProgress(snapshot);
                }
            }
        });
    }

    /** Completes the task on the main thread, after any progress posted before. */
    void postSuccess(ResultT result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                source.setResult(result);
            }
        });
    }

    /** Fails the task on the main thread, after any progress posted before. */
    void postFailure(Exception exception) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                source.setException(exception);
            }
        });
    }

    @Override
    public boolean isComplete() {
        return task.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return task.isSuccessful();
    }

    @Override
    public boolean isCanceled() {
        return task.isCanceled();
    }

    @Override
    public ResultT getResult() {
        return task.getResult();
    }

    @Override
    public <X extends Throwable> ResultT getResult(Class<X> exceptionType) throws X {
        return task.getResult(exceptionType);
    }

    @Override
    public Exception getException() {
        return task.getException();
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        task.addOnSuccessListener(listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(Activity activity, OnSuccessListener<? super ResultT> listener) {
        task.addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(Executor executor, OnFailureListener listener) {
        task.addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(Activity activity, OnFailureListener listener) {
        task.addOnFailureListener(activity, listener);
        return this;
    }
}
