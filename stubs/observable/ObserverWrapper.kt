// Stand-in for the camera library's observer wrapper: hands each newer version of the value to its observer on its executor.
package observable

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class ObserverWrapper(
    private val ref: AtomicReference<Any?>,
    private val executor: Executor,
    private val observer: ValueObserver?,
) {
    @JvmField val active = AtomicBoolean(true)
    @Volatile private var delivered = -1

    fun update(version: Int) {
        if (!active.get() || version <= delivered) return
        delivered = version
        executor.execute {
            if (active.get()) {
                val value = ref.get()
                if (value is ErrorValue) observer?.onError(value.error) else observer?.onNewData(value)
            }
        }
    }
}
