/*
 * Hands out an output future made by CallbackToFutureAdapter and keeps its completer. It registers
 * a WorkerTask of kind 17 on the input with a direct executor. Every query and listener method
 * delegates to the output, while cancel reaches both futures.
 */
package app.worker;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A future that mirrors its input: value, failure and cancellation reach it through a kind-17 WorkerTask. */
public final class ChainedFuture<V> implements ListenableFuture<V> {
    public CallbackToFutureAdapter.Completer<V> completer;
    public ListenableFuture<V> inputFuture;
    private final ListenableFuture<V> output;

    public ChainedFuture(ListenableFuture<V> input) {
        inputFuture = input;
        // getFuture calls this resolver before it returns, so completer is set by the time the
        // listener is added. The returned string only tags the future for debugging.
        output = CallbackToFutureAdapter.getFuture(c -> {
            completer = c;
            return "ChainedFuture";
        });
        // With a direct executor, the task runs on whichever thread completes the input, or at
        // once if the input is already done.
        input.addListener(new WorkerTask(17, input, this), executorutil.DirectExecutors.DIRECT);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // The output is cancelled first and its result is returned; the input's own cancel result
        // is ignored.
        boolean cancelled = output.cancel(mayInterruptIfRunning);
        ListenableFuture<V> input = inputFuture;
        // inputFuture is a public field, so it can be null by the time cancel runs.
        if (input != null) {
            input.cancel(mayInterruptIfRunning);
        }
        return cancelled;
    }

    @Override
    public boolean isCancelled() {
        return output.isCancelled();
    }

    @Override
    public boolean isDone() {
        return output.isDone();
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return output.get();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return output.get(timeout, unit);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        output.addListener(listener, executor);
    }
}
