// Stand-in for an image library's load-job callback entry: a request and its executor.
package loadjob;

import java.util.Objects;
import java.util.concurrent.Executor;
import resourcerequest.ResourceRequest;

public final class CallbackEntry {
    public final ResourceRequest request;
    public final Executor executor;

    public CallbackEntry(ResourceRequest request, Executor executor) {
        this.request = request;
        this.executor = executor;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CallbackEntry && ((CallbackEntry) o).request == request && ((CallbackEntry) o).executor == executor;
    }

    @Override
    public int hashCode() {
        return Objects.hash(System.identityHashCode(request), System.identityHashCode(executor));
    }
}
