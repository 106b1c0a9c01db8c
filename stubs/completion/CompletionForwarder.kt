// Stand-in for the coroutines-guava bridge's kind-numbered handler: kind 3 ends the completer as the job ended.
package completion

import androidx.concurrent.futures.CallbackToFutureAdapter
import jobs.DeferredJob

class CompletionForwarder(
    private val kind: Int,
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
    private val job: DeferredJob,
) {
    fun invoke(cause: Throwable?) {
        check(kind == 3) { "CompletionForwarder kind $kind does not run" }
        when {
            job.cancelled -> completer.setCancelled()
            cause != null -> completer.setException(cause)
            else -> completer.set(job.result)
        }
    }
}
