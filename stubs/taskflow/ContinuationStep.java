// Stand-in for the task library's continuation: its completion follows the task its function returns.
package taskflow;

import com.google.android.gms.tasks.Task;
import java.util.function.Function;
import tasklisteners.FailureListener;
import tasklisteners.SuccessListener;

public class ContinuationStep implements StepCallback, SuccessListener<Object>, FailureListener {
    public final Function<Task, Task> function;
    public final TaskImpl<Object> completion = new TaskImpl<>();

    public ContinuationStep(Function<Task, Task> function) {
        this.function = function;
    }

    public void reportError(Exception e) {
        completion.fail(e);
    }

    @Override
    public void onSuccess(Object result) {
        completion.trySetResult(result);
    }

    @Override
    public void onFailure(Exception e) {
        completion.fail(e);
    }

    @Override
    public void onCanceled() {
        completion.trySetCanceled();
    }
}
