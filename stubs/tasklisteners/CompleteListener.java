// Stand-in for the task library's listener interface.
package tasklisteners;

import com.google.android.gms.tasks.Task;

public interface CompleteListener<T> {
    void onComplete(Task<T> task);
}
