// Stand-in for the futures library's sequencer task executor: drops the task once cancelled, else runs it on w.
package G6

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

class L_2(state: K_2) : AtomicReference<K_2>(state), Executor {
    @JvmField var w: Executor? = null
    @JvmField var v: Any? = null

    override fun execute(task: Runnable) {
        if (get() != K_2.CANCELLED) w!!.execute(task)
    }
}
