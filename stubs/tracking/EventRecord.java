// Stand-in for the measurement service's event model (fields as the parcel creator reads and writes them).
package tracking;

public class EventRecord {
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long eventTimeMillis;
    public final long receivedTimeMillis;

    public EventRecord(String name, EventParams params, String origin, long eventTimeMillis, long receivedTimeMillis) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.eventTimeMillis = eventTimeMillis;
        this.receivedTimeMillis = receivedTimeMillis;
    }
}
