// Stand-in for the camera library's future helpers: a future already done with null, from Guava.
package futureutils;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ImmediateFutures {
    public static final ListenableFuture<Object> NULL_FUTURE = Futures.immediateFuture(null);
}
