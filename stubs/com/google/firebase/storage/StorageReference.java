// Stand-in for Firebase Storage's StorageReference (see FirebaseStorage): a path in the bucket
// directory.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(storage, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    private File file() {
        return new File(storage.bucket, path);
    }

    /** Copies the local file (a file: uri) to this path, replacing what was there. */
    public UploadTask putFile(Uri uri) {
        return new UploadTask(Tasks.call(storage.executor, () -> {
            if (!"file".equals(uri.getScheme())) {
                throw new StorageException("Only file: uris can be uploaded", new IllegalArgumentException(String.valueOf(uri)));
            }
            File target = file();
            try {
                target.getParentFile().mkdirs();
                Files.copy(new File(uri.getPath()).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new StorageException("The file could not be uploaded", e);
            }
            return new UploadTask.TaskSnapshot();
        }));
    }

    /** The stored file's URL; fails when nothing is stored at this path. */
    public Task<Uri> getDownloadUrl() {
        return Tasks.call(storage.executor, () -> {
            File stored = file();
            if (!stored.isFile()) {
                throw new StorageException("Object does not exist at location.", new FileNotFoundException(path));
            }
            return Uri.fromFile(stored);
        });
    }
}
