// Stand-in for the measurement service's per-app record: its conditional properties by name.
package measurement;

import java.util.HashMap;
import java.util.Map;

public class AppRecord {
    public final String appId;
    public final Map<String, ConditionalProperty> conditionalProperties = new HashMap<>();

    public AppRecord(String appId) {
        this.appId = appId;
    }
}
