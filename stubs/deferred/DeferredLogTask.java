// Stand-in for a telemetry library's kind-numbered task; kind 1 logs an event through its logger.
package deferred;

import logproto.EventName;
import logproto.TelemetryLogger;
import telemetrycache.LogEventSource;

public class DeferredLogTask implements Runnable {
    private final TelemetryLogger logger;
    private final LogEventSource source;
    private final EventName name;
    private final String sessionTag;
    private final int kind;

    public DeferredLogTask(TelemetryLogger logger, LogEventSource source, EventName name, String sessionTag, int kind) {
        this.logger = logger;
        this.source = source;
        this.name = name;
        this.sessionTag = sessionTag;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            throw new IllegalStateException("DeferredLogTask kind " + kind + " does not run");
        }
        logger.log(source, name, sessionTag);
    }
}
