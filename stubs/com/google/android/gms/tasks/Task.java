// Stand-in for the task library's task: completes once with a result, an exception or a cancellation.
package com.google.android.gms.tasks;

import java.util.concurrent.CancellationException;

public class Task<T> {
    private boolean complete;
    private boolean canceled;
    private T result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public synchronized T getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (canceled) {
            throw new CancellationException("Task is already canceled.");
        }
        if (exception != null) {
            throw new RuntimeExecutionException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public boolean trySetResult(T value) {
        return finish(value, null, false);
    }

    public boolean trySetException(Exception error) {
        return finish(null, error, false);
    }

    public boolean trySetCanceled() {
        return finish(null, null, true);
    }

    private boolean finish(T value, Exception error, boolean cancel) {
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = error;
            canceled = cancel;
        }
        onCompleted();
        return true;
    }

    /** Called once, after the task completes; listeners hang here. */
    protected void onCompleted() {
    }
}
