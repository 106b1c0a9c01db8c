// Stand-in for the measurement service's event interceptor type.
package measurement;

public interface EventInterceptor {
}
