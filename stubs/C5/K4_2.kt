// Stand-in for the image library's one-time initializer.
package C5

import java.util.concurrent.atomic.AtomicBoolean

object K4_2 {
    private val done = AtomicBoolean()

    @JvmStatic
    fun a(): Boolean = done.compareAndSet(false, true)
}
