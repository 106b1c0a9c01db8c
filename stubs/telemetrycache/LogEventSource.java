// Stand-in for a telemetry event source: the event and its options.
package telemetrycache;

import closeevent.CloseEventBuilder;

public class LogEventSource {
    public final CloseEventBuilder event;
    public final int flags;

    public LogEventSource(CloseEventBuilder event, int flags) {
        this.event = event;
        this.flags = flags;
    }
}
