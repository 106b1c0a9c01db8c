/*
 * getUninterruptibly waits for the future even if it is not yet done, throwing ExecutionException
 * on failure and CancellationException on cancellation. The listenable variant only delegates to
 * it.
 */
package app.worker;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Uninterruptibles;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Reads a done future's value without being interrupted; the interrupt flag is restored after. */
public final class FutureResults {
    private FutureResults() {
    }

    public static Object getResult(Future future) throws ExecutionException {
        return Uninterruptibles.getUninterruptibly(future);
    }

    public static Object getListenableResult(ListenableFuture future) throws ExecutionException {
        return getResult(future);
    }
}
