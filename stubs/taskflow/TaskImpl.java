// Stand-in for the task library's task with a queue of steps, each told once when the task completes.
package taskflow;

import com.google.android.gms.tasks.Task;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TaskImpl<T> extends Task<T> {
    public final Queue<ListenerStep> listeners = new ConcurrentLinkedQueue<>();

    public void notifyIfComplete() {
        if (!isComplete()) {
            return;
        }
        ListenerStep step;
        while ((step = listeners.poll()) != null) {
            step.onComplete(this);
        }
    }

    public boolean fail(Exception e) {
        return trySetException(e);
    }

    @Override
    protected void onCompleted() {
        notifyIfComplete();
    }
}
