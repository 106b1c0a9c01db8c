// Stand-in for the futures library's cancelled future, on Guava's AbstractFuture.
package G6

import com.google.common.util.concurrent.AbstractFuture
import com.google.common.util.concurrent.ListenableFuture

class U<V> : AbstractFuture<V>() {
    init {
        cancel(false)
    }

    companion object {
        @JvmField var C: ListenableFuture<*>? = null
    }
}
