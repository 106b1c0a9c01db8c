// Stand-in for an image library's wrapper of a failure thrown by a request callback.
package loadjob;

public class CallbackException extends RuntimeException {
    public CallbackException(Throwable cause) {
        super(cause);
    }
}
