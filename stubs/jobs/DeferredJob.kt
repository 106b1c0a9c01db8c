// Stand-in for a coroutine's deferred result: completes once, then runs its completion handlers.
package jobs

import completion.CompletionForwarder

class DeferredJob {
    private val handlers = ArrayList<CompletionForwarder>()
    var result: Any? = null
        private set
    var cancelled = false
        private set
    private var done = false
    private var cause: Throwable? = null

    fun addCompletionHandler(handler: CompletionForwarder) {
        if (done) handler.invoke(cause) else handlers.add(handler)
    }

    fun complete(value: Any?) = finish(value, null, false)

    /**
     * fail leaves cancelled false, unlike kotlinx.coroutines, where exceptional completion makes
     * isCancelled true.
     */
    fun fail(error: Throwable) = finish(null, error, false)

    fun cancel() = finish(null, java.util.concurrent.CancellationException(), true)

    private fun finish(value: Any?, error: Throwable?, cancel: Boolean) {
        if (done) return
        done = true
        result = value
        cause = error
        cancelled = cancel
        handlers.forEach { it.invoke(error) }
        handlers.clear()
    }
}
