// Stand-in for a library's kind-numbered runnable; kind 8 retries a measurement service connection.
package indexed;

import app.worker.WorkerTask;
import measurement.ServiceConnector;

public class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                ((ServiceConnector) ((WorkerTask) target).argument).client.reconnect();
                break;
            default:
                throw new IllegalStateException("IndexedRunnable kind " + kind + " does not run");
        }
    }
}
