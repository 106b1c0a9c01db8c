// Stand-in for a coroutine library's limited-parallelism dispatcher: at most `parallelism` kind-28 workers on the delegate.
package limiting;

import app.worker.WorkerTask;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class ParallelismLimiter implements Executor {
    public static final AtomicIntegerFieldUpdater<ParallelismLimiter> RUNNING_WORKERS =
            AtomicIntegerFieldUpdater.newUpdater(ParallelismLimiter.class, "runningWorkers");
    public final Executor delegate;
    public final Object workerLock = new Object();
    private final int parallelism;
    private final Queue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public volatile int runningWorkers;

    /**
     * A parallelism below 1 is taken here, so execute only queues; kotlinx.coroutines'
     * limitedParallelism throws IllegalArgumentException for it.
     */
    public ParallelismLimiter(Executor delegate, int parallelism) {
        this.delegate = delegate;
        this.parallelism = parallelism;
    }

    @Override
    public void execute(Runnable task) {
        queue.add(task);
        synchronized (workerLock) {
            if (runningWorkers >= parallelism) {
                return;
            }
            RUNNING_WORKERS.incrementAndGet(this);
        }
        Runnable first = nextTask();
        if (first != null) {
            DispatchHelper.dispatch(delegate, this, new WorkerTask(28, first, this));
        }
    }

    public Runnable nextTask() {
        while (true) {
            Runnable task = queue.poll();
            if (task != null) {
                return task;
            }
            synchronized (workerLock) {
                RUNNING_WORKERS.decrementAndGet(this);
                if (queue.isEmpty()) {
                    return null;
                }
                RUNNING_WORKERS.incrementAndGet(this);
            }
        }
    }
}
