// Stand-in for the camera library's sequential executor: queued tasks go to the executor one at a time, each scheduling the next when done.
package executor;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialTaskQueue implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public SerialTaskQueue(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable task) {
        tasks.add(new app.bridge.DispatchTask(17, this, task));
        if (active == null) {
            scheduleNext();
        }
    }

    public synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
