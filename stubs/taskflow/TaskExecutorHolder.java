// Stand-in for the task library's executors.
package taskflow;

import directexec.ImmediateExecutor;

public final class TaskExecutorHolder {
    public static final ImmediateExecutor IMMEDIATE = new ImmediateExecutor();
}
