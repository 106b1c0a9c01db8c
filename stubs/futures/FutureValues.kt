// Stand-in for the futures library's immediate future.
package futures

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

object FutureValues {
    fun immediate(value: Any?): ListenableFuture<*> = Futures.immediateFuture(value)
}
