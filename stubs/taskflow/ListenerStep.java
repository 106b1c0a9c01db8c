// Stand-in for the task library's listener entry: a failure listener, a success continuation or a cancellation listener.
package taskflow;

import app.worker.WorkerTask;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;
import tasklisteners.FailureListener;
import tasklisteners.SuccessListener;

public class ListenerStep implements StepCallback, SuccessListener<Object>, FailureListener {
    public final Executor executor;
    public final Object delegate;
    public Object listener;
    public final TaskImpl<Object> completion = new TaskImpl<>();

    public ListenerStep(Executor executor, StepCallback callback) {
        this(executor, new Object(), callback);
    }

    public ListenerStep(Executor executor, ErrorListener listener) {
        this(executor, new Object(), listener);
    }

    public ListenerStep(Executor executor, SuccessStep step) {
        this(executor, step, null);
    }

    private ListenerStep(Executor executor, Object delegate, Object listener) {
        this.executor = executor;
        this.delegate = delegate;
        this.listener = listener;
    }

    public void onComplete(Task task) {
        if (delegate instanceof SuccessStep) {
            executor.execute(new WorkerTask(16, task, this));
        } else if (listener instanceof ErrorListener) {
            if (!task.isSuccessful() && !task.isCanceled()) {
                executor.execute(new WorkerTask(15, task, this));
            }
        } else if (listener instanceof StepCallback && task.isCanceled()) {
            executor.execute(((StepCallback) listener)::onCanceled);
        }
    }

    public void fail(Exception e) {
        completion.fail(e);
    }

    public void cancel() {
        completion.trySetCanceled();
    }

    @Override
    public void onSuccess(Object result) {
        completion.trySetResult(result);
    }

    @Override
    public void onFailure(Exception e) {
        fail(e);
    }

    @Override
    public void onCanceled() {
        cancel();
    }
}
