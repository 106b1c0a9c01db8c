// Stand-in for the cloud messaging client's connection: its pending requests, released once none is left.
package messenger;

import android.util.SparseArray;

public class MessengerConnection {
    public final SparseArray<PendingRequest> pending = new SparseArray<>();
    public boolean bound = true;

    public synchronized void releaseIfIdle() {
        if (pending.size() == 0) {
            bound = false;
        }
    }
}
