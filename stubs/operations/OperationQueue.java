// Stand-in for a BLE client's operation queue: operations wait in priority order.
package operations;

import java.util.concurrent.PriorityBlockingQueue;

public class OperationQueue {
    public final Holder holder = new Holder();

    public static class Holder {
        public final PriorityBlockingQueue<QueuedOperation> queue = new PriorityBlockingQueue<>();
    }
}
