package com.google.firebase.storage;

import java.io.File;

/**
 * Stand-in for Firebase Storage (a file storage service that can't be had here): stores objects
 * as files in a folder on this machine, by default storage-stand-in in java.io.tmpdir. The
 * system property "storage.stand-in.dir" names another folder.
 */
public class FirebaseStorage {

    private static FirebaseStorage instance;

    private final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            String dir = System.getProperty("storage.stand-in.dir");
            instance = new FirebaseStorage(dir != null
                    ? new File(dir)
                    : new File(System.getProperty("java.io.tmpdir"), "storage-stand-in"));
        }
        return instance;
    }

    /** Returns the reference for a path from the top of the storage folder. */
    public StorageReference getReference(String location) {
        return new StorageReference(root, location);
    }
}
