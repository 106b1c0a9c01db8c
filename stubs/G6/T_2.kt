// Stand-in for the futures library's helpers, on Guava's.
package G6

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

object T_2 {
    @JvmStatic
    fun <V> f(future: ListenableFuture<V>): ListenableFuture<V> = Futures.nonCancellationPropagating(future)
}
