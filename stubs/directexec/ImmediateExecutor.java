// Stand-in for the task library's immediate executor: runs each task on the calling thread, as DirectExecutors.DIRECT does.
package directexec;

import java.util.concurrent.Executor;

public final class ImmediateExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        executorutil.DirectExecutors.DIRECT.execute(command);
    }
}
