// Stand-in for a coroutine library's dispatch calls, over an Executor delegate.
package limiting;

import java.util.concurrent.Executor;

public final class DispatchHelper {
    public static boolean shouldDispatch(Executor delegate, ParallelismLimiter limiter) {
        return delegate != executorutil.DirectExecutors.DIRECT;
    }

    public static void dispatch(Executor delegate, ParallelismLimiter limiter, Runnable task) {
        delegate.execute(task);
    }
}
