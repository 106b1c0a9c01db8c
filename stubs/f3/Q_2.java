// Stand-in for the navigation library's navigator-name cache.
package f3;

import java.util.HashMap;
import java.util.Map;

public final class Q_2 {
    public static final Map<Class<?>, String> b = new HashMap<>();
}
