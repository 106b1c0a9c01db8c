// Stand-in for the measurement service's property store: conditional properties per app, kept in memory.
package measurement;

import java.util.HashMap;
import java.util.Map;

public class PropertyDispatcher {
    public final MeasurementHost host;
    public final Map<String, AppRecord> apps = new HashMap<>();

    public PropertyDispatcher(MeasurementHost host) {
        this.host = host;
    }

    public void verifyReady() {
        host.core.checkOnWorker();
        host.core.checkInitialized();
    }

    public AppRecord findApp(String appId) {
        return apps.get(appId);
    }

    public void setConditionalProperty(ConditionalProperty property, AppRecord app) {
        app.conditionalProperties.put(property.userProperty.name, property);
    }

    public void removeConditionalProperty(ConditionalProperty property, AppRecord app) {
        app.conditionalProperties.remove(property.userProperty.name);
    }
}
