// Stand-in for a measurement component: a scheduler handler on its own thread, started when first needed.
package measurement;

import android.os.Handler;
import android.os.HandlerThread;

public class MeasurementComponent {
    private Handler scheduler;

    public synchronized void ensureReady() {
        if (scheduler == null) {
            HandlerThread thread = new HandlerThread("measurement-scheduler");
            thread.start();
            scheduler = new Handler(thread.getLooper());
        }
    }

    public synchronized Handler getScheduler() {
        preconditions.Checks.checkState(scheduler != null, "Component not ready");
        return scheduler;
    }
}
