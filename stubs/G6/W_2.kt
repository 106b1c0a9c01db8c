// Stand-in for the futures library's future already completed with null.
package G6

import com.google.common.util.concurrent.ListenableFuture
import futureutils.ImmediateFutures

object W_2 {
    @JvmField val w: ListenableFuture<Any?> = ImmediateFutures.NULL_FUTURE
}
