// Stand-in for a controller of an interruptible task: the task, what is pending on it, whether it runs, and resume.
package interruptioncontrol

import java.util.concurrent.atomic.AtomicBoolean

class InterruptionController(
    var task: Task? = null,
) {
    class Task(
        var pending: Any? = null,
    ) {
        val running = AtomicBoolean()
        var resumed = 0
            private set

        fun resume() {
            pending = null
            resumed++
        }
    }
}
