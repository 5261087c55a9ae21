// Stand-in for Firebase Storage (Google's cloud file store, not served here): a small working
// replacement that keeps the uploaded files in a directory on this machine, the bucket. The bucket is
// the setting firebase.storage.dir (a Java system property), by default firebase-storage in the
// temporary directory.
package com.google.firebase.storage;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    final File bucket;
    // Uploads and URL look-ups run off the main thread, one at a time, as the service's calls do.
    final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "firebase-storage");
        thread.setDaemon(true);
        return thread;
    });

    private FirebaseStorage(File bucket) {
        this.bucket = bucket;
    }

    public static synchronized FirebaseStorage getInstance() {
        File bucket = new File(System.getProperty("firebase.storage.dir",
                new File(System.getProperty("java.io.tmpdir"), "firebase-storage").getPath()));
        if (instance == null || !instance.bucket.equals(bucket)) {
            instance = new FirebaseStorage(bucket);
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
