// Stand-in for the measurement service's client: queues work until an in-process remote is connected.
package measurement;

import app.worker.WorkerTask;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

public class ServiceClient {
    public final MeasurementHost host;
    public final ServiceConnector connector = new ServiceConnector(this);
    public RemoteService remoteService;
    public ScheduledExecutorService reconnectExecutor;
    public final List<Runnable> pendingTasks = new ArrayList<>();
    private final Supplier<RemoteService> service;

    public ServiceClient(MeasurementHost host, Supplier<RemoteService> service) {
        this.host = host;
        this.service = service;
    }

    public boolean isConnected() {
        return remoteService != null;
    }

    public void assertWorkerThread() {
        host.core.checkOnWorker();
    }

    public void onServiceConnected() {
        if (reconnectExecutor != null) {
            reconnectExecutor.shutdown();
            reconnectExecutor = null;
        }
    }

    public void runPendingTasks() {
        List<Runnable> tasks = new ArrayList<>(pendingTasks);
        pendingTasks.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    public void reconnect() {
        RemoteService remote = service.get();
        synchronized (connector) {
            connector.connecting = remote != null;
        }
        if (remote != null) {
            host.worker.post(new WorkerTask(11, remote, connector));
        }
    }

    public void sendConditionalProperty(ConditionalProperty property) {
        Runnable send = () -> {
            if (remoteService != null) {
                remoteService.receive(property);
            }
        };
        if (isConnected()) {
            send.run();
        } else {
            pendingTasks.add(send);
            reconnect();
        }
    }
}
