// Stand-in for the camera library's future helper: the served CallbackToFutureAdapter.getFuture.
package concurrency

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

object FutureAdapter {
    @JvmStatic
    fun future(resolver: CallbackToFutureAdapter.Resolver<Any?>): ListenableFuture<Any?> =
        CallbackToFutureAdapter.getFuture(resolver)
}
