// Stand-in for the futures library's already failed future.
package futures

import com.google.common.util.concurrent.AbstractFuture

class FailedFuture(@JvmField val kind: Int, error: Throwable) : AbstractFuture<Any?>() {
    init {
        setException(error)
    }
}
