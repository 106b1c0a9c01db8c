// Stand-in for the measurement service's trigger request: a source and its time.
package measurement;

public class TriggerRequest {
    public final int sourceId;
    public final long timestamp;

    public TriggerRequest(int sourceId, long timestamp) {
        this.sourceId = sourceId;
        this.timestamp = timestamp;
    }
}
