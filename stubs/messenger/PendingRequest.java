// Stand-in for the cloud messaging client's pending request: its id and the task its answer completes.
package messenger;

import tasks.CompletionSource;

public class PendingRequest {
    public final int requestId;
    public final CompletionSource<Object> result = new CompletionSource<>();

    public PendingRequest(int requestId) {
        this.requestId = requestId;
    }

    public void fail(Exception error) {
        result.setException(error);
    }
}
