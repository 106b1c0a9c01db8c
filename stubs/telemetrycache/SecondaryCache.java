// Stand-in for a second telemetry cache.
package telemetrycache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SecondaryCache {
    public static final Map<Object, Object> entries = new ConcurrentHashMap<>();
}
