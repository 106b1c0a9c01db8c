// Stand-in for the futures library's sequencer listener: hands on the chain, or cancels a task whose output was cancelled.
package G6

import com.google.common.util.concurrent.ListenableFuture

class J_2(
    private val trustedTask: l0_2<*>,
    private val newFuture: j0_2<Any?>,
    private val oldFuture: ListenableFuture<*>,
    private val taskFuture: ListenableFuture<*>,
    private val taskExecutor: L_2,
    private val kind: Int
) : Runnable {

    override fun run() {
        if (trustedTask.isDone) {
            newFuture.setFuture(oldFuture)
        } else if (taskFuture.isCancelled && taskExecutor.compareAndSet(K_2.NOT_RUN, K_2.CANCELLED)) {
            trustedTask.cancel(false)
        }
    }
}
