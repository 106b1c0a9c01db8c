// Stand-in for a library's sequential executor: runs queued tasks one at a time on a kind-2 WorkerTask.
package serial;

import app.worker.WorkerTask;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.function.Supplier;
import java.util.logging.Logger;

public class SerialExecutor implements Executor {
    public static Supplier<Logger> LOGGER = () -> Logger.getLogger(SerialExecutor.class.getName());
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public WorkerState workerState = WorkerState.IDLE;
    public long workerRunCount;
    private final Executor executor;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            if (workerState != WorkerState.IDLE) {
                return;
            }
        }
        // Guava's SequentialExecutor marks the worker queued before submitting; this stub leaves
        // the state unchanged here.
        executor.execute(new WorkerTask(this));
    }
}
