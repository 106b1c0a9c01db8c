// Stand-in for the Rx library's disposable-holder helpers: c replaces, g sets and disposes the one it replaces.
package w9

import A9.a_2
import t9.c_2 as Disposable

object c_2 {
    @JvmField
    val DISPOSED: Disposable = object : Disposable {
        override fun dispose() {}

        override fun isDisposed() = true
    }

    @JvmStatic
    fun c(holder: a_2, d: Disposable): Boolean = swap(holder, d, false)

    @JvmStatic
    fun g(holder: a_2, d: Disposable): Boolean = swap(holder, d, true)

    private fun swap(holder: a_2, d: Disposable, disposeOld: Boolean): Boolean {
        while (true) {
            val old = holder.get()
            if (old === DISPOSED) {
                d.dispose()
                return false
            }
            if (holder.compareAndSet(old, d)) {
                if (disposeOld) old?.dispose()
                return true
            }
        }
    }
}
