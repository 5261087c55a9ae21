// Stand-in for Play Core's Task (the Play Store's client library, not had here): the stand-in
// managers answer at once, so a task is made complete and hands its outcome to each listener.
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

public class Task<ResultT> {
    private final ResultT result;
    private final Exception exception;

    private Task(ResultT result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <ResultT> Task<ResultT> forResult(ResultT result) {
        return new Task<>(result, null);
    }

    public static <ResultT> Task<ResultT> forException(Exception exception) {
        return new Task<>(null, exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public ResultT getResult() {
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<ResultT> addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> listener) {
        if (isSuccessful()) {
            executor.execute(() -> listener.onSuccess(result));
        }
        return this;
    }

    public Task<ResultT> addOnCompleteListener(Executor executor, OnCompleteListener<ResultT> listener) {
        executor.execute(() -> listener.onComplete(this));
        return this;
    }

    public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }
}
