// Stand-in for the runtime's map builder: a map of the pairs in argument order.
package maps;

import java.util.LinkedHashMap;
import java.util.Map;

import pairs.KeyValuePair;

public final class MapFactory {
    public static Map<String, Object> fromPairs(KeyValuePair... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (KeyValuePair pair : pairs) {
            map.put((String) pair.getKey(), pair.getValue());
        }
        return map;
    }
}
