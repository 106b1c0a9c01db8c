// Stand-in for the image library's executors: the same-thread executor is Guava's.
package executorutil;

import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.Executor;

public final class DirectExecutors {
    public static final Executor DIRECT = MoreExecutors.directExecutor();
}
