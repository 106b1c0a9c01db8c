// Stand-in for the coroutine library's endless loop: runs the body until its coroutine is cancelled.
package B1

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.yield

object c1_2 {
    suspend fun a(body: F0.w_2, argument: F0.e_2): Nothing {
        while (true) {
            currentCoroutineContext().ensureActive()
            body.invoke(argument)
            yield()
        }
    }
}
