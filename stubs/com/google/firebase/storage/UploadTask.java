// Stand-in for Firebase Storage's UploadTask (see FirebaseStorage): the running upload, whose result
// is a snapshot of the finished upload.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class UploadTask {
    private final Task<TaskSnapshot> task;

    UploadTask(Task<TaskSnapshot> task) {
        this.task = task;
    }

    public <R> Task<R> continueWithTask(Continuation<TaskSnapshot, Task<R>> continuation) {
        return task.continueWithTask(continuation);
    }

    public static class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
