// Stand-in for the task library's completion source: the side that completes a task.
package tasks;

import com.google.android.gms.tasks.Task;

public class CompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T value) {
        if (!task.trySetResult(value)) {
            // Here a plain IllegalStateException; the library throws its
            // DuplicateTaskCompletionException subclass.
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception error) {
        if (!task.trySetException(error)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
