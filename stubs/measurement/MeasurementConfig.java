// Stand-in for the measurement service's config flags: a default value that can be overridden.
package measurement;

public final class MeasurementConfig {
    public static final Flag<Long> RECONNECT_DELAY_MS = new Flag<>(60000L);

    public static final class Flag<T> {
        private final T defaultValue;
        public volatile T override;

        public Flag(T defaultValue) {
            this.defaultValue = defaultValue;
        }

        public T get(Object context) {
            T value = override;
            return value != null ? value : defaultValue;
        }
    }
}
