// Stand-in for a BLE client's queued operation: higher priority runs first.
package operations;

import oplog.ClientRequest;
import sessions.ClientSession;
import signals.CompletionSignal;

public abstract class QueuedOperation implements Comparable<QueuedOperation> {
    public final ClientRequest request;
    public final int priority;

    protected QueuedOperation(ClientRequest request, int priority) {
        this.request = request;
        this.priority = priority;
    }

    public abstract void execute(CompletionSignal signal, ClientSession session);

    @Override
    public int compareTo(QueuedOperation other) {
        return Integer.compare(other.priority, priority);
    }
}
