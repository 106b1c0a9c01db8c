// Stand-in for the measurement service's proxy of an app's event interceptor.
package interception;

public class InterceptorProxy implements measurement.EventInterceptor {
}
