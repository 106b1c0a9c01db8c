// Stand-in for the camera library's asynchronous future transform.
package futureutils;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncTransform<I, O> {
    ListenableFuture<O> apply(I input) throws Exception;
}
