// Stand-in for the measurement service's user property: tracking's model, built from a value sorted by its type.
package measurement;

public class UserProperty extends tracking.UserProperty {
    public UserProperty(long time, Object value, String name, String origin) {
        super(2, name, time, value instanceof Long || value instanceof Integer ? Long.valueOf(((Number) value).longValue()) : null,
                value instanceof Float ? (Float) value : null,
                value instanceof String ? (String) value : null, origin, value instanceof Double ? (Double) value : null);
    }
}
