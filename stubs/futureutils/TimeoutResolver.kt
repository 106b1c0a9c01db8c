// Stand-in for the camera library's kind-numbered resolver: kind 0 ends with the future's outcome, or with null after the timeout.
package futureutils

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.ExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class TimeoutResolver(
    private val kind: Int,
    private val timeoutMillis: Long,
    private val future: ListenableFuture<*>,
    private val scheduler: ScheduledExecutorService,
) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        check(kind == 0) { "TimeoutResolver kind $kind does not run" }
        val timeout = scheduler.schedule({
            if (completer.set(null)) future.cancel(true)
        }, timeoutMillis, TimeUnit.MILLISECONDS)
        future.addListener({
            timeout.cancel(false)
            try {
                completer.set(future.get())
            } catch (e: ExecutionException) {
                completer.setException(e.cause ?: e)
            } catch (e: java.util.concurrent.CancellationException) {
                completer.setCancelled()
            }
        }, MoreExecutors.directExecutor())
        return "TimeoutResolver[$timeoutMillis ms]"
    }
}
