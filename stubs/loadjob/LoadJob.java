// Stand-in for an image library's load job: delivers its resource to registered requests on kind-19 WorkerTasks.
package loadjob;

import app.worker.WorkerTask;
import java.util.concurrent.Executor;
import resourcerequest.ResourceRequest;

public class LoadJob {
    public final CallbackList callbackList = new CallbackList();
    public final EngineResource engineResource;
    public final Object dataSource;
    public final boolean fromCache;
    public int pending;

    public LoadJob(EngineResource engineResource, Object dataSource, boolean fromCache) {
        this.engineResource = engineResource;
        this.dataSource = dataSource;
        this.fromCache = fromCache;
    }

    public synchronized void addCallback(ResourceRequest request, Executor executor) {
        callbackList.entries.add(new CallbackEntry(request, executor));
    }

    public void deliver() {
        CallbackEntry[] entries;
        synchronized (this) {
            engineResource.acquire();
            pending = callbackList.entries.size() + 1;
            entries = callbackList.entries.toArray(new CallbackEntry[0]);
        }
        for (CallbackEntry entry : entries) {
            entry.executor.execute(new WorkerTask(19, entry.request, this));
        }
        decrementPending();
    }

    public synchronized void removeCallback(ResourceRequest request) {
        callbackList.entries.removeIf(entry -> entry.request == request);
    }

    public synchronized void decrementPending() {
        preconditions.Checks.checkState(pending > 0, "Not yet complete!");
        if (--pending == 0) {
            engineResource.release();
        }
    }
}
