// Stand-in for a telemetry logger: keeps each logged event in memory, tagged with its session.
package logproto;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import telemetrycache.LogEventSource;

public class TelemetryLogger {
    public final List<Object[]> logged = new CopyOnWriteArrayList<>();
    private final String sessionTag = UUID.randomUUID().toString();

    public String getSessionTag() {
        return sessionTag;
    }

    public void log(LogEventSource source, EventName name, String sessionTag) {
        logged.add(new Object[] {source, name, sessionTag});
    }
}
