// Stand-in for a telemetry cache.
package telemetrycache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PrimaryCache {
    public static final Map<Object, Object> entries = new ConcurrentHashMap<>();
}
