// Stand-in for a library's task loop: runs scheduled tasks on its looper.
package loops;

import android.os.Handler;
import android.os.Looper;

public class TaskLoop {
    private final Handler handler;

    public TaskLoop(Looper looper) {
        handler = new Handler(looper);
    }

    public void schedule(LoopTask task) {
        handler.post(task);
    }
}
