// Stand-in for the measurement service's event: tracking's event model.
package measurement;

import tracking.EventParams;

public class EventParcel extends tracking.EventRecord {
    public EventParcel(String name, EventParams params, String origin, long eventTimeMillis, long receivedTimeMillis) {
        super(name, params, origin, eventTimeMillis, receivedTimeMillis);
    }
}
