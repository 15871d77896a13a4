package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stand-in for Firebase Storage's object reference (the storage service can't be had here): a
 * slash-separated path below the stand-in's folder, e.g. "ProfileImages/abc_5550100.png" is the
 * file ProfileImages/abc_5550100.png in that folder.
 */
public class StorageReference {

    private final File root;
    private final String path;

    StorageReference(File root, String path) {
        this.root = root;
        this.path = normalize(path);
    }

    /**
     * Returns the reference for a path below this one. Empty segments are dropped; "." and ".."
     * segments are refused so that no reference leaves the stand-in's folder.
     */
    public StorageReference child(String pathString) {
        if (pathString == null || normalize(pathString).isEmpty()) {
            throw new IllegalArgumentException("childName cannot be null or empty");
        }
        return new StorageReference(root, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Starts copying the file into this object; the task is already running when returned. */
    public UploadTask putFile(Uri uri) {
        UploadTask task = new UploadTask(uri, file());
        task.start();
        return task;
    }

    /**
     * Gives a file:// Uri of the stored object, or fails with FileNotFoundException when nothing
     * is stored at this path. Listeners added without an executor run on the main thread.
     */
    public Task<Uri> getDownloadUrl() {
        File file = file();
        if (path.isEmpty() || !file.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }

    private File file() {
        return path.isEmpty() ? root : new File(root, path);
    }

    private static String normalize(String path) {
        StringBuilder result = new StringBuilder();
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            if (segment.equals(".") || segment.equals("..")) {
                throw new IllegalArgumentException("Path segment not allowed: " + path);
            }
            if (result.length() > 0) {
                result.append('/');
            }
            result.append(segment);
        }
        return result.toString();
    }
}
