package app.listeners;

import android.net.Uri;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import kotlin.jvm.internal.Intrinsics;

/**
 * Chains a storage upload to a download-URL lookup. When the upload task succeeds, it asks the
 * same storage reference for its download URL and returns that task. When the upload fails, it
 * rethrows the failure's cause, so the chained task fails with that cause.
 */
public final class StorageUploadContinuation implements Continuation<UploadTask.TaskSnapshot, Task<Uri>> {
    public final StorageReference fileRef;

    @Override
    public final Task<Uri> then(Task<UploadTask.TaskSnapshot> task) {
        StorageReference storageReference = this.fileRef;
        Intrinsics.checkNotNullParameter(storageReference, "$ref");
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            // Only the cause is rethrown, not the exception itself. If the exception or its cause
            // is missing, the not-null check throws instead.
            Throwable throwable = exception == null ? null : exception.getCause();
            Intrinsics.checkNotNull(throwable);
            throw StorageUploadContinuation.<RuntimeException>sneakyThrow(throwable);
        }
        return storageReference.getDownloadUrl();
    }

    public StorageUploadContinuation(StorageReference storageReference) {
        this.fileRef = storageReference;
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
