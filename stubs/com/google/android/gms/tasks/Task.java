// Stand-in for the task library's task: completes once with a result, an exception or a cancellation.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import tasklisteners.FailureListener;
import tasklisteners.SuccessListener;

public class Task<T> {
    private boolean complete;
    private boolean canceled;
    private T result;
    private Exception exception;
    private final List<Runnable> whenDone = new ArrayList<>();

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

    /**
     * The public Task is abstract and is completed through a TaskCompletionSource, while this stub
     * takes its result on the task itself; as there, a completion after the first returns false
     * and changes nothing.
     */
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
        List<Runnable> actions;
        synchronized (this) {
            actions = new ArrayList<>(whenDone);
            whenDone.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
        onCompleted();
        return true;
    }

    /** Adds a success listener, run on the executor once the task succeeds. */
    public Task<T> d(Executor executor, SuccessListener<? super T> listener) {
        return whenComplete(() -> {
            if (isSuccessful()) {
                executor.execute(() -> listener.onSuccess(getResult()));
            }
        });
    }

    /** Adds a failure listener, run on the executor once the task fails. */
    public Task<T> c(Executor executor, FailureListener listener) {
        return whenComplete(() -> {
            Exception error = getException();
            if (error != null) {
                executor.execute(() -> listener.onFailure(error));
            }
        });
    }

    private Task<T> whenComplete(Runnable action) {
        synchronized (this) {
            if (!complete) {
                whenDone.add(action);
                return this;
            }
        }
        action.run();
        return this;
    }

    /** Called once, after the task completes; listeners hang here. */
    protected void onCompleted() {
    }
}
