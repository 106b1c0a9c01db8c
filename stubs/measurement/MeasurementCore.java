// Stand-in for the measurement service's core: worker and state checks, the enabled flag, trigger requests.
package measurement;

import android.os.Looper;
import android.util.SparseArray;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import preconditions.Checks;

public class MeasurementCore {
    public final MeasurementHost host;
    public boolean initialized;
    public EventInterceptor eventInterceptor;
    private final List<TriggerRequest> pending = new ArrayList<>();

    public MeasurementCore(MeasurementHost host) {
        this.host = host;
    }

    public void checkOnWorker() {
        Checks.checkState(Looper.myLooper() == host.worker.getLooper(), "Not on the worker thread");
    }

    public void checkInitialized() {
        Checks.checkState(initialized, "Not initialized");
    }

    public void setEnabled(Boolean enabled, boolean persist) {
        host.enabled = enabled == null || enabled;
        if (persist) {
            host.settings.enabled = enabled;
        }
    }

    public Collection<TriggerRequest> pendingRequests() {
        return pending;
    }

    public void flushPendingRequests() {
        SparseArray<Long> stored = host.settings.getTriggerTimestamps();
        for (TriggerRequest request : pending) {
            stored.put(request.sourceId, request.timestamp);
        }
        pending.clear();
    }
}
