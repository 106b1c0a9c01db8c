// Stand-in for the task library's success continuation: the next task from a result.
package taskflow;

import com.google.android.gms.tasks.Task;

public interface SuccessStep {
    Task then(Object result) throws Exception;
}
