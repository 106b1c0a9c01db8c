// Stand-in for the measurement service's identity store: the identity and the data kept for it.
package measurement;

import java.util.HashMap;
import java.util.Map;

public class IdentityStore {
    public String identity;
    public final Map<String, Object> values = new HashMap<>();

    public void reset() {
        values.clear();
    }
}
